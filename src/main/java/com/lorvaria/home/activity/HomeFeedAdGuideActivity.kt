/*
 * Shows a guide screen with a feed ad and a choice of scan type, then plays a video ad and opens
 * ScanDistanceCameraActivity with that type. The confirm step starts either from a click or from a
 * countdown that clicks the confirm view itself when it runs out. The countdown is cancelled in
 * onPause and rebuilt in onResume from the time left, so it resumes rather than restarts. The feed
 * and video ad workers are created once on first use, reused on later loads, and released in
 * onDestroy.
 */
package com.lorvaria.home.activity

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import com.lorvaria.home.R
import com.lorvaria.home.databinding.ActivityHomeFeedAdGuideBinding
import com.image.scanner.ScanDistanceCameraActivity
import com.image.scanner.view.ScanAdTipView
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import com.obraren.tool.base.activity.AbstractActivity
import unnamed.AccountHelper
import unnamed.AppConstants
import unnamed.SimpleAdListener
import unnamed.RouterPaths
import unnamed.SensorsTracker

class HomeFeedAdGuideActivity : AbstractActivity<ActivityHomeFeedAdGuideBinding>(), View.OnClickListener,
    RadioGroup.OnCheckedChangeListener {

    /**
     * Milliseconds still left on the countdown. onTick updates it, so a timer rebuilt in onResume
     * starts from here. For example, pausing with 1800 ms left resumes with an 1800 ms timer.
     */
    private var mCountDownTimeLeft: Long = 3000

    /**
     * A new timer is assigned on every resume. onPause and the confirm click cancel the current
     * one.
     */
    private var mCountDownTimer: CountDownTimer? = null

    /**
     * Created lazily and shared by loadScanVideoAd and its listener, so repeated shows reuse one
     * view.
     */
    private var mAdTipView: ScanAdTipView? = null

    private var mFeedAdWorker: AdWorker? = null

    private var mScanVideoAdWorker: AdWorker? = null

    /**
     * Scan type handed to ScanDistanceCameraActivity. It stays "plant" unless the radio group reports
     * another choice.
     */
    private var mScanType: String = "plant"

    override fun getBinding(inflater: LayoutInflater): ActivityHomeFeedAdGuideBinding {
        return ActivityHomeFeedAdGuideBinding.inflate(inflater)
    }

    override fun initData() {
        // The feed ad loads as soon as data setup runs, independent of any click.
        loadFeedAd()
    }

    override fun initView() {
        binding.ivDialogClose.setOnClickListener(this)
        binding.llDialogConfirm.setOnClickListener(this)
        binding.llDialogCancel.setOnClickListener(this)
        binding.rgScannerOptions.setOnCheckedChangeListener(this)
        // Records one show event each time the view is set up.
        SensorsTracker.track("pop_show", "pop_title", "新手引导")
    }


    /**
     * Only the count and distance choices send a tracking event. Any other id leaves mScanType as
     * it was.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup, checkId: Int) {
        when (checkId) {
            R.id.rb_scanner_plant -> {
                mScanType = "plant"
            }
            R.id.rb_scanner_count -> {
                mScanType = "count"
                SensorsTracker.track("pop_click", "pop_title", "新手引导", "ck_module", "选择计数")
            }
            R.id.rb_scanner_distance -> {
                mScanType = "distance"
                SensorsTracker.track("pop_click", "pop_title", "新手引导", "ck_module", "选择测距")
            }
        }
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so nothing happens.
        when (v?.id) {
            R.id.ll_dialog_cancel -> {
                // Opens a web page built from the base URL plus the membership path, then closes
                // this task.
                AccountHelper.openWebView(AppConstants.baseUrl() + RouterPaths.get().provider().vipPath(), "", true, false, false, true)
                SensorsTracker.track("pop_click", "pop_title", "新手引导", "ck_module", "开通会员")
                finishAndRemoveTask()
            }
            R.id.ll_dialog_confirm -> {
                // The countdown ends here: once run out it would confirm a second time.
                mCountDownTimer?.cancel()
                loadScanVideoAd()
                SensorsTracker.track("pop_click", "pop_title", "新手引导", "ck_module", "免费试用")
            }
            R.id.iv_dialog_close -> {
                SensorsTracker.track("pop_click", "pop_title", "新手引导", "ck_module", "点击关闭")
                finishAndRemoveTask()
            }
        }
    }

    private fun loadFeedAd() {
        // The worker and its listener are built only once. Later calls just load again.
        if (null == mFeedAdWorker) {
            val adWorkerParams = AdWorkerParams()
            adWorkerParams.setBannerContainer(binding.flFeedAd)
            mFeedAdWorker = AdWorker(this, SceneAdRequest("1852"), adWorkerParams, object : SimpleAdListener() {

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // The container stays hidden until an ad arrives, then the ad is shown into
                    // it.
                    binding.flFeedAd.visibility = View.VISIBLE
                    mFeedAdWorker?.show(this@HomeFeedAdGuideActivity)
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    binding.flFeedAd.visibility = View.GONE
                }
            })
        }
        mFeedAdWorker?.load()
    }

    private fun loadScanVideoAd() {
        // If confirm fires twice, the existing worker is reused and loaded again.
        if (null == mScanVideoAdWorker) {
            val adWorkerParams = AdWorkerParams()
            mScanVideoAdWorker = AdWorker(this, SceneAdRequest("20008"), adWorkerParams, object : SimpleAdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    mScanVideoAdWorker?.show(this@HomeFeedAdGuideActivity)
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    if (mAdTipView == null) {
                        mAdTipView = ScanAdTipView(this@HomeFeedAdGuideActivity)
                    }
                    mAdTipView?.show()
                }

                override fun onVideoFinish() {
                    super.onVideoFinish()
                    mAdTipView?.dismiss()
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    // A closed ad, a failed load and a failed show all end the same way. Each
                    // opens the camera with the current mScanType, dismisses the tip and finishes
                    // the task.
                    ScanDistanceCameraActivity.startFromHome(this@HomeFeedAdGuideActivity, mScanType, true)
                    mAdTipView?.dismiss()
                    finishAndRemoveTask()
                }

                override fun onAdFailed(errMsg: String?) {
                    super.onAdFailed(errMsg)
                    ScanDistanceCameraActivity.startFromHome(this@HomeFeedAdGuideActivity, mScanType, true)
                    mAdTipView?.dismiss()
                    finishAndRemoveTask()
                }

                override fun onAdShowFailed() {
                    super.onAdShowFailed()
                    ScanDistanceCameraActivity.startFromHome(this@HomeFeedAdGuideActivity, mScanType, true)
                    mAdTipView?.dismiss()
                    finishAndRemoveTask()
                }
            })
        }

        // The tip appears before loading starts, so it covers the wait. onAdShowed shows it again
        // once the video is visible.
        if (mAdTipView == null) {
            mAdTipView = ScanAdTipView(this)
        }
        mAdTipView?.show()
        mScanVideoAdWorker?.load()
    }

    private fun setupCountDownTimer() {
        // Ticks every second from the saved time left. With 3000 ms, the first tick shows 2 or 3,
        // because integer division truncates the remaining milliseconds.
        mCountDownTimer = object : CountDownTimer(mCountDownTimeLeft, 1000) {
            // When the countdown runs out, the confirm button is clicked automatically.
            override fun onFinish() {
                // Skips the click if the activity is already closing, since the view may no longer
                // be usable.
                if (isFinishing || isDestroyed) return
                binding.llDialogConfirm.performClick()
            }

            override fun onTick(millisUntilFinished: Long) {
                if (isFinishing || isDestroyed) return
                mCountDownTimeLeft = millisUntilFinished
                // Converts to whole seconds for the label, rounding down.
                val time = (mCountDownTimeLeft / 1000).toInt()
                binding.tvDialogConfirm.text = "免费试用(${time}S)"
            }
        }
        mCountDownTimer?.start()
    }

    override fun onPause() {
        super.onPause()
        // Stops the countdown while the screen is hidden. mCountDownTimeLeft keeps the last ticked
        // value.
        mCountDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Builds a fresh timer each time, because a cancelled CountDownTimer is replaced rather
        // than restarted.
        setupCountDownTimer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases both workers and clears the references, so no listener keeps a handle to this
        // activity.
        mScanVideoAdWorker?.destroy()
        mScanVideoAdWorker = null
        mFeedAdWorker?.destroy()
        mFeedAdWorker = null
    }
}
