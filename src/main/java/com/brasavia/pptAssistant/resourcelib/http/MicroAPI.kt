/*
 * Saves micro-lesson videos as resources through a form POST to the batch-insert endpoint, and
 * edits or deletes them through other endpoints. For the first saveMicro, getAliUrl builds the
 * storage path, which is both sent in the upload model and stored on the model once the server
 * returns an id. A successful save also updates the class record, shows a toast, posts refresh
 * events on the main thread and records point "0046". renameMicro and deleteMicro just return
 * Observables with switched schedulers for the caller to use.
 */
package com.brasavia.pptAssistant.resourcelib.http

import com.brasavia.common.user.tchuser.UserHelper
import com.brasavia.pptAssistant.config.WebPath
import com.brasavia.pptAssistant.resourcelib.event.ResourceAddEvent
import com.brasavia.pptAssistant.resourcelib.model.ResourceModel
import com.brasavia.pptAssistant.resourcelib.upload.model.MessageItemModel
import com.brasavia.pptAssistant.resourcelib.upload.model.SaveResourceResultModel
import com.brasavia.pptAssistant.resourcelib.upload.model.UploadResourceModel
import com.brasavia.pptAssistant.resourcelib.utils.ClassRecordProxy
import com.drabelia.mkbase.coroutine.Coroutine
import com.drabelia.mkbase.ext.errorMsg
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.pointreport.model.PointNormal
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.RxTransformer
import com.drabelia.mkbase.utils.TimeUtils
import com.drabelia.mkbase.utils.ToastUtil
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * description:本地微课资源 http 操作
 */
object MicroAPI {

    private const val TAG = "MicroHttp"

    /**
     * The path is built from today's date, school id, user id and the resource md5, with the fixed
     * name f.mp4; for example school "s1", user "u1" and md5 "abc" end in ".../s1/u1/abc/f.mp4".
     */
    fun getAliUrl(resourceModel: ResourceModel): String {
        return "aliba/resources/${TimeUtils.getNowString("yyyy/MM/dd")}/${UserHelper.getSchoolId()}/${UserHelper.getUserId()}/${resourceModel.md5}/f.mp4"
    }

    fun saveMicro(model: ResourceModel, tip: String?) {
        val list = ArrayList<UploadResourceModel>()
        // Computed only once so the upload model and remoteUrl get the same path, even if the date
        // changes during the request.
        val aliUrl = getAliUrl(model)
        val uploadModel = UploadResourceModel(model, aliUrl)
        list.add(uploadModel)
        Coroutine.async {
            val saveResult = MkHttp.postForm(WebPath.batchInsertResource())
                .add("userId", UserHelper.getUserId())
                .add("files", GsonUtil.jsonCreate(list)).awaitResult<List<SaveResourceResultModel>>()
                .firstOrNull()
            // Only the first result is used, since a single model is sent.
            saveResult?.run {
                model.qid = id
                model.remoteUrl = aliUrl
                ClassRecordProxy.updateQidByMicroId(model.microId, id, UserHelper.getUserId())
            } ?: run {
                ToastUtil.showToast("微课上传异常 返回数据为空")
                return@async
            }
            ToastUtil.showToast(tip ?: "")
            // 通知本地和个人资源列表刷新
            launch(Dispatchers.Main) {
                EventBus.getDefault().post(ResourceAddEvent(2, "FROM_MICRO"))
                EventBus.getDefault().post(ResourceAddEvent(1, "FROM_MICRO"))
            }
            PointNormal.save("0046") {
                dy_data = mapOf("name" to uploadModel.title)
                operation_type = "micro"
            }
        }.onError {
            ToastUtil.showToast("微课上传失败 ${it.errorMsg}")
            LogUtils.eTag(TAG, it.errorMsg)
        }
    }

    /**
     * The key is used as the path as it stands, and failures are only logged, with no toast.
     */
    fun saveMicro(key: String, model: MessageItemModel) {
        val list = ArrayList<UploadResourceModel>()
        list.add(UploadResourceModel(model, key))
        Coroutine.async {
            val saveResult = MkHttp.postForm(WebPath.batchInsertResource())
                .add("userId", UserHelper.getUserId())
                .add("files", GsonUtil.jsonCreate(list)).awaitResult<List<SaveResourceResultModel>>()
                .firstOrNull()
            saveResult?.run {
                PointNormal.save("0046") {
                    dy_data = mapOf("name" to model.videoTitle)
                    operation_type = "micro"
                }
            }
        }.onError {
            LogUtils.eTag(TAG, it.errorMsg)
        }
    }

    fun renameMicro(id: String?, newName: String?): Observable<Any> {
        return MkHttp.postForm(WebPath.getEditMicro()).add("id", id)
            .add("title", newName)
            .asResponse(Any::class.java).compose(RxTransformer.switchSchedulers())
    }

    /**
     * A single id is sent under the "ids" field.
     */
    fun deleteMicro(id: String?): Observable<Any> {
        return MkHttp.postForm(WebPath.getDeleteMicro()).add("ids", id)
            .asResponse(Any::class.java).compose(RxTransformer.switchSchedulers())
    }

}
