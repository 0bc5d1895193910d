package unnamed

import java.util.Calendar
import java.util.Date

/**
 * Clock parts of a date in the device's time zone.
 */
object TimeUtils {
    @JvmStatic
    fun hourOf(date: Date): Int = Calendar.getInstance().apply { time = date }[Calendar.HOUR_OF_DAY]

    @JvmStatic
    fun minuteOf(date: Date): Int = Calendar.getInstance().apply { time = date }[Calendar.MINUTE]
}
