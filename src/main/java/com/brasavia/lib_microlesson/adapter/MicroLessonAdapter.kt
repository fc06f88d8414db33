/*
 * Binds each MicroLessonModel to a list row showing its title, teacher name and creation time.
 */
package com.brasavia.lib_microlesson.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.lib_microlesson.R
import com.brasavia.lib_microlesson.model.MicroLessonModel

class MicroLessonAdapter : BaseQuickAdapter<MicroLessonModel, BaseViewHolder>(R.layout.item_mirco_lesson) {
    override fun convert(helper: BaseViewHolder, item: MicroLessonModel) {
        // createTime is cut to its first 16 characters, so it must be at least that long or
        // substring throws.
        helper.setText(R.id.tv_work_title, item.title)
                .setGone(R.id.tv_tea_name, item.teaName.isNotEmpty())
                .setText(R.id.tv_micro_create_time, item.createTime.substring(0, 16))
                .setText(R.id.tv_tea_name, item.teaName)
    }
}
