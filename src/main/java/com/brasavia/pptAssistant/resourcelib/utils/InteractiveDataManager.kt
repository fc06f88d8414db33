/*
 * Sends interactive messages to the web backend, either directly or after pushing a local audio,
 * image or video file to OSS. upload builds a dated, random OSS key by item type and compresses
 * images first. It then uploads with progress, rewrites the model's content to the stored address
 * and hands the model to save. save records it with an HTTP request and stores the returned id.
 * Both methods mutate the passed model and report through one shared listener slot, tagging
 * results with TAG_SAVE or TAG_UPLOAD.
 */
package com.brasavia.pptAssistant.resourcelib.utils

import com.brasavia.common.user.tchuser.UserHelper
import com.brasavia.pptAssistant.config.WebPath
import com.brasavia.pptAssistant.resourcelib.http.MicroAPI
import com.brasavia.pptAssistant.resourcelib.upload.model.MessageItemModel
import com.drabelia.mkbase.ext.getScopeInContext
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.oss.OssHelper
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.TimeUtils
import com.drabelia.mkbase.utils.Utils
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import top.zibin.luban.Luban

object InteractiveDataManager {
    const val TAG_SAVE = "TAG_SAVE"
    const val TAG_UPLOAD = "TAG_UPLOAD"
    /**
     * Both save and upload launch their coroutines in this one scope obtained from the application
     * context.
     */
    private val rxLifeScope = Utils.getApp().getScopeInContext()
    /**
     * Only one listener is held: registering another replaces it, and unRegisteredListener clears
     * it so later callbacks are dropped.
     */
    private var mListener: OnInteractiveUploadListener? = null

    fun registeredListener(listener: OnInteractiveUploadListener) {
        mListener = listener
    }

    fun unRegisteredListener() {
        mListener = null
    }

    /**
     * 保存到web端
     */
    fun save(model: MessageItemModel) {
        rxLifeScope.launchWithCatch({
            // Type 0 items are skipped silently, with no callback and no state change.
            if (model.itemType == 0) return@launchWithCatch
            mListener?.onStart(model)
            // All fields go as query parameters of a GET request; role is fixed at "1" and the
            // teacher fields come from the logged-in user.
            val result = MkHttp.get(WebPath.saveInteractContent())
                .add("teaId", UserHelper.getUserId())
                .add("teaName", UserHelper.getRealname())
                .add("stuId", model.stuId)
                .add("stuName", model.stuName)
                .add("type", model.type.toString())
                .add("content", model.content)
                .add("role", "1")
                .add("timeLength", model.timeLength.toString())
                .awaitResultNotNull<String>()
            model.state = MessageItemModel.State.completed
            // The response must parse as a number, or this line throws and the onError branch sets
            // http_fail even though state was just set to completed.
            model.id = result.toLong()
            mListener?.onSuccess(model, TAG_SAVE)
        }, onError = {
            model.state = MessageItemModel.State.http_fail
            mListener?.onFailure(model, TAG_SAVE)
        })
    }

    /**
     * 上传的阿里云，并保存到web端
     */
    fun upload(model: MessageItemModel) {
        rxLifeScope.launchWithCatch({
            // Types 0, 5 and 1 return without any callback.
            if (model.itemType == 0
                || model.itemType == 5
                || model.itemType == 1) return@launchWithCatch
            model.state = MessageItemModel.State.file_uploading
            mListener?.onStart(model)

            val key: String
            // Keys take the form resource/mobile/interactive/audio/yyyy/MM/dd/uuid.ext, so
            // repeated uploads of the same file get distinct keys.
            if (model.itemType == 7
                || model.itemType == 3
            ) {//语音
                key =
                    "resource/mobile/interactive/audio/" + TimeUtils.getNowString("yyyy/MM/dd") + "/" + UUID.randomUUID() + "." + FileUtils.getFileExtension(
                        model.localPath
                    )
            } else if (model.itemType == 6) {//图片
                key =
                    "resource/mobile/interactive/image/" + TimeUtils.getNowString("yyyy/MM/dd") + "/" + UUID.randomUUID() + "." + FileUtils.getFileExtension(
                        model.localPath
                    )
            } else if (model.itemType == 8) {//视频
                key =
                    "resource/mobile/interactive/video/" + TimeUtils.getNowString("yyyy/MM/dd") + "/" + UUID.randomUUID() + "." + FileUtils.getFileExtension(
                        model.localPath
                    )
            } else {
                // The model is left in file_uploading, and no success or failure callback follows
                // the onStart above.
                LogUtils.eTag(TAG_UPLOAD, "未知的消息类型 =" + model.itemType)
                return@launchWithCatch
            }
            val path: String
            if (model.itemType == 6) {
                // Images are compressed on the IO dispatcher, and the first compressed file is
                // uploaded instead of the original.
                path = withContext(Dispatchers.IO) {
                    Luban.with(Utils.getApp()).load(model.localPath)
                        .get()[0].absolutePath
                }
            } else {
                path = model.localPath
            }
            // Progress is scaled by 100 and truncated, so 0.456 becomes 45.
            OssHelper.toUpload(key, path, scope = this, onProgress = { progress ->
                model.progress = (progress * 100).toInt()
                mListener?.onProgress(model)
            })
            model.state = MessageItemModel.State.file_success
            // From here content holds the remote address, which save then sends as content.
            model.content = WebPath.addAliYunUrlIfNeed(key)
            if(model.itemType == 8){
                MicroAPI.saveMicro(key,model)
            }
            // save launches its own coroutine, so it fires onStart again and reports separately
            // with TAG_SAVE. The TAG_UPLOAD success below can arrive before that request ends, and
            // a save failure does not mark this upload as failed.
            save(model)
            mListener?.onSuccess(model, TAG_UPLOAD)
        }, onError = {
            model.state = MessageItemModel.State.file_fail
            mListener?.onFailure(model, TAG_UPLOAD)
        })
    }

    /**
     * Callbacks receive the same model instance that save and upload mutate, so its state,
     * progress, content and id can be read from it.
     */
    interface OnInteractiveUploadListener {
        fun onStart(model: MessageItemModel)
        fun onProgress(model: MessageItemModel)
        fun onSuccess(model: MessageItemModel, tag: String)
        fun onFailure(model: MessageItemModel, tag: String)
    }


}
