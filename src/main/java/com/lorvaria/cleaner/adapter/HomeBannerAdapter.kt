/*
 * Binds banner pages whose content depends on each item's type and on clean-size state held in the
 * adapter. updateCleanFileSize stores a level, size and unit and rebinds the type 1 pages, which
 * show a scanning text until a size arrives and colour it by level. The Lottie animation of every
 * bound page follows one shared flag. playAnimation and cancelAnimation set that flag and apply it
 * to the pages bound now. onBindViewHolder applies it to pages bound later. boundHolders tracks
 * those pages: holders are added on bind and removed on recycle.
 */
package com.lorvaria.cleaner.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.lorvaria.home.R
import unnamed.HomeItem

/**
 * Pages of the home page's top banner, one per HomeItem: type 0 is the count page, type 1 the
 * clean page with the junk size. The page button calls [listener] with the page's type.
 */
class HomeBannerAdapter(
    private val items: List<HomeItem>,
    private val listener: OnConfirmListener
) : RecyclerView.Adapter<HomeBannerAdapter.PageHolder>() {

    interface OnConfirmListener {
        fun onConfirmClicked(bannerType: Int)
    }

    /**
     * Starts at 1; any value other than 2 or 3 takes the level 1 colour.
     */
    private var cleanLevel = 1
    /**
     * Empty means no size has been reported yet.
     */
    private var cleanSize = ""
    private var cleanUnit = ""
    private var animating = false
    /**
     * A set, so binding the same holder again does not add it twice.
     */
    private val boundHolders = mutableSetOf<PageHolder>()

    class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val animation: LottieAnimationView = ViewCompat.requireViewById(view, R.id.lav_banner)
        val title: TextView = ViewCompat.requireViewById(view, R.id.tv_banner_title)
        val desc: TextView = ViewCompat.requireViewById(view, R.id.tv_banner_desc)
        val confirm: TextView = ViewCompat.requireViewById(view, R.id.tv_banner_confirm)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_banner, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val type = items[position].type
        val context = holder.itemView.context
        if (type == 1) {
            holder.title.setText(R.string.home_banner_clean_title)
            // With size "1.2" and unit "GB", for example, the page shows "1.2 GB".
            holder.desc.text = if (cleanSize.isEmpty()) {
                context.getString(R.string.home_banner_clean_scanning)
            } else {
                "$cleanSize $cleanUnit"
            }
            val color = when (cleanLevel) {
                3 -> R.color.home_clean_level3
                2 -> R.color.home_clean_level2
                else -> R.color.home_clean_level1
            }
            holder.desc.setTextColor(ContextCompat.getColor(context, color))
            holder.confirm.setText(R.string.home_banner_clean_confirm)
        } else {
            holder.title.setText(R.string.home_banner_count_title)
            holder.desc.setText(R.string.home_banner_count_desc)
            holder.desc.setTextColor(ContextCompat.getColor(context, R.color.home_text_secondary))
            holder.confirm.setText(R.string.home_banner_count_confirm)
        }
        // The listener receives the item type, not the position, so two pages of the same type
        // report the same value.
        holder.confirm.setOnClickListener { listener.onConfirmClicked(type) }
        boundHolders.add(holder)
        // A page bound after playAnimation starts playing at once. One bound after cancelAnimation
        // is stopped, which also clears a state left on a reused holder.
        if (animating) holder.animation.playAnimation() else holder.animation.cancelAnimation()
    }

    override fun onViewRecycled(holder: PageHolder) {
        // A recycled holder stops playing and leaves the set, so later play and cancel calls reach
        // only pages in use.
        holder.animation.cancelAnimation()
        boundHolders.remove(holder)
    }

    /**
     * Shows the junk size on the clean page; [level] 1..3 colours it.
     */
    fun updateCleanFileSize(level: Int, size: String, unit: String) {
        cleanLevel = level
        cleanSize = size
        cleanUnit = unit
        // Only type 1 positions are rebound, since the count pages don't show the size.
        items.forEachIndexed { index, item -> if (item.type == 1) notifyItemChanged(index) }
    }

    fun playAnimation() {
        animating = true
        boundHolders.forEach { it.animation.playAnimation() }
    }

    fun cancelAnimation() {
        animating = false
        boundHolders.forEach { it.animation.cancelAnimation() }
    }
}
