package com.drabelia.tchlogin.register.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drabelia.tchlogin.R
import com.drabelia.tchlogin.register.model.RegionalEntity

/**
 * Plain list of the districts of one city, one area name per row.
 */
class DistrictAdapter : BaseQuickAdapter<RegionalEntity, BaseViewHolder>(R.layout.item_simple_string) {
    override fun convert(helper: BaseViewHolder, item: RegionalEntity) {
        helper.setText(R.id.tv_body, item.areaName)
    }
}
