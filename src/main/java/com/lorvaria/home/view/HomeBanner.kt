package com.lorvaria.home.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * The home page's top banner: a ViewPager2 whose pages turn by themselves while started.
 */
class HomeBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val viewPager = ViewPager2(context)
    private var loopEnabled = false
    private var started = false

    private val turnPage = object : Runnable {
        override fun run() {
            val count = viewPager.adapter?.itemCount ?: 0
            if (count > 1) {
                viewPager.currentItem = (viewPager.currentItem + 1) % count
            }
            postDelayed(this, TURN_DELAY_MS)
        }
    }

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    var adapter: RecyclerView.Adapter<*>?
        get() = viewPager.adapter
        set(value) {
            viewPager.adapter = value
        }

    fun addPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) {
        viewPager.registerOnPageChangeCallback(callback)
    }

    /**
     * Whether start() turns the pages by themselves.
     */
    fun setLoopEnabled(enabled: Boolean) {
        loopEnabled = enabled
        if (!enabled) {
            stop()
        }
    }

    fun start() {
        stop()
        if (loopEnabled) {
            started = true
            postDelayed(turnPage, TURN_DELAY_MS)
        }
    }

    fun stop() {
        started = false
        removeCallbacks(turnPage)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(turnPage)
        super.onDetachedFromWindow()
    }

    companion object {
        const val TURN_DELAY_MS = 3000L
    }
}
