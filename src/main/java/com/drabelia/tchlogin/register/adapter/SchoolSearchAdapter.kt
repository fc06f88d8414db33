/*
 * Shows each SchoolEntity's name and phase label in a search result row without letter headers,
 * using the list passed to the constructor.
 */
package com.drabelia.tchlogin.register.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drabelia.tchlogin.R
import com.drabelia.tchlogin.register.model.SchoolEntity

class SchoolSearchAdapter(data: MutableList<SchoolEntity>) : BaseQuickAdapter<SchoolEntity, BaseViewHolder>(
    R.layout.item_school_search, data
) {
    override fun convert(helper: BaseViewHolder, item: SchoolEntity) {
        helper.setText(R.id.tv_school_name, item.name)
            .setText(R.id.tv_phase_name, item.phaseName)
    }

}
