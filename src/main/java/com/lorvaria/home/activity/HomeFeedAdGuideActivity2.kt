/*
 * Presents a guide dialog with a feed ad, a scan-type choice and close, confirm and cancel
 * buttons. initData loads the feed ad into flFeedAd. The onResume/onPause pair starts and cancels
 * a countdown whose end clicks the confirm button. Confirm calls loadScanVideoAd, which shows a
 * ScanAdTipView and loads and shows a second ad; when that ad closes or fails, it opens
 * ScanDistanceCameraActivity with the chosen mScanType and ends the task. Close ends the task
 * directly, cancel ends it after opening a web page, and onDestroy releases both ad workers.
 */
package com.lorvaria.home.activity

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup

import com.lorvaria.home.R
import com.lorvaria.home.databinding.ActivityHomeFeedAdGuide2Binding
import com.image.scanner.ScanDistanceCameraActivity
import com.image.scanner.view.ScanAdTipView
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import com.obraren.tool.base.activity.AbstractActivity

import unnamed.AccountHelper
import unnamed.AppConstants
import unnamed.RouterPaths
import unnamed.SensorsTracker
import unnamed.SimpleAdListener

class HomeFeedAdGuideActivity2 : AbstractActivity<ActivityHomeFeedAdGuide2Binding>(), View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Created lazily on the first loadFeedAd call and reused for later loads; destroyed and nulled
     * in onDestroy.
     */
    private var mFeedAdWorker: AdWorker? = null

    /**
     * Has the same lazy lifecycle as mFeedAdWorker, but its listener drives navigation: its close
     * and failure callbacks leave this activity.
     */
    private var mScanVideoAdWorker: AdWorker? = null

    private var mCountDownTimer: CountDownTimer? = null

    /**
     * Milliseconds left on the countdown. onTick writes it back, so a timer rebuilt in onResume
     * continues from the last tick instead of starting again at 3000.
     */
    private var mCountDownTimeLeft = 3000L

    private var mAdTipView: ScanAdTipView? = null

    /**
     * Passed to ScanDistanceCameraActivity when the scan ad flow ends; only onCheckedChanged
     * changes it.
     */
    private var mScanType = "distance"

    private fun loadFeedAd() {
        if (mFeedAdWorker == null) {
            val params = AdWorkerParams()
            params.bannerContainer = binding.flFeedAd
            // The listener reveals the container only once an ad has loaded, and hides it again
            // when the ad is closed.
            mFeedAdWorker = AdWorker(
                this, SceneAdRequest("1852"), params,
                object : SimpleAdListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        binding.flFeedAd.visibility = View.VISIBLE
                        mFeedAdWorker?.show(this@HomeFeedAdGuideActivity2)
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        binding.flFeedAd.visibility = View.GONE
                    }
                }
            )
        }
        // Runs on every call, including the first, so a worker built just above is loaded right
        // away.
        mFeedAdWorker?.load()
    }

    private fun loadScanVideoAd() {
        if (mScanVideoAdWorker == null) {
            val params = AdWorkerParams()
            mScanVideoAdWorker = AdWorker(
                this, SceneAdRequest("20008"), params,
                object : SimpleAdListener() {
                    override fun onAdShowed() {
                        super.onAdShowed()
                        // Reuses the tip view already created in loadScanVideoAd when there is
                        // one, so a second instance is not built.
                        if (mAdTipView == null) {
                            mAdTipView = ScanAdTipView(this@HomeFeedAdGuideActivity2)
                        }
                        mAdTipView?.show()
                    }

                    override fun onVideoFinish() {
                        super.onVideoFinish()
                        mAdTipView?.dismiss()
                    }

                    // A failure to show, a failure to load and a close all take the same exit:
                    // launch the camera with the current mScanType, dismiss the tip and finish the
                    // task.
                    override fun onAdShowFailed() {
                        super.onAdShowFailed()
                        ScanDistanceCameraActivity.startFromHome(this@HomeFeedAdGuideActivity2, mScanType, true)
                        mAdTipView?.dismiss()
                        finishAndRemoveTask()
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        mScanVideoAdWorker?.show(this@HomeFeedAdGuideActivity2)
                    }

                    override fun onAdFailed(msg: String?) {
                        super.onAdFailed(msg)
                        ScanDistanceCameraActivity.startFromHome(this@HomeFeedAdGuideActivity2, mScanType, true)
                        mAdTipView?.dismiss()
                        finishAndRemoveTask()
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        ScanDistanceCameraActivity.startFromHome(this@HomeFeedAdGuideActivity2, mScanType, true)
                        mAdTipView?.dismiss()
                        finishAndRemoveTask()
                    }
                })
        }
        // The tip is shown before the load starts, so it covers the wait; onVideoFinish or any
        // exit callback dismisses it.
        if (mAdTipView == null) {
            mAdTipView = ScanAdTipView(this)
        }
        mAdTipView?.show()
        mScanVideoAdWorker?.load()
    }

    // Counts down the remaining time and auto-confirms the dialog when it runs out
    private fun setupCountDownTimer() {
        // For example, with 3000 left the first tick shows 3S and stores 3000. If the activity
        // pauses at 1800, the stored value is still the last tick, 2000, so the next timer counts
        // from 2000.
        mCountDownTimer = object : CountDownTimer(mCountDownTimeLeft, 1000L) {
            override fun onFinish() {
                // The timer can still fire while the activity is closing; returning early avoids
                // touching views or clicking on it.
                if (isFinishing || isDestroyed) {
                    return
                }
                // Goes through onClick, so an automatic confirm takes the same path as a tap,
                // including cancelling this timer.
                binding.llDialogConfirm.performClick()
            }

            override fun onTick(millisUntilFinished: Long) {
                if (isFinishing || isDestroyed) {
                    return
                }
                mCountDownTimeLeft = millisUntilFinished
                val text = "免费试用(${(millisUntilFinished / 1000).toInt()}S)"
                binding.tvDialogConfirm.text = text
            }
        }
        mCountDownTimer?.start()
    }

    override fun getBinding(inflater: LayoutInflater) = ActivityHomeFeedAdGuide2Binding.inflate(inflater)

    override fun initData() {
        loadFeedAd()
    }

    override fun initView() {
        binding.ivDialogClose.setOnClickListener(this)
        binding.llDialogConfirm.setOnClickListener(this)
        binding.llDialogCancel.setOnClickListener(this)
        binding.rgScannerOptions.setOnCheckedChangeListener(this)
        SensorsTracker.track("pop_show", "pop_title", "新手引导")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_dialog_close -> {
                SensorsTracker.track("pop_click", "pop_title", "新手引导", "ck_module", "点击关闭")
                finishAndRemoveTask()
            }
            R.id.ll_dialog_confirm -> {
                // The countdown ends here: once run out it would confirm a second time.
                mCountDownTimer?.cancel()
                // Later confirms reuse the existing worker and load it again.
                loadScanVideoAd()
                SensorsTracker.track("pop_click", "pop_title", "新手引导", "ck_module", "免费试用")
            }
            R.id.ll_dialog_cancel -> {
                // Opens a page built from the base URL and the provider's vipPath. The positional
                // flags are passed to AccountHelper unchanged.
                AccountHelper.openWebView(
                    AppConstants.baseUrl() + RouterPaths.get().provider().vipPath(),
                    "",
                    true,
                    false,
                    false,
                    true
                )
                SensorsTracker.track("pop_click", "pop_title", "新手引导", "ck_module", "开通会员")
                finishAndRemoveTask()
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // A new timer is built on every resume from mCountDownTimeLeft, because onPause cancelled
        // the previous one.
        setupCountDownTimer()
    }

    override fun onPause() {
        super.onPause()
        mCountDownTimer?.cancel()
    }

    override fun onCheckedChanged(radioGroup: RadioGroup, checkId: Int) {
        // Only the distance button is handled; checking any other id leaves mScanType as it was.
        when (checkId) {
            R.id.rb_scanner_distance -> {
                mScanType = "distance"
                SensorsTracker.track("pop_click", "pop_title", "新手引导", "ck_module", "选择测距")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The countdown is not cancelled here, because onPause runs before onDestroy and has
        // already cancelled it.
        mScanVideoAdWorker?.destroy()
        mScanVideoAdWorker = null
        mFeedAdWorker?.destroy()
        mFeedAdWorker = null
    }
}
