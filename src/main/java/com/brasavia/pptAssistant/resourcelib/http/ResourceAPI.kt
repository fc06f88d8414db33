/*
 * Wraps the resource-library HTTP calls. Delete and rename return Observables whose thread
 * switching comes from RxTransformer.switchSchedulers. saveResource builds a storage key with
 * getAliUrl and registers one file with the batch-insert endpoint inside a coroutine. On success
 * it writes the returned id back to the model and the local record, posts refresh events and saves
 * a tracking point. Request failures end in a toast and an error log.
 */
package com.brasavia.pptAssistant.resourcelib.http

import com.brasavia.common.user.tchuser.UserHelper
import com.brasavia.pptAssistant.config.WebPath
import com.brasavia.pptAssistant.resourcelib.event.ResourceAddEvent
import com.brasavia.pptAssistant.resourcelib.model.ResourceModel
import com.brasavia.pptAssistant.resourcelib.upload.model.SaveResourceResultModel
import com.brasavia.pptAssistant.resourcelib.upload.model.UploadResourceModel
import com.brasavia.pptAssistant.resourcelib.utils.PPTResourceProxy
import com.drabelia.mkbase.coroutine.Coroutine
import com.drabelia.mkbase.ext.errorMsg
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.pointreport.model.PointNormal
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.RxTransformer
import com.drabelia.mkbase.utils.TimeUtils
import com.drabelia.mkbase.utils.ToastUtil
import io.reactivex.Observable
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import rxhttp.wrapper.coroutines.await

object ResourceAPI {
    private const val TAG = "ResourceHttp"
    /**
     * 删除指定资源
     */
    fun deleteResource(id: String): Observable<Any?> {
        // The id travels as a query parameter, and the body is parsed as Any, so callers only
        // learn success or failure.
        return MkHttp.get(WebPath.getDeleteResource()).add("id", id).asResponse(Any::class.java)
            .compose(RxTransformer.switchSchedulers())
    }


    /**
     * 重命名指定资源
     */
    fun renameResource(id: String, newName: String): Observable<Any?> {
        return MkHttp.get(WebPath.getRenameResource()).add("id", id).add("title", newName)
            .asResponse(Any::class.java).compose(RxTransformer.switchSchedulers())
    }


    /**
     * 获取阿里云存放路径
     * @param model ResourceModel
     * @return String
     */
    fun getAliUrl(model: ResourceModel): String {
        // The key joins the current date path, the school id, the user id and the md5, then "f."
        // plus the title's extension. For example, a title of "notes.pptx" with md5 "abc" ends the
        // key in "/abc/f.pptx".
        val newPath =
                "aliba/resources/" + TimeUtils.getNowString("yyyy/MM/dd") + "/" + UserHelper.getSchoolId() + "/" + UserHelper.getUserId() + "/" + model.md5 + "/f." + FileUtils.getFileExtension(
            model.title
        )
        return newPath
    }


    fun saveResource(path: String?, model: ResourceModel, tip: String?) {
        val list = ArrayList<UploadResourceModel>()
        // The key is computed once and reused for the request's url and for model.remoteUrl. A
        // second call on another day would give a different date segment.
        val aliUrl = getAliUrl(model)
        val uploadResourceModel = UploadResourceModel(model, aliUrl)
        uploadResourceModel.title = FileUtils.getFileNameNoExtension(model.title)
        // The extension comes from localUrl, while the title comes from model.title.
        uploadResourceModel.ext = FileUtils.getFileExtension(model.localUrl)
        uploadResourceModel.md5 = model.md5
        uploadResourceModel.size = model.size.toString()
        uploadResourceModel.url = aliUrl
        list.add(uploadResourceModel)
        // The list holds a single entry, although the endpoint accepts a batch.
        Coroutine.async {
            val saveResourceResultModels: List<SaveResourceResultModel> =
                    MkHttp.postForm(
                        WebPath.batchInsertResource()
                    ).add("userId", UserHelper.getUserId())
                        .add("files", GsonUtil.jsonCreate(list)).await()
            when {
                // An empty result only shows a toast. The model and the local record stay
                // unchanged.
                saveResourceResultModels.firstOrNull() == null -> {
                    ToastUtil.showToast("资源上传异常 返回数据为空")
                }
                else -> {
                    model.qid = saveResourceResultModels[0].id
                    model.remoteUrl = aliUrl
                    // path must be non-null when the save succeeds, because it is force-unwrapped
                    // here.
                    PPTResourceProxy.updateQidByPath(
                        path!!, saveResourceResultModels[0].id,
                        UserHelper.getUserId()
                    )
                    ToastUtil.showToast(tip ?: "")
                    // EventBus posts run on the main dispatcher. They send two ResourceAddEvents,
                    // with codes 2 and then 1, both tagged "FROM_TEACH".
                    launch(Dispatchers.Main) {
                        EventBus.getDefault().post(
                            ResourceAddEvent(
                                2,
                                "FROM_TEACH"
                            )
                        )
                        EventBus.getDefault().post(
                            ResourceAddEvent(
                                1,
                                "FROM_TEACH"
                            )
                        )
                    }
                    // Tracking point "0181" records the name without its extension, type "1" and
                    // the suffix lowercased with Locale.ROOT.
                    PointNormal.save("0181") { val pointNormalInfo = this
                        pointNormalInfo.dy_data = mapOf(
                            "name" to uploadResourceModel.title,
                            "type" to "1",
                            "suffix" to uploadResourceModel.ext.lowercase(Locale.ROOT)
                        )
                        pointNormalInfo.operation_type = "resource"
                    }
                }
            }
        }.onError {
            // Request or parsing failures reach this handler. The user sees the error message, and
            // the same text is logged under TAG.
            ToastUtil.showToast("资源上传失败 ${it.errorMsg}")
            LogUtils.eTag(TAG, it.errorMsg)
        }
    }

}
