package com.image.scanner.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.image.scanner.R

/**
 * Tells the user why the scanner needs its permissions; confirm dismisses and hands on to the
 * listener, which asks again.
 */
class ScanPermissionDialog(
    context: Context,
    private val listener: PermissionConfirmListener
) : Dialog(context) {

    interface PermissionConfirmListener {
        fun onPermissionConfirm()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_scan_permission, null)
        setContentView(view)
        ViewCompat.requireViewById<TextView>(view, R.id.tv_scan_permission_confirm).setOnClickListener {
            dismiss()
            listener.onPermissionConfirm()
        }
    }
}
