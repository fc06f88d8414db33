/*
 * Submits an answer. It first uploads each image one after another, in list order, with a progress
 * message. It then stops the answer timer, sends the work as JSON and marks the question
 * submitted. Last, it refreshes the submit UI, saves the answer point and shows a success toast.
 * If an upload throws, none of the later steps run.
 */
package com.brasavia.classroom.interaction.fragment

import com.brasavia.classroom.common.clsconnect.helper.QuestionHelper
import com.brasavia.classroom.interaction.helper.AnswerPoint
import com.brasavia.lib_connect.manger.ClsConnectManger
import com.brasavia.lib_connect.model.NsUploadFile
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil
import org.json.JSONObject

/**
 * 说明：提交答案
 */
internal suspend fun AnswerFragment.uploadAndSubmitAnswer(
    nsUploadFiles: List<NsUploadFile>?,
    submitJson: JSONObject
) {
    if (!nsUploadFiles.isNullOrEmpty()) {
        nsUploadFiles.forEachIndexed { i, item ->
            showUploadProgressDialog(String.format("上传第%s个图片", i + 1))
            NsUploadFile.toUpload(item)
        }
    }
    // The timer stops only after every upload ends, so upload time is included in what it counts.
    plusTimer.stopTimer()
    ClsConnectManger.getInstance().sendStuSaveWorkCommand(submitJson.toString())
    QuestionHelper.getInstance().saveSubmitted(mQuestionCmdBean)
    onSubmitChange()
    updateButtonState()
    AnswerPoint.savePoint(mQuestionCmdBean, mBaseAnswerMap)
    LogUtils.iTag("AnswerFragment", "提交成功 submit = $submitJson")
    ToastUtil.showToast("提交成功")

}
