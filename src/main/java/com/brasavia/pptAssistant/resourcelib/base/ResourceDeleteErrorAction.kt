/*
 * Reports a failed resource deletion: logs the model and the error's localized message under the
 * BaseResourceFragment tag, then shows a failure toast.
 */
package com.brasavia.pptAssistant.resourcelib.base

import com.brasavia.pptAssistant.resourcelib.model.ResourceModel
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil

internal class ResourceDeleteErrorAction(private val resourceModel: ResourceModel){


    operator fun invoke(e: Throwable) {
        LogUtils.eTag(
            "BaseResourceFragment",
            "资源删除失败  model=$resourceModel msg=${e.localizedMessage}"
        )
        ToastUtil.showToast("资源删除失败")
    }
}
