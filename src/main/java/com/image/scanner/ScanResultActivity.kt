/*
 * Shows the outcome of one scan. Callers start it through the two companion launchers, which put
 * the tip, the scan type and the home flag in the intent, plus either the distance and height
 * texts or a file path. onCreate reads those extras back under the same keys. Whether a file path
 * is present decides what is shown: without one, the measure block with its two texts; with one,
 * the picture decoded from that file.
 */
package com.image.scanner

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity

/**
 * The scan result: the scan tip, and either the two measures or the scanned picture.
 */
class ScanResultActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_result)
        // requireViewById throws if the id is missing from the layout instead of returning null,
        // so each lookup here assumes activity_scan_result contains that view.
        ActivityCompat.requireViewById<View>(this, R.id.iv_scan_result_close).setOnClickListener { finish() }
        // A missing extra reads as null, and the tip view then shows no text.
        ActivityCompat.requireViewById<TextView>(this, R.id.tv_scan_result_tip).text = intent.getStringExtra(KEY_SCAN_TIP)
        val filePath = intent.getStringExtra(KEY_FILE_PATH)
        val measure = ActivityCompat.requireViewById<View>(this, R.id.ll_scan_result_measure)
        val picture = ActivityCompat.requireViewById<ImageView>(this, R.id.iv_scan_result_picture)
        // The file path alone picks the mode: startWithMeasure never puts KEY_FILE_PATH, so a
        // measurement intent reads null here.
        if (filePath == null) {
            measure.visibility = View.VISIBLE
            picture.visibility = View.GONE
            ActivityCompat.requireViewById<TextView>(this, R.id.tv_scan_result_distance).text = intent.getStringExtra(KEY_DISTANCE)
            ActivityCompat.requireViewById<TextView>(this, R.id.tv_scan_result_height).text = intent.getStringExtra(KEY_HEIGHT)
        } else {
            measure.visibility = View.GONE
            picture.visibility = View.VISIBLE
            // The file is decoded at full size; if it can't be read or decoded, decodeFile returns
            // null and the image view is left empty.
            picture.setImageBitmap(BitmapFactory.decodeFile(filePath))
        }
    }

    companion object {
        /**
         * Keys shared by the launchers and onCreate; a value written under one key is only found
         * when read under that same key.
         */
        const val KEY_DISTANCE = "distance"
        const val KEY_HEIGHT = "height"
        const val KEY_FILE_PATH = "filePath"
        const val KEY_SCAN_TYPE = "scanType"
        const val KEY_SCAN_TIP = "scanTip"
        const val KEY_FROM_HOME = "isFromHome"

        /** Shows a measurement: the distance and height texts. */
        fun startWithMeasure(
            context: Context,
            distance: String,
            height: String,
            scanType: String,
            scanTip: String,
            isFromHome: Boolean
        ) {
            val intent = Intent(context, ScanResultActivity::class.java)
            intent.putExtra(KEY_DISTANCE, distance)
            intent.putExtra(KEY_HEIGHT, height)
            intent.putExtra(KEY_SCAN_TYPE, scanType)
            intent.putExtra(KEY_SCAN_TIP, scanTip)
            intent.putExtra(KEY_FROM_HOME, isFromHome)
            context.startActivity(intent)
        }

        /** Shows the scanned picture of the file. */
        fun startWithPicture(
            context: Context,
            filePath: String,
            scanType: String,
            scanTip: String,
            isFromHome: Boolean
        ) {
            val intent = Intent(context, ScanResultActivity::class.java)
            intent.putExtra(KEY_FILE_PATH, filePath)
            intent.putExtra(KEY_SCAN_TYPE, scanType)
            intent.putExtra(KEY_SCAN_TIP, scanTip)
            intent.putExtra(KEY_FROM_HOME, isFromHome)
            context.startActivity(intent)
        }
    }
}
