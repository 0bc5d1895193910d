package unnamed

import com.blankj.utilcode.util.Utils
import com.lorvaria.cleaner.cleanupexpert.R

object AppConstants {
    /** Preference key: true (or unset) until the photo restore description has been seen. */
    const val KEY_FIRST = "KEY_FIRST"

    /** The address of the app's web pages (a setting in resources). */
    @JvmStatic
    fun baseUrl(): String = Utils.getApp().getString(R.string.app_base_url)
}
