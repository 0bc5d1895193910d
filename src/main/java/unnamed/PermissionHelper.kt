package unnamed

/**
 * Permission requests of the pages.
 */
object PermissionHelper {
    /**
     * A page told how a permission request ended.
     */
    interface PageCallback {
        /**
         * @param permission how many of the requested permissions are granted
         */
        fun askPermissionResult(permission: Int)
    }
}
