package com.brasavia.pptAssistant.utils

import com.brasavia.common.user.tchuser.UserHelper
import com.brasavia.pptAssistant.config.WebPath
import com.drabelia.mkbase.http.MkHttp

/**
 * 与第三方应用相关的接口。
 */
object APPAPI {
    /** 用当前用户换取一起作业（17zuoye）的登录 token */
    suspend fun get17TokenByUserId(): String {
        return MkHttp.get(WebPath.getUrl() + "/base/baselogin/get17TokenByUserId")
            .add("userId", UserHelper.getUserId())
            .awaitResult<String?>() ?: ""
    }
}
