/*
 * Sends a one-point praise review for one student. Inside a coroutine it checks the class
 * connection, posts the review form to the server, then sends a comment command over the class
 * connection. On success it shows a custom toast and runs the caller's callback.
 */
package com.brasavia.launcher.theinteraction.utils

import com.brasavia.common.user.tchuser.UserHelper
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.config.WebPath
import com.brasavia.pptAssistant.connect.NsConnectManger
import com.drabelia.mkbase.coroutine.Coroutine
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.utils.DeviceUtils
import com.drabelia.mkbase.utils.ToastUtil

fun sendPraiseComment(
    stuId: String,
    stuName: String,
    classId: String,
    className: String,
    workId: String,
    block: () -> Unit
) {
    Coroutine.async {
        if (NsConnectManger.getInstance()
                .isConnect().not()
        ) {
            // Throwing here skips both the request and the command, so the error path shows its
            // toast instead of running block.
            throw Throwable("请先连接班级")
        }
        // students is a JSON array holding only this student, and the evaluation type, score and
        // praise flag are fixed, so every call records the same kind of review.
        MkHttp.postForm(WebPath.getReviewStudentUrl())
            .add("students", listOf(mapOf("stuId" to stuId, "stuName" to stuName)).toJson())
            .add("teaId", UserHelper.getUserId())
            .add("teaName", UserHelper.getRealname())
            .add("classId", classId)
            .add("className", className)
            .add("subjectId", UserHelper.getSubjectId())
            .add("subjectName", UserHelper.getSubjectName())
            .add("evaTypeId", "ae594be3-db2a-4174-8f71-75d4fc34b331")
            .add("evaTypeName", "回答正确")
            .add("evaScore", "1")
            .add("praise", "1")
            .add("evaluateOrigin", "pad")
            .add("deviceMac", DeviceUtils.getMacAddress())
            .await<Any>()
        // 发送点赞指令
        NsConnectManger.getInstance()
            .sendClassCommentCommand(workId, stuId, stuName)
    }.onSuccess {
        ToastUtil.showView(R.layout.toast_class_comment)
        block()
    }.onError {
        ToastUtil.showToast("点赞失败")
    }
}
