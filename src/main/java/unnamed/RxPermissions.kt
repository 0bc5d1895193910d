/*
 * Requests runtime permissions and reports each answer as an RxJava stream. request returns an
 * Observable that, on subscribe, emits granted Permissions at once if nothing is missing.
 * Otherwise it adds a viewless RequestFragment under TAG to the fragment manager and asks the
 * system for the missing names only. It then maps the answer back onto every requested name before
 * completing.
 */
package unnamed

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.Observable

/**
 * Asks the system for permissions from an activity or a fragment. request() asks once for the
 * names not yet granted, then emits one Permission per name and completes.
 */
class RxPermissions private constructor(
    private val activity: FragmentActivity,
    private val fragmentManager: FragmentManager
) {
    constructor(activity: FragmentActivity) : this(activity, activity.supportFragmentManager)

    /**
     * Uses the child fragment manager so the request fragment belongs to this fragment;
     * requireActivity throws if the fragment is not attached.
     */
    constructor(fragment: Fragment) : this(fragment.requireActivity(), fragment.childFragmentManager)

    fun isGranted(name: String): Boolean =
        ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED

    fun request(vararg names: String): Observable<Permission> = Observable.create { emitter ->
        val missing = names.filter { !isGranted(it) }
        if (missing.isEmpty()) {
            names.forEach { emitter.onNext(Permission(it, true, false)) }
            emitter.onComplete()
            return@create
        }
        // Names the system was not asked about are checked again: for READ and WRITE with READ
        // already granted, only WRITE is asked, so READ gets index -1 and goes to isGranted, while
        // WRITE reads results[0].
        requestFragment().ask(missing.toTypedArray()) { asked, results ->
            names.forEach { name ->
                val index = asked.indexOf(name)
                val granted = if (index >= 0) {
                    // An empty result array, as when the request is interrupted, counts as denied.
                    results.getOrNull(index) == PackageManager.PERMISSION_GRANTED
                } else {
                    isGranted(name)
                }
                val rationale = !granted &&
                        ActivityCompat.shouldShowRequestPermissionRationale(activity, name)
                emitter.onNext(Permission(name, granted, rationale))
            }
            emitter.onComplete()
        }
    }

    private fun requestFragment(): RequestFragment {
        val found = fragmentManager.findFragmentByTag(TAG) as RequestFragment?
        if (found != null) {
            return found
        }
        val fragment = RequestFragment()
        // commitNow attaches the fragment at once, so ask can call requestPermissions on it right
        // after.
        fragmentManager.beginTransaction().add(fragment, TAG).commitNow()
        return fragment
    }

    /** A fragment without a view that asks the system and hands the answer back. */
    class RequestFragment : Fragment() {
        private var mCallback: ((Array<out String>, IntArray) -> Unit)? = null

        fun ask(names: Array<String>, callback: (Array<out String>, IntArray) -> Unit) {
            mCallback = callback
            @Suppress("DEPRECATION")
            requestPermissions(names, REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
        ) {
            if (requestCode != REQUEST_CODE) {
                return
            }
            val callback = mCallback
            // Cleared before invoking, so a repeated result for the same request emits nothing
            // more.
            mCallback = null
            callback?.invoke(permissions, grantResults)
        }
    }

    companion object {
        private const val TAG = "RxPermissions"
        private const val REQUEST_CODE = 42
    }
}
