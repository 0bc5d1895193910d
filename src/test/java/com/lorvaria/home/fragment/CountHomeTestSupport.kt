package com.lorvaria.home.fragment

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SPUtils
import com.lorvaria.cleaner.cleanupexpert.LostRoutes
import com.lorvaria.cleaner.cleanupexpert.MainActivity
import com.lorvaria.cleaner.cleanupexpert.idle
import com.lorvaria.cleaner.cleanupexpert.waitFor
import com.lorvaria.home.R
import com.lorvaria.home.view.HomeBanner
import com.lorvaria.home.viewmodel.HomeViewModel
import com.xm.ark.adcore.core.AdWorker
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import unnamed.UserManager
import unnamed.rh

/** Starting the launcher as the system does, and reading the count home tab. */
object CountHome {
    val app: Application get() = RuntimeEnvironment.getApplication()
    val storage = arrayOf(
        android.Manifest.permission.READ_EXTERNAL_STORAGE,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /** A later start of the app (launch count 2), nothing granted, no member, no login, no ad fill. */
    fun reset(launchCount: Int = 2) {
        SPUtils.getInstance().clear(true)
        SPUtils.getInstance().put("appLaunchCount", launchCount)
        rh.setMemberForTests(false)
        UserManager.get().setLoginForTests(false)
        AdWorker.setFillForTests(false)
        LostRoutes.install()
        // The factory keeps the first test's Application: view models must get this test's.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory::class.java, "sInstance", null)
    }

    fun launch(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { viewModel(activity).junkCleanLiveData.value != null }
        return activity
    }

    fun fragment(activity: MainActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<CountHomeFragment>().single()

    fun viewModel(activity: MainActivity) =
        ViewModelProvider(fragment(activity)).get(HomeViewModel::class.java)

    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        idle()
    }

    fun pager(activity: Activity): ViewPager2 =
        activity.findViewById<HomeBanner>(R.id.hb_home_top)!!.getChildAt(0) as ViewPager2

    /** Shows banner page [position] and returns its view. */
    fun page(activity: Activity, position: Int): View {
        val pager = pager(activity)
        pager.setCurrentItem(position, false)
        idle()
        return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun text(view: View, id: Int) = view.findViewById<TextView>(id)!!.text.toString()

    /** Answers the system's permission question: [granted] names are granted, the others refused. */
    fun answer(activity: Activity, vararg granted: String) {
        val request = shadowOf(activity).lastRequestedPermission!!
        shadowOf(app).grantPermissions(*granted)
        val results = request.requestedPermissions.map {
            if (it in granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        }.toIntArray()
        // What Activity.dispatchRequestPermissionsResult does: the next request may go out.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results)
        idle()
    }
}
