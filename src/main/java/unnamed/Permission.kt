package unnamed

/**
 * The answer for one permission name of an RxPermissions request.
 */
data class Permission(
    val name: String,
    val granted: Boolean,
    val shouldShowRationale: Boolean
)
