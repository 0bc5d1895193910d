package com.image.scanner.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.TextView
import com.image.scanner.R

/**
 * Explains how to measure a distance and a height with the phone.
 */
class MeasureDistanceHelpDialog(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_scan_measure_help)
        findViewById<TextView>(R.id.tv_scan_help_close).setOnClickListener { dismiss() }
    }
}
