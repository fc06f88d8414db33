/*
 * Lists random roll-call or quick-answer results, binding each CStudentEntity's realname into
 * tv_student_name of item_random_result.
 */
package com.brasavia.launcher.theinteraction.random.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.main.bean.CStudentEntity

/**
 * 随机点名 / 抢答的结果列表：每项显示一个学生的名字，点击后由调用方给该学生点赞。
 */
class RandomResultAdapter :
    BaseQuickAdapter<CStudentEntity, BaseViewHolder>(R.layout.item_random_result) {
    override fun convert(helper: BaseViewHolder, item: CStudentEntity) {
        helper.setText(R.id.tv_student_name, item.realname)
    }
}
