/*
 * Receives the RxPermissions stream started by the photo-restore tile in CountHomeFragment. onNext
 * inspects each emitted Permission, and onComplete decides where to navigate. Denials only produce
 * a toast. When both storage permissions are granted, a preference flag chooses the first-visit
 * description screen or the deeper scan screen.
 */
package com.lorvaria.home.fragment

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

class PermissionResultObserver(
    val rxPermissions: RxPermissions,
    val fragment: CountHomeFragment
) : Observer<Any> {
    override fun onSubscribe(@NotNull d: Disposable) {
    }

    override fun onNext(o: Any) {
        // Each item is cast to Permission; any other type throws ClassCastException here.
        handlePermission(o as Permission)
    }

    override fun onError(@NotNull e: Throwable) {
    }

    override fun onComplete() {
        // Navigation needs both mPermissions[0] and mPermissions[1] granted, as reported by rxPermissions.
        if (rxPermissions.isGranted(fragment.mPermissions[0]) &&
            rxPermissions.isGranted(fragment.mPermissions[1])
        ) {
            // KEY_FIRST defaults to true, so a missing key leads to DescActivity. This class never
            // writes the key.
            if (SPUtils.getInstance().getBoolean(AppConstants.KEY_FIRST, true)) {//第一次进入页面
                ARouter.getInstance().build("/recovered/DescActivity").navigation()
            } else {
                ARouter.getInstance().build("/recovered/DigDeeperActivity").navigation()
            }
            SensorsTracker.track("首页", "page_click", "照片恢复")
        }
    }

    private fun handlePermission(permission: Permission) {
        // A granted permission produces nothing. Each denied one shows a short toast, whether or
        // not a rationale is flagged.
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
