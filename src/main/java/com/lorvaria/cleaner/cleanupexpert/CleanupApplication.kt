package com.lorvaria.cleaner.cleanupexpert

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils

class CleanupApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        ARouter.init(this)
        // Counts the app's starts: AppStateChecker.isFirstLaunch() reads it.
        val sp = SPUtils.getInstance()
        sp.put(KEY_LAUNCH_COUNT, sp.getInt(KEY_LAUNCH_COUNT, 0) + 1)
    }

    companion object {
        const val KEY_LAUNCH_COUNT = "appLaunchCount"
    }
}
