/*
 * Collects one line of typed text and passes it to the caller's listener when the confirm text is
 * tapped.
 */
package com.image.scanner.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.image.scanner.R

/**
 * Asks for the user's height in centimetres; confirm dismisses and hands the typed text on.
 */
class EditCameraHeightDialog(
    context: Context,
    private val listener: HeightConfirmListener
) : Dialog(context) {

    interface HeightConfirmListener {
        fun onHeightConfirm(cameraHeight: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title feature has to be requested before setContentView; the window rejects it
        // afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_scan_edit_height, null)
        setContentView(view)
        val input = ViewCompat.requireViewById<EditText>(view, R.id.et_scan_height)
        ViewCompat.requireViewById<TextView>(view, R.id.tv_scan_height_confirm).setOnClickListener {
            // The dialog closes first, then the text is handed on with surrounding spaces trimmed;
            // an empty field gives an empty string, not null.
            dismiss()
            listener.onHeightConfirm(input.text.toString().trim())
        }
    }
}
