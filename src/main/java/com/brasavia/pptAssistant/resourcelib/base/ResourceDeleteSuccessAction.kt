/*
 * Reports a successful resource deletion by logging the model under the BaseResourceFragment tag,
 * then showing a success toast to the user.
 */
package com.brasavia.pptAssistant.resourcelib.base

import com.brasavia.pptAssistant.resourcelib.model.ResourceModel
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil

internal class ResourceDeleteSuccessAction(private val resourceModel: ResourceModel){


    operator fun invoke() {
        LogUtils.eTag("BaseResourceFragment", "资源删除成功 model=$resourceModel")
        ToastUtil.showToast("资源删除成功")
    }
}
