/*
 * Logs the deleted micro course model under the BaseResourceFragment tag and shows a success
 * toast; takes no result and returns nothing.
 */
package com.brasavia.pptAssistant.resourcelib.base

import com.brasavia.pptAssistant.resourcelib.model.ResourceModel
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil

internal class MicroCourseDeleteSuccessAction(private val resourceModel: ResourceModel){

    operator fun invoke() {
        LogUtils.eTag("BaseResourceFragment", "微课删除成功 model=$resourceModel")
        ToastUtil.showToast("微课删除成功")
    }
}
