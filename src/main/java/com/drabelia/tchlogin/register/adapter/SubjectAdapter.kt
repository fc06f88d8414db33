package com.drabelia.tchlogin.register.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drabelia.tchlogin.R
import com.drabelia.tchlogin.register.model.SubjectEntity

/**
 * Plain list of the subjects a teacher can register with, one subject name per row.
 */
class SubjectAdapter : BaseQuickAdapter<SubjectEntity, BaseViewHolder>(R.layout.item_simple_string) {
    override fun convert(helper: BaseViewHolder, item: SubjectEntity) {
        helper.setText(R.id.tv_body, item.subject_name)
    }
}
