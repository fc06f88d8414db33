package com.drabelia.mkbase.obs

import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.oss.OssResultListener
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.LogUtils
import com.obs.services.ObsClient
import com.obs.services.exception.ObsException
import com.obs.services.model.GetObjectRequest
import com.obs.services.model.ProgressListener
import com.obs.services.model.PutObjectRequest
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.io.InputStream
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class ObsHelper {
    private fun ossUpload(config: UploadConfig) {
        // `just(0)` only triggers one emission, and `observeOn(io)` runs the block off the
        // caller's thread. In RxJava a throwable escaping this lambda goes to the error consumer
        // at 49, which still calls `onFailure`.
        Observable.just(0).observeOn(Schedulers.io()).subscribe({
            val oss = ObsClient(bean.accessKeyId, bean.accessKeySecret, bean.endPoint)
            mOss = oss
            try {
                val putReq = PutObjectRequest(bean.bucket, config.objectKey, File(config.filePath))
                putReq.progressListener = ProgressListener { status ->
                    val transferPercentage = status.transferPercentage

                    // `transferPercentage` is a whole percent, scaled to a fraction; for example
                    // 45 becomes 0.45f.
                    config.listener?.onProgress(transferPercentage * 1.0f / 100)
                }
                // This sets the progress interval to 1024*1024 = 1,048,576 bytes, so progress is
                // reported roughly once per MiB.
                putReq.progressInterval = (1024 * 1024).toLong()
                oss.putObject(putReq)
                // 服务端确认保存后才算上传成功
                config.listener?.onSuccess()
            } catch (e: ObsException) {
                LogUtils.iTag("ObsException", e.toJson())
                config.listener?.onFailure(e.toJson())
            } catch (e: Error) {
                LogUtils.iTag("try error", e.toJson())
                config.listener?.onFailure(e.toJson())
            } finally {
                // Each call owns its client, so it is closed whatever the outcome.
                oss.close()
            }
        }, {
            LogUtils.iTag("throwable error", it.toJson())
            config.listener?.onFailure(it.toJson())
            it.show()
        })
    }

    /**
     * Same request as `ossUpload` but with no progress listener and no listener callbacks. A
     * caller only sees the outcome through logs and `show()`.
     */
    private fun ossSyncUpload(config: UploadConfig) {
        Observable.just(0).observeOn(Schedulers.io()).subscribe({
            val oss = ObsClient(bean.accessKeyId, bean.accessKeySecret, bean.endPoint)
            mOss = oss
            try {
                val putReq = PutObjectRequest(bean.bucket, config.objectKey, File(config.filePath))
                putReq.progressInterval = (1024 * 1024).toLong()
                oss.putObject(putReq)
            } finally {
                oss.close()
            }
        }, {
            LogUtils.eTag("throwable error", it.toJson())
            it.show()
        })
    }

    private fun ossDownload(config: UploadConfig) {
        Observable.just(0).observeOn(Schedulers.io()).subscribe({
            val oss = ObsClient(bean.accessKeyId, bean.accessKeySecret, bean.endPoint)
            mOss = oss
            try {
                val request = GetObjectRequest(bean.bucket, config.objectKey)
                request.progressListener = ProgressListener { status ->
                    val transferPercentage = status.transferPercentage
                    config.listener?.onProgress(transferPercentage * 1.0f / 100)
                }
                request.progressInterval = (1024 * 1024).toLong()
                val obsObject = oss.getObject(request)
                val inputStream: InputStream = obsObject.objectContent
                // The boolean result is ignored here, unlike the sync path; a failed create shows
                // up as a false write at 88.
                FileUtils.createOrExistsFile(config.filePath)
                val written = FileUtils.writeFileFromIS(File(config.filePath), inputStream)
                // A false write result becomes `onFailure` with a fixed message, not an exception.
                if(written){
                    config.listener?.onSuccess()
                }else{
                    config.listener?.onFailure("文件流读写异常")
                }
            } catch (e: ObsException) {
                LogUtils.eTag("ObsException", e.toJson())
                config.listener?.onFailure(e.toJson())
            } catch (e: Error) {
                LogUtils.eTag("try error", e.toJson())
                config.listener?.onFailure(e.toJson())
            } finally {
                // The `finally` block runs after success, caught failures and uncaught throwables
                // alike, so the client is always closed.
                LogUtils.iTag("finally")
                oss.close()
            }
        }, {
            LogUtils.eTag("throwable error", it.toJson())
            config.listener?.onFailure(it.toJson())
            it.show()
        })
    }

    private fun ossSyncDownload(config: UploadConfig) {
        Observable.just(0).observeOn(Schedulers.io()).subscribe({
            val oss = ObsClient(bean.accessKeyId, bean.accessKeySecret, bean.endPoint)
            mOss = oss
            try {
                val request = GetObjectRequest(bean.bucket, config.objectKey)
                request.progressInterval = (1024 * 1024).toLong()
                val obsObject = oss.getObject(request)
                val inputStream: InputStream = obsObject.objectContent
                // `use` closes the object's content stream even when one of the checks throws.
                // Both checks turn a false result into an IOException, which travels to the error
                // consumer at 130.
                inputStream.use {
                    if (!FileUtils.createOrExistsFile(config.filePath)) {
                        throw IOException("文件流读写异常")
                    }
                    if (!FileUtils.writeFileFromIS(File(config.filePath), inputStream)) {
                        throw IOException("文件流读写异常")
                    }
                }
            } finally {
                oss.close()
            }
        }, {
            LogUtils.eTag("throwable error", it.toJson())
            it.show()
        })
    }

    /**
     * Unlike the other operations, this one runs synchronously on the caller's thread. Exceptions
     * other than `Error` propagate to the caller after `finally`.
     */
    @Throws(IOException::class)
    private fun ossDelete(config: UploadConfig) {
        try {
            mOss = ObsClient(bean.accessKeyId, bean.accessKeySecret, bean.endPoint)
            mOss.deleteObject(bean.bucket, config.objectKey)
            config.listener?.onSuccess()
        } catch (e: Error) {
            LogUtils.iTag("error", e.toJson())
            config.listener?.onFailure("删除失败")
        } finally {
            mOss.close()
        }
    }

    companion object {
        /**
         * One client slot is shared by every helper; reading it before the first assignment throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var mOss: ObsClient

        /**
         * Set these credentials before any call, because every operation reads them when it
         * creates its client.
         */
        var bean: AuthBean = AuthBean()

        @JvmStatic
        fun upload(config: UploadConfig): ObsHelper {
            // This returns at once while the upload continues on the io thread.
            val helper = ObsHelper()
            helper.ossUpload(config)
            return helper
        }

        @JvmStatic
        fun syncUpload(config: UploadConfig) {
            val helper = ObsHelper()
            helper.ossSyncUpload(config)
        }

        @JvmStatic
        fun download(config: UploadConfig): ObsHelper {
            val helper = ObsHelper()
            helper.ossDownload(config)
            return helper
        }

        @JvmStatic
        fun syncDownload(config: UploadConfig) {
            val helper = ObsHelper()
            helper.ossSyncDownload(config)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun delete(config: UploadConfig): ObsHelper {
            val helper = ObsHelper()
            helper.ossDelete(config)
            return helper
        }

        /**
         * 内部协程上传
         */

        suspend fun toUpload(config: UploadConfig) =
            suspendCancellableCoroutine<Unit> {
                // This overwrites any listener already on `config`, so its callbacks are not
                // invoked.
                config.listener = object : OssResultListener {
                    override fun onProgress(progress: Float) {
                        // Progress is relayed by launching in `config.coroutine`, so `block` runs
                        // on that scope rather than the io thread. A null scope or block drops
                        // progress silently.
                        config.coroutine?.launch { config.block?.invoke(progress) }
                    }

                    override fun onSuccess() {
                        it.resume(Unit)
                    }

                    override fun onFailure(msg: String) {
                        // The failure message gets a prefix and becomes the exception thrown from
                        // the suspension point.
                        it.resumeWithException(Throwable("上传失败:$msg"))
                    }
                }
                ObsHelper.upload(config)
                // The handler is registered after the upload is started. It closes whatever client
                // `mOss` holds when cancellation happens.
                it.invokeOnCancellation { mOss.close() }
            }

        /**
         * 内部协程下载
         */

        suspend fun toDownload(config: UploadConfig) =
            suspendCancellableCoroutine<Unit> {
                config.listener = object : OssResultListener {
                    override fun onProgress(progress: Float) {
                        config.coroutine?.launch { config.block?.invoke(progress) }
                    }

                    override fun onSuccess() {
                        it.resume(Unit)
                    }

                    override fun onFailure(msg: String) {
                        // This mirrors `toUpload`, with a download-specific prefix on the failure
                        // message.
                        it.resumeWithException(Throwable("下载失败:$msg"))
                    }
                }
                ObsHelper.download(config)
                // As in `toUpload`, cancellation closes the client currently in `mOss`, which
                // aborts the download's blocking read.
                it.invokeOnCancellation { mOss.close() }
            }
    }
}
