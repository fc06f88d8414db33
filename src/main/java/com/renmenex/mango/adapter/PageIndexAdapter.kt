/*
 * Lists page numbers as labels and paints the number equal to currentIndex white and the others
 * gray. setPageCount rebuilds the data, and setting currentIndex redraws every row.
 */
package com.renmenex.mango.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renmenex.mango.R
import com.drabelia.mkbase.ext.colorOf

class PageIndexAdapter(data: List<Int>) :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_label, data) {

    /**
     * This is matched against item values, which start at 1, so the default 0 highlights no row.
     */
    var currentIndex: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun setPageCount(count: Int) {
        val data = mutableListOf<Int>()
        for (i in 1..count) {
            data.add(i)
        }
        replaceData(data)
    }

    override fun convert(helper: BaseViewHolder, item: Int) {
        helper.setText(R.id.tv_label, "$item")
        if (currentIndex == item) {
            helper.setTextColor(R.id.tv_label, colorOf("#ffffff"))
        } else {
            helper.setTextColor(R.id.tv_label, colorOf("#999999"))
        }
    }
}
