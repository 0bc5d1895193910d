package unnamed

/**
 * One page of the home banner: 0 is the count page, 1 the clean page.
 */
data class HomeItem(val type: Int)
