package unnamed

import com.blankj.utilcode.util.Utils
import com.image.scanner.ScanDistanceCameraActivity
import com.lorvaria.home.activity.FileAnalysisActivity
import com.lorvaria.cleaner.cleanupexpert.R

/**
 * Where the app's screens and pages are: provider() names them.
 */
class RouterPaths private constructor() {
    private val mProvider = Provider()

    fun provider(): Provider = mProvider

    class Provider {
        /** The scanner screen. */
        fun scanActivity(): Class<*> = ScanDistanceCameraActivity::class.java

        /** The file analysis screen. */
        fun fileAnalysisActivity(): Class<*> = FileAnalysisActivity::class.java

        /** The member page's path, after AppConstants.baseUrl() (a setting in resources). */
        fun vipPath(): String = Utils.getApp().getString(R.string.app_vip_path)
    }

    companion object {
        private val sInstance = RouterPaths()

        @JvmStatic
        fun get(): RouterPaths = sInstance
    }
}
