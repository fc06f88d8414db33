/*
 * Binds each SchoolEntity to the city row layout. It adds a visible phase label and shows the
 * letter header only on the first school of each initial.
 */
package com.drabelia.tchlogin.register.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drabelia.tchlogin.R
import com.drabelia.tchlogin.register.model.SchoolEntity

class SchoolAdapter : BaseQuickAdapter<SchoolEntity, BaseViewHolder>(R.layout.item_city_select) {

    override fun convert(helper: BaseViewHolder, item: SchoolEntity) {
        // Grouping needs data sorted by pinyinFirst, which is computed on first read.
        helper
            .setText(R.id.tv_city_pinyin, item.pinyinFirst)
            .setText(R.id.tv_city_name, item.name)
            .setGone(
                R.id.tv_city_pinyin,
                helper.adapterPosition == 0 || item.pinyinFirst != data[helper.adapterPosition - 1].pinyinFirst
            )
            .setVisible(R.id.tv_phase_name, true).setText(R.id.tv_phase_name, item.phaseName)
    }

}
