package unnamed

import com.blankj.utilcode.util.SPUtils

/**
 * App state kept in the preferences.
 */
object AppStateChecker {
    /** Preference key of the start counter; the Application adds one on every start. */
    const val KEY_APP_LAUNCH_COUNT = "appLaunchCount"

    @JvmStatic
    fun lastBoostTime(): Long = SPUtils.getInstance().getLong("lastBoostTime", 0L)

    @JvmStatic
    fun nextBoostTime(): Long = SPUtils.getInstance().getLong("nextBoostTime", 0L)

    @JvmStatic
    fun nextCleanTime(): Long = SPUtils.getInstance().getLong("nextCleanTime", 0L)

    /** How often the home page asked for the storage permission before cleaning. */
    @JvmStatic
    fun permissionAskCount(): Int = SPUtils.getInstance().getInt("permissionAskCount", 0)

    @JvmStatic
    fun setPermissionAskCount(count: Int) {
        SPUtils.getInstance().put("permissionAskCount", count)
    }

    @JvmStatic
    fun photoRestoreCount(): Int = SPUtils.getInstance().getInt("photoRestoreCount", 0)

    /** True during the app's first start only. */
    @JvmStatic
    fun isFirstLaunch(): Boolean = SPUtils.getInstance().getInt(KEY_APP_LAUNCH_COUNT, 0) == 1
}
