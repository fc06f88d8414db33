/*
 * Maps model.platform to a platform (100 to QQ, 101 to WeChat) and shares the URL when that app is
 * installed. Otherwise it shows a not-installed toast.
 */
package com.brasavia.pptAssistant.utils.thirdshare

import android.content.Context

import com.drabelia.mkbase.utils.ToastUtil

object ShareTools {
    fun shareURL(context: Context, model: ShareModel) {
        val iPlatform = when (model.platform) {
            100 -> QQPlatform()
            101 -> WeChatPlatform()
            else -> null
        }
        // An unknown platform yields null, which also takes this branch. It returns with no share
        // and no toast.
        if (iPlatform == null || iPlatform.isInstall(context)) {
            iPlatform?.shareURL(context, model)
            return
        }
        val toastMsg = when (model.platform) {
            100 -> "QQ"
            101 -> "\u5fae\u4fe1"
            else -> "\u672a\u77e5\u7a0b\u5e8f"
        }
        ToastUtil.showToast("${toastMsg}\u672a\u5b89\u88c5\uff0c\u8bf7\u5b89\u88c5\u540e\u91cd\u8bd5")
    }
}
