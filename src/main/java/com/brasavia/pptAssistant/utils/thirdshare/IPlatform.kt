package com.brasavia.pptAssistant.utils.thirdshare

import android.content.Context

/**
 * 第三方分享平台（QQ、微信）的统一接口。
 */
interface IPlatform {
    /** 平台客户端是否已安装 */
    fun isInstall(context: Context): Boolean

    /** 分享网页链接 */
    fun shareURL(context: Context, obj: ShareModel)

    /** 分享纯文本 */
    fun shareText(context: Context, obj: ShareModel)
}
