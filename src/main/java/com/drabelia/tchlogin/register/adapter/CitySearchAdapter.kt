/*
 * Shows each RegionalEntity's area name in a single-text row, taking its rows from the list passed
 * to the constructor.
 */
package com.drabelia.tchlogin.register.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drabelia.tchlogin.R
import com.drabelia.tchlogin.register.model.RegionalEntity

class CitySearchAdapter(data: MutableList<RegionalEntity>) : BaseQuickAdapter<RegionalEntity, BaseViewHolder>(
    R.layout.item_simple_string, data
) {
    override fun convert(helper: BaseViewHolder, item: RegionalEntity) {
        helper.setText(R.id.tv_body, item.areaName)
    }
}
