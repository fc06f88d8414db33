/*
 * Error handler for rename requests that shows a retry toast and logs the throwable's message.
 */
package com.brasavia.pptAssistant.resourcelib.base

import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil

object RenameResourceFailure : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        ToastUtil.showToast("重命名失败，请检查网络后重试")
        LogUtils.e(it.message)
    }

}
