package com.lorvaria.home.fragment

import android.os.Build
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.jetbrains.annotations.NotNull
import unnamed.Permission
import unnamed.RxPermissions
import com.blankj.utilcode.util.SPUtils
import unnamed.SensorsTracker
import unnamed.AppConstants

/**
 * Handles the permission request for photo restore. Each emission is checked, and navigation is
 * decided once the stream completes.
 */
class PermissionResultObserver(
    val rxPermissions: RxPermissions,
    val fragment: CountHomeFragment
) : Observer<Any> {
    override fun onSubscribe(@NotNull d: Disposable) {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun onNext(o: Any) {
        // Every emitted item is cast to Permission. Any other item type throws ClassCastException.
        handlePermission(o as Permission)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    override fun onError(@NotNull e: Throwable) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    override fun onComplete() {
        // Navigation needs both mPermissions[0] and mPermissions[1] granted, as reported by rxPermissions.
        if (rxPermissions.isGranted(fragment.mPermissions[0]) &&
            rxPermissions.isGranted(fragment.mPermissions[1])
        ) {
            // KEY_FIRST defaults to true. While it is unset or true, the description page opens;
            // otherwise the dig-deeper page opens.
            if (SPUtils.getInstance().getBoolean(AppConstants.KEY_FIRST, true)) {//第一次进入页面
                ARouter.getInstance().build("/recovered/DescActivity").navigation()
            } else {
                ARouter.getInstance().build("/recovered/DigDeeperActivity").navigation()
            }
            SensorsTracker.track("首页", "page_click", "照片恢复")
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    private fun handlePermission(permission: Permission) {
        // A denial shows the same toast whether or not Android would show a rationale.
        if (!permission.granted) {
            //用户权限拒绝，shouldShowRequestPermissionRationale返回true
            if (permission.shouldShowRationale) {
                ToastUtils.showShort("请在设置中打开权限,")
            } else {
                ToastUtils.showShort("请在设置中打开权限,")
            }
        }
    }
}
