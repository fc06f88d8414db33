/*
 * Stateless failure callback for network-drive micro course deletion: shows a network-retry toast,
 * then logs only the throwable's message.
 */
package com.brasavia.pptAssistant.resourcelib.base

import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil

internal object MicroCourseDeleteFailureHandler:(Throwable)->Unit {
    override operator fun invoke(throwable: Throwable) {
        ToastUtil.showToast("网盘微课删除失败，请检查网络后重试")
        LogUtils.eTag("BaseResourceFragment", throwable.message)
    }
}
