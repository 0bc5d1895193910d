package com.image.scanner.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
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
        setContentView(R.layout.dialog_scan_vip_tips)
        findViewById<TextView>(R.id.tv_scan_vip_title).text = scanTypeText
        findViewById<ImageView>(R.id.iv_scan_vip_icon).setImageResource(icon)
        findViewById<TextView>(R.id.tv_scan_vip_content).text = content
        findViewById<TextView>(R.id.tv_scan_vip_confirm).setOnClickListener {
            dismiss()
            listener.onConfirm()
        }
        findViewById<TextView>(R.id.tv_scan_vip_cancel).setOnClickListener {
            dismiss()
            listener.onCancel()
        }
    }
}
