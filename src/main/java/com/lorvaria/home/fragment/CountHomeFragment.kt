/*
 * Runs the home tab: a looping banner on top, a grid of scan and tool tiles, and three ad slots.
 * onViewCreated wires the views, registers LiveData observers on HomeViewModel and loads the feed
 * ad. Each onResume refreshes data, may run the ad-then-permission task chain, observes VIP state
 * and loads the banner ad again. Taps go through onClick and onConfirmClicked to camera scans,
 * routed screens or permission requests, and those requests continue in clearClick or
 * PermissionResultObserver. Ad workers and task handlers are cached in fields for one view and
 * released in onDestroyView.
 */
package com.lorvaria.home.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.lorvaria.cleaner.adapter.HomeBannerAdapter
import com.lorvaria.cleaner.autoclean.manager.AutoCleanManager
import com.lorvaria.cleaner.base.fragment.LazyAndroidXFragment
import com.lorvaria.home.R
import com.lorvaria.home.data.AlipayBean
import com.lorvaria.home.handler.ADTaskHandler
import com.lorvaria.home.viewmodel.HomeViewModel
import com.image.scanner.ScanDistanceCameraActivity
import com.image.scanner.dialog.ScanVipTipsDialog
import com.image.scanner.view.ScanAdTipView
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_count_home.*
import unnamed.AppConstants
import unnamed.AccountHelper
import unnamed.SimpleAdListener
import unnamed.AppStateChecker
import unnamed.HomeItem
import unnamed.HomeTopScanData
import unnamed.JunkCleaner
import unnamed.PermissionHelper
import unnamed.PermissionTaskHandler
import unnamed.RouterPaths
import unnamed.RxPermissions
import unnamed.SensorsTracker
import unnamed.SizeFormatter
import com.blankj.utilcode.util.SPUtils
import unnamed.TaskHandler
import unnamed.TimeUtils
import unnamed.UserManager
import java.util.Calendar
import java.util.Date

/**
 * 计数Tab的首页
 */
class CountHomeFragment : LazyAndroidXFragment(), PermissionHelper.PageCallback, View.OnClickListener,
    HomeBannerAdapter.OnConfirmListener {
    /**
     * Scoped to the fragment rather than its view, so the ViewModel and flags such as
     * isFirstVisitPage survive when the view is recreated.
     */
    private val mHomeViewModel by lazy {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    /**
     * SD卡读写权限
     */
    val mPermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * 计数权限
     */
    private val mCountPermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * banner图片数据
     */
    private val mHomeItems = arrayListOf(
        HomeItem(0),
        HomeItem(1)
    )
    /**
     * Built when the fields are initialized, with this fragment as its listener, so taps on the
     * banner buttons arrive in onConfirmClicked. Its clean size is set from onJunkCleanData and
     * clearClick.
     */
    private val mHomeBannerAdapter = HomeBannerAdapter(mHomeItems, this)

    /**
     * BannerAd
     */
    private var mBannerAdWorker: AdWorker? = null

    /**
     * FeedAd
     */
    private var mFeedAdWorker: AdWorker? = null

    /**
     * 扫描广告
     */
    private var mScanVideoAdWorker: AdWorker? = null

    /**
     * 扫描广告提示的View
     */
    private var mAdTipView: ScanAdTipView? = null

    /**
     * Scan mode passed to ScanDistanceCameraActivity. Every scan tap overwrites it before starting
     * the camera, and the scan-video ad callbacks start the camera with whatever value was set
     * last.
     */
    private var mScanType: String = "car"

    /**
     * Latest value from junkCleanLiveData. While it is null, clearClick always opens the junk
     * clean screen.
     */
    private var mHomeTopScanData: HomeTopScanData? = null

    /**
     * 广告任务
     */
    private var mAdTaskHandler: TaskHandler? = null

    /**
     * 权限任务
     */
    private var mPermissionTaskHandler: TaskHandler? = null

    /**
     * The one observer of isVip(): observing it again on a later resume adds no second one.
     */
    private val mVipObserver = androidx.lifecycle.Observer<Boolean>(::onVipChanged)

    /**
     * 重新注册自动加速、自动清理定时器
     */
    private fun autoRestart() {
        // 设置 app_boost，app_clean 定时器 结束
        // 900000 ms is 15 minutes. For example, if the last boost was 10 minutes ago, the delay is
        // 900000 - 600000 = 300000 ms, so the alarm fires at the end of the window.
        if (System.currentTimeMillis() - AppStateChecker.lastBoostTime() < 900000L) {
            //如果加速倒计时，还在倒计时中，注册定时器
            val delay =
                AppStateChecker.lastBoostTime() + 900000 - System.currentTimeMillis()
            // Inside the window, the argument is the remaining time. In the branches below, it is
            // a clock time built by getAutoTime.
            AutoCleanManager.registerAlarm("ACTION_AUTO_BOOST", delay)
        } else {
            // Outside the window, a stored next boost time is used first. Otherwise, if a boost
            // has ever happened, its time plus 15 minutes is used. If neither is set, no boost
            // alarm is registered.
            if (AppStateChecker.nextBoostTime() != 0L) {
                //当加速倒计时结束，下次倒计时开始，注册下次时间变量
                AutoCleanManager.registerAlarm(
                    "ACTION_AUTO_BOOST",
                    getAutoTime(AppStateChecker.nextBoostTime())
                )
            } else if (AppStateChecker.nextBoostTime() == 0L && AppStateChecker.lastBoostTime() != 0L) {
                //当加速倒计时结束，下次倒计时未设置，注册下次，下下次时间变量
                AutoCleanManager.registerAlarm(
                    "ACTION_AUTO_BOOST",
                    getAutoTime(AppStateChecker.lastBoostTime() + 900000)
                )
            }
        }

        // 设置 app_clean 定时器 的 结束
        if (System.currentTimeMillis() - AppStateChecker.lastBoostTime() < 1800000L) {
            //如果清理倒计时，还在倒计时中，注册定时器
            val delay =
                AppStateChecker.lastBoostTime() + 1_800_000L - System.currentTimeMillis()
            // Same pattern with a 30-minute window: 10 minutes since lastBoostTime gives 1800000 -
            // 600000 = 1200000 ms.
            AutoCleanManager.registerAlarm(
                "ACTION_AUTO_CLEAN",
                delay
            )
        } else {
            // If neither nextCleanTime nor lastBoostTime is set, no clean alarm is registered.
            if (AppStateChecker.nextCleanTime() != 0L) {
                //当清理倒计时结束，下次倒计时开始，注册下次时间变量
                AutoCleanManager.registerAlarm(
                    "ACTION_AUTO_CLEAN",
                    getAutoTime(AppStateChecker.nextCleanTime())
                )
            } else if (AppStateChecker.nextCleanTime() == 0L && AppStateChecker.lastBoostTime() != 0L) {
                //当清理倒计时结束，下次倒计时未设置，注册下次，下下次时间变量
                AutoCleanManager.registerAlarm(
                    "ACTION_AUTO_CLEAN",
                    getAutoTime(AppStateChecker.lastBoostTime() + 1800_000)
                )
            }
        }
    }

    /**
     * 判断是否显示手指动画
     */
    private fun checkFingerAnimation() {
        // Defaults to true, so the guide plays when the key was never written. It is set to false
        // right after this, or in onConfirmClicked, so later calls take the hide branch.
        if (SPUtils.getInstance().getBoolean(
                "KEY_HAS_SHOWN_HOME_FINGER_ANIMATION", true
            )
        ) {
            lav_finger.visibility = View.VISIBLE
            lav_finger.playAnimation()
            SPUtils.getInstance().put(
                "KEY_HAS_SHOWN_HOME_FINGER_ANIMATION", false
            )

            SensorsTracker.track(
                "app_activity", "activity_name", "新手引导", "activity_state",
                "手指引导展示"
            )
        } else {
            // Every later junk update hides and pauses the animation again.
            lav_finger.visibility = View.GONE
            lav_finger.pauseAnimation()
        }
    }

    /**
     * 头部清理点击处理
     */
    private fun clearClick() {
        //如果扫描 等级为3
        if (mHomeTopScanData != null && mHomeTopScanData!!.cleanLevel() == 3) {
            // At level 3 the stored size is reset and the banner shows 0 B, instead of opening the
            // clean screen.
            JunkCleaner.get().resetSize(0)
            mHomeBannerAdapter.updateCleanFileSize(1, "0", "B")
            //清理完成后，生成随机垃圾
            mHomeViewModel.generateRandomJunk()
        } else {
            //去清理
            AccountHelper.startJunkClean(context, "")
        }
    }

    /**
     * 获取下一次定时时间
     */
    private fun getAutoTime(time: Long): Long {
        // Keeps today's date and takes only the hour and minute of time; seconds and milliseconds
        // stay those of now. Example at 14:00: a time at 09:30 gives today 09:30, which is already
        // past, so 24 hours are added to reach tomorrow 09:30; a time at 18:45 gives today 18:45
        // unchanged.
        val nextCalendar = Calendar.getInstance()
        nextCalendar.timeInMillis = System.currentTimeMillis()
        val date = Date()
        date.time = time
        nextCalendar[Calendar.HOUR_OF_DAY] = TimeUtils.hourOf(date)
        nextCalendar[Calendar.MINUTE] = TimeUtils.minuteOf(date)
        if (System.currentTimeMillis() > nextCalendar.timeInMillis) {
            //时间设置早于当前时间，将时间设为第二天
            nextCalendar.timeInMillis += 24 * 60 * 60 * 1000
        }
        return nextCalendar.timeInMillis
    }

    /**
     * 判断是否是鸿蒙系统
     */
    private fun isHarmonyOS(): Boolean {
        // Returns true only when the class ohos.utils.system.SystemCapability can be loaded. Any
        // exception, such as ClassNotFoundException, leaves the result false.
        var isHarmony = false
        try {
            val clz = Class.forName("ohos.utils.system.SystemCapability")
            if (clz != null) {
                isHarmony = true
            }
        } catch (e: Exception) {
        }
        return isHarmony
    }

    /**
     * 申请权限次数，鸿蒙只触发1次
     */
    private fun getPermissionTryCount(): Int {
        // Returns 1 when that class loads and 2 otherwise.
        return if (isHarmonyOS()) {
            1
        } else {
            2
        }
    }

    /**
     * 计数权限是否全部授予
     */
    private fun isAllPermissionGranted(): Boolean {
        // Returns false at the first permission in mCountPermissions that is not granted, and true
        // once every entry has passed.
        for (permission in mCountPermissions) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * 计数权限中是否有需要说明理由的权限
     */
    private fun isPermissionDontAskAgain(): Boolean {
        // Returns true at the first permission for which Android reports a rationale should be
        // shown. That happens after an ordinary denial, not when the user was never asked or chose
        // not to be asked again.
        for (permission in mCountPermissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)) {
                return true
            }
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_count_home, container, false)
    }

    /**
     * initView runs first, so the adapter and listeners are in place before the observers are
     * added. loadFeedAd needs fl_home_feed_ad from the inflated layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        loadFeedAd()
        SensorsTracker.track("page_view", "page_name", "首页")
    }

    override fun askPermissionResult(permission: Int) {
    }

    override fun lazyInit() {
    }

    private fun initData() {
        mHomeViewModel.setup()
        // Both observers are bound to viewLifecycleOwner, so they are removed with the view, and
        // the next onViewCreated registers them again.
        mHomeViewModel.junkCleanLiveData.observe(viewLifecycleOwner, ::onJunkCleanData)
        mHomeViewModel.getAlipayBean().observe(viewLifecycleOwner, ::onAlipayBean)
        // Called after the Alipay observer is registered, so its result reaches onAlipayBean.
        mHomeViewModel.cashAlipay()
    }

    /**
     * 初始化界面
     */
    private fun initView() {
        //viewPager2滚动监听
        hb_home_top.setLoopEnabled(true)
        // Maps the selected page to one of four indicator buttons; any position of 3 or more
        // checks the fourth. The index is also passed to the ViewModel.
        hb_home_top.addPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    0 -> rg_indicator.check(R.id.rb_indicator1)
                    1 -> rg_indicator.check(R.id.rb_indicator2)
                    2 -> rg_indicator.check(R.id.rb_indicator3)
                    else -> rg_indicator.check(R.id.rb_indicator4)
                }
                mHomeViewModel.setAdapterSelectIndex(position)
            }
        })

        hb_home_top.adapter = mHomeBannerAdapter
        // All tiles share onClick, which switches on the view id.
        lav_scanner.setOnClickListener(this)

        iv_home_vip.setOnClickListener(this)
        cl_scan_car.setOnClickListener(this)
        cl_scan_text.setOnClickListener(this)
        cl_scan_fruits.setOnClickListener(this)
        cl_scan_plant.setOnClickListener(this)
        cl_scan_animal.setOnClickListener(this)
        cl_scan_distance.setOnClickListener(this)
        cl_home_photo_restore.setOnClickListener(this)
        //文件分析
        cl_home_file_analysis.setOnClickListener(this)
        //手机加速
        cl_home_boost.setOnClickListener(this)
        //耗电清理
        cl_home_battery.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // On first launch the task chain always runs. Otherwise the first resume of this ViewModel
        // only queries recent files. Later resumes refresh data, then run the chain if the user is
        // logged in, or query recent files if not.
        if (AppStateChecker.isFirstLaunch()) {
            processHandler()
        } else {
            if (!mHomeViewModel.isFirstVisitPage) {
                //若不为第一次访问页面，则刷新数据
                mHomeViewModel.refreshData()
                if (UserManager.get().isLogin) {
                    processHandler()
                } else {
                    mHomeViewModel.queryRecentFiles()
                }
            } else {
                mHomeViewModel.queryRecentFiles()
            }
        }

        UserManager.get().setFlag(false)
        // Cleared only after the branch above has read it, so just the first resume of this
        // ViewModel takes the first-visit path.
        mHomeViewModel.isFirstVisitPage = false
        mHomeViewModel.isVip().observe(viewLifecycleOwner, mVipObserver)
        mHomeViewModel.isVip2()
        hb_home_top.start()
        // The ?. leaves the count unchanged when the view lookup returns null.
        tv_home_photo_restore_count?.text = AppStateChecker.photoRestoreCount().toString()
        mHomeBannerAdapter.playAnimation()
        //在最后加载广告
        loadBannerAd()
    }

    override fun onStop() {
        super.onStop()
        // The adapter animation starts in onResume and is cancelled here. hb_home_top's own
        // looping is stopped earlier, in onPause.
        mHomeBannerAdapter.cancelAnimation()
    }

    /**
     * 处理任务链
     */
    private fun processHandler() {
        // The two handlers are created once per view and reused on later calls. The chain always
        // starts with the ad task, which passes on to the permission task.
        if (mAdTaskHandler == null || mPermissionTaskHandler == null) {
            // Observes the fragment lifecycle, not the view's, and holds fl_home_feed_ad.
            // onDestroyView removes it as an observer and clears the field.
            mAdTaskHandler = ADTaskHandler(activity as FragmentActivity?, fl_home_feed_ad)
            lifecycle.addObserver(mAdTaskHandler as ADTaskHandler)

            // The lambda passed here queries recent files; PermissionTaskHandler decides when it
            // runs.
            val permissionTaskHandler = PermissionTaskHandler(this) {
                mHomeViewModel.queryRecentFiles()
            }
            mPermissionTaskHandler = permissionTaskHandler

            //关联：广告任务 -> 权限任务
            mAdTaskHandler?.setNextTaskHandler(permissionTaskHandler)
        }

        //开始第一个任务：广告任务
        mAdTaskHandler?.process()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with hb_home_top.start in onResume.
        hb_home_top.stop()
    }

    override fun onClick(v: View?) {
        // A null view or an unknown id does nothing.
        when (v?.id) {
            R.id.lav_scanner -> {
                context?.let {
                    // When the fragment is detached, context is null and the screen is not opened,
                    // but the tracking call below still runs.
                    val intent = Intent(it, RouterPaths.get().provider().scanActivity())
                    startActivity(intent)
                }
                SensorsTracker.track("page_click", "page_name", "首页", "ck_module", "扫描识物")
            }
            R.id.iv_home_vip -> {
                //VIP
                AccountHelper.openWebView(
                    AppConstants.baseUrl() + RouterPaths.get().provider().vipPath(),
                    "",
                    true,
                    false,
                    false,
                    true
                )
                SensorsTracker.track("page_click", "page_name", "首页", "ck_module", "会员图标")
            }
            R.id.cl_scan_car -> {
                // Each scan tile takes the same three steps: set mScanType, start the camera
                // screen with it, and track the tap.
                mScanType = "car"
                ScanDistanceCameraActivity.start(requireContext(), mScanType)
                SensorsTracker.track("page_click", "page_name", "首页", "ck_module", "车型识别")
            }
            R.id.cl_scan_text -> {
                mScanType = "text"
                ScanDistanceCameraActivity.start(requireContext(), mScanType)
                SensorsTracker.track("page_click", "page_name", "首页", "ck_module", "文字识别")
            }
            R.id.cl_scan_fruits -> {
                mScanType = "fruits"
                ScanDistanceCameraActivity.start(requireContext(), mScanType)
                SensorsTracker.track("page_click", "page_name", "首页", "ck_module", "果蔬识别")
            }
            R.id.cl_scan_plant -> {
                mScanType = "plant"
                ScanDistanceCameraActivity.start(requireContext(), mScanType)
                SensorsTracker.track("page_click", "page_name", "首页", "ck_module", "植物识别")
            }
            R.id.cl_scan_animal -> {
                mScanType = "animal"
                ScanDistanceCameraActivity.start(requireContext(), mScanType)
                SensorsTracker.track("page_click", "page_name", "首页", "ck_module", "动物识别")
            }
            R.id.cl_scan_distance -> {
                mScanType = "distance"
                ScanDistanceCameraActivity.start(requireContext(), mScanType)
                SensorsTracker.track("page_click", "page_name", "首页", "ck_module", "测距量高")
            }
            R.id.cl_home_photo_restore -> {
                //找回照片
                val rxPermissions = RxPermissions(this)
                rxPermissions.request(*mPermissions)
                    .subscribe(PermissionResultObserver(rxPermissions, this))
                SensorsTracker.track("page_click", "page_name", "首页", "ck_module", "照片恢复")
                SensorsTracker.track(
                    "page_view",
                    "page_name",
                    "照片查找页",
                    "open_entrance",
                    "首页模块_照片恢复"
                )
            }
            R.id.cl_home_file_analysis -> {
                //文件分析
                requestPermissionForFileAnalysis()
                SensorsTracker.track("page_click", "page_name", "首页", "ck_module", "文件分析")
                SensorsTracker.track(
                    "page_view",
                    "page_name",
                    "文件分析页",
                    "open_entrance",
                    "首页模块_文件管理"
                )
            }
            R.id.cl_home_boost -> {
                //手机加速
                ARouter.getInstance().build(Uri.parse("/boost/BoostActivity")).navigation()
                SensorsTracker.track("page_click", "page_name", "首页", "ck_module", "手机加速")
            }
            R.id.cl_home_battery -> {
                //耗电省电
                ARouter.getInstance().build(Uri.parse("/boost/PowerSaveActivity")).navigation()
                SensorsTracker.track("page_click", "page_name", "首页", "ck_module", "强力省电")
            }
        }
    }

    /**
     * Banner上的点击回调
     */
    override fun onConfirmClicked(bannerType: Int) {
        // Any banner tap removes the finger guide for good by clearing the preference that
        // checkFingerAnimation reads, and turns looping back on.
        if (lav_finger.visibility == View.VISIBLE) {
            //点击上述两个任一按钮把指头图片设置为消失
            lav_finger.visibility = View.GONE
            SPUtils.getInstance().put("KEY_HAS_SHOWN_HOME_FINGER_ANIMATION", false)

            //可继续播放
            hb_home_top.setLoopEnabled(true)
        }

        // bannerType 1 is the clean button and 0 the count scan. Other values only get the finger
        // handling above.
        when (bannerType) {
            1 -> {
                //点击清理（权限检查）
                requestPermission()
                SensorsTracker.track("page_click", "page_name", "首页", "ck_module", "头部_清理")
            }
            0 -> {
                mScanType = "count"
                ScanDistanceCameraActivity.start(requireContext(), mScanType)
                SensorsTracker.track("page_click", "page_name", "首页", "ck_module", "头部_计数")
            }
        }
    }

    /**
     * 请求权限
     */
    private fun requestPermission() {
        // The permission dialog is requested at most 3 times, or only once when isHonor is set;
        // past that limit clearClick runs directly. Example: askCount 2 with isHonor false
        // requests again and stores 3 on completion, so the next tap skips the request.
        val askCount = AppStateChecker.permissionAskCount()
        if (askCount >= 3) {
            clearClick()
        } else if (mHomeViewModel.isHonor && askCount >= 1) {
            clearClick()
        } else {
            val rxPermissions = RxPermissions(this)
            // clearClick runs in onComplete whatever the grant results are. The stored count grows
            // only when the request completes, not when it errors.
            rxPermissions.request(*mPermissions).subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(o: Any) {
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                    clearClick()
                    AppStateChecker.setPermissionAskCount(askCount + 1)
                }
            })
        }
    }

    /**
     * 文件清理必须读取本地文件，没有权限必须申请权限
     */
    private fun requestPermissionForFileAnalysis() {
        // The file analysis screen opens from onComplete, whatever the grant results are.
        val rxPermissions = RxPermissions(this)
        rxPermissions.request(*mPermissions).subscribe(object : Observer<Any> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(o: Any) {
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
                // Nothing opens once the fragment is detached and context is null.
                context?.let {
                    startActivity(Intent(it, RouterPaths.get().provider().fileAnalysisActivity()))
                }
            }
        })
    }

    /**
     * 显示会员弹窗或者加载激励视频
     * @param content 文字内容
     */
    private fun showVipTipsDialog(scanTypeText: String, icon: Int, content: String) {
        // isVipValue is read at call time. VIP users go straight to the camera; others pick either
        // the scan video ad (onConfirm) or the VIP web page (onCancel).
        if (mHomeViewModel.isVipValue) {
            ScanDistanceCameraActivity.start(requireContext(), mScanType)
        } else {
            ScanVipTipsDialog(
                requireContext(), scanTypeText, icon,
                content, object : ScanVipTipsDialog.Listener {
                    override fun onConfirm() {
                        loadScanVideoAd()
                    }

                    override fun onCancel() {
                        AccountHelper.openWebView(
                            AppConstants.baseUrl() + RouterPaths.get().provider().vipPath(),
                            "",
                            true,
                            false,
                            false,
                            true
                        )
                    }
                }
            ).show()
        }
    }

    private fun loadScanVideoAd() {
        // The worker is created once and kept for later calls. Every call shows the tip view and
        // loads the ad again.
        if (mScanVideoAdWorker == null) {
            mScanVideoAdWorker = AdWorker(
                requireContext(),
                SceneAdRequest("20007"),
                AdWorkerParams(),
                object : SimpleAdListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        mScanVideoAdWorker?.show(requireActivity())
                    }

                    // A failed load still opens the camera with mScanType and hides the tip.
                    override fun onAdFailed(msg: String?) {
                        super.onAdFailed(msg)
                        ScanDistanceCameraActivity.start(requireContext(), mScanType)
                        mAdTipView?.dismiss()
                    }

                    override fun onAdShowed() {
                        super.onAdShowed()
                        if(mAdTipView == null){
                            mAdTipView = ScanAdTipView(requireContext())
                        }
                        mAdTipView?.show()
                    }

                    // After a shown ad, the camera opens only when the ad is closed.
                    override fun onAdClosed() {
                        super.onAdClosed()
                        ScanDistanceCameraActivity.start(requireContext(), mScanType)
                    }

                    override fun onVideoFinish() {
                        super.onVideoFinish()
                        mAdTipView?.dismiss()
                    }
                })
        }

        // Shown before loading starts, so it covers the wait. It is dismissed on failure, when the
        // video finishes, and in onDestroy.
        if(mAdTipView == null){
            mAdTipView = ScanAdTipView(requireContext())
        }
        mAdTipView?.show()
        mScanVideoAdWorker?.load()
    }

    /**
     * 加载广告（BannerAd）
     */
    private fun loadBannerAd() {
        // The banner worker is built once per view and asked to load again on every resume.
        if (mBannerAdWorker == null) {
            val adWorkerParams = AdWorkerParams()
            // The container belongs to the current view, which is why onDestroyView destroys this
            // worker.
            adWorkerParams.setBannerContainer(fl_home_banner_ad)
            mBannerAdWorker = AdWorker(
                context,
                SceneAdRequest("1853"),
                adWorkerParams,
                object : SimpleAdListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        // If the fragment is detached when loading finishes, nothing is shown.
                        activity?.let {
                            // Looked up through the activity and emptied before each show.
                            it.findViewById<FrameLayout>(R.id.fl_home_banner_ad)
                                .removeAllViews()
                            it.findViewById<FrameLayout>(R.id.fl_home_banner_ad).visibility =
                                View.VISIBLE
                            mBannerAdWorker?.show(it)
                        }
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        // Closing the ad hides the container; the next successful load makes it
                        // visible again.
                        fl_home_banner_ad.visibility = View.GONE
                    }
                })
        }
        mBannerAdWorker?.load()
    }

    /**
     * 加载广告（FeedAd）
     */
    private fun loadFeedAd() {
        // Built once per view. Unlike the banner path, the container is not emptied
        // before showing.
        if (mFeedAdWorker == null) {
            val adWorkerParams = AdWorkerParams()
            adWorkerParams.setBannerContainer(fl_home_feed_ad)
            mFeedAdWorker = AdWorker(
                context,
                SceneAdRequest("1849"),
                adWorkerParams,
                object : SimpleAdListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        activity?.let {
                            it.findViewById<FrameLayout>(R.id.fl_home_feed_ad).visibility =
                                View.VISIBLE
                            mFeedAdWorker?.show(it)
                        }
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        fl_home_feed_ad.visibility = View.GONE
                    }
                })
        }
        // Called only from onViewCreated, so the feed ad loads once per view, while the banner ad
        // loads on every resume.
        mFeedAdWorker?.load()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissed only when the fragment itself is destroyed, not when just its view is.
        mAdTipView?.dismiss()
    }

    override fun onDestroyView() {
        // Only the ad handler was added as a lifecycle observer, so only it is removed.
        // mPermissionTaskHandler stays set, but processHandler rebuilds both when either is null.
        if (mAdTaskHandler != null) {
            if (mAdTaskHandler is ADTaskHandler) {
                lifecycle.removeObserver(mAdTaskHandler as ADTaskHandler)
            }
        }
        // The handler and the ad workers hold this view's containers: the next view gets new ones.
        mAdTaskHandler = null
        mFeedAdWorker?.destroy()
        mFeedAdWorker = null
        mBannerAdWorker?.destroy()
        mBannerAdWorker = null
        super.onDestroyView()
    }

    private fun onJunkCleanData(homeTopScanData: HomeTopScanData) {
        // Looping stops while the banner data changes and restarts afterwards.
        hb_home_top.stop()
        val scanDataSize = SizeFormatter.format(homeTopScanData.size())
        // The unit is size() with the formatted part removed; if format returns the whole string,
        // the unit is empty.
        val replace = homeTopScanData.size().replace(scanDataSize, "")
        mHomeBannerAdapter.updateCleanFileSize(homeTopScanData.cleanLevel(), scanDataSize, replace)

        hb_home_top.setLoopEnabled(true)
        hb_home_top.start()

        checkFingerAnimation()
        // Stored last, so clearClick reads the newest clean level.
        mHomeTopScanData = homeTopScanData
    }

    private fun onAlipayBean(bean: AlipayBean) {
        if (bean.surplusDay <= 0) {
        }
    }

    /**
     * Only true re-arms the auto boost and clean alarms. Because the observer stays registered,
     * every later change to true re-arms them again.
     */
    private fun onVipChanged(isVip: Boolean) {
        if (!isVip) {
            return
        }
        autoRestart()
    }
}
