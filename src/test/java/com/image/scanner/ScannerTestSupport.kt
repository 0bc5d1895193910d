/*
 * Shared setup for the scanner tests. reset() clears the default SPUtils store and turns off the
 * rh and AdWorker test switches, and grantCamera() grants the two permissions. scanner() starts
 * ScanDistanceCameraActivity through its own start() from a host activity, so the test runs on the
 * intent the app builds.
 */
package com.image.scanner

import android.Manifest
import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.image.scanner.adapter.ScanTypeAdapter
import com.lorvaria.cleaner.cleanupexpert.idle
import com.xm.ark.adcore.core.AdWorker
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.rh

/** Starting the scanner as the app does, and reading its screen. */
object ScannerTestSupport {
    val app: Application get() = RuntimeEnvironment.getApplication()

    fun reset() {
        SPUtils.getInstance().clear()
        rh.setMemberForTests(false)
        AdWorker.setFillForTests(false)
    }

    fun grantCamera() = shadowOf(app).grantPermissions(
        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /** Runs [start] from a host activity and builds the activity it started. */
    fun <T : Activity> launch(cls: Class<T>, start: (Activity) -> Unit): ActivityController<T> {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(host)
        // The intent the start method sent; building from it keeps its extras, such as the scan
        // type.
        val intent = shadowOf(host).nextStartedActivity
        val controller = Robolectric.buildActivity(cls, intent).setup()
        // Runs what the new activity posted during setup.
        idle()
        return controller
    }

    fun scanner(type: String) = launch(ScanDistanceCameraActivity::class.java) {
        ScanDistanceCameraActivity.start(it, type)
    }.get()

    fun names(rv: RecyclerView) = (rv.adapter as ScanTypeAdapter).datas.toList()

    /** Positions of the list items shown as selected. */
    fun selected(rv: RecyclerView): List<Int> = (0 until rv.adapter!!.itemCount).filter {
        rv.findViewHolderForAdapterPosition(it)?.itemView
            ?.findViewById<TextView>(R.id.tv_scan_type_name)?.isSelected == true
    }

    /**
     * Checks the view's own flag only, not its parents'.
     */
    fun visible(v: View) = v.visibility == View.VISIBLE
}
