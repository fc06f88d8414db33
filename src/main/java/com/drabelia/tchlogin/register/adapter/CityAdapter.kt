/*
 * Binds each RegionalEntity to an item_city_select row with its area name, and shows the letter
 * header only where the initial differs from the row above.
 */
package com.drabelia.tchlogin.register.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drabelia.tchlogin.R
import com.drabelia.tchlogin.register.model.RegionalEntity

class CityAdapter : BaseQuickAdapter<RegionalEntity, BaseViewHolder>(R.layout.item_city_select) {

    override fun convert(helper: BaseViewHolder, item: RegionalEntity) {
        // Assumes data is sorted by pinyinFirst, so initials A, A, B show headers at positions 0
        // and 2 only.
        helper
            .setText(R.id.tv_city_pinyin, item.pinyinFirst)
            .setText(R.id.tv_city_name, item.areaName)
            .setGone(
                R.id.tv_city_pinyin,
                helper.adapterPosition == 0 || item.pinyinFirst != data[helper.adapterPosition - 1].pinyinFirst
            )
    }

}
