/*
 * Sends chat interaction items to the server. save reports a record through an HTTP GET and stores
 * the returned id on the model. upload and uploadPhoto push a local file to object storage and
 * replace the model's content with the resulting link. Every stage goes to the single listener in
 * mListener: onStart first, onProgress during file transfers, then onSuccess or onFailure tagged
 * TAG_SAVE or TAG_UPLOAD. The model passed in is changed in place (state, id, progress, content),
 * so each callback receives the same instance.
 */
package com.brasavia.lib_schoolmessage.chat.utils

import android.annotation.SuppressLint
import com.brasavia.common.config.WebPath
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.lib_schoolmessage.chat.model.InteractiveItemModel
import com.brasavia.lib_schoolmessage.constant.MessageWebPath
import com.drabelia.mkbase.ext.getErrorMsg
import com.drabelia.mkbase.ext.getScopeInContext
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.oss.OssHelper
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.TimeUtils
import com.drabelia.mkbase.utils.Utils
import java.util.UUID

/**
 * 互动数据管理 存储和上传
 * 结果通过 registeredListener 注册的监听回调
 */
@SuppressLint("CheckResult")
object InteractiveDataManager {
    /**
     * Callbacks receive the same model object at each stage; tag is TAG_SAVE or TAG_UPLOAD so one
     * listener can tell the save and upload flows apart.
     */
    interface OnInteractiveUploadListener {
        fun onStart(model: InteractiveItemModel)
        fun onSuccess(model: InteractiveItemModel, tag: String)
        fun onFailure(model: InteractiveItemModel, tag: String, error: String)
        fun onProgress(model: InteractiveItemModel)
    }

    /**
     * Passed as the tag argument of onSuccess and onFailure, and TAG_UPLOAD is also the log tag
     * for unknown item types.
     */
    const val TAG_SAVE = "TAG_SAVE"
    const val TAG_UPLOAD = "TAG_UPLOAD"
    /**
     * Only one listener is held at a time; registering another replaces it, and every callback is
     * skipped while it is null.
     */
    var mListener: OnInteractiveUploadListener? = null

    fun registeredListener(listener: OnInteractiveUploadListener?) {
        this.mListener = listener
    }

    fun unRegisteredListener() {
        mListener = null
    }

    /**
     * Builds a GET request from the logged-in user's profile plus the teacher fields, and reports
     * the outcome with TAG_SAVE.
     */
    fun save(model: InteractiveItemModel, teaId: String?, teaName: String?) {
        // itemType 0 is never saved and produces no callbacks at all.
        if (model.itemType == 0) return
        mListener?.onStart(model)

        // Without a stored user profile the method stops here, after onStart has already been
        // called.
        val userInfoBean = UserInfoHelper.getUserInfoBean(Utils.getApp())?:return

        val url = MessageWebPath.saveInteractContent()
        val observable = MkHttp.get(url)
            .add("teaId", teaId)
            .add("schoolId", userInfoBean.schoolid)
            .add("teaName", teaName)
            .add("stuId", userInfoBean.id)
            .add("stuName", userInfoBean.realname)
            .add("type", model.type.toString())
            .add("content", model.content)
            .add("role", "2")
            .add("timeLength", model.timeLength.toString())
            .asResponse<Any>()
        observable.subscribe({ result ->
                                 model.also {
                                     it.state = InteractiveItemModel.State.completed
                                     // The response body is cast to Double and truncated, so a
                                     // returned 1024.0 becomes id 1024.
                                     it.id = (result as Double).toLong()
                                 }
                                 mListener?.onSuccess(model, TAG_SAVE)
                             },
                             {
                                 // Failure only marks the model http_fail; id and content keep
                                 // their previous values.
                                 model.state = InteractiveItemModel.State.http_fail
                                 mListener?.onFailure(model, TAG_SAVE, it.getErrorMsg())
                             })
    }

    /**
     * Item types 0, 1 and 5 return before onStart, so the listener hears nothing for them.
     */
    fun upload(model: InteractiveItemModel) {
        // 这些类型没有需要上传的文件
        if (model.itemType == 0 ||
            model.itemType == 5 ||
            model.itemType == 1)
            return
        model.state = InteractiveItemModel.State.file_uploading
        mListener?.onStart(model)
        // The local file is the upload source, and filePath below becomes the remote object key.
        val content: String = model.localPath
        val filePath: String
        // Each pair of item types picks a folder dated with today's yyyy/MM/dd. Images get a
        // random UUID name with the local extension. Audio and video keep the local file name, so
        // the same name uploaded twice on one day yields the same key.
        when (model.itemType) {
            6, 2 -> {
                filePath = "resource/mobile/interactive/image/${
                    TimeUtils.getNowString(
                        "yyyy/MM/dd"
                    )
                }/${UUID.randomUUID()}.${FileUtils.getFileExtension(model.localPath)}"
            }
            7, 3 -> {
                filePath = "resource/mobile/interactive/audio/${
                    TimeUtils.getNowString(
                        "yyyy/MM/dd"
                    )
                }/${FileUtils.getFileName(model.localPath)}"
            }
            8, 4 -> {
                filePath = "resource/mobile/interactive/video/${
                    TimeUtils.getNowString(
                        "yyyy/MM/dd"
                    )
                }/${FileUtils.getFileName(model.localPath)}"
            }
            else -> {
                // Any other type is logged and dropped after onStart has already been sent.
                LogUtils.eTag(TAG_UPLOAD, "未知的消息类型 =${model.itemType}")
                return
            }
        }
        // The upload runs in a coroutine scope obtained from the application; any exception lands
        // in onError below.
        Utils.getApp().getScopeInContext().launchWithCatch({
            // The progress value is scaled by 100 and truncated, so 0.457 reports 45.
            OssHelper.toUpload(filePath, content,
                               scope = this,
                               onProgress = { progress ->
                                   model.progress = (progress * 100).toInt()
                                   mListener?.onProgress(model)
                               })
            model.apply {
                //key 覆写为上传后的对象链接
                state = InteractiveItemModel.State.file_success
                // content now holds the remote link built from the object key instead of the
                // earlier content value; localPath still holds the local file.
                this.content = WebPath.addAliYunUrlIfNeed(filePath)
            }
            mListener?.onSuccess(model, TAG_UPLOAD)
        },
                                                           onError = {
                                                               model.state =
                                                                   InteractiveItemModel.State.file_fail
                                                               mListener?.onFailure(model, TAG_UPLOAD,
                                                                                    it.getErrorMsg())
                                                           })
    }

    /**
     * Uploads picPaths one at a time starting at index, each with a fresh model, reporting every
     * photo through the same callbacks as upload.
     */
    fun uploadPhoto(picPaths:List<String>, index:Int = 0){
        // An empty list or an index past the end ends the chain.
        if(picPaths.size <= index) return
        val model = InteractiveItemModel(4)
        model.localPath = picPaths[index]

        // 这些类型没有需要上传的文件
        if (model.itemType == 0 ||
            model.itemType == 5 ||
            model.itemType == 1)
            return
        model.state = InteractiveItemModel.State.file_uploading
        mListener?.onStart(model)
        val content: String = model.localPath
        val filePath: String
        when (model.itemType) {
            2, 6 -> {
                filePath = "resource/mobile/interactive/image/${
                    TimeUtils.getNowString(
                        "yyyy/MM/dd"
                    )
                }/${UUID.randomUUID()}.${FileUtils.getFileExtension(model.localPath)}"
            }
            3, 7 -> {
                filePath = "resource/mobile/interactive/audio/${
                    TimeUtils.getNowString(
                        "yyyy/MM/dd"
                    )
                }/${FileUtils.getFileName(model.localPath)}"
            }
            4, 8 -> {
                filePath = "resource/mobile/interactive/video/${
                    TimeUtils.getNowString(
                        "yyyy/MM/dd"
                    )
                }/${FileUtils.getFileName(model.localPath)}"
            }
            else -> {
                LogUtils.eTag(TAG_UPLOAD, "未知的消息类型 =${model.itemType}")
                return
            }
        }
        // Each photo's upload starts only after the previous one succeeded.
        Utils.getApp().getScopeInContext().launchWithCatch({
            OssHelper.toUpload(filePath, content,
                               scope = this,
                               onProgress = { progress ->
                                   model.progress = (progress * 100).toInt()
                                   mListener?.onProgress(model)
                               })
            model.apply {
                //key 覆写为上传后的对象链接
                state = InteractiveItemModel.State.file_success
                this.content = WebPath.addAliYunUrlIfNeed(filePath)
            }
            mListener?.onSuccess(model, TAG_UPLOAD)
            // Recursion happens only on success, so the first failure stops the remaining photos
            // from being uploaded.
            uploadPhoto(picPaths, index + 1)
        },
                                                           onError = {
                                                               model.state =
                                                                   InteractiveItemModel.State.file_fail
                                                               mListener?.onFailure(model, TAG_UPLOAD,
                                                                                    it.getErrorMsg())
                                                           })
    }
}
