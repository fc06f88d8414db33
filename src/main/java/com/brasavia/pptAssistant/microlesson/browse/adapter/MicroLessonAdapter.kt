/*
 * Binds MicroLesson rows into item_mirco_lesson cards that show the title, the creation time and
 * who may view the lesson. The more button is shown only when the adapter was built with canEdit
 * true.
 */
package com.brasavia.pptAssistant.microlesson.browse.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.common.data.entities.MicroLesson
import com.brasavia.pptAssistant.R
import kotlin.math.min

class MicroLessonAdapter(private var canEdit: Boolean) : BaseQuickAdapter<MicroLesson, BaseViewHolder>(R.layout.item_mirco_lesson) {

    override fun convert(helper: BaseViewHolder, item: MicroLesson) {
        // The create time is cut to at most 16 characters. A "yyyy-MM-dd HH:mm:ss" value loses its
        // seconds, and a shorter string passes through whole.
        helper.setText(R.id.tv_work_title, item.title)
            .setText(R.id.tv_micro_create_time, item.createTime.substring(0, min(16, item.createTime.length)))
            .setText(R.id.tv_who_can_look, whoCanLook(item))
            .setGone(R.id.iv_more, canEdit)
            .addOnClickListener(R.id.iv_more)
    }

    private fun whoCanLook(item: MicroLesson): String {
        return StringBuilder()
            .apply {
                append(
                    when {
                        item.targetType == 1 -> "全部学生"
                        item.stuName.isNotEmpty() -> item.stuName
                        else -> "该学生"
                    }
                )
                append("可看")
            }.toString()
    }
}
