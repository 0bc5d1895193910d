/*
 * Runs a camera screen that either takes or picks a photo for recognition, or measures distance
 * and height from how far the phone is tilted. A camera photo is written to the cache and handed
 * to ScanCameraVM for compression. It then appears in a crop view, is cropped on confirm and
 * turned into a file whose path opens ScanResultActivity, after an optional rewarded video ad. In
 * measurement mode the orientation sensor's pitch goes through trigonometry based on the user's
 * stored height, and two confirm taps move a step state from distance to height before the shown
 * values go to the result page. Camera permission is asked for first; refusals are counted in
 * SharedPreferences, and past a limit the app settings page opens, with the request repeated on
 * resume.
 */
package com.image.scanner

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.image.scanner.adapter.ScanTypeAdapter
import com.image.scanner.common.StepsEnum
import com.image.scanner.databinding.ActivityScanDistanceCameraBinding
import com.image.scanner.dialog.EditCameraHeightDialog
import com.image.scanner.dialog.MeasureDistanceHelpDialog
import com.image.scanner.dialog.ScanPermissionDialog
import com.image.scanner.view.ScanAdTipView
import com.image.scanner.vm.ScanCameraVM
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Mode
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import com.obraren.tool.base.activity.AbstractActivity
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.File
import java.text.DecimalFormat
import java.util.concurrent.Executors
import unnamed.AppConstants
import unnamed.SensorsTracker
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.FileCallback
import com.otaliastudios.cameraview.PictureResult
import unnamed.Permission
import unnamed.RxPermissions
import unnamed.SimpleAdListener
import unnamed.RouterPaths
import com.isseiaoki.simplecropview.callback.LoadCallback
import com.blankj.utilcode.util.BarUtils
import unnamed.rh
import unnamed.sh

/**
 * 相机识物、测量页面
 */
class ScanDistanceCameraActivity : AbstractActivity<ActivityScanDistanceCameraBinding>(),
    View.OnClickListener, SensorEventListener,
    ScanPermissionDialog.PermissionConfirmListener {
    /**
     * Load callback for the crop view whose outcome is ignored; one shared instance serves both
     * the camera and the gallery image loads.
     */
    private class CropCallback : LoadCallback {
        override fun onSuccess() {
            // no op
        }

        override fun onError(e: Throwable?) {
            // no op
        }
    }

    private val mCropCallback = CropCallback()
    /**
     * Time of the last measurement text refresh, used by updateUI to allow at most one update
     * every 300 ms.
     */
    private var lastTime = 0L
    /**
     * Flash button state; the preview flash is set to TORCH when true and OFF when false.
     */
    private var mIsTorchEnabled: Boolean = false

    internal val viewModel: ScanCameraVM by lazy {
        ViewModelProvider(this)[ScanCameraVM::class.java]
    }
    private val mCameraExecutor = Executors.newSingleThreadExecutor()
    private var mSensorManager: SensorManager? = null
    /**
     * The order of these labels must match the index numbers in updateScanTypeIndex; initData
     * swaps in a five-item list without the counting and measuring entries when rh.oOOoOOO(this)
     * returns true.
     */
    private var mScanTypeAdapter = ScanTypeAdapter(
        mutableListOf("文字", "车型", "计数", "测量", "果蔬", "植物", "动物")
    )
    private val mScanPermissionDialog by lazy {
        ScanPermissionDialog(this, this)
    }
    private val tempImg = "tempName.jpg"
    /**
     * Height in centimetres entered by the user, loaded from the "height" preference (default 170)
     * or set by the edit dialog.
     */
    private var sHeight = 170
    /**
     * Camera height used by every distance and height formula; it is set to sHeight minus 5
     * whenever the height is loaded or edited, so 170 gives 165.
     */
    private var sPhoneHeight = 170
    /**
     * Distance in centimetres frozen on the first confirm tap; countHeight depends on it, so it
     * must be set before the height step.
     */
    private var sCurDistance = -1f
    private var sCurHeight = -1f
    /**
     * Latest pitch in degrees from the orientation sensor, frozen into a result when a confirm tap
     * takes the snapshot.
     */
    private var sCurY = 0f
    /**
     * Measurement step: DISTANCE_AFTER while aiming at the base, GET_HEIGHT while aiming at the
     * top, HEIGHT_AFTER once both are confirmed; sensor events change text only in the first two.
     */
    private var sCurSteps = StepsEnum.DISTANCE_AFTER
    private var mVideoAdWorker: AdWorker? = null
    private var mInterstitialAdWorker: AdWorker? = null
    var mAdTipView: ScanAdTipView? = null
    /**
     * Time of the last permission dialog display, so calls within 500 ms of it are dropped.
     */
    private var mLastScanPermissionDialogShowTime = 0L

    /**
     * Formats metre values with two decimals; 285.8 cm divided by 100 gives "2.86".
     */
    private val fnum = DecimalFormat("##0.00")
    /**
     * Final step: live text updates stop, because updateUI writes nothing in HEIGHT_AFTER, then
     * the flow goes through the video ad to the result page. The empty path does no harm, since
     * the distance branch of jumpToScanResult sends the shown texts instead of a file.
     */
    private fun Steps_HeightAfter() {
        sCurSteps = StepsEnum.HEIGHT_AFTER
        loadVideoAd("")
    }

    /**
     * From now on sensor events write the height text instead of the distance text, and the tip
     * asks the user to aim at the top of the target.
     */
    private fun Steps_getHeight() {
        sCurSteps = StepsEnum.GET_HEIGHT
        binding.tvMeasurePreviewTips.text = "目标顶部"
        binding.tvMeasurePreviewTips.setTextColor(Color.parseColor("#E5FF22"))
        SensorsTracker.track("app_activity", "activity_name", "新客自动流程", "activity_state", "测量扫描_点击瞄准顶部")
    }

    /**
     * 确定距离
     * angle:与地平线的夹角
     */
    private fun countDistance(angle: Float, height: Float): Float {
        // With the phone at height h and pitch a, the ground point lies h / tan(90° − |a|) away.
        // With h = 165, a = −45 gives 165 / tan 45° = 165 cm, and a = −60 gives 165 / tan 30° ≈
        // 285.8 cm. Near a = 0 the tangent grows without bound and the result nears 0.
        return (height / Math.tan(Math.toRadians(90.0 - Math.abs(angle)))).toFloat()
    }

    /**
     * 拟合方案确定点的高度
     */
    private fun countHeight(angle: Float): Float {
        // Uses sCurDistance from the first step, so the result only means something after
        // snapshotSensorData ran in DISTANCE_AFTER.
        val absAngle = Math.abs(angle)
        return when {
            // Past the vertical the top is above the phone, so the distance times the extra angle
            // in radians is added to the phone height. Distance 200 and |a| = 120 give 200 ×
            // 0.5236 + 165 ≈ 269.7 cm.
            absAngle > 90 && absAngle <= 180 -> {
                //b角区域 y = L x + K
                (sCurDistance * Math.toRadians(absAngle.toDouble() - 90) + sPhoneHeight).toFloat()
            }
            // Here the line of sight falls by distance / tan|a| from the phone height. Distance
            // 165 at |a| = 45 gives 165 − 165 = 0, and at |a| = 60 gives 165 − 95.3 ≈ 69.7 cm.
            !(absAngle < 0 || absAngle > 90) -> {
                //y1=L - X/tan(alpha) y1=0时可得到L的高度
                (sPhoneHeight - sCurDistance / Math.tan(
                    Math.toRadians(absAngle.toDouble())
                )).toFloat()
            }
            else -> if (absAngle == 90f) {
                sPhoneHeight.toFloat()
            } else {
                0f
            }
        }
    }

    /**
     * Pitches beyond 90° either way show "MAX"; both confirm handlers refuse to move on while the
     * distance text contains it.
     */
    private fun getDistanceString(angle: Float): String {
        return if (Math.abs(angle) > 90) {
            "MAX"
        } else fnum.format(countDistance(angle, sPhoneHeight.toFloat()) / 100)
    }

    /**
     * A positive pitch shows "MAX", so countHeight only receives zero or negative pitches and its
     * first branch covers pitches below −90.
     */
    private fun getHeightString(angle: Float): String {
        return when {
            angle > 0 -> {
                "MAX"
            }
            else -> {
                fnum.format(countHeight(angle) / 100)
            }
        }
    }

    /**
     * True only when every entry of mCountPermissions is granted; called after the request stream
     * completes, so the results it emits are never inspected one by one.
     */
    private fun isAllPermissionGranted(): Boolean {
        for (it in mCountPermissions) {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    it
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    /**
     * Checks for HarmonyOS by trying to load a system class; when loading throws, the result is
     * false.
     */
    private fun isHarmonyOS(): Boolean {
        return try {
            Class.forName("ohos.utils.system.SystemCapability") != null
        } catch (e: Exception) {
            false
        }
    }

    private fun isPermissionDontAskAgain(): Boolean {
        for (it in mCountPermissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, it)) {
                return true
            }
        }
        return false
    }

    /**
     * Number of stored refusals after which onPermissionConfirm opens the app settings instead of
     * asking again.
     */
    private fun getPermissionTryCount(): Int {
        return if (isHarmonyOS()) {
            1 // 鸿蒙系统只需要进入系统授权页1次
        } else {
            2 // 其他系统需要2次
        }
    }

    /**
     * For the distance type the result page gets the two shown measurement texts and filePath is
     * ignored; any other type sends the image path. Afterwards the first-run preference is set,
     * which also turns off the height dialog and the guide, and this screen closes.
     */
    private fun jumpToScanResult(filePath: String) {
        val isFromHome = intent.getBooleanExtra(KEY_FROM_HOME, false)
        val scanTipStr = viewModel.formatScanType(viewModel.scanType)
        if (viewModel.scanType == "distance") {
            ScanResultActivity.startWithMeasure(
                this@ScanDistanceCameraActivity,
                binding.tvMeasureDistance.text.toString(),
                binding.tvMeasureHeight.text.toString(),
                viewModel.scanType,
                scanTipStr,
                isFromHome
            )
        } else {
            ScanResultActivity.startWithPicture(
                this@ScanDistanceCameraActivity,
                filePath,
                viewModel.scanType,
                scanTipStr,
                isFromHome
            )
        }

        if (!SPUtils.getInstance().getBoolean("HOME_FEED_AD_GUIDE_SCAN_DISTANCE_CAMERA", false)) {
            SPUtils.getInstance().put("HOME_FEED_AD_GUIDE_SCAN_DISTANCE_CAMERA", true)
        }
        finish()
    }

    private fun loadInterstitialAd() {
        // Nothing loads when either call returns true; the worker is created once and reused, and
        // it shows the ad as soon as it loads.
        if (rh.oOOoOOO(this) || sh.oooo00o()) {
            return
        }
        if (mInterstitialAdWorker == null) {
            mInterstitialAdWorker = AdWorker(this, SceneAdRequest("30023"), AdWorkerParams(), object : SimpleAdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    mInterstitialAdWorker?.show(this@ScanDistanceCameraActivity)
                }
            })
        }
        mInterstitialAdWorker?.load()
    }

    private fun loadVideoAd(filePath: String) {
        // When either call returns true the result page opens at once; otherwise the rewarded
        // video comes first, and closing it or a failure to load or show it opens the result page.
        if (rh.oOOoOOO(this) || sh.oooo00o()) {
            jumpToScanResult(filePath)
            return
        }
        if (mVideoAdWorker == null) {
            mVideoAdWorker = AdWorker(this, SceneAdRequest("20006"),
                AdWorkerParams(),
                object : SimpleAdListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        mVideoAdWorker?.show(this@ScanDistanceCameraActivity)
                    }

                    override fun onAdShowed() {
                        super.onAdShowed()
                        if (mAdTipView == null) {
                            mAdTipView = ScanAdTipView(this@ScanDistanceCameraActivity)
                        }
                        mAdTipView?.show()
                    }

                    override fun onVideoFinish() {
                        super.onVideoFinish()
                        mAdTipView?.dismiss()
                    }

                    override fun onAdShowFailed() {
                        super.onAdShowFailed()
                        jumpToScanResult(filePath)
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        jumpToScanResult(filePath)
                    }

                    override fun onAdFailed(msg: String?) {
                        super.onAdFailed(msg)
                        mAdTipView?.dismiss()
                        jumpToScanResult(filePath)
                    }
                })
        }
        // The tip view shows during loading and is hidden when the video finishes or fails to
        // load; onDestroy also hides it once jumpToScanResult has closed the screen.
        if (mAdTipView == null) {
            mAdTipView = ScanAdTipView(this)
        }
        mAdTipView?.show()
        mVideoAdWorker?.load()
    }

    // 把你需要授权的权限统一放在这，任意位置即可
    private val mCountPermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * All permissions are asked for in one go and only onComplete acts. When granted, the camera
     * listener is attached and, on first run, the height dialog opens. When refused, the stored
     * try counter goes up by one and the explanation dialog is shown.
     */
    private fun requestCameraPermission() {
        RxPermissions(this)
            .request(*mCountPermissions)
            .subscribe(object : Observer<Permission> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(permission: Permission) {
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {
                    if (isAllPermissionGranted()) {
                        setupCameraController()
                        SensorsTracker.track("app_activity", "activity_name", "摄像头权限获取", "activity_state", "成功授权")
                        if (!SPUtils.getInstance().getBoolean("HOME_FEED_AD_GUIDE_SCAN_DISTANCE_CAMERA", false)) {
                            showEditCameraHeightDialog()
                        }
                    } else {
                        val permissionTryCount = SPUtils.getInstance().getInt("scanPermissionTryCount", 0)
                        SPUtils.getInstance().put("scanPermissionTryCount", permissionTryCount + 1)
                        showScanPermissionDialog()
                    }
                }

            })
    }

    /**
     * Set when the settings page is opened, so onResume asks for permissions once more after the
     * user returns.
     */
    private var needToCheckPermission = false
    /**
     * Called when the user confirms the explanation dialog. On a device that is not HarmonyOS, the
     * first refusal stores 1, so this asks again. After a second refusal the counter is 2, which
     * reaches the limit, so the settings page opens instead.
     */
    override fun onPermissionConfirm() {
        val permissionTryCount =
            SPUtils.getInstance().getInt("scanPermissionTryCount", 0)
        if (permissionTryCount >= getPermissionTryCount()) {
            PermissionUtils.launchAppDetailsSettings()
            needToCheckPermission = true
        } else {
            requestCameraPermission()
        }
    }

    override fun initData() {
        // The shorter list matches the index shift in updateScanTypeIndex, where counting and
        // measuring are rejected under the same condition.
        if(rh.oOOoOOO(this)){
            mScanTypeAdapter = ScanTypeAdapter(
                    mutableListOf("文字", "车型", "果蔬", "植物", "动物")
            )
        }
        // Falls back to "text" when the launching intent carries no type.
        viewModel.scanType =
            intent.getStringExtra(KEY_SCAN_TYPE) ?: "text"
        mScanTypeAdapter.setOnItemClickListener { adapter, view, position ->
            val typeStr = mScanTypeAdapter.datas[position] as String
            updateScanTypeIndex(typeStr,true)

            // Drops the "识别" suffix before the label goes into the tracking event.
            val typeName = typeStr.replace("识别","")
            SensorsTracker.track("app_activity", "activity_name", "扫描识物", "activity_state", "扫描页底部_点击$typeName")

        }
        // The distance type hides the type list but still attaches the adapter.
        when (viewModel.scanType) {
            "distance" -> {
                binding.rvScanType.visibility = View.GONE
                binding.lineScanBottom.visibility = View.GONE
                binding.rvScanType.adapter = mScanTypeAdapter
            }
            else -> {
                binding.rvScanType.visibility = View.VISIBLE
                binding.lineScanBottom.visibility = View.VISIBLE
                binding.rvScanType.adapter = mScanTypeAdapter
            }
        }
        // A compressed bitmap swaps the preview for the crop view and loads at half frame scale; a
        // null value leaves the preview as it is but still sends the tracking event.
        viewModel.compressBitmapLiveData.observe(this) {
            it?.let {
                binding.clCrop.visibility = View.VISIBLE
                binding.clPreview.visibility = View.GONE
                val loadRequest = binding.cropImageView.load(it)
                loadRequest.initialFrameScale(0.5F)
                loadRequest.execute(mCropCallback)
            }
            SensorsTracker.track("app_activity", "activity_name", "扫描识物", "activity_state", "扫描确认页_展示", "open_entrance", "新客自动流程")
        }
        viewModel.uriLiveData.observe(this) {
            // Uris posted by the view model go through the same compression as camera files.
            viewModel.compressFile(it)
        }
        // Turns the confirm button back on after cropping; a non-empty path goes through the video
        // ad to the result page, while an empty one shows a failure toast.
        viewModel.imageFileLiveData.observe(this) {
            binding.llScanCameraCropConfirm.isEnabled = true
            if (!TextUtils.isEmpty(it)) {
                loadVideoAd(it!!)
            } else {
                ToastUtils.showShort("文件扫描失败，请重试")
            }
        }
        // Selects the launch type in the list; launches with the new-guide flag pass needAd false,
        // so no interstitial loads on entry.
        updateScanTypeIndex(
            viewModel.formatScanType(viewModel.scanType),
            !intent.getBooleanExtra(KEY_IS_NEW_GUIDE, false)
        )
        requestCameraPermission()
        // onPause and onResume only touch the sensor once this flag is set.
        viewModel.isReady = true
    }

    /**
     * Attached only after permission is granted. Each picture overwrites the same cache file,
     * which the view model compresses and sends back through compressBitmapLiveData.
     */
    private fun setupCameraController() {
        binding.pvPreview.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                super.onPictureTaken(result)
                val tmpFile = File(cacheDir, tempImg)
                result.toFile(tmpFile, object : FileCallback {
                    override fun onFileReady(file: File?) {
                        file?.let {
                            viewModel.compressFile(file)
                        }
                    }
                })
            }
        })
    }

    override fun initView() {
        binding.ivClose.setOnClickListener(this)
        binding.tvMeasureHelp.setOnClickListener(this)
        binding.tvEditMeasureHeight.setOnClickListener(this)
        binding.ivMeasureConfirm.setOnClickListener(this)
        binding.ivTakePicture.setOnClickListener(this)
        binding.tvChoosePicture.setOnClickListener(this)
        binding.tvFlash.setOnClickListener(this)
        binding.tvCropFinish.setOnClickListener(this)
        binding.tvBackToCamera.setOnClickListener(this)
        binding.llScanCameraCropConfirm.setOnClickListener(this)
        binding.llScanCameraVip.setOnClickListener(this)
        SensorsTracker.track("app_activity", "activity_name", "扫描识物", "activity_state", "扫描页_展示", "open_entrance", "新客自动流程")
    }


    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.iv_close -> {
                finish()
                SensorsTracker.track("app_activity", "activity_name", "扫描识物", "activity_state", "扫描页_点击返回")
            }
            R.id.tv_measure_help -> {
                MeasureDistanceHelpDialog(this).show()
                SensorsTracker.track("app_activity", "activity_name", "扫描识物", "activity_state", "扫描页_点击测量帮助")
            }
            R.id.tv_edit_measure_height ->{
                showEditCameraHeightDialog()
                SensorsTracker.track("app_activity", "activity_name", "扫描识物", "activity_state", "扫描页_点击编辑身高")
            }
            R.id.iv_measure_confirm -> {
                // Stops the confirm step while the pitch is past 90°, where no distance can be
                // worked out.
                val isSkyMaxDistance = binding.tvMeasureDistance.text?.contains("MAX") == true
                if (isSkyMaxDistance) {
                    return
                }
                // The snapshot must come before the step change, because it chooses between
                // distance and height by the current step.
                snapshotSensorData() //保存快照用于计算
                when (sCurSteps) {
                    StepsEnum.DISTANCE_AFTER -> { //第一步 -> 对准脚部进入第二步
                        Steps_getHeight()
                    }
                    else -> { //第二步 -> 对准顶部进入第三步
                        Steps_HeightAfter()
                    }
                }
                SensorsTracker.track("app_activity", "activity_name", "扫描识物", "activity_state", "扫描页底部_点击确定")
            }
            R.id.iv_take_picture -> {
                // Stays off until the photo flow returns; onResume and the back-to-camera button
                // turn it on again.
                binding.ivTakePicture.isEnabled = false
                takePicture()
                SensorsTracker.track("app_activity", "activity_name", "扫描识物", "activity_state", "扫描页_点击拍照")
                if(viewModel.scanType == "count"){
                    SensorsTracker.track("app_activity", "activity_name", "新客自动流程", "activity_state", "计数扫描_点击拍照")
                }else if(viewModel.scanType == "car"){
                    SensorsTracker.track("app_activity", "activity_name", "新客自动流程", "activity_state", "车型扫描_点击拍照")
                }
            }
            R.id.tv_choose_picture -> {//图片选择
                // Stays off while the gallery is open; onResume turns it back on after the picker
                // returns, whatever the result.
                binding.tvChoosePicture.isEnabled = false
                pickImage()
                SensorsTracker.track("app_activity", "activity_name", "扫描识物", "activity_state", "扫描页_点击图库")
            }
            R.id.tv_flash -> {
                mIsTorchEnabled = !mIsTorchEnabled
                binding.pvPreview.flash = if (mIsTorchEnabled) Flash.TORCH else Flash.OFF
                var state = if (mIsTorchEnabled) "扫描页_开启闪光灯" else "扫描页_关闭闪光灯"
                SensorsTracker.track("app_activity", "activity_name", "扫描识物", "activity_state", state)
            }
            R.id.tv_crop_finish -> { //裁剪返回
                finish()
                SensorsTracker.track("app_activity", "activity_name", "扫描识物", "activity_state", "扫描确认页_点击退出", "open_entrance", "新客自动流程")
            }
            R.id.tv_back_to_camera -> { //返回相机重拍
                // Turns the three capture and confirm controls back on and swaps the crop view for
                // the preview again.
                binding.ivTakePicture.isEnabled = true
                binding.tvChoosePicture.isEnabled = true
                binding.llScanCameraCropConfirm.isEnabled = true
                binding.clPreview.visibility = View.VISIBLE
                binding.clCrop.visibility = View.GONE
                SensorsTracker.track("app_activity", "activity_name", "扫描识物", "activity_state", "扫描确认页_点击重拍", "open_entrance", "新客自动流程")
            }
            R.id.ll_scan_camera_crop_confirm -> { //确认开始识别
                // Stays off until imageFileLiveData or the crop error handler turns it on, so
                // repeated taps do not start crops in parallel.
                binding.llScanCameraCropConfirm.isEnabled = false
                scanGetResult()
                SensorsTracker.track("app_activity", "activity_name", "扫描识物", "activity_state", "扫描确认页_点击开始识别", "open_entrance", "新客自动流程")
            }
            R.id.ll_scan_camera_vip -> {
                // Opens the full-screen web page at the base URL plus the path from RouterPaths,
                // with its own header shown and no title.
                ARouter.getInstance().build("/web/CommonWebViewActivity")
                    .withBoolean("withHead", true)
                    .withBoolean("usePost", false)
                    .withBoolean("showTitle", false)
                    .withString(
                        "htmlUrl",
                        AppConstants.baseUrl() + RouterPaths.get().provider().vipPath()
                    )
                    .withString("title", "")
                    .withBoolean("isFullScreen", true)
                    .navigation()
                SensorsTracker.track("app_activity", "activity_name", "扫描识物", "activity_state", "扫描确认页_点击开通会员", "open_entrance", "新客自动流程")

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A colour of #00000000 makes the status bar fully transparent.
        BarUtils.setStatusBarColor(this, Color.parseColor("#00000000"))
    }

    override fun onDestroy() {
        mAdTipView?.dismiss()
        super.onDestroy()
        binding.pvPreview.destroy()
        // The listener may still be registered when another type was chosen after the measurement.
        mSensorManager?.unregisterListener(this)
    }

    override fun onPause() {
        // The sensor listener is removed only in measurement mode after initData finished, which
        // mirrors the registration in onResume.
        super.onPause()
        if (viewModel.isReady && viewModel.scanType == "distance") {
            mSensorManager?.unregisterListener(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // The camera opens on every resume and closes again in onStop.
        binding.pvPreview.open()
        binding.ivTakePicture.isEnabled = true
        binding.tvChoosePicture.isEnabled = true
        binding.llScanCameraCropConfirm.isEnabled = true
        // Registers again at SENSOR_DELAY_GAME, since onPause removed the listener.
        if (viewModel.isReady && viewModel.scanType == "distance") {
            if (mSensorManager == null) {
                mSensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
            }
            if (mSensorManager != null) {
                mSensorManager?.registerListener(
                    this,
                    mSensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                    SensorManager.SENSOR_DELAY_GAME
                )
            }
        }
        // True only after onPermissionConfirm opened the settings page.
        if (needToCheckPermission) {
            needToCheckPermission = false
            requestCameraPermission()
        }
        val isVipEnable = rh.oOOoOOO(this)
        val isNotShowAd = sh.oooo00o()
        // The ad badge and the VIP entry hide under the same condition that skips ad loading.
        binding.ivScanCameraVideoAd.visibility = if (isVipEnable || isNotShowAd) View.GONE else View.VISIBLE
        binding.llScanCameraVip.visibility = if (isVipEnable || isNotShowAd) View.GONE else View.VISIBLE
    }

    override fun onStop() {
        super.onStop()
        binding.pvPreview.close()
    }

    /**
     * Does nothing in video mode or while a capture is already running; the photo arrives through
     * the listener added in setupCameraController.
     */
    private fun takePicture() {
        val outputDirectory = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val photoFile = File(
            outputDirectory,
            String.format("IMG_%s%s", System.currentTimeMillis(), ".jpg")
        )

        if (binding.pvPreview.mode == Mode.VIDEO) {
            return
        }

        if (binding.pvPreview.isTakingPicture) { //正在拍摄，忽略调用
            return
        }

        binding.pvPreview.takePicture()
    }

    /**
     * Crops with viewModel.bitmapUri. On success the view model saves the bitmap and the path
     * returns through imageFileLiveData; on failure the confirm button is turned back on and a
     * toast appears.
     */
    private fun scanGetResult() {
        val uri = viewModel.bitmapUri
        binding.cropImageView.crop(uri)
            .execute(object : com.isseiaoki.simplecropview.callback.CropCallback {
                override fun onSuccess(bitmap: Bitmap?) {
                    viewModel.bitmap2File(bitmap)
                }

                override fun onError(e: Throwable?) {
                    binding.llScanCameraCropConfirm.isEnabled = true
                    ToastUtils.showShort("文件扫描失败，请重试")
                }
            })
        // Stores false under a key built from the scan type, such as "isScanFirstConfirmtext".
        val key = "isScanFirstConfirm" + viewModel.scanType
        SPUtils.getInstance().put(key, false)
    }

    /**
     * The picked image comes back in onActivityResult under request code 11.
     */
    private fun pickImage() {
        val intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        intent.setDataAndType(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            "image/*"
        )
        startActivityForResult(intent, 11)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or missing data leaves the preview unchanged; otherwise the chosen
        // image loads into the crop view the same way a camera photo does.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK && data?.data != null) {
            val imageUri = data.data
            runOnUiThread {
                binding.clCrop.visibility = View.VISIBLE
                binding.clPreview.visibility = View.GONE
                val loadRequest = binding.cropImageView.load(imageUri)
                loadRequest.initialFrameScale(0.5F)
                loadRequest.execute(mCropCallback)
            }
        }
    }

    /**
     * Freezes the current pitch into a value for the current step: distance in the first step,
     * height in the second; in HEIGHT_AFTER it does nothing.
     */
    private fun snapshotSensorData() {
        if (sCurSteps == StepsEnum.DISTANCE_AFTER) {
            sCurDistance = countDistance(sCurY, sPhoneHeight.toFloat())
        }
        if (sCurSteps == StepsEnum.GET_HEIGHT) {
            sCurHeight = countHeight(sCurY)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    /**
     * values[1] of the orientation sensor is the pitch in degrees; each event stores it and,
     * depending on the step, rewrites the distance or height text.
     */
    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ORIENTATION) {
            val curY = event.values[1]
            sCurY = curY
            if (sCurSteps == StepsEnum.DISTANCE_AFTER) {
                updateUI(getDistanceString(curY))
            }
            if (sCurSteps == StepsEnum.GET_HEIGHT) {
                updateUI(getHeightString(sCurY))
            }
        }
    }

    /**
     * Turns a short or long label into a scan type and a list index. With the full seven-item
     * list, fruits sit at 4, plants at 5 and animals at 6. When rh.oOOoOOO(this) returns true the
     * list has five items, so these drop to 2, 3 and 4, and counting and measuring are rejected.
     */
    private fun updateScanTypeIndex(typeStr: String, needAd: Boolean = false) {
        val isVipEnable = rh.oOOoOOO(this)

        var canScan = true
        var scanIndex = 0
        var isDistanceScan = false
        when (typeStr) {
            "车型", "车型识别" -> {
                scanIndex = 1
                viewModel.scanType = "car"
            }
            "计数", "物体计数" -> {
                if (isVipEnable) {
                    canScan = false
                } else {
                    viewModel.scanType = "count"
                    scanIndex = 2
                }
            }
            "测量", "测距量高", "测量识别" -> {
                if (isVipEnable) {
                    canScan = false
                } else {
                    viewModel.scanType = "distance"
                    // The sensor is registered here only when no manager exists yet; later entries
                    // into measurement mode rely on onResume.
                    if (mSensorManager == null) {
                        mSensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
                        if (mSensorManager != null) {
                            mSensorManager?.registerListener(
                                this,
                                mSensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                                SensorManager.SENSOR_DELAY_GAME
                            )
                        }
                    }
                    // Reloads the stored height; 170 gives a phone height of 165.
                    val height = SPUtils.getInstance().getInt("height", 170)
                    sHeight = height
                    sPhoneHeight = height - 5
                    val heightStr = "身高:$height"
                    binding.tvEditMeasureHeight.text = heightStr
                    scanIndex = 3
                    isDistanceScan = true
                    SensorsTracker.track("app_activity", "activity_name", "新客自动流程", "activity_state", "测量扫描_点击瞄准底部")

                }
            }
            "果蔬", "果蔬识别" -> {
                scanIndex = 2
                viewModel.scanType = "fruits"
                if (!isVipEnable) {
                    scanIndex = 4
                }
            }
            "植物", "植物识别" -> {
                scanIndex = 3
                viewModel.scanType = "plant"
                if (!isVipEnable) {
                    scanIndex = 5
                }
            }
            "动物", "动物识别" -> {
                scanIndex = 4
                viewModel.scanType = "animal"
                if (!isVipEnable) {
                    scanIndex = 6
                }
            }
            else -> {
                scanIndex = 0
                viewModel.scanType = "text"
            }
        }
        // A rejected type returns here, leaving the list selection, the overlays and the ad
        // untouched.
        if (!canScan) {
            return
        }
        if (binding.tvPreviewTips.visibility == View.VISIBLE) {
            val tipStr =
                if (!isVipEnable && (scanIndex == 2 || scanIndex == 3)) "物体" else typeStr
            binding.tvPreviewTips.text = ("对准" + tipStr + "后按下")
        }
        mScanTypeAdapter.updateSelectedIndex(scanIndex)
        binding.rvScanType.smoothScrollToPosition(scanIndex)
        // Both crop tips follow the view model's first-confirm flag.
        binding.llCropTips1.visibility =
            if (viewModel.isScanFirstConfirm) View.VISIBLE else View.GONE
        binding.llCropTips2.visibility =
            if (viewModel.isScanFirstConfirm) View.VISIBLE else View.GONE
        // Measurement mode shows the distance overlays and measure options and hides the normal
        // capture options; every other type does the opposite.
        binding.clPreviewDistanceTop.visibility = if (isDistanceScan) View.VISIBLE else View.GONE
        binding.clPreviewDistanceCenter.visibility = if (isDistanceScan) View.VISIBLE else View.GONE
        binding.clMeasureOptions.visibility =
            if (isDistanceScan) View.VISIBLE else View.GONE
        binding.clPreviewOptions.visibility =
            if (isDistanceScan) View.GONE else View.VISIBLE
        if (needAd) {
            loadInterstitialAd()
        }
    }

    private fun updateUI(valueStr: String) {
        // Updates within 300 ms of the last one are dropped. In HEIGHT_AFTER nothing is written,
        // so the texts keep the last shown values, and those are what jumpToScanResult sends.
        if (System.currentTimeMillis() - lastTime > 300) { //0.3s刷新一次
            when (sCurSteps) {
                StepsEnum.DISTANCE_AFTER -> {
                    binding.tvMeasureDistance.text = "$valueStr" + "米"
                }
                StepsEnum.GET_HEIGHT -> {
                    binding.tvMeasureHeight.text = "$valueStr" + "米"
                }
                else -> {
                }
            }
            lastTime = System.currentTimeMillis()
        }
    }

    /**
     * Saving writes the "height" preference and works out the phone height again, so entering 180
     * gives 175; on first run the guide follows.
     */
    private fun showEditCameraHeightDialog() {
        val dialog = EditCameraHeightDialog(this,
            object : EditCameraHeightDialog.HeightConfirmListener {
                override fun onHeightConfirm(cameraHeight: String) {
                    // An empty entry keeps the current height.
                    sHeight = if (TextUtils.isEmpty(cameraHeight)) {
                        sHeight
                    } else {
                        cameraHeight.toInt()
                    }
                    SPUtils.getInstance().put("height", sHeight)
                    sPhoneHeight = sHeight - 5
                    val heightStr = "身高:" + sHeight
                    binding.tvEditMeasureHeight.text = heightStr

                    if (!SPUtils.getInstance().getBoolean("HOME_FEED_AD_GUIDE_SCAN_DISTANCE_CAMERA", false)) {
                        showGuide()
                    }
                }
            })
        dialog.show()


    }

    /**
     * The guide overlay repeats the two-tap measurement with its own confirm button. Tapping the
     * first guide image swaps the main confirm button and centre mark for the guide ones. The
     * second confirm tap runs Steps_HeightAfter and hides the overlay.
     */
    private fun showGuide() {
            binding.apply {
                clGuide.visibility = View.VISIBLE
                ivGuide1.visibility = View.VISIBLE
                ivGuide1.setOnClickListener {
                    SensorsTracker.track("app_activity", "activity_name", "新客流程", "activity_state", "扫描页_点击下一步")
                    ivGuide1.visibility = View.GONE
                    ivMeasureConfirm2.visibility = View.VISIBLE
                    ivMeasureCenter2.visibility = View.VISIBLE
                    ivGuide2.visibility = View.VISIBLE
                    ivMeasureCenter.visibility = View.GONE
                    ivMeasureConfirm.visibility = View.GONE
                }
                ivMeasureConfirm2.setOnClickListener {
                    val isSkyMaxDistance = tvMeasureDistance.text?.contains("MAX") == true
                    if (isSkyMaxDistance) {
                        return@setOnClickListener
                    }
                    snapshotSensorData() //保存快照用于计算
                    when (sCurSteps) {
                        StepsEnum.DISTANCE_AFTER -> { //第一步 -> 对准脚部进入第二步
                            SensorsTracker.track("app_activity", "activity_name", "新客流程", "activity_state", "扫描页_点击对准底部")
                            ivGuide2.visibility = View.GONE
                            ivMeasureConfirm2.visibility = View.VISIBLE
                            ivMeasureCenter2.visibility = View.VISIBLE
                            ivGuide3.visibility = View.VISIBLE
                            Steps_getHeight()
                        }
                        else -> { //第二步 -> 对准顶部进入第三步
                            SensorsTracker.track("app_activity", "activity_name", "新客流程", "activity_state", "扫描页_点击对准顶部")
                            Steps_HeightAfter()
                            clGuide.visibility = View.GONE
                        }
                    }
                }

            }
    }



    private fun showScanPermissionDialog() {
        // Returns when the activity is closing; a dialog already on screen is dismissed and shown
        // again.
        if (isDestroyed || isFinishing) {
            return
        }
        val nowTime = System.currentTimeMillis()
        // Drops repeat calls within 500 ms of the last display, but not the first call, which sees
        // a stored time of 0.
        if (mLastScanPermissionDialogShowTime > 0 && nowTime - mLastScanPermissionDialogShowTime < 500) { //500ms内不重复弹出
            return
        }
        mLastScanPermissionDialogShowTime = nowTime
        if (mScanPermissionDialog.isShowing) {
            mScanPermissionDialog.dismiss()
        }
        mScanPermissionDialog.show()
    }

    /**
     * Extra keys read by initData and jumpToScanResult.
     */
    companion object {
        private const val KEY_SCAN_TYPE = "scanType"
        private const val KEY_FROM_HOME = "fromHome"
        private const val KEY_IS_NEW_GUIDE = "isNewGuide"

        /**
         * fromHome is true and is passed on to the result page; isNewGuide true stops the
         * interstitial from loading on entry.
         */
        fun startFromHome(context: Context, scanType: String,isNewGuide :Boolean = false) {
            val intent = Intent(context, ScanDistanceCameraActivity::class.java)
            intent.putExtra(KEY_SCAN_TYPE, scanType)
            intent.putExtra(KEY_FROM_HOME, true)
            intent.putExtra(KEY_IS_NEW_GUIDE, isNewGuide)
            context.startActivity(intent)
        }

        /**
         * Leaves fromHome and isNewGuide unset, so both read as false.
         */
        fun start(context: Context, scanType: String) {
            val intent = Intent(context, ScanDistanceCameraActivity::class.java)
            intent.putExtra(KEY_SCAN_TYPE, scanType)
            context.startActivity(intent)
        }
    }

    override fun getBinding(inflater: LayoutInflater): ActivityScanDistanceCameraBinding = ActivityScanDistanceCameraBinding.inflate(LayoutInflater.from(this))
}
