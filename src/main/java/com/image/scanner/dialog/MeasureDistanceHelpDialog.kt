/*
 * A help dialog with no result: it shows its layout without a title bar and closes when its close
 * text is tapped.
 */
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
 * Explains how to measure a distance and a height with the phone.
 */
class MeasureDistanceHelpDialog(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // With a null parent, the layout params declared on the layout's root are not applied.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_scan_measure_help, null)
        setContentView(view)
        ViewCompat.requireViewById<TextView>(view, R.id.tv_scan_help_close).setOnClickListener { dismiss() }
    }
}
