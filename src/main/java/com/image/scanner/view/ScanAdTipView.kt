/*
 * An overlay that covers the content area of the activity behind its context. show adds it there
 * at full size, and dismiss removes it from whatever parent it has.
 */
package com.image.scanner.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.image.scanner.R

/**
 * A small overlay over the screen that tells the user an ad is loading.
 */
class ScanAdTipView(context: Context) : FrameLayout(context) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_scan_ad_tip, this, true)
        // Being clickable, it consumes touches, so views beneath it get no taps while it is up.
        isClickable = true
    }

    fun show() {
        // A view that already has a parent can't be added again, so a second show returns here.
        if (parent != null) {
            return
        }
        val content = findActivity(context)?.findViewById<ViewGroup>(android.R.id.content) ?: return
        content.addView(
            this,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is reached; it returns null when the chain
     * holds none, and show then does nothing.
     */
    private fun findActivity(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }
}
