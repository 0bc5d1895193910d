package com.lorvaria.cleaner.nature.bean

/** One recognition item of the nature home: its icon, texts and the scan type handed to the scanner. */
class ItemBean(val icon: Int, val name: String, val desc: String, val type: String)
