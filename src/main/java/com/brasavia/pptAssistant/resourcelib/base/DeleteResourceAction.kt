/*
 * Deletes one item shown in a BaseResourceFragment list, picking a local or network-disk path from
 * the fragment's fragmentType and activityType. For fragmentType 1, a coroutine runs the local
 * delete with its own success and error handlers. For fragmentType 2, the server API is called,
 * and only on success is the row removed, its qid cleared from the matching proxy and a
 * ResourceAddEvent posted. Instances are used as no-argument functions.
 */
package com.brasavia.pptAssistant.resourcelib.base

import com.brasavia.pptAssistant.resourcelib.event.ResourceAddEvent
import com.brasavia.pptAssistant.resourcelib.http.MicroAPI
import com.brasavia.pptAssistant.resourcelib.http.ResourceAPI
import com.brasavia.pptAssistant.resourcelib.model.ResourceModel
import com.brasavia.pptAssistant.resourcelib.utils.ClassRecordProxy
import com.brasavia.pptAssistant.resourcelib.utils.PPTResourceProxy
import com.drabelia.mkbase.coroutine.Coroutine
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil

import org.greenrobot.eventbus.EventBus

class DeleteResourceAction(
    private val resourceModel: ResourceModel,
    private val fragment: BaseResourceFragment,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        LogUtils.iTag(
            "BaseResourceFragment",
            "删除微课/资源 $resourceModel"
        )
        // Any fragmentType other than 1 or 2 does nothing.
        when (fragment.fragmentType) {
            1 -> {
                //删除本地
                when (fragment.activityType) {
                    "FROM_MICRO" -> {
                        Coroutine.async(block = DeleteMicroAsync(resourceModel))
                            .onSuccess(block = DeleteMicroSuccess(resourceModel))
                            .onError(block = DeleteMicroFailure(resourceModel))
                    }
                    "FROM_TEACH" -> {
                        Coroutine.async(block = DeleteResourceAsync(resourceModel))
                            .onSuccess(block = DeleteResourceSuccess(resourceModel))
                            .onError(block = DeleteResourceFailure(resourceModel))
                    }
                }
                // The row is removed at once, before the coroutine finishes or fails, and also
                // when activityType matches neither branch, e.g. "FROM_CONNECT".
                fragment.mAdapter.remove(position)
            }
            2 -> {
                // Any activityType other than these two makes no call and leaves the row in place.
                if (fragment.activityType == "FROM_TEACH") {
                    ResourceAPI
                        .deleteResource(resourceModel.qid)
                        .subscribe({
                            ToastUtil.showToast("网盘资源删除成功")
                            // This runs only in the success callback, so a failed request leaves
                            // the list unchanged and goes to DeleteResourceLogError.
                            fragment.mAdapter.remove(position)
                            PPTResourceProxy.clearQid(resourceModel.qid)
                            // The event carries fragmentType 1 with the same activityType;
                            // subscribers receive it only after the server confirmed the delete.
                            EventBus.getDefault()
                                .post(ResourceAddEvent(1, "FROM_TEACH"))
                        }, DeleteResourceLogError).isDisposed()
                } else if (fragment.activityType == "FROM_MICRO") {
                    MicroAPI
                        .deleteMicro(resourceModel.qid)
                        .subscribe({
                            ToastUtil.showToast("网盘微课删除成功")
                            // This mirrors the resource branch but clears the qid from
                            // ClassRecordProxy, and failures go to DeleteMicroLogError.
                            fragment.mAdapter.remove(position)
                            ClassRecordProxy.clearQid(resourceModel.qid)
                            EventBus.getDefault()
                                .post(ResourceAddEvent(1, "FROM_MICRO"))
                        }, DeleteMicroLogError).isDisposed()
                }
            }
        }
    }
}
