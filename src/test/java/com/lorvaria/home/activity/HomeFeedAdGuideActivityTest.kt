/*
 * Checks the two guide screens, HomeFeedAdGuideActivity and HomeFeedAdGuideActivity2, mostly in a
 * loop over both. Either a two-second countdown on the confirm button or a confirm tap shows
 * ScanAdTipView and asks for a video ad. The screen then starts ScanDistanceCameraActivity with
 * the chosen scan type and finishes. Cancel routes to the member web page through ARouter, which
 * LostRoutes catches, and close only finishes. AdWorker's fill switch decides whether ads load,
 * and it is put back to no fill around each test.
 */
package com.lorvaria.home.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.image.scanner.ScanDistanceCameraActivity
import com.image.scanner.view.ScanAdTipView
import com.lorvaria.cleaner.cleanupexpert.LostRoutes
import com.lorvaria.cleaner.cleanupexpert.idle
import com.lorvaria.home.R
import com.xm.ark.adcore.core.AdWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import unnamed.AppConstants
import unnamed.RouterPaths

@RunWith(RobolectricTestRunner::class)
class HomeFeedAdGuideActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    @Suppress("UNCHECKED_CAST")
    private val screens = listOf(HomeFeedAdGuideActivity::class.java, HomeFeedAdGuideActivity2::class.java)
        .map { it as Class<Activity> }

    @Before
    fun setUp() {
        AdWorker.setFillForTests(false)
        // Routes with no table entry, such as the member web page, are recorded instead of
        // failing.
        LostRoutes.install()
    }

    @After
    fun tearDown() {
        // The fill switch is global, so a test that turns it on cannot leak it into the next one.
        AdWorker.setFillForTests(false)
        LostRoutes.uninstall()
    }

    private fun <A : Activity> open(cls: Class<A>): ActivityController<A> =
        Robolectric.buildActivity(cls, Intent(app, cls)).setup()

    private fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    private fun confirmText(a: Activity) = a.view<TextView>(R.id.tv_dialog_confirm).text.toString()

    private fun adTipShowing(a: Activity): Boolean {
        val content = a.view<ViewGroup>(android.R.id.content)
        return (0 until content.childCount).any { content.getChildAt(it) is ScanAdTipView }
    }

    /**
     * Consumes the next started activity and keeps it only when it is the scanner.
     */
    private fun scannerStarted(): Intent? = shadowOf(app).nextStartedActivity
        ?.takeIf { it.component?.className == ScanDistanceCameraActivity::class.java.name }

    @Test
    fun countdownStepsEachSecondPausesAndConfirmsByItself() {
        for (cls in screens) {
            val controller = open(cls)
            val activity = controller.get()
            assertEquals("免费试用(2S)", confirmText(activity))
            // The countdown runs on the looper clock, and each second of idling takes one off.
            idle(1000)
            assertEquals("免费试用(1S)", confirmText(activity))
            // While paused the countdown holds, so five seconds of idling change nothing.
            controller.pause()
            idle(5000)
            assertEquals("免费试用(1S)", confirmText(activity))
            assertNull(scannerStarted())
            // Resumed from the time that was left (a little under 2 s).
            controller.resume()
            idle(1000)
            assertEquals("免费试用(0S)", confirmText(activity))
            assertNull(scannerStarted())
            // The step past 0S runs the confirm work.
            idle(1000)
            // Ran out: the confirm work ran (no ad fill), so the scanner opened.
            assertTrue(scannerStarted() != null)
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun chosenTypeIsHandedToTheScanner() {
        // 0 means no button is tapped, so the default choice, plant, is expected.
        val choices = mapOf(0 to "plant", R.id.rb_scanner_count to "count", R.id.rb_scanner_distance to "distance")
        for ((button, type) in choices) {
            val activity = open(HomeFeedAdGuideActivity::class.java).get()
            if (button != 0) activity.view<View>(button).performClick()
            activity.view<View>(R.id.ll_dialog_confirm).performClick()
            // The scanner is started from posted work.
            idle(0)
            assertEquals(type, scannerStarted()!!.getStringExtra("scanType"))
        }
        val second = open(HomeFeedAdGuideActivity2::class.java).get()
        second.view<View>(R.id.rb_scanner_distance).performClick()
        second.view<View>(R.id.ll_dialog_confirm).performClick()
        idle(0)
        assertEquals("distance", scannerStarted()!!.getStringExtra("scanType"))
    }

    @Test
    fun confirmShowsTheTipAsksForTheVideoAdThenOpensTheScanner() {
        for (fill in listOf(false, true)) {
            for (cls in screens) {
                AdWorker.setFillForTests(fill)
                val activity = open(cls).get()
                activity.view<View>(R.id.ll_dialog_confirm).performClick()
                assertTrue(adTipShowing(activity))
                if (fill) {
                    // The ad loads and shows; the scanner waits for it to close.
                    shadowOf(Looper.getMainLooper()).runOneTask()
                    assertNull(scannerStarted())
                    assertTrue(adTipShowing(activity))
                }
                // The remaining tasks run through to the scanner start.
                idle(0)
                val intent = scannerStarted()!!
                // The guide marks the scanner start with the "isNewGuide" extra.
                assertTrue(intent.getBooleanExtra("isNewGuide", false))
                assertFalse(adTipShowing(activity))
                assertTrue(activity.isFinishing)
                // The countdown stopped at the tap: nothing is left to confirm a second time.
                assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).nextScheduledTaskTime)
            }
        }
    }

    @Test
    fun feedAdIsAskedForOnOpenAndItsContainerStaysHiddenWithoutFill() {
        for (cls in screens) {
            // With no fill, the feed container stays gone and empty.
            val empty = open(cls).get().view<ViewGroup>(R.id.fl_feed_ad)
            assertEquals(View.GONE, empty.visibility)
            assertEquals(0, empty.childCount)
            AdWorker.setFillForTests(true)
            // With a fill the ad is shown in the container (and hidden again when it closes).
            assertEquals(1, open(cls).get().view<ViewGroup>(R.id.fl_feed_ad).childCount)
            AdWorker.setFillForTests(false)
        }
    }

    @Test
    fun cancelOpensTheMemberPageAndFinishes() {
        for (cls in screens) {
            // Cleared for each screen so that single() sees only this screen's postcard.
            LostRoutes.asked.clear()
            val activity = open(cls).get()
            activity.view<View>(R.id.ll_dialog_cancel).performClick()
            val postcard = LostRoutes.asked.single()
            assertEquals("/web/CommonWebViewActivity", postcard.path)
            // The page URL is the base URL joined with the provider's member path.
            assertEquals(AppConstants.baseUrl() + RouterPaths.get().provider().vipPath(), postcard.extras.getString("htmlUrl"))
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun closeFinishes() {
        for (cls in screens) {
            val activity = open(cls).get()
            activity.view<View>(R.id.iv_dialog_close).performClick()
            assertTrue(activity.isFinishing)
            // Closing starts no scanner.
            assertNull(scannerStarted())
        }
    }
}
