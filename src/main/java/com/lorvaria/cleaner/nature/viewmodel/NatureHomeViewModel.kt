/*
 * Holds the nature home's list of items and hands it out read-only as LiveData; initData replaces
 * the list with four fixed items.
 */
package com.lorvaria.cleaner.nature.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorvaria.cleaner.cleanupexpert.R
import com.lorvaria.cleaner.nature.bean.ItemBean

class NatureHomeViewModel : ViewModel() {

    /**
     * Only this class can change the list; observers get it through getData.
     */
    private val data = MutableLiveData<List<ItemBean>>()

    fun getData(): LiveData<List<ItemBean>> = data

    /** The tiles read this list by position: text, fruits, plant, animal. */
    fun initData() {
        // The value is set directly, so initData must be called on the main thread.
        data.value = listOf(
            ItemBean(R.drawable.ic_item_0, "文字识别", "拍照提取图中文字", "text"),
            ItemBean(R.drawable.ic_item_0, "果蔬识别", "认识水果和蔬菜", "fruits"),
            ItemBean(R.drawable.ic_item_0, "植物识别", "拍一拍认识花草树木", "plant"),
            ItemBean(R.drawable.ic_item_0, "动物识别", "认识身边的动物", "animal")
        )
    }
}
