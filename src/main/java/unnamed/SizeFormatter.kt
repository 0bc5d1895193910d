package unnamed

import java.text.DecimalFormat

/**
 * Sizes as the home page shows them: "12.5MB" and its number part "12.5".
 */
object SizeFormatter {
    private val UNITS = arrayOf("B", "KB", "MB", "GB", "TB")

    /**
     * The number part of a size text such as "12.5MB".
     */
    @JvmStatic
    fun format(size: String): String = Regex("^[0-9.]+").find(size)?.value ?: ""

    /**
     * A byte count as number and unit, one decimal at most, e.g. 13107200 -> "12.5MB".
     */
    @JvmStatic
    fun ofBytes(bytes: Long): String {
        var value = bytes.coerceAtLeast(0L).toDouble()
        var unit = 0
        while (value >= 1024 && unit < UNITS.size - 1) {
            value /= 1024
            unit++
        }
        return DecimalFormat("0.#").format(value) + UNITS[unit]
    }
}
