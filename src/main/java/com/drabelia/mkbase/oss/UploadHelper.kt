/*
 * Chooses between the OSS and OBS object-storage backends for upload, download and delete, using a
 * shared type string held in the companion object. getUploadInfo or toUploadInfo should run first.
 * Each fetches the upload address, stores the preview host and the upload type, then fetches an
 * auth record for the object key and hands it to ObsHelper.bean. After that, every routing method
 * reads type on each call. "obs" goes to ObsHelper with the whole config; any other value goes to
 * OssHelper with the fields unpacked and a fixed "basefile" argument.
 */
package com.drabelia.mkbase.oss

import com.drabelia.mkbase.MkBaseManager
import com.drabelia.mkbase.ext.await
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.obs.AuthBean
import com.drabelia.mkbase.obs.ObsHelper
import com.drabelia.mkbase.obs.UploadConfig
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.RxTransformer
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 *  oss与obs 切换上传工具
 */
class UploadHelper {
    /**
     * Receives the chosen backend name from getUploadInfo, either "obs" or "oss".
     */
    interface UpLoadListener {
        fun onType(type: String)
    }

    companion object {
        /**
         * Only the exact value "obs" selects OBS, so the initial empty string and any other server
         * value route to OSS.
         */
        private var type: String = ""
        /**
         * Preview URL prefix with a trailing slash, e.g. previewUrl "abc" gives "abc/", or empty
         * when the server sends no previewUrl.
         */
        var host: String = ""
        /**
         * Runs the helper inside config.coroutine via launchWithCatch and resumes the caller with
         * Unit once the helper returns. If the helper throws, the caller gets a generic Throwable,
         * and the original exception is not passed on.
         */
        suspend fun toUpload(config: UploadConfig) = suspendCancellableCoroutine<Unit> {
            // Without a scope there is nothing to launch in, so the caller fails at once instead
            // of staying suspended.
            if (config.coroutine == null) {
                it.resumeWithException(Throwable("上传失败"))
                return@suspendCancellableCoroutine
            }
            config.coroutine?.launchWithCatch({
                if (type != "obs") {
                    OssHelper.toUpload(config.objectKey, config.filePath, config.bucketName, "basefile", config.coroutine, config.block)
                } else {
                    ObsHelper.toUpload(config)
                }
                it.resume(Unit)
            }, { e ->
                it.resumeWithException(Throwable("上传失败"))
            })
        }

        /**
         * Same suspend bridge as toUpload but for downloads, with the same failure Throwable text.
         */
        suspend fun toDownload(config: UploadConfig) = suspendCancellableCoroutine<Unit> {
            if (config.coroutine == null) {
                it.resumeWithException(Throwable("上传失败"))
                return@suspendCancellableCoroutine
            }
            config.coroutine?.launchWithCatch({
                if (type != "obs") {
                    OssHelper.toDownload(config.objectKey, config.filePath, config.bucketName, "basefile", config.coroutine, config.block)
                } else {
                    ObsHelper.toDownload(config)
                }
                it.resume(Unit)//挂起点全结束
            }, { e ->
                it.resumeWithException(Throwable("上传失败"))//e.message<<--->可获取异常信息
            })


        }

        /**
         * Callback-style upload: on the OSS path progress and results go to config.listener, while
         * ObsHelper receives the whole config.
         */
        @JvmStatic
        fun upload(config: UploadConfig) {
            if (type == "obs") {
                ObsHelper.upload(config)
            } else {
                OssHelper.upload(config.objectKey, config.filePath, config.bucketName, "basefile", config.listener)
            }
        }

        /**
         * Blocking variant; the OSS path passes only key, path and bucket, without the "basefile"
         * argument or a listener.
         */
        @JvmStatic
        fun syncUpload(config: UploadConfig) {
            if (type == "obs") {
                ObsHelper.syncUpload(config)
            } else {
                OssHelper.syncUpload(config.objectKey, config.filePath, config.bucketName)
            }

        }

        @JvmStatic
        fun download(config: UploadConfig) {
            if (type == "obs") {
                ObsHelper.download(config)
            } else {
                OssHelper.download(config.objectKey, config.filePath, config.bucketName, "basefile", config.listener)
            }
        }

        @JvmStatic
        fun syncDownload(config: UploadConfig) {
            if (type == "obs") {
                ObsHelper.syncDownload(config)
            } else {
                OssHelper.syncDownload(config.objectKey, config.filePath, config.bucketName)
            }
        }

        /**
         * Declared to throw IOException so Java callers must handle it; delete needs no file path.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun delete(config: UploadConfig) {
            if (type == "obs") {
                ObsHelper.delete(config)
            } else {
                OssHelper.delete(config.objectKey, config.bucketName, "basefile", config.listener)
            }
        }

        /**
         * 查询上传方式与上传授权，结果通过 listener 回调 "obs" 或 "oss"
         */
        fun getUploadInfo(objectKey: String, listener: UpLoadListener) {
            // Serialises concurrent callers while the request chain is built and subscribed.
            synchronized(this) {
                var url = MkHttp.get(MkBaseManager.baseUrl + "/public/commonPublic/getFileUpLoadAddress")
                        .add("schoolId", MkBaseManager.mkAccount.schoolId)
                        .asResponse(AuthBean.Address::class.java)
                        .observeOn(Schedulers.io())
                // The auth request starts only after the address response, so host and type are
                // already updated when its result arrives.
                var params = url.flatMap {
                    host = if (it.previewUrl.isNotEmpty()) {
                        "${it.previewUrl}/"
                    } else {
                        ""
                    }
                    type = it.uploadType
                    LogUtils.eTag("key", host, type)
                    var key = objectKey

                    MkHttp.get(MkBaseManager.baseUrl + "/public/commonPublic/getFilesUploadAuth")
                            .add("schoolId", MkBaseManager.mkAccount.schoolId)
                            .add("pathList", key)
                            .asResponseList(AuthBean::class.java)
                            .compose(RxTransformer.switchSchedulers())
                }
                // Any error from either request is reported to the listener as "oss". The type
                // field is then set to "oss" as well, so later calls route to OSS.
                params.subscribe({
                    // type is the value just stored from the address response; only OBS keeps the
                    // auth record, taken from the first list element.
                    if ("obs" == type) {
                        ObsHelper.bean = it[0]
                        listener.onType("obs")
                    } else {
                        listener.onType("oss")
                    }
                }, {
                    LogUtils.iTag("throw", it.toJson())
                    type = "oss"
                    listener.onType("oss")
                })
            }
        }

        /**
         * 查询上传方式与上传授权，返回上传方式
         */
        suspend fun toUploadInfo(objectKey: String): String {
            // Both requests are awaited in sequence, and no fallback to "oss" is applied here,
            // unlike in getUploadInfo.
            var address = MkHttp.get(MkBaseManager.baseUrl + "/public/commonPublic/getFileUpLoadAddress")
                    .add("schoolId", MkBaseManager.mkAccount.schoolId)
                    .asResponse(AuthBean.Address::class.java)
                    .await()
            host = if (address.previewUrl.isNotEmpty()) {
                "${address.previewUrl}/"
            } else {
                ""
            }
            type = address.uploadType
            var key = objectKey
            var params = MkHttp.get(MkBaseManager.baseUrl + "/public/commonPublic/getFilesUploadAuth")
                    .add("schoolId", MkBaseManager.mkAccount.schoolId)
                    .add("pathList", key)
                    .asResponseList(AuthBean::class.java)
                    .await()
            // Stores the first auth record whatever the upload type, whereas getUploadInfo does so
            // only for "obs".
            ObsHelper.bean = params[0]
            // Returns the same field the routing methods read, so the caller's branch matches
            // later routing.
            return type
        }
    }

}
