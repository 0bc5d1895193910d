/*
 * Start-up of the process: it hands this application to the utility and routing libraries before
 * anything uses them, then increments a persisted counter.
 */
package com.lorvaria.cleaner.cleanupexpert

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import unnamed.AppStateChecker

class CleanupApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        ARouter.init(this)
        // Counts the app's starts: AppStateChecker.isFirstLaunch() reads it.
        val sp = SPUtils.getInstance()
        // A missing value reads as 0, so the very first start stores 1.
        sp.put(AppStateChecker.KEY_APP_LAUNCH_COUNT, sp.getInt(AppStateChecker.KEY_APP_LAUNCH_COUNT, 0) + 1)
    }
}
