/*
 * Binds a list of names to rows and marks at most one of them as chosen. The chosen position lives
 * in mSelectedIndex, which starts at -1 so no row is marked until updateSelectedIndex is called.
 * That call rebinds every row, and onBindViewHolder gives the chosen row the selected colour, bold
 * type and selected state. A row click reports the adapter, the row view and its current position
 * to the listener, which may in turn call updateSelectedIndex.
 */
package com.image.scanner.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.image.scanner.R

/**
 * The scanner's bottom list of scan type names; the selected name is highlighted.
 */
class ScanTypeAdapter(val datas: MutableList<String>) :
    RecyclerView.Adapter<ScanTypeAdapter.ViewHolder>() {

    private var mSelectedIndex = -1
    private var mOnItemClickListener: ((ScanTypeAdapter, View, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (adapter: ScanTypeAdapter, view: View, position: Int) -> Unit) {
        mOnItemClickListener = listener
    }

    fun updateSelectedIndex(index: Int) {
        mSelectedIndex = index
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_scan_type, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only one position can equal the index, so one row at most is styled as selected; an
        // index outside the list marks none.
        val selected = position == mSelectedIndex
        holder.name.text = datas[position]
        holder.name.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context,
                if (selected) R.color.scan_type_selected else R.color.scan_type_normal
            )
        )
        holder.name.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        holder.name.isSelected = selected
        holder.itemView.setOnClickListener {
            // The position is read at click time, not captured at bind time, because rows can
            // move; NO_POSITION means the row is leaving the list, and the click is dropped.
            val adapterPosition = holder.adapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                mOnItemClickListener?.invoke(this, it, adapterPosition)
            }
        }
    }

    override fun getItemCount(): Int = datas.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = ViewCompat.requireViewById(itemView, R.id.tv_scan_type_name)
    }
}
