/*
 * A two-choice dialog filled from its constructor arguments: a title text, an icon resource and a
 * body text. Either button dismisses the dialog and then calls the matching listener method.
 * Closing it any other way, such as with back, calls neither method.
 */
package com.image.scanner.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.image.scanner.R

/**
 * Offers a scan type to a non-member: confirm (watch an ad) or cancel (become a member).
 */
class ScanVipTipsDialog(
    context: Context,
    private val scanTypeText: String,
    private val icon: Int,
    private val content: String,
    private val listener: Listener
) : Dialog(context) {

    interface Listener {
        fun onConfirm()
        fun onCancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_scan_vip_tips, null)
        setContentView(view)
        ViewCompat.requireViewById<TextView>(view, R.id.tv_scan_vip_title).text = scanTypeText
        // icon is taken as a drawable resource id.
        ViewCompat.requireViewById<ImageView>(view, R.id.iv_scan_vip_icon).setImageResource(icon)
        ViewCompat.requireViewById<TextView>(view, R.id.tv_scan_vip_content).text = content
        ViewCompat.requireViewById<TextView>(view, R.id.tv_scan_vip_confirm).setOnClickListener {
            dismiss()
            listener.onConfirm()
        }
        ViewCompat.requireViewById<TextView>(view, R.id.tv_scan_vip_cancel).setOnClickListener {
            dismiss()
            listener.onCancel()
        }
    }
}
