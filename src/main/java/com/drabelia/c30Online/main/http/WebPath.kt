/*
 * Builds each gateway endpoint URL by appending a fixed path to baseURL, which is set from
 * C30Utils.baseUrl plus "/gatewayApi" once, when WebPath is first used. Every getter and function
 * rereads baseURL on each access, so assigning it redirects all later URLs; for a base B, myInfo
 * yields B + "/gatewayApi/user/user/getMyInfo".
 */
package com.drabelia.c30Online.main.http

import com.drabelia.c30Online.main.util.C30Utils

/**
 * 统一管理所有 API 对应的 url 路径
 */

object WebPath {

    //网关基础地址
    var baseURL: String = C30Utils.baseUrl + "/gatewayApi"

    fun loginApp() = baseURL + "/user/portal/loginApp"

    fun newLoginApp() = baseURL + "/user/portal/newLoginApp"

    val isOpenCourseStu get() = baseURL + "/course/stuCourse/isOpenCourseStu"

    val isFaceTeachStu get() = baseURL + "/faceteach/stu/isFaceTeachStu"

    val newVersion get() = baseURL + "/design/version/getNewVersion"

    val headInfo get() = baseURL + "/esques/workexam/getHeadInfo"

    val resUploadInfo get() = baseURL + "/resource/upload/getResUploadInfo"

    val safetyId get() = baseURL + "/user/register/getSafetyId"

    val sMSCodeByMobileNotVerifyCode get() = baseURL + "/user/register/getSMSCodeByMobileNotVerifyCode"

    fun loginByMobile() = baseURL + "/user/portal/loginByMobile"

    val meterialPreviewByUrl get() = baseURL + "/resource/preview/getMeterialPreviewByUrl"

    fun sustainLogin() = baseURL + "/user/portal/sustainLogin"

    val myInfo get() = baseURL + "/user/user/getMyInfo"
}
