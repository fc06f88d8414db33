package com.brasavia.classroom.interaction.helper

import com.brasavia.classroom.common.clsconnect.bean.QuestionCmdBean
import com.brasavia.classroom.common.clsconnect.bean.QuestionTypeBean
import com.brasavia.classroom.interaction.view.answer.BaseRespondView
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.drabelia.mkbase.pointreport.model.PointWork
import com.drabelia.mkbase.utils.StringUtils

object AnswerPoint {
    /**
     * Only the most recent report is remembered, and it is shared by every caller of this object.
     */
    private var lastWorkId = ""
    private var lastStuContent: PointWork.StudentContent? = null

    fun savePoint(bean: QuestionCmdBean?, baseAnswerMap: Map<String, BaseRespondView>) {
        // A null command records nothing and leaves the last saved state as it was.
        if (bean == null) return
        val workId = bean.topicid
        val answerType = bean.questionTypeBean.toString()
        val type: Pair<String, PointWork.StudentContent?> = when (bean.questionTypeBean) {
            QuestionTypeBean.choice -> {
                "0041" to PointWork.StudentContent().apply {
                    stu_answers = baseAnswerMap.values.map {
                        val r = it.getRespondResult()
                        PointWork.StudentAnswer(r.ans, r.scoreRate, r.questionId, r.raiseHands, answerType, r.quesgroup)
                    }
                }
            }
            QuestionTypeBean.judge -> {
                "0042" to PointWork.StudentContent().apply {
                    stu_answers = baseAnswerMap.values.map {
                        val r = it.getRespondResult()
                        PointWork.StudentAnswer(r.ans, r.scoreRate, r.questionId, r.raiseHands, answerType, r.quesgroup)
                    }
                }
            }
            QuestionTypeBean.blankfilling -> {
                "0043" to PointWork.StudentContent().apply {
                    stu_answers = baseAnswerMap.values.map {
                        val r = it.getRespondResult()
                        // Only fill-in-the-blank answers are URL-decoded before they are reported.
                        PointWork.StudentAnswer(StringUtils.urlDecode(r.ans), r.scoreRate, r.questionId, r.raiseHands, answerType, r.quesgroup)
                    }
                    // Time from question creation to submission, e.g. created at 1000 and
                    // submitted at 4500 gives 3500.
                    answer_time = bean.submitAnswerTime - bean.createdLocalTime
                }
            }
            QuestionTypeBean.subject -> {
                "0044" to PointWork.StudentContent().apply {
                    stu_answers = baseAnswerMap.values.map {
                        val r = it.getRespondResult()
                        PointWork.StudentAnswer(r.ans, r.scoreRate, r.questionId, r.raiseHands, answerType, r.quesgroup)
                    }
                    // Correction info is attached only when the statistics belong to this same
                    // topic, so data from another question is never mixed in.
                    val acceptInfo = StuStatisticsHelper.getInstance().answerStatistics; if (bean.topicid == acceptInfo?.topicid) {
                        val correctinfoBean = acceptInfo?.let { acceptInfo.findAcceptCorrectInfo() }
                        if (correctinfoBean != null) {
                            correct_userid = correctinfoBean.correction_stuid
                            level = correctinfoBean.level
                        }
                    }

                    val likeResponse = StuStatisticsHelper.getInstance().likeResponse; if (bean.topicid == likeResponse?.topicid) {
                        like_students = likeResponse?.getPassiveList(UserInfoHelper.getUserId())
                        // With no like list the count is 0.
                        like_count = like_students?.size ?: 0
                    }
                    answer_time = bean.submitAnswerTime - bean.createdLocalTime
                }
            }
            QuestionTypeBean.vote -> {
                "0045" to PointWork.StudentContent().apply {
                    stu_answers = baseAnswerMap.values.map {
                        val r = it.getRespondResult()
                        PointWork.StudentAnswer(r.ans, r.scoreRate, r.questionId, r.raiseHands, answerType, r.quesgroup)
                    }
                    answer_time = bean.submitAnswerTime - bean.createdLocalTime
                }
            }
            QuestionTypeBean.quick -> {
                "0040" to null
            }
            else -> {
                //防止为空
                "" to null
            }
        }
        val reportType = type.first
        // A report is saved only for a known type and only when the topic or the content differs
        // from the last saved one, so an identical repeat is not recorded twice.
        if (reportType.isNotEmpty() && (lastWorkId != workId || lastStuContent != type.second)) {
            lastWorkId = workId
            lastStuContent = type.second
            val workType = when (reportType) {
                "0040" -> "quick"
                "0041" -> "choice"
                "0042" -> "judge"
                "0043" -> "blank"
                "0044" -> "photo_upload"
                "0045" -> "vote"
                "0046" -> "discuss"
                "0047" -> "limit_time_practice"
                "0089" -> "mixture"
                else -> ""
            }
            PointWork.saveStu(reportType, workId, workType, "normal_interact", type.second)
        }
    }

}
