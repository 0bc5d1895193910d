/*
 * Covers the picture scanners: a camera or gallery image goes into the crop view, and confirming
 * the crop saves the cropped image, starts ScanResultActivity with its path and finishes the
 * scanner. Pictures are red JPEGs written by jpeg(). The camera delivers none under Robolectric,
 * so the test calls ScanCameraVM.compressFile itself, as the camera listener would. The last test
 * refuses the camera permission twice, with tries counted in SPUtils, until the permission dialog
 * opens the app's settings page instead.
 */
package com.image.scanner

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.SPUtils
import com.image.scanner.ScannerTestSupport.app
import com.image.scanner.ScannerTestSupport.grantCamera
import com.image.scanner.ScannerTestSupport.reset
import com.image.scanner.ScannerTestSupport.scanner
import com.image.scanner.ScannerTestSupport.visible
import com.image.scanner.dialog.ScanPermissionDialog
import com.image.scanner.vm.ScanCameraVM
import com.lorvaria.cleaner.cleanupexpert.idle
import com.lorvaria.cleaner.cleanupexpert.waitFor
import com.otaliastudios.cameraview.CameraLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileInputStream

@RunWith(RobolectricTestRunner::class)
class ScanPictureTest {
    /**
     * Only resets shared state; each test grants the camera itself, and the permission test does
     * not.
     */
    @Before
    fun setUp() = reset()

    private fun jpeg(width: Int, height: Int): File {
        // Named by width, so two files of the same width share one path.
        val file = File(app.filesDir, "photo_$width.jpg")
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.RED)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    /** Confirms the crop and returns the path that the result page receives. */
    private fun confirmCrop(a: ScanDistanceCameraActivity): String {
        a.binding.llScanCameraCropConfirm.performClick()
        var result: Intent? = null
        // Cropping and saving post back from another thread, so the start is waited for instead of
        // idled once.
        waitFor {
            result = shadowOf(a).nextStartedActivity
            // Other started activities are skipped until the result page shows up.
            result?.component?.className == ScanResultActivity::class.java.name
        }
        assertTrue(a.isFinishing)
        // The cropped image's path travels in the "filePath" extra.
        return result!!.getStringExtra("filePath")!!
    }

    @Test
    fun cameraPictureIsCompressedShownCroppedAndHandedOn() {
        grantCamera()
        SPUtils.getInstance().put("HOME_FEED_AD_GUIDE_SCAN_DISTANCE_CAMERA", true)
        val a = scanner("car")
        val b = a.binding
        val logs = mutableListOf<String>()
        // Collects CameraView's log messages to show that the tap reached the camera.
        val logger = CameraLogger.Logger { _, _, message, _ -> logs += message }
        // The capture message is logged only at verbose level; the level is put back to errors
        // afterwards.
        CameraLogger.setLogLevel(CameraLogger.LEVEL_VERBOSE)
        CameraLogger.registerLogger(logger)
        b.ivTakePicture.performClick() // the camera delivers no picture here
        CameraLogger.unregisterLogger(logger)
        CameraLogger.setLogLevel(CameraLogger.LEVEL_ERROR)
        // The tap turns the button off while the capture is pending.
        assertFalse(b.ivTakePicture.isEnabled)
        assertTrue(logs.toString(), logs.any { it.contains("TAKE PICTURE") })

        // What the camera listener does with the picture file
        ViewModelProvider(a)[ScanCameraVM::class.java].compressFile(jpeg(400, 200))
        // Compression runs on another thread and posts back, so the crop view is waited for.
        waitFor { visible(b.clCrop) }
        assertFalse(visible(b.clPreview))
        assertNotNull(b.cropImageView.drawable)

        val path = confirmCrop(a)
        val cropped = BitmapFactory.decodeFile(path)
        assertEquals(200, cropped.width) // the centred half frame
        assertEquals(100, cropped.height)
        // The key is "isScanFirstConfirm" followed by the scan type, here "car"; confirming a crop
        // sets it to false.
        assertFalse(SPUtils.getInstance().getBoolean("isScanFirstConfirmcar", true))
    }

    @Test
    fun galleryPictureAndBackToCamera() {
        grantCamera()
        SPUtils.getInstance().put("HOME_FEED_AD_GUIDE_SCAN_DISTANCE_CAMERA", true)
        val a = scanner("plant")
        val b = a.binding
        // A media URI whose contents the shadow content resolver serves from the 300×300 JPEG.
        val image = Uri.parse("content://media/external/images/media/7")
        val file = jpeg(300, 300)
        shadowOf(app.contentResolver).registerInputStreamSupplier(image) { FileInputStream(file) }
        // Picks through ACTION_PICK and feeds the URI back as the result; the crop view must then
        // open.
        fun pick() {
            b.tvChoosePicture.performClick()
            val request = shadowOf(a).nextStartedActivityForResult
            assertEquals(Intent.ACTION_PICK, request.intent.action)
            shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(image))
            idle()
            assertTrue(visible(b.clCrop))
        }
        pick()
        // Going back to the camera hides the crop view, shows the preview and leaves the gallery
        // button usable again.
        b.tvBackToCamera.performClick()
        assertTrue(visible(b.clPreview))
        assertFalse(visible(b.clCrop))
        assertTrue(b.tvChoosePicture.isEnabled)

        pick()
        // The crop keeps the centred half, so 300 wide becomes 150.
        assertEquals(150, BitmapFactory.decodeFile(confirmCrop(a)).width)
    }

    @Test
    fun refusedPermissionCountsShowsTheDialogAndEndsAtSettings() {
        // No camera grant here, so opening the scanner asks for the permission.
        val a = scanner("car")
        // Drains every activity the application has started so far, in order.
        fun started() = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        /** The system's permission screen answers "denied" to the last request. */
        fun refuse() {
            // The permission request goes out as a REQUEST_PERMISSIONS intent, and the last one is
            // the one answered.
            val asked = started().last { it.action == "android.content.pm.action.REQUEST_PERMISSIONS" }
            val names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
            assertTrue(names.contains(android.Manifest.permission.CAMERA))
            // Every requested name comes back denied.
            shadowOf(a).receiveResult(
                asked, Activity.RESULT_OK, Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { PackageManager.PERMISSION_DENIED })
            )
            idle()
        }
        fun confirm() {
            val dialog = ShadowDialog.getLatestDialog() as ScanPermissionDialog
            assertTrue(dialog.isShowing)
            dialog.findViewById<View>(R.id.tv_scan_permission_confirm)!!.performClick()
            assertFalse(dialog.isShowing)
        }
        refuse()
        // Each refusal raises the try count by one.
        assertEquals(1, SPUtils.getInstance().getInt("scanPermissionTryCount"))
        confirm()
        Thread.sleep(510) // the dialog shows at most once in 500 ms (wall clock)
        // Confirming the dialog below the limit asks the system again.
        refuse() // asked again
        assertEquals(2, SPUtils.getInstance().getInt("scanPermissionTryCount"))

        val settings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + app.packageName))
        // Registered so that the settings intent resolves to an activity.
        shadowOf(app.packageManager).addResolveInfoForIntent(settings, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "AppDetails" }
        })
        confirm()
        // At two tries the confirm starts only the settings page, with no further permission
        // request.
        assertEquals(listOf(Settings.ACTION_APPLICATION_DETAILS_SETTINGS), started().map { it.action })
    }
}
