package unnamed

/**
 * The junk found for the home banner's clean page.
 * @param bytes the junk size in bytes
 */
class HomeTopScanData(val bytes: Long) {

    /**
     * The size as number and unit, e.g. "12.5MB".
     */
    fun size(): String = SizeFormatter.ofBytes(bytes)

    /**
     * 1 below 50MB, 2 below 500MB, 3 from 500MB on.
     */
    fun cleanLevel(): Int = when {
        bytes < LEVEL_2_BYTES -> 1
        bytes < LEVEL_3_BYTES -> 2
        else -> 3
    }

    companion object {
        const val LEVEL_2_BYTES = 50L * 1024 * 1024
        const val LEVEL_3_BYTES = 500L * 1024 * 1024
    }
}
