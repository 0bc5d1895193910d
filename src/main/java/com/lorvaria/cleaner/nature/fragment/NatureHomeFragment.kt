/*
 * Shows a home screen of scan tiles and, when one is tapped, starts the camera scanner for that
 * tile's type once the required runtime permissions are held. A tap stores the chosen ItemBean in
 * itemBean and calls checkPermission, which either launches ScanDistanceCameraActivity at once or
 * shows ScanPermissionDialog. Confirming the dialog either requests the permissions through
 * mPermissionResult or, after enough refusals, opens the app's system settings page. Refusals are
 * counted in SPUtils storage, and the result callback reads itemBean again, so the selection must
 * be set before the permission flow starts.
 */
package com.lorvaria.cleaner.nature.fragment

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.lorvaria.cleaner.cleanupexpert.R
import com.lorvaria.cleaner.cleanupexpert.databinding.FragmentSweetFileHomeLayoutBinding
import com.lorvaria.cleaner.nature.bean.ItemBean
import com.lorvaria.cleaner.nature.viewmodel.NatureHomeViewModel
import com.image.scanner.ScanDistanceCameraActivity
import com.image.scanner.dialog.ScanPermissionDialog
import com.obraren.tool.base.fragment.AbstractFragment
import unnamed.StringLookup

class NatureHomeFragment : AbstractFragment<FragmentSweetFileHomeLayoutBinding>(), View.OnClickListener,
    ScanPermissionDialog.PermissionConfirmListener {

    private val REQUIRED_PERMISSIONS = arrayOf(
        StringLookup.decode(""),
        StringLookup.decode("")
    )
    /**
     * Keeps the last tapped tile across the dialog and the asynchronous permission result; while
     * it is null a grant launches nothing.
     */
    private var itemBean: ItemBean? = null

    private val REQUEST_CODE_PERMISSIONS = 10

    /**
     * Created on first use and scoped to this fragment through getViewModel.
     */
    private val mViewModel: NatureHomeViewModel by lazy {
        getViewModel()
    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSweetFileHomeLayoutBinding {
        return FragmentSweetFileHomeLayoutBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        mViewModel.initData()
    }

    override fun initView() {
        binding.ivSetting.setOnClickListener(this)
        binding.clText.setOnClickListener(this)
        binding.clVegetables.setOnClickListener(this)
        binding.clCar.setOnClickListener(this)
        binding.clPlant.setOnClickListener(this)
        binding.clAnimal.setOnClickListener(this)
    }


    /**
     * Refusal limit compared with the stored count in onPermissionConfirm: 1 on HarmonyOS, 2
     * elsewhere.
     */
    private fun getPermissionTryCount(): Int {
        return if (isHarmonyOS()) 1 else 2
    }

    // HarmonyOS is recognised by whether a system class can be loaded
    private fun isHarmonyOS(): Boolean {
        return try {
            val buildExClass = Class.forName(StringLookup.decode(""))
            buildExClass != null
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The text, vegetables, plant and animal tiles take entries 0, 1, 2 and 3 of the view model's
     * list, while the car tile builds its own ItemBean with ic_item_0; each of these tiles then
     * goes through checkPermission.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_setting -> {
                ARouter.getInstance().build(StringLookup.decode(""))
                    .navigation()
            }
            R.id.cl_text -> {
                itemBean = mViewModel.getData()?.value?.get(0)
                checkPermission()
            }
            R.id.cl_vegetables -> {
                itemBean = mViewModel.getData()?.value?.get(1)
                checkPermission()
            }
            R.id.cl_car -> {
                itemBean = ItemBean(
                    R.drawable.ic_item_0,
                    StringLookup.decode(""),
                    StringLookup.decode(""),
                    StringLookup.decode("")
                )
                checkPermission()
            }
            R.id.cl_plant -> {
                itemBean = mViewModel.getData()?.value?.get(2)
                checkPermission()
            }
            R.id.cl_animal -> {
                itemBean = mViewModel.getData()?.value?.get(3)
                checkPermission()
            }
        }
    }

    /**
     * Does nothing when the fragment has no context, and launching also needs a non-null itemBean.
     */
    private fun checkPermission() {
        context?.let {
            if (isAllPermissionGranted() && !isPermissionDontAskAgain()) {
                itemBean?.let { it1 -> ScanDistanceCameraActivity.start(it, it1.type) }
            } else {
                ScanPermissionDialog(it, this).show()
            }
        }
    }

    /**
     * True when any required permission is denied and the system no longer offers a rationale for
     * it, which is treated as a permanent refusal. With no activity attached every check is
     * skipped and false is returned.
     */
    private fun isPermissionDontAskAgain(): Boolean {
        REQUIRED_PERMISSIONS.forEach {
            activity?.let { it1 ->
                if (ContextCompat.checkSelfPermission(it1, it) != PackageManager.PERMISSION_GRANTED &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(
                        it1,
                        it
                    )
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns at the first permission not granted; with no context every check is skipped, so the
     * result is true.
     */
    private fun isAllPermissionGranted(): Boolean {
        for (permission in REQUIRED_PERMISSIONS) {
            context?.let {
                if (ContextCompat.checkSelfPermission(
                        it,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return false
                }
            }
        }
        return true
    }

    // After too many refusals the app's system settings page is opened instead
    override fun onPermissionConfirm() {
        // Example with a limit of 2: stored counts 0 and 1 lead to a system request, 2 opens
        // settings, and the 3 written after a permanent refusal passes either limit.
        if (SPUtils.getInstance()
                .getInt(StringLookup.decode(""), 0) >= getPermissionTryCount()
        ) {
            PermissionUtils.launchAppDetailsSettings();
        } else {
            mPermissionResult.launch(REQUIRED_PERMISSIONS)
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * since the Activity Result API requires registration before the fragment reaches STARTED.
     */
    private val mPermissionResult = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        var allGranted = true
        // A permission missing from the result map counts as denied, and once one is denied
        // allGranted stays false for the rest of the loop.
        REQUIRED_PERMISSIONS.forEach {
            allGranted = if (!allGranted) {
                false
            } else {
                result[it] ?: false
            }
        }
        if (allGranted) {
            context?.let { itemBean?.let { it1 -> ScanDistanceCameraActivity.start(it, it1.type) } }
        } else {
            // A permanent refusal writes 3 so the next confirm goes straight to settings; an
            // ordinary refusal adds one to the stored count.
            if (isPermissionDontAskAgain()) {
                SPUtils.getInstance().put(StringLookup.decode(""), 3);
            } else {
                val tryCount = SPUtils.getInstance().getInt(StringLookup.decode(""), 0)
                SPUtils.getInstance().put(StringLookup.decode(""), tryCount + 1);
            }
        }
    }

    private fun getViewModel(): NatureHomeViewModel {
        return ViewModelProvider(this).get(NatureHomeViewModel::class.java)
    }


    override fun onDestroyView() {
        super.onDestroyView()


    }

    /**
     * Handles results for requests made with REQUEST_CODE_PERMISSIONS the same way as
     * mPermissionResult, re-checking grants through isAllPermissionGranted instead of reading
     * grantResults.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (isAllPermissionGranted()) {
                context?.let { itemBean?.let { it1 -> ScanDistanceCameraActivity.start(it, it1.type) } }
            } else {
                if (isPermissionDontAskAgain()) {
                    SPUtils.getInstance().put(StringLookup.decode(""), 3);
                } else {
                    val tryCount = SPUtils.getInstance().getInt(StringLookup.decode(""), 0)
                    SPUtils.getInstance().put(StringLookup.decode(""), tryCount + 1);
                }
            }
        }
    }
}
