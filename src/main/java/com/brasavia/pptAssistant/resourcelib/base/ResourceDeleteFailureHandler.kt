/*
 * Stateless failure callback for network-drive resource deletion; shows a retry toast first, then
 * logs only the throwable's message.
 */
package com.brasavia.pptAssistant.resourcelib.base

import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil

internal object ResourceDeleteFailureHandler:(Throwable)->Unit {
    override operator fun invoke(throwable: Throwable) {
        ToastUtil.showToast("网盘资源删除失败，请检查网络后重试")
        LogUtils.eTag("BaseResourceFragment", throwable.message)
    }
}
