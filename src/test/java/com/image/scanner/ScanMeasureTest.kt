/*
 * Drives the distance-and-height measuring screen with fake orientation readings. Each test
 * registers a shadow orientation sensor, opens the scanner, feeds pitch values and reads the
 * distance and height texts. Confirm taps walk through the steps, and the last tap starts
 * ScanResultActivity with the measured texts as extras. A pitch of -90 reads as level: -60 is 30°
 * below it and -120 is 30° above it. Shown texts refresh at most every 300 ms by the wall clock,
 * so pitch() sleeps before each reading.
 */
package com.image.scanner

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.SPUtils
import com.image.scanner.ScannerTestSupport.app
import com.image.scanner.ScannerTestSupport.grantCamera
import com.image.scanner.ScannerTestSupport.reset
import com.image.scanner.ScannerTestSupport.scanner
import com.image.scanner.ScannerTestSupport.visible
import com.image.scanner.dialog.EditCameraHeightDialog
import com.lorvaria.cleaner.cleanupexpert.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class ScanMeasureTest {
    /**
     * Looked up on each use, so it always belongs to the application of the running test.
     */
    private val sensors get() = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val orientation: Sensor = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION)

    @Before
    fun setUp() {
        reset()
        grantCamera()
        // Added before scanner() opens the activity, so the screen finds an orientation sensor to
        // listen to.
        shadowOf(sensors).addSensor(orientation)
    }

    /** A pitch reading, 310 ms after the last (the texts refresh at most every 300 ms, by the wall clock). */
    private fun pitch(degrees: Float) {
        Thread.sleep(310)
        // Orientation values are azimuth, pitch and roll; only the pitch slot is set.
        shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(orientation, floatArrayOf(0f, degrees, 0f)).build()
        )
    }

    @Test
    fun measureDistanceThenHeightAndHandBothToTheResult() {
        // Set here; heightDialogOnFirstUseThenTheGuideWalksTheSteps leaves it unset and gets the
        // height dialog and the guide first.
        SPUtils.getInstance().put("HOME_FEED_AD_GUIDE_SCAN_DISTANCE_CAMERA", true)
        val a = scanner("distance")
        val b = a.binding
        // -100 points 10° above level, so there is no ground distance and the text reads MAX.
        pitch(-100f)
        assertEquals("MAX米", b.tvMeasureDistance.text.toString())
        b.ivMeasureConfirm.performClick()
        assertEquals("目标底部", b.tvMeasurePreviewTips.text.toString())

        pitch(-60f)
        // 30° below level with a camera height of 165: 165 / tan 30° ≈ 285.8, shown as 2.86.
        assertEquals("2.86米", b.tvMeasureDistance.text.toString())
        b.ivMeasureConfirm.performClick()
        assertEquals("目标顶部", b.tvMeasurePreviewTips.text.toString())
        pitch(-80f)
        // 10° below level from 285.8 away puts the top about 50 under the 165 camera height, shown
        // as 1.15.
        assertEquals("1.15米", b.tvMeasureHeight.text.toString())
        // Once confirmed, the distance no longer follows the pitch.
        assertEquals("2.86米", b.tvMeasureDistance.text.toString())
        shadowOf(sensors).sendSensorEventToListeners( // within 300 ms: not shown
            SensorEventBuilder.newBuilder(orientation, floatArrayOf(0f, -70f, 0f)).build()
        )
        assertEquals("1.15米", b.tvMeasureHeight.text.toString())

        b.ivMeasureConfirm.performClick()
        // Runs posted main-looper work before the started activity is read.
        idle()
        val result = shadowOf(a).nextStartedActivity
        assertEquals(ScanResultActivity::class.java.name, result.component?.className)
        assertEquals("2.86米", result.getStringExtra("distance"))
        assertEquals("1.15米", result.getStringExtra("height"))
        assertEquals("distance", result.getStringExtra("scanType"))
        assertEquals("测距量高", result.getStringExtra("scanTip"))
        assertTrue(a.isFinishing)

        // Built from the very intent the scanner sent, so the result page is checked against those
        // extras.
        val page = Robolectric.buildActivity(ScanResultActivity::class.java, result).setup().get()
        assertEquals("测距量高", page.findViewById<android.widget.TextView>(R.id.tv_scan_result_tip)!!.text)
        assertEquals("1.15米", page.findViewById<android.widget.TextView>(R.id.tv_scan_result_height)!!.text)
    }

    @Test
    fun heightAboveTheHorizonAndPastVertical() {
        SPUtils.getInstance().put("HOME_FEED_AD_GUIDE_SCAN_DISTANCE_CAMERA", true)
        val b = scanner("distance").binding
        pitch(-60f)
        b.ivMeasureConfirm.performClick()
        // A pitch of 10 lies past straight down, which the height text also shows as MAX.
        pitch(10f)
        assertEquals("MAX米", b.tvMeasureHeight.text.toString())
        // 30° above level, past the horizon on the other side; here the height still gets a value.
        pitch(-120f)
        assertEquals("3.15米", b.tvMeasureHeight.text.toString()) // 165 + 285.8 × 30° in radians
    }

    /**
     * Types into the height dialog that is showing and confirms it; the dialog must close even for
     * an empty entry.
     */
    private fun enterHeight(text: String) {
        val dialog = ShadowDialog.getLatestDialog() as EditCameraHeightDialog
        dialog.findViewById<EditText>(R.id.et_scan_height)!!.setText(text)
        dialog.findViewById<View>(R.id.tv_scan_height_confirm)!!.performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun heightDialogOnFirstUseThenTheGuideWalksTheSteps() {
        // Without the guide preference, the height dialog opens by itself on first use.
        val a = scanner("distance")
        val b = a.binding
        enterHeight("180")
        assertEquals("身高:180", b.tvEditMeasureHeight.text.toString())
        // The entered height is stored as an int under "height" in the default SPUtils store.
        assertEquals(180, SPUtils.getInstance().getInt("height"))
        assertTrue(visible(b.clGuide) && visible(b.ivGuide1))

        b.ivGuide1.performClick()
        assertTrue(visible(b.ivGuide2) && visible(b.ivMeasureConfirm2))
        pitch(-60f)
        assertEquals("3.03米", b.tvMeasureDistance.text.toString()) // 175 / tan 30°
        // During the guide, the guide's own confirm button takes the place of ivMeasureConfirm for
        // each step.
        b.ivMeasureConfirm2.performClick()
        assertTrue(visible(b.ivGuide3))
        assertEquals("目标顶部", b.tvMeasurePreviewTips.text.toString())
        b.ivMeasureConfirm2.performClick()
        assertFalse(visible(b.clGuide))
        idle()
        assertEquals(ScanResultActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)

        // A second scanner with the height already stored; the dialog is reopened by tapping the
        // height text.
        val again = scanner("distance")
        again.binding.tvEditMeasureHeight.performClick()
        enterHeight("") // an empty entry keeps the height
        assertEquals("身高:180", again.binding.tvEditMeasureHeight.text.toString())
        assertEquals(180, SPUtils.getInstance().getInt("height", -1))
    }
}
