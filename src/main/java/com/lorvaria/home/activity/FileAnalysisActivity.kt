/*
 * Walks the external storage root on one background thread, sorting each file into four buckets by
 * extension and summing their counts and byte sizes. The result, or null when the root can't be
 * read, goes back to the main thread. There, show writes a total line and one text row per bucket.
 * The executor is shut down with the activity, and a result that arrives after destruction is
 * dropped.
 */
package com.lorvaria.home.activity

import android.os.Bundle
import android.os.Environment
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.lorvaria.home.R
import unnamed.SizeFormatter
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * File analysis: the files of the readable storage by kind (images, videos, audio, other), each
 * with count and size. The storage is walked off the main thread.
 */
class FileAnalysisActivity : AppCompatActivity() {

    /** A kind of file: its name and the extensions that belong to it (none: every other file). */
    private class Kind(val nameRes: Int, val extensions: Set<String>) {
        /**
         * Written by the background walk and read on the main thread once analyse has returned.
         */
        var count = 0
        var bytes = 0L
    }

    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_file_analysis)
        val root = Environment.getExternalStorageDirectory()
        executor.execute {
            val kinds = analyse(root)
            // The walk can finish after the activity is gone; isDestroyed keeps show from touching
            // its views then.
            runOnUiThread { if (!isDestroyed) show(kinds) }
        }
    }

    /**
     * Counts the files under [root] by kind; null when the storage can't be read.
     */
    private fun analyse(root: File?): List<Kind>? {
        // A null root or one without read access gives null, which show reports with the
        // unreadable text.
        if (root == null || !root.canRead()) return null
        val kinds = listOf(
            Kind(R.string.file_analysis_images, setOf("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic")),
            Kind(R.string.file_analysis_videos, setOf("mp4", "3gp", "mkv", "avi", "mov", "webm")),
            Kind(R.string.file_analysis_audio, setOf("mp3", "wav", "aac", "m4a", "flac", "ogg", "amr")),
            Kind(R.string.file_analysis_other, emptySet())
        )
        // walkTopDown goes into every subdirectory it can list; a directory it can't list adds
        // nothing.
        root.walkTopDown().filter { it.isFile }.forEach { file ->
            val extension = file.extension.lowercase()
            // Extensions are compared in lower case, so PHOTO.JPG counts as an image. A name
            // without an extension has an empty one. Because the last bucket's set is empty, it
            // never matches; it is only reached as the fallback.
            val kind = kinds.firstOrNull { extension in it.extensions } ?: kinds.last()
            kind.count++
            kind.bytes += file.length()
        }
        return kinds
    }

    private fun show(kinds: List<Kind>?) {
        val total = ActivityCompat.requireViewById<TextView>(this, R.id.tv_file_analysis_total)
        if (kinds == null) {
            total.setText(R.string.file_analysis_unreadable)
            return
        }
        // The total sums all four buckets. For example, 10 images of 2,000,000 bytes in all and 3
        // other files of 1,000,000 give 13 files and 3,000,000 bytes, which SizeFormatter formats.
        total.text = getString(
            R.string.file_analysis_total, kinds.sumOf { it.count },
            SizeFormatter.ofBytes(kinds.sumOf { it.bytes })
        )
        val list = ActivityCompat.requireViewById<LinearLayout>(this, R.id.ll_file_analysis_kinds)
        // Cleared first, so a repeated show does not append a second set of rows.
        list.removeAllViews()
        for (kind in kinds) {
            val row = TextView(this)
            row.text = getString(
                R.string.file_analysis_row, getString(kind.nameRes), kind.count,
                SizeFormatter.ofBytes(kind.bytes)
            )
            row.textSize = 15f
            row.setTextColor(ContextCompat.getColor(this, R.color.home_text_primary))
            // Converts dp to pixels: at density 2.0 the 12 dp becomes 24 px above and below each
            // row.
            val padding = (ROW_PADDING_DP * resources.displayMetrics.density).toInt()
            row.setPadding(0, padding, 0, padding)
            list.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDestroy() {
        // The executor stops taking work and its thread is interrupted; a result that still
        // arrives is dropped by the isDestroyed check.
        executor.shutdownNow()
        super.onDestroy()
    }

    companion object {
        private const val ROW_PADDING_DP = 12
    }
}
