package com.image.scanner.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import com.image.scanner.R

/**
 * Asks for the user's height in centimetres; confirm dismisses and hands the typed text on.
 */
class EditCameraHeightDialog(
    context: Context,
    private val listener: oooo00o
) : Dialog(context) {

    interface oooo00o {
        fun oooo00o(cameraHeight: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_scan_edit_height)
        val input = findViewById<EditText>(R.id.et_scan_height)
        findViewById<TextView>(R.id.tv_scan_height_confirm).setOnClickListener {
            dismiss()
            listener.oooo00o(input.text.toString().trim())
        }
    }
}
