package unnamed

import android.Manifest
import androidx.fragment.app.Fragment

/**
 * Task step that makes sure the storage permissions were asked for: asks the system for those not
 * yet granted, tells the fragment (when it is a PermissionHelper.PageCallback) how many are
 * granted, then calls onDone and hands on to the next step, whatever the answer.
 */
class PermissionTaskHandler(
    private val fragment: Fragment,
    private val onDone: () -> Unit
) : TaskHandler() {

    private val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    override fun process() {
        val rxPermissions = RxPermissions(fragment)
        if (permissions.all { rxPermissions.isGranted(it) }) {
            finish(permissions.size)
            return
        }
        rxPermissions.request(*permissions).toList().subscribe({ results ->
            finish(results.count { it.granted })
        }, {
            finish(0)
        })
    }

    private fun finish(granted: Int) {
        (fragment as? PermissionHelper.PageCallback)?.askPermissionResult(granted)
        onDone()
        processNext()
    }
}
