/*
 * Opens MainActivity, switches to the nature tab and taps its five tiles. Each tap shows
 * ScanPermissionDialog. The tests then either feed the fragment's permission result straight
 * through the activity result registry, or confirm the dialog with a try count in SPUtils that
 * decides between asking the system and opening the app's settings page. A granted answer starts
 * ScanDistanceCameraActivity with the tile's type, and a refused one raises or pins the try count.
 */
package com.lorvaria.cleaner.nature.fragment

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultRegistry
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.exception.HandlerException
import com.blankj.utilcode.util.SPUtils
import com.image.scanner.ScanDistanceCameraActivity
import com.image.scanner.dialog.ScanPermissionDialog
import com.lorvaria.cleaner.cleanupexpert.MainActivity
import com.lorvaria.cleaner.cleanupexpert.R
import com.lorvaria.cleaner.nature.viewmodel.NatureHomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NatureHomeFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    // The fragment's try-count preference key and its two permission names are hidden: empty strings.
    private val tryCountKey = ""
    /**
     * The tile order matches the expected types in
     * eachTileTakesItsItemAndAsksForPermissionsThroughTheDialog.
     */
    private val tiles = listOf(R.id.cl_text, R.id.cl_vegetables, R.id.cl_car, R.id.cl_plant, R.id.cl_animal)

    private lateinit var main: MainActivity
    private lateinit var tab: NatureHomeFragment

    private fun openTab() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The fragment is added on the tab click and attaches on the next looper pass.
        view(R.id.rb_tab_nature).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless exactly one NatureHomeFragment is attached.
        tab = main.supportFragmentManager.fragments.filterIsInstance<NatureHomeFragment>().single()
        // Drops activities started while opening, so later reads see only what a tile starts.
        shadowOf(app).clearNextStartedActivities()
    }

    private fun view(id: Int): View = main.findViewById(id)!!

    private fun tapTile(id: Int): Dialog {
        view(id).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is ScanPermissionDialog && dialog.isShowing)
        return dialog
    }

    /** The system's answer to the fragment's permission request, delivered to its request code. */
    @Suppress("UNCHECKED_CAST")
    private fun answer(granted: Boolean) {
        // The registry maps each registered key to its request code.
        val keys = ActivityResultRegistry::class.java.getDeclaredField("mKeyToRc")
            .apply { isAccessible = true }.get(main.activityResultRegistry) as Map<String, Int>
        val who = Fragment::class.java.getDeclaredField("mWho").apply { isAccessible = true }.get(tab)
        // Fragments register launchers under "fragment_" plus their mWho plus "_rq#"; exactly one
        // must match.
        val code = keys.entries.single { it.key.startsWith("fragment_${who}_rq#") }.value
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // ComponentActivity hands results for a registry code to that launcher's callback, here
        // with one answer for each name.
        main.onRequestPermissionsResult(code, arrayOf("", ""), intArrayOf(result, result))
    }

    @Test
    fun openingTheTabShowsTheFiveTilesAndTheItemList() {
        openTab()
        tiles.forEach { assertTrue(view(it).isShown) }
        val items = ViewModelProvider(tab).get(NatureHomeViewModel::class.java).getData().value!!
        // Four items, even though there are five tiles.
        assertEquals(listOf("text", "fruits", "plant", "animal"), items.map { it.type })
    }

    @Test
    fun eachTileTakesItsItemAndAsksForPermissionsThroughTheDialog() {
        openTab()
        // The dialog shows for each tile; a granted answer then opens the scanner with the tile's
        // item (the car item's type is hidden: empty).
        val types = listOf("text", "fruits", "", "plant", "animal")
        for ((tile, type) in tiles.zip(types)) {
            // The dialog is dismissed and the answer is given directly, bypassing the dialog's own
            // request.
            tapTile(tile).dismiss()
            answer(granted = true)
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(ScanDistanceCameraActivity::class.java.name, intent.component!!.className)
            assertEquals(type, intent.getStringExtra("scanType"))
        }
    }

    @Test
    fun dialogConfirmRequestsBelowTheTryCountAndOpensSettingsFromIt() {
        openTab()
        // Below the try count (2) it asks the system; androidx refuses the empty permission names.
        SPUtils.getInstance().put(tryCountKey, 1)
        val dialog = tapTile(R.id.cl_plant)
        // The exception surfaces out of the click.
        val refused = assertThrows(IllegalArgumentException::class.java) {
            dialog.findViewById<View>(com.image.scanner.R.id.tv_scan_permission_confirm)!!.performClick()
        }
        assertTrue(refused.message!!.contains("must not contain null or empty values"))
        // At the try count it opens the app's settings page.
        SPUtils.getInstance().put(tryCountKey, 2)
        val settings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + app.packageName))
        // An empty ResolveInfo is enough for the intent to resolve.
        shadowOf(app.packageManager).addResolveInfoForIntent(settings, ResolveInfo())
        tapTile(R.id.cl_plant).findViewById<View>(com.image.scanner.R.id.tv_scan_permission_confirm)!!.performClick()
        // The settings page opens with the app's package URI.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        assertEquals("package:" + app.packageName, intent.dataString)
    }

    @Test
    fun refusedAnswerRaisesTheTryCountOrSetsItToThreeWhenNotToAskAgain() {
        openTab()
        SPUtils.getInstance().put(tryCountKey, 0)
        tapTile(R.id.cl_animal).dismiss()
        // Refused once: the system would still ask (it shows a rationale), so one more try.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale("", true)
        // A refusal with a rationale raises the count from 0 to 1.
        answer(granted = false)
        assertEquals(1, SPUtils.getInstance().getInt(tryCountKey, 0))
        // Refused for good: no rationale any more.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale("", false)
        answer(granted = false)
        // A refusal without a rationale sets 3, past the limit of 2 at which the dialog opens the
        // settings page.
        assertEquals(3, SPUtils.getInstance().getInt(tryCountKey, 0))
        // Refusals start nothing.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun settingsTapEndsAtTheHiddenEmptyRoute() {
        openTab()
        // No LostRoutes is installed in this class, so ARouter's own handling throws out of the
        // click.
        assertThrows(HandlerException::class.java) { view(R.id.iv_setting).performClick() }
    }
}
