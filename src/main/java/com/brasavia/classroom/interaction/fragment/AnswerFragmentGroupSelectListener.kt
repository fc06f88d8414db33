/*
 * Callback run when a group is picked for the current question. It tells the connection the new
 * group index, stores it on the question, refreshes the group display and label, and saves the
 * question.
 */
package com.brasavia.classroom.interaction.fragment

import com.brasavia.classroom.common.clsconnect.helper.QuestionHelper
import com.brasavia.classroom.interaction.view.group_select.GroupBean
import com.brasavia.lib_connect.manger.ClsConnectManger

/**
 * 说明：选择分组后通知并保存当前题目的分组
 */
internal class AnswerFragmentGroupSelectListener(
    private val fragment: AnswerFragment
) : Function2<Int, GroupBean, Unit> {
    override fun invoke(groupIndex: Int, bean: GroupBean) {
        ClsConnectManger.getInstance()
            .sendSetGroupCommand(
                fragment.mQuestionCmdBean.topicid,
                groupIndex,
                fragment.mQuestionCmdBean.groupIndex
            )
        fragment.mQuestionCmdBean.groupIndex = groupIndex
        fragment.updateGroupQueFace()
        fragment.tvGroup!!.text = bean.groupName
        // The group row turns disabled once isGroupNotEmpty() is true, so a set group can't be
        // picked again.
        fragment.llGroup!!.isEnabled = !fragment.mQuestionCmdBean.isGroupNotEmpty()
        QuestionHelper.getInstance().saveQuestionsAnswer(fragment.mQuestionCmdBean)
    }
}
