/*
 * These Robolectric tests start MainActivity through CountHome and check what its count home tab
 * shows and what it does on taps, permission answers, resumes and membership. They cover the
 * banner pages, the scan tiles, junk cleaning, photo restore, file analysis, router pages, the
 * resume task chain, ad containers and alarms. Each test drives the screen with CountHome's
 * helpers: launch, then click or page, then answer the latest permission request. They read the
 * results from views, started intents, LostRoutes paths, stored preferences and the shadow
 * AlarmManager.
 */
package com.lorvaria.home.fragment

import android.app.AlarmManager
import android.content.Context
import android.os.Build
import android.os.Environment
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.image.scanner.ScanDistanceCameraActivity
import com.lorvaria.cleaner.cleanupexpert.LostRoutes
import com.lorvaria.cleaner.cleanupexpert.MainActivity
import com.lorvaria.cleaner.cleanupexpert.idle
import com.lorvaria.cleaner.cleanupexpert.waitFor
import com.lorvaria.home.R
import com.lorvaria.home.activity.FileAnalysisActivity
import com.lorvaria.home.fragment.CountHome.answer
import com.lorvaria.home.fragment.CountHome.app
import com.lorvaria.home.fragment.CountHome.click
import com.lorvaria.home.fragment.CountHome.launch
import com.lorvaria.home.fragment.CountHome.page
import com.lorvaria.home.fragment.CountHome.storage
import com.lorvaria.home.fragment.CountHome.text
import com.xm.ark.adcore.core.AdWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import unnamed.AppConstants
import unnamed.AppStateChecker
import unnamed.JunkCleaner
import unnamed.RouterPaths
import unnamed.UserManager
import unnamed.rh
import java.io.File
import java.io.RandomAccessFile
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class CountHomeFragmentTest {

    /**
     * Every test starts from cleared preferences and fresh flags, so launch counts, ask counts and
     * stored times never carry over from an earlier test.
     */
    @Before
    fun setUp() = CountHome.reset()

    /**
     * Undoes the LostRoutes.install that reset performs, so recorded route paths end with the
     * test.
     */
    @After
    fun tearDown() = LostRoutes.uninstall()

    /**
     * setLength sizes the file without writing bytes, so a 600 MB junk file is cheap to create;
     * the File is returned so a test can check later whether cleaning deleted it.
     */
    private fun junk(name: String, bytes: Long) = File(app.cacheDir, name).apply {
        RandomAccessFile(this, "rw").use { it.setLength(bytes) }
    }

    /**
     * The !! makes a missing view fail the test instead of counting as hidden.
     */
    private fun visible(activity: android.app.Activity, id: Int) =
        activity.findViewById<View>(id)!!.visibility == View.VISIBLE

    @Test
    fun openingShowsBannerPagesJunkIndicatorFingerRestoreCountAndAsksForAds() {
        // 3 × 1024 × 1024 bytes is exactly 3 MB, so the clean page's text below must read "3 MB".
        junk("old.log", 3L * 1024 * 1024)
        SPUtils.getInstance().put("photoRestoreCount", 5)
        val activity = launch()
        assertEquals(2, CountHome.pager(activity).adapter!!.itemCount)
        assertEquals("物体计数", text(page(activity, 0), R.id.tv_banner_title))
        val cleanPage = page(activity, 1)
        assertEquals("垃圾清理", text(cleanPage, R.id.tv_banner_title))
        assertEquals("3 MB", text(cleanPage, R.id.tv_banner_desc))
        // page(activity, 1) has just shown the second page, so the indicator must have followed it
        // to its second button.
        assertEquals(R.id.rb_indicator2, activity.findViewById<RadioGroup>(R.id.rg_indicator)!!.checkedRadioButtonId)
        assertTrue(visible(activity, R.id.lav_finger))
        assertEquals("5", activity.findViewById<TextView>(R.id.tv_home_photo_restore_count)!!.text.toString())
        // With no fill set by reset, both ad containers stay hidden on the first start.
        assertFalse(visible(activity, R.id.fl_home_feed_ad))
        assertFalse(visible(activity, R.id.fl_home_banner_ad))

        // Next start: the finger guide is not shown again. With an ad that fills, both ads show.
        AdWorker.setFillForTests(true)
        // Preferences are not cleared between these two launches, so whatever the first start
        // stored about the finger guide still applies.
        val again = launch()
        assertFalse(visible(again, R.id.lav_finger))
        // A filled ad's show adds a TextView into the container set as its banner container, so
        // any child proves an ad was shown there.
        assertTrue(again.findViewById<FrameLayout>(R.id.fl_home_feed_ad)!!.childCount > 0)
        assertTrue(again.findViewById<FrameLayout>(R.id.fl_home_banner_ad)!!.childCount > 0)
    }

    @Test
    fun scanTilesAndScannerAnimationOpenTheScanner() {
        val activity = launch()
        val tiles = mapOf(
            R.id.cl_scan_car to "car", R.id.cl_scan_text to "text", R.id.cl_scan_fruits to "fruits",
            R.id.cl_scan_plant to "plant", R.id.cl_scan_animal to "animal", R.id.cl_scan_distance to "distance"
        )
        for ((id, type) in tiles) {
            click(activity, id)
            // nextStartedActivity removes the intent it returns, so each loop pass reads the
            // intent its own click started.
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(ScanDistanceCameraActivity::class.java.name, intent.component!!.className)
            assertEquals(type, intent.getStringExtra("scanType"))
        }
        click(activity, R.id.lav_scanner)
        val intent = shadowOf(activity).nextStartedActivity
        // The scanner animation opens the scan activity named by the router provider, not the
        // camera screen the tiles use.
        assertEquals(RouterPaths.get().provider().scanActivity().name, intent.component!!.className)
    }

    @Test
    fun bannerCountOpensScannerAndCleanAsksThenCleansTheMeasuredJunk() {
        val file = junk("old.log", 4096)
        val activity = launch()
        page(activity, 0).findViewById<View>(R.id.tv_banner_confirm)!!.performClick()
        assertEquals("count", shadowOf(activity).nextStartedActivity.getStringExtra("scanType"))
        // Using a banner button also hides the finger guide.
        assertFalse(visible(activity, R.id.lav_finger))

        page(activity, 1).findViewById<View>(R.id.tv_banner_confirm)!!.performClick()
        idle()
        // Cleaning waits for the permission answer, so the file is still there after idling.
        assertTrue(file.exists())
        // With no names granted, every permission is refused, and the measured junk is still
        // deleted.
        answer(activity)
        assertFalse(file.exists())
        assertEquals(1, AppStateChecker.permissionAskCount())
    }

    @Test
    fun cleanAtLevelThreeShowsNewRandomJunkAndAsksAtMostThreeTimesOrOnceOnHonor() {
        // 600 MB of junk at ask count 3 is the case where no permission is asked and new random
        // junk is shown.
        val file = junk("big.bin", 600L * 1024 * 1024)
        AppStateChecker.setPermissionAskCount(3)
        val activity = launch()
        assertEquals("600 MB", text(page(activity, 1), R.id.tv_banner_desc))
        page(activity, 1).findViewById<View>(R.id.tv_banner_confirm)!!.performClick()
        idle()
        assertNull(shadowOf(activity).lastRequestedPermission)
        assertTrue(file.exists())
        val shown = text(page(activity, 1), R.id.tv_banner_desc)
        // The message argument prints the shown text if the check fails; the new value must be
        // neither the old size nor zero.
        assertTrue(shown, shown != "600 MB" && shown != "0 B")
        assertTrue(JunkCleaner.get().size >= 500L * 1024 * 1024)

        // Honor: asked once, then no more; elsewhere asked while the count is below 3.
        ReflectionHelpers.setStaticField(Build::class.java, "BRAND", "HONOR")
        // An ask count of 1 must give no request on HONOR, and a count of 0 must give one;
        // elsewhere any count below 3 is asked.
        for ((count, asks) in listOf(1 to false, 0 to true)) {
            AppStateChecker.setPermissionAskCount(count)
            val honor = launch()
            page(honor, 1).findViewById<View>(R.id.tv_banner_confirm)!!.performClick()
            idle()
            assertEquals(asks, shadowOf(honor).lastRequestedPermission != null)
        }
    }

    @Test
    fun photoRestoreNeedsBothStoragePermissionsThenOpensRecoveryPages() {
        val activity = launch()
        click(activity, R.id.cl_home_photo_restore)
        // Granting only the first storage permission refuses the second, so no route opens and a
        // toast is shown.
        answer(activity, storage[0])
        assertTrue(LostRoutes.paths().isEmpty())
        assertTrue(ShadowToast.shownToastCount() > 0)

        click(activity, R.id.cl_home_photo_restore)
        answer(activity, *storage)
        assertEquals(listOf("/recovered/DescActivity"), LostRoutes.paths())

        // With the first-use flag off, the restore tile leads to the deeper recovery page. Both
        // permissions are already granted, so no answer is needed.
        SPUtils.getInstance().put(AppConstants.KEY_FIRST, false)
        click(activity, R.id.cl_home_photo_restore)
        assertEquals("/recovered/DigDeeperActivity", LostRoutes.paths().last())
    }

    @Test
    fun fileAnalysisListsTheStorageFilesByKind() {
        val root = Environment.getExternalStorageDirectory()
        // Sizes by kind: images 1024 + 2048 = 3072 B = 3KB from 2 files, video 4096 B = 4KB, audio
        // 1024 B = 1KB, other 512B. The total is 8704 B = 8.5KB in 5 files. The DCIM subfolder
        // checks that nested files are counted.
        mapOf("a.jpg" to 1024, "DCIM/b.png" to 2048, "c.mp4" to 4096, "d.mp3" to 1024, "e.txt" to 512)
            .forEach { (name, size) -> File(root, name).apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(size)) }
        val activity = launch()
        click(activity, R.id.cl_home_file_analysis)
        answer(activity, *storage)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(RouterPaths.get().provider().fileAnalysisActivity().name, intent.component!!.className)

        // The intent the tile started is replayed into a real FileAnalysisActivity so its rows can
        // be read.
        val screen = Robolectric.buildActivity(FileAnalysisActivity::class.java, intent).setup().get()
        val rows = screen.findViewById<LinearLayout>(R.id.ll_file_analysis_kinds)!!
        // The rows are filled asynchronously, so the test waits for all four kinds before reading
        // them.
        waitFor { rows.childCount == 4 }
        val texts = (0 until 4).map { (rows.getChildAt(it) as TextView).text.toString() }
        assertEquals(listOf("图片：2 个，3KB", "视频：1 个，4KB", "音频：1 个，1KB", "其他：1 个，512B"), texts)
        assertEquals("共 5 个文件，8.5KB", text(screen.window.decorView, R.id.tv_file_analysis_total))
    }

    @Test
    fun boostBatteryAndMemberIconAskARouterForTheirPages() {
        val activity = launch()
        click(activity, R.id.cl_home_boost)
        click(activity, R.id.cl_home_battery)
        click(activity, R.id.iv_home_vip)
        assertEquals(
            listOf("/boost/BoostActivity", "/boost/PowerSaveActivity", "/web/CommonWebViewActivity"),
            LostRoutes.paths()
        )
        // The member icon opens the web page with the vip path appended to the base URL as its
        // htmlUrl extra.
        assertEquals(
            AppConstants.baseUrl() + RouterPaths.get().provider().vipPath(),
            LostRoutes.asked.last().extras.getString("htmlUrl")
        )
    }

    @Test
    fun resumeRunsTheTaskChainOnFirstLaunchRefreshesLaterAndChainsWhenLoggedIn() {
        // A launch count of 1 is the first start, where resume runs the task chain and asks for
        // storage first.
        CountHome.reset(launchCount = 1)
        val first = launch()
        waitFor { shadowOf(first).lastRequestedPermission != null }
        // Recent files stay unloaded until the permission question is answered.
        assertNull(CountHome.viewModel(first).recentFilesLiveData.value)
        answer(first, *storage)
        waitFor { CountHome.viewModel(first).recentFilesLiveData.value != null }

        CountHome.reset(launchCount = 2)
        // On a later start, storage is refused outright, yet recent files still load.
        shadowOf(app).denyPermissions(*storage)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val later = controller.get()
        waitFor { CountHome.viewModel(later).recentFilesLiveData.value != null }
        junk("new.log", 2048)
        controller.pause().resume()
        // Only the new 2048-byte file should be measured, shown as "2 KB", which proves resume
        // measured the junk again.
        waitFor { text(page(later, 1), R.id.tv_banner_desc) == "2 KB" }
        assertNull(shadowOf(later).lastRequestedPermission)

        // Once logged in, a resume runs the chain again, and the chain asks for permission.
        UserManager.get().setLoginForTests(true)
        controller.pause().resume()
        waitFor { shadowOf(later).lastRequestedPermission != null }
    }

    @Test
    fun aNewViewGetsTheChainsAdAndTheFeedAndBannerAdsInItsOwnContainers() {
        CountHome.reset(launchCount = 1)
        AdWorker.setFillForTests(true)
        val activity = launch()
        val fragment = CountHome.fragment(activity)
        val oldFeed = activity.findViewById<FrameLayout>(R.id.fl_home_feed_ad)!!
        // Detaching and attaching the fragment destroys and rebuilds its view, so the ads must be
        // placed into the new containers.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        idle()
        val feed = activity.findViewById<FrameLayout>(R.id.fl_home_feed_ad)!!
        // Checking identity proves the container belongs to the rebuilt view.
        assertTrue(feed !== oldFeed)
        assertEquals(2, feed.childCount) // the feed ad and the task chain's ad
        assertTrue(activity.findViewById<FrameLayout>(R.id.fl_home_banner_ad)!!.childCount > 0)
    }

    @Test
    fun memberResumeRegistersBoostAndCleanAlarmsFromTheStoredTimes() {
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        launch()
        // A non-member gets no alarms.
        assertTrue(alarms.scheduledAlarms.isEmpty())

        // Boost 10 minutes ago: boost and clean alarms when their 15 and 30 minutes end.
        rh.setMemberForTests(true)
        val now = System.currentTimeMillis()
        // The last boost was 600 000 ms ago. The boost alarm falls 15 minutes after it, now + 300
        // 000 ms. The clean alarm falls 30 minutes after it, now + 1 200 000 ms. Each check allows
        // 5 s of slack.
        SPUtils.getInstance().put("lastBoostTime", now - 600_000L)
        launch()
        val times = alarms.scheduledAlarms.map { it.triggerAtMs }.sorted()
        assertEquals(2, times.size)
        assertTrue(Math.abs(times[0] - (now + 300_000L)) < 5_000)
        assertTrue(Math.abs(times[1] - (now + 1_200_000L)) < 5_000)

        // No boost for long: the next boost and clean times' clock, today or tomorrow.
        SPUtils.getInstance().put("lastBoostTime", 0L)
        // A stored time one hour in the past must be moved to the same clock time on a later day,
        // never scheduled in the past.
        val next = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, -1) }
        SPUtils.getInstance().put("nextBoostTime", next.timeInMillis)
        SPUtils.getInstance().put("nextCleanTime", next.timeInMillis)
        launch()
        val at = Calendar.getInstance().apply { timeInMillis = alarms.scheduledAlarms.first().triggerAtMs }
        // Only the hour and minute are compared, since the day may have moved forward.
        assertEquals(next[Calendar.HOUR_OF_DAY], at[Calendar.HOUR_OF_DAY])
        assertEquals(next[Calendar.MINUTE], at[Calendar.MINUTE])
        assertTrue(alarms.scheduledAlarms.all { it.triggerAtMs > System.currentTimeMillis() })
    }
}
