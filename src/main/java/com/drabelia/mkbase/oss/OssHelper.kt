/*
 * Uploads, downloads and deletes objects through the OSS SDK, first fetching temporary credentials
 * from the app server when the shared client is missing or stale. Each public entry point in the
 * companion creates a fresh OssHelper and calls checkInit. checkInit compares the type and
 * timestamp saved in the "OSS" SharedPreferences store, rebuilds the static client if needed, and
 * then its listener runs the matching private operation. Async variants report through
 * OssResultListener and keep the SDK task for cancellation, suspend variants bridge that to a
 * coroutine, and sync variants block on a CountDownLatch. The client, keys and endpoint are
 * companion statics shared by every helper instance.
 */
package com.drabelia.mkbase.oss

import android.util.Log
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.common.utils.OSSUtils
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest
import com.alibaba.sdk.android.oss.model.DeleteObjectResult
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.alibaba.sdk.android.oss.model.GetObjectResult
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.drabelia.mkbase.MkBaseManager
import com.drabelia.mkbase.aes.AesCBC
import com.drabelia.mkbase.ext.getErrorMsg
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.http.param.RxHttp
import com.drabelia.mkbase.oss.model.OssStsBean
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.SPUtils
import com.drabelia.mkbase.utils.StringUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.utils.Utils
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.CountDownLatch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Oss帮助类
 */
class OssHelper private constructor() {

    /**
     * Timestamp in milliseconds of the last intermediate progress report; used with MIN_INTERVAL
     * to throttle progress callbacks of this helper instance.
     */
    private var lastTime: Long = 0
    /**
     * Highest progress fraction already reported by this instance; smaller or equal values are
     * dropped so listeners only ever see rising progress.
     */
    private var lastProgress: Float = 0f

    /**
     * 当前的异步请求，用于取消
     */
    var task: OSSAsyncTask<*>? = null
        /**
         * Set only when an async upload, download or delete actually starts, which is after
         * checkInit succeeds. Until then it is null, so cancelling early has no effect.
         */
        private set

    /**
     * Result of checkInit: onSuccess means the static client is ready for the request, and
     * onFailure carries the token request or parse error.
     */
    interface OssInitListener {
        fun onSuccess()
        fun onFailure(error: Exception)
    }

    /**
     * Returns true when the client must be rebuilt. That happens when the saved type differs, when
     * no client exists in this process, or when the saved token time is 55 minutes old or more.
     * For example, with a token saved at T, a call at T+54min reuses the client and a call at
     * T+56min refetches. The in-process check matters because preferences survive a restart but
     * the static client does not.
     */
    private fun needOSSInit(ossType: String?): Boolean {
        val oldType = SPUtils.getInstance("OSS").getString("ossType", "")
        if(oldType==ossType && isOssInitialized()){
            // 类型相同，判断时间
            val oldTime = SPUtils.getInstance("OSS").getLong("time", 0)
            // 验证sts是否过期，55分钟后视为过期
            return System.currentTimeMillis() - oldTime >= 55 * 60 * 1000
        }else{
            // 类型不同，更新oss
            SPUtils.getInstance("OSS").put("time", 0L)

            // Zeroing the saved time on a type mismatch makes the stored token count as expired
            // until a new one is saved.
            return true
        }
    }

    /**
     * Ensures the shared client holds credentials for the requested type or bucket, then calls the
     * listener exactly once from the branch taken. Credentials are refreshed with a form POST
     * whose response is decrypted and parsed into OssStsBean.
     */
    private fun checkInit(
        objectKey: String,
        ossType: String? = type,
        bucketName: String,
        listener: OssInitListener? = null
    ) {
        var refType = ossType
        // A non-default bucket replaces the type both in the request and in the saved ossType, so
        // switching between buckets forces a token refresh.
        if(bucketName != defaultBucketName){
            // oss初始化时，以此为准，与实际请求的key无关
            refType = bucketName
        }
        if (needOSSInit(refType)) {
            val timestamp = System.currentTimeMillis()
            // Request signature: the upper-cased MD5 of the salt, the object key and the
            // timestamp. The same timestamp goes in the form and is later saved as the token time.
            val secure = StringUtils.getContentMD5("YOUR_OSS_SECURE_SALT" + objectKey + timestamp)
                .uppercase(Locale.ROOT)
            try {
                val call = RxHttp.postForm("${MkBaseManager.baseUrl}/public/oss/getStsToken")
                    .add("path", objectKey)
                    .add("timestamp", timestamp)
                    .add("secure", secure)
                    .add("type", refType)
                    .setAssemblyEnabled(false)
                    .asResponse(String::class.java)

                // The success lambda decrypts the body with decryptECB and parses it. A null bean
                // is reported as "获取OSSToken失败" through onFailure.
                call.subscribe({ s ->
                    val decryptStr =
                        AesCBC.getInstance().decryptECB(s, "YOUR_AES_KEY")
                    val ossStsBean = GsonUtil.json2Bean(decryptStr, OssStsBean::class.java)
                    ossStsBean?.let {
                        // Saved before init so that getBucket can read the bucket returned with
                        // these credentials.
                        saveStsInfo(it)
                        val ossParam = OssParam(
                            it.accessKeyId,
                            it.accessKeySecret,
                            it.endpoint,
                            it.securityToken
                        )
                        // Uses the STS overload when securityToken is non-empty and the
                        // custom-signer overload otherwise.
                        init(ossParam)
                        // Time and type are stored only after a successful init, so a failed fetch
                        // leaves the next call fetching again.
                        SPUtils.getInstance("OSS").put("time", timestamp)
                        SPUtils.getInstance("OSS").put("ossType", refType)
                        listener?.onSuccess()
                    } ?: listener?.onFailure(IllegalStateException("获取OSSToken失败"))
                }, { e ->
                    LogUtils.eTag("checkInit error", e.toString())
                    // A Throwable that is not an Exception is wrapped so the listener type still
                    // fits.
                    listener?.onFailure(e as? Exception ?: Exception(e))
                })
            } catch (e: Exception) {
                // Catches exceptions thrown while building or subscribing the request on the
                // calling thread; it also shows a toast in addition to notifying the listener.
                LogUtils.eTag("checkInit error", e.toJson())
                ToastUtil.showToast("获取OSSToken失败" + e.message)
                listener?.onFailure(e)
            }
        } else {
            // The cached client is still valid, so the operation runs at once on the caller's
            // thread.
            listener?.onSuccess()
        }
    }

    private fun saveStsInfo(std: OssStsBean) {
        // Stores the whole credential bean as JSON under "sts"; getStsInfo reads it back.
        SPUtils.getInstance("OSS").put("sts", std.toJson())
    }

    private fun getStsInfo(): OssStsBean? {
        val strSTS = SPUtils.getInstance("OSS").getString("sts", "")
        // Returns null when nothing has been stored yet; otherwise the result is whatever the
        // parse yields.
        if (strSTS.isEmpty()) return null
        return GsonUtil.json2Bean(strSTS, OssStsBean::class.java)
    }

    private fun getBucket(bucketName: String): String {
        val ossStsBean = getStsInfo()
        // The bucket from the last saved credentials overrides the requested name. The parameter
        // is used only when no bean is stored or its bucket is null.
        return ossStsBean?.bucket ?: bucketName
    }

    /**
     * Client credentials passed to init. An empty securityToken selects the signer-based client
     * instead of the STS one.
     */
    class OssParam(
        val keyId: String,
        val keySecret: String,
        val endPoint: String,
        val securityToken: String = ""
    )

    /**
     * Starts a non-blocking PutObject to the resolved bucket, forwarding throttled progress and a
     * single success or failure message to the listener.
     */
    private fun ossUpload(
        bucketName: String,
        objectKey: String,
        filePath: String,
        listener: OssResultListener?
    ) {
        val bucket = getBucket(bucketName)
        val metadata: ObjectMetadata = getObjectMetadata(filePath)
        // 该目录下的文件设为公共读
        if (objectKey.startsWith("imessage/")
            && (bucket.startsWith("x-example-datas") || bucket.startsWith("x-fundot-datas"))) {
            // Only keys under "imessage/" in buckets with one of the two listed prefixes get a
            // public-read object ACL. Every other upload keeps the bucket's default ACL.
            metadata.setHeader("x-oss-object-acl", "public-read")
        }

        val put = PutObjectRequest(bucket, objectKey, filePath, metadata)
        //非阻塞调用
        LogUtils.dTag("ossUpload", bucket, objectKey, accessKeyId, endPoint)
        /**
         * The fraction is currentSize/totalSize. A value not above lastProgress is dropped, and a
         * value below 1 is also dropped if less than MIN_INTERVAL (50 ms) has passed since the
         * last report. Example: with 0.40 reported at t=1000, 0.45 at t=1030 is skipped and 0.47
         * at t=1060 is reported. A value of 1 skips the time check.
         */
        put.setProgressCallback { request, currentSize, totalSize ->
            val p = (currentSize * 1.0 / totalSize).toFloat()
            if (p <= lastProgress) {
                return@setProgressCallback
            } else if (p < 1f) {
                val nowTime = System.currentTimeMillis()
                if (nowTime - lastTime < MIN_INTERVAL) {
                    return@setProgressCallback
                } else {
                    lastTime = nowTime
                }
            }
            lastProgress = p
            Log.d("OSS Upload", "currentSize: $currentSize totalSize: $totalSize")
            listener?.onProgress(p)
        }

        /**
         * The returned task is kept in task so that toUpload's cancellation, or a caller, can
         * cancel the upload.
         */
        task = mOss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                listener?.onSuccess()
            }

            // When both exceptions are present, the service message wins because it is assigned
            // last.
            override fun onFailure(request: PutObjectRequest?, clientExcepion: ClientException?, serviceException: ServiceException?) {
                //请求异常
                var failureString = "上传失败"
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace()
                    failureString = "上传失败：网络异常 " + clientExcepion.localizedMessage
                }
                if (serviceException != null) {
                    // 服务异常
                    failureString = "上传失败：服务异常 " + serviceException
                }
                Log.e("OSS Upload", failureString)
                listener?.onFailure(failureString)
            }
        })
    }

    /**
     * Blocking PutObject used by syncUpload. SDK exceptions propagate to the caller, and a status
     * code other than 200 becomes an IllegalStateException.
     */
    private fun ossSyncUpload(
        bucketName: String,
        objectKey: String,
        filePath: String
    ) {
        val bucket = getBucket(bucketName)
        val metadata: ObjectMetadata = getObjectMetadata(filePath)
        val put = PutObjectRequest(bucket, objectKey, filePath, metadata)
        LogUtils.dTag(
            "ossSyncUpload",
            bucket,
            objectKey,
            accessKeyId,
            endPoint
        )
        val putResult = mOss.putObject(put)
        Log.d(
            "PutObject",
            "UploadSuccess,ETag:" + putResult.eTag + ",RequestId:" + putResult.requestId
        )
        if (putResult.statusCode != 200) {
            throw IllegalStateException("错误的statusCode " + putResult.statusCode)
        }
    }

    /**
     * Starts a non-blocking GetObject and writes the returned stream to filePath inside the SDK
     * success callback. Progress is throttled the same way as uploads.
     */
    private fun ossDownload(
        bucketName: String,
        objectKey: String,
        filePath: String,
        listener: OssResultListener?
    ) {
        val bucket = getBucket(bucketName)
        val get = GetObjectRequest(bucket, objectKey)
        // Same throttling as the upload callback, sharing lastProgress and lastTime of this
        // instance.
        get.setProgressListener(OSSProgressCallback { request, currentSize, totalSize ->
            val p = (currentSize * 1.0 / totalSize).toFloat()
            if (p <= lastProgress) {
                return@OSSProgressCallback
            } else if (p < 1f) {
                val nowTime = System.currentTimeMillis()
                if (nowTime - lastTime < MIN_INTERVAL) {
                    return@OSSProgressCallback
                } else {
                    lastTime = nowTime
                }
            }
            lastProgress = p
            Log.d("GetObject", "currentSize: $currentSize totalSize: $totalSize")
            listener?.onProgress(p)
        })
        task = mOss.asyncGetObject(get, object : OSSCompletedCallback<GetObjectRequest, GetObjectResult> {
            override fun onSuccess(request: GetObjectRequest?, result: GetObjectResult) {
                // The result of creating the file is not checked here. Only a failed stream write
                // is reported, as "文件流读写异常".
                FileUtils.createOrExistsFile(filePath)
                val file = File(filePath)

                if (FileUtils.writeFileFromIS(file, result.objectContent)) {
                    listener?.onSuccess()
                } else {
                    listener?.onFailure("文件流读写异常")
                }
            }

            override fun onFailure(request: GetObjectRequest?, clientExcepion: ClientException?, serviceException: ServiceException?) {
                //请求异常
                var failureString = "下载失败"
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace()
                    // Uses getErrorMsg for the client exception, whereas upload and delete use
                    // localizedMessage.
                    failureString = "下载失败：网络异常 " + clientExcepion.getErrorMsg()
                }
                if (serviceException != null) {
                    // 服务异常
                    failureString = "下载失败：服务异常 " + serviceException
                }
                listener?.onFailure(failureString)
            }
        })
    }

    /**
     * Blocking download for syncDownload. The status is checked before any file is touched, and a
     * failed file creation or write both throw IOException.
     */
    private fun ossSyncDownload(
        bucketName: String,
        objectKey: String,
        filePath: String
    ) {
        val bucket = getBucket(bucketName)
        val get = GetObjectRequest(bucket, objectKey)
        // 同步执行下载请求，返回结果
        val getResult = mOss.getObject(get)
        if (getResult.statusCode != 200)
            throw IllegalStateException("错误的statusCode " + getResult.statusCode)
        Log.d("GetObject", "DownloadSuccess")
        if (FileUtils.createOrExistsFile(filePath)) {
            val file = File(filePath)
            if (!FileUtils.writeFileFromIS(file, getResult.objectContent))
                throw IOException("文件流读写异常")
        } else
            throw IOException("文件流读写异常")
    }

    /**
     * Starts a non-blocking DeleteObject on the resolved bucket and keeps the task for
     * cancellation.
     */
    private fun ossDelete(
        bucketName: String,
        objectKey: String,
        listener: OssResultListener?
    ) {
        val bucket = getBucket(bucketName)
        //异步删除
        val delete = DeleteObjectRequest(bucket, objectKey)
        task = mOss.asyncDeleteObject(delete, object : OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult> {
            override fun onSuccess(request: DeleteObjectRequest?, result: DeleteObjectResult?) {
                listener?.onSuccess()
            }

            override fun onFailure(request: DeleteObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                var failureString = "删除失败"
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace()
                    failureString = "删除失败：网络异常 " + clientException.localizedMessage
                }
                if (serviceException != null) {
                    // 服务异常
                    failureString = "删除失败：服务异常 " + serviceException
                }
                listener?.onFailure(failureString)
            }

        })
    }

    /**
     * Companion state shared by every helper: the active credential provider, the single OSSClient
     * and the key fields logged by the operations. The lateinit client is only used after
     * checkInit has confirmed or created it.
     */
    companion object {
        private lateinit var credentialProvider: OSSCustomSignerCredentialProvider
        private lateinit var credentialTokenProvider: OSSStsTokenCredentialProvider

        private lateinit var mOss: OSSClient

        /**
         * Lets needOSSInit detect that no client exists yet in this process, even when preferences
         * say a token is fresh.
         */
        private fun isOssInitialized() = this::mOss.isInitialized
        internal var accessKeyId = ""
        internal var accessKeySecret = ""
        private var endPoint = ""
        /**
         * 默认bucket
         */
        const val defaultBucketName = "datedu"
        /**
         * Default type sent to the token endpoint when the default bucket is used.
         */
        const val type = "basefile"

        /**
         * Minimum gap in milliseconds between two intermediate progress reports.
         */
        const val MIN_INTERVAL = 50

        /**
         * Picks the client flavour from the token: an empty securityToken goes to the signer
         * overload, and any other value goes to the STS overload.
         */
        fun init(param: OssParam) {
            if (param.securityToken.isEmpty()) {
                init(param.keyId, param.keySecret, param.endPoint)
            } else {
                init(param.keyId, param.keySecret, param.endPoint, param.securityToken)
            }

        }

        /**
         * Builds a client that signs each request locally. The provider reads accessKeyId and
         * accessKeySecret when signing, so it always uses the values from the most recent init
         * call.
         */
        fun init(keyId: String, keySecret: String, endPoint: String) {

            accessKeyId = keyId
            accessKeySecret = keySecret
            this.endPoint = endPoint

            credentialProvider = object : OSSCustomSignerCredentialProvider() {
                override fun signContent(content: String): String {
                    return OSSUtils.sign(accessKeyId, accessKeySecret, content)
                }
            }
            // Validation runs after the fields are assigned. On failure the fields hold the
            // rejected values while mOss keeps the previous client.
            if (accessKeyId.isEmpty() || accessKeySecret.isEmpty() || this.endPoint.isEmpty()) {
                throw IllegalStateException("请先调用init完成初始化")
            }

            // Each request gets 30-second connect and socket timeouts and up to 2 retries, with at
            // most 5 requests running concurrently.
            val conf = ClientConfiguration()
            conf.connectionTimeout = 30000
            conf.socketTimeout = 30000
            conf.maxConcurrentRequest = 5
            conf.maxErrorRetry = 2

            mOss = OSSClient(Utils.getApp(), this.endPoint, credentialProvider, conf)
            LogUtils.iTag("oss", "oss初始化成功")
        }

        /**
         * Builds a client from temporary STS credentials, which include the security token.
         */
        fun init(keyId: String, keySecret: String, endPoint: String, securityToken: String) {
            accessKeyId = keyId
            accessKeySecret = keySecret
            this.endPoint = endPoint

            credentialTokenProvider = OSSStsTokenCredentialProvider(accessKeyId, keySecret, securityToken)

            if (accessKeyId.isEmpty() || accessKeySecret.isEmpty() || this.endPoint.isEmpty()) {
                throw IllegalStateException("请先调用init完成初始化")
            }

            val conf = ClientConfiguration()
            conf.connectionTimeout = 30000
            conf.socketTimeout = 30000
            conf.maxConcurrentRequest = 5
            conf.maxErrorRetry = 2

            mOss = OSSClient(Utils.getApp(), this.endPoint, credentialTokenProvider, conf)
            LogUtils.iTag("oss", "oss初始化成功")
        }

        /**
         * 挂起上传，取消协程时取消上传
         *
         * @param objectKey OSS对象名
         */
        suspend fun toUpload(
            objectKey: String,
            filePath: String,
            bucketName: String = defaultBucketName,
            ossType: String = type,
            scope: CoroutineScope?=null,
            onProgress: (suspend (Float) -> Unit)? = null
        ): Unit = suspendCancellableCoroutine {
            // Bridges the listener to the coroutine. Success resumes with Unit and failure resumes
            // with a Throwable prefixed "上传失败:". Progress reaches onProgress only when a scope is
            // supplied, and each report launches its own coroutine in that scope.
            val helper = upload(
                objectKey,
                filePath,
                bucketName,
                ossType,
                object : OssResultListener {
                    override fun onSuccess() {
                        it.resume(Unit)
                    }

                    override fun onProgress(progress: Float) {
                        scope?.launch {
                            onProgress?.invoke(progress)
                        }
                    }

                    override fun onFailure(msg: String) {
                        it.resumeWithException(Throwable("上传失败:$msg"))
                    }
                })
            // If the coroutine is cancelled while checkInit is still fetching credentials, task is
            // still null and the later upload is not cancelled.
            it.invokeOnCancellation {
                helper.task?.cancel()
            }
        }

        /**
         * 挂起下载，取消协程时取消下载
         *
         * @param objectKey OSS对象名
         */
        suspend fun toDownload(
            objectKey: String,
            filePath: String,
            bucketName: String = defaultBucketName,
            ossType: String = type,
            coroutine: CoroutineScope?=null,
            block: (suspend (Float) -> Unit)? = null
        ): Unit = suspendCancellableCoroutine {
            // Same bridge as toUpload for downloads. The failure prefix is "下载失败:" and progress is
            // forwarded through block in the given scope.
            val helper =  download(
                objectKey,
                filePath,
                bucketName,
                ossType,
                object : OssResultListener {
                    override fun onSuccess() {
                        it.resume(Unit)
                    }

                    override fun onProgress(progress: Float) {
                        coroutine?.launch {
                            block?.invoke(progress)
                        }
                    }

                    override fun onFailure(msg: String) {
                        it.resumeWithException(Throwable("下载失败:$msg"))
                    }
                })
            // As with uploads, cancelling before the download task starts cancels nothing.
            it.invokeOnCancellation {
                helper.task?.cancel()
            }
        }

        /**
         * 异步上传
         *
         * @param objectKey OSS对象名
         * @return
         */
    @JvmStatic
        fun upload(
        objectKey: String,
        filePath: String,
        bucketName: String = defaultBucketName,
        ossType: String? = type,
        listener: OssResultListener?
    ): OssHelper {
            // Returns the helper immediately so the caller can reach task later; the upload itself
            // starts only from the init listener.
            val helper = OssHelper()
            helper.checkInit(objectKey, ossType, bucketName, object :
                OssInitListener {
                override fun onSuccess() {
                    helper.ossUpload(bucketName, objectKey, filePath, listener)
                }

                override fun onFailure(error: Exception) {
                    listener?.onFailure(error.getErrorMsg())
                }
            })
            return helper
        }

    /**
     * 阻塞调用
     * @param objectKey OSS对象名
     * @return
     */
    @JvmStatic
    fun syncUpload(
        objectKey: String,
        filePath: String,
        bucketName: String = defaultBucketName,
        ossType: String? = type
    ) {
        // Blocks the calling thread until one of the two listener methods counts down the latch,
        // then rethrows any captured failure on that thread.
        val helper = OssHelper()
        val latch = CountDownLatch(1)
        var failure: Throwable? = null
        helper.checkInit(objectKey, ossType, bucketName, object :
            OssInitListener {
            override fun onSuccess() {
                try {
                    helper.ossSyncUpload(bucketName, objectKey, filePath)
                } catch (t: Throwable) {
                    // Keeps the SDK or status error so it can be thrown after await instead of on
                    // the callback thread.
                    failure = t
                } finally {
                    latch.countDown()
                }
            }

            override fun onFailure(error: Exception) {
                failure = error
                latch.countDown()
            }
        })
        latch.await()
        failure?.let { throw it }
    }

    /**
     * 异步下载
     *
     * @param listener 回调接口
     */
    @JvmStatic
    fun download(
        objectKey: String,
        filePath: String,
        bucketName: String = defaultBucketName,
        ossType: String? = type,
        listener: OssResultListener?
    ): OssHelper {
        // Async download counterpart of upload. Init errors are turned into a message with
        // getErrorMsg before reaching the listener.
        val helper = OssHelper()
        helper.checkInit(objectKey, ossType, bucketName, object :
            OssInitListener {
            override fun onSuccess() {
                helper.ossDownload(bucketName, objectKey, filePath, listener)
            }

            override fun onFailure(error: Exception) {
                listener?.onFailure(error.getErrorMsg())
            }
        })
        return helper
    }

    /**
     * 阻塞下载
     *
     * @param objectKey  下载文件名称
     * @param filePath   下载文件地址
     */
    @JvmStatic
    fun syncDownload(
        objectKey: String,
        filePath: String,
        bucketName: String = defaultBucketName,
        ossType: String? = type
    ) {
        // Blocking download built the same way as syncUpload: one latch count, with the failure
        // captured and rethrown after await.
        val helper = OssHelper()
        val latch = CountDownLatch(1)
        var failure: Throwable? = null
        helper.checkInit(objectKey, ossType, bucketName, object :
            OssInitListener {
            override fun onSuccess() {
                try {
                    helper.ossSyncDownload(bucketName, objectKey, filePath)
                } catch (t: Throwable) {
                    failure = t
                } finally {
                    latch.countDown()
                }
            }

            override fun onFailure(error: Exception) {
                failure = error
                latch.countDown()
            }
        })
        latch.await()
        failure?.let { throw it }
    }

    /**
     * 异步删除
     *
     * @param listener 回调接口
     */
    @JvmStatic
    fun delete(
        objectKey: String,
        bucketName: String = defaultBucketName,
        ossType: String? = type,
        listener: OssResultListener?
    ): OssHelper {
        // Async delete; the helper is returned before the request starts so its task can be
        // cancelled once it is set.
        val helper = OssHelper()
        helper.checkInit(objectKey, ossType, bucketName, object :
            OssInitListener {
            override fun onSuccess() {
                helper.ossDelete(bucketName, objectKey, listener)
            }

            override fun onFailure(error: Exception) {
                listener?.onFailure(error.getErrorMsg())
            }
        })
        return helper
    }

    /**
     * Sets Content-Disposition to attachment using the URL-encoded file name. URLEncoder turns
     * spaces into '+', so "a b.png" becomes "a+b.png". An encoding error is only printed, and the
     * metadata is returned without the header.
     */
    private fun getObjectMetadata(filePath: String): ObjectMetadata {
        val metadata = ObjectMetadata()
        val file = FileUtils.getFileName(filePath)
        try {
            metadata.contentDisposition = "attachment;filename=" + URLEncoder.encode(file, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        return metadata
    }

    /**
     * @param listener 回调接口
     */
    @JvmStatic
    fun delete(objectKey: String, listener: OssResultListener?): OssHelper {
        // Overloads like this fill in the default bucket and type for Java callers, since the
        // defaulted parameters of the full versions are not exposed to Java.
        return delete(objectKey, defaultBucketName, type, listener)
    }

    /**
     * @param listener 回调接口
     */
    @JvmStatic
    fun delete(objectKey: String,bucketName:String, listener: OssResultListener?): OssHelper {
        // Uses the given bucket with the default type. A non-default bucket still replaces the
        // type inside checkInit.
        return delete(objectKey, bucketName, type, listener)
    }

    /**
     * @param listener 回调接口
     */
    @JvmStatic
    fun download(
        objectKey: String,
        filePath: String,
        listener: OssResultListener?
    ): OssHelper {
        // Default bucket and type.
        return download(objectKey, filePath, defaultBucketName, type, listener)
    }

    /**
     * @param listener 回调接口
     */
    @JvmStatic
    fun download(
        objectKey: String,
        filePath: String,
        bucketName:String,
        listener: OssResultListener?
    ): OssHelper {
        // Given bucket with the default type.
        return download(objectKey, filePath, bucketName, type, listener)
    }

    /**
     * @param objectKey  下载文件名称
     * @param filePath   下载文件地址
     */
    @JvmStatic
    fun syncDownload(objectKey: String, filePath: String,) {
        // Blocking download from the default bucket with the default type.
        syncDownload(objectKey, filePath,defaultBucketName,type)
    }

    @JvmStatic
    fun syncDownload(objectKey: String, filePath: String,bucketName: String) {
        // Blocking download from the given bucket with the default type.
        syncDownload(objectKey, filePath,bucketName,type)
    }

    @JvmStatic
    fun syncUpload(
        objectKey: String,
        filePath: String
    ) {
        // Blocking upload to the default bucket with the default type.
        syncUpload(objectKey, filePath,defaultBucketName,type)
    }

    @JvmStatic
    fun syncUpload(
        objectKey: String,
        filePath: String,
        bucketName: String
    ){
        // Blocking upload to the given bucket with the default type.
        syncUpload(objectKey,filePath, bucketName, type)
    }

    @JvmStatic
    fun upload(
        objectKey: String,
        filePath: String,
        listener: OssResultListener?
    ): OssHelper {
        // Async upload to the default bucket with the default type.
        return upload(objectKey,filePath,
            defaultBucketName,type,listener
        )
    }

    @JvmStatic
    fun upload(
        objectKey: String,
        filePath: String, bucketName: String,
        listener: OssResultListener?
    ): OssHelper {
        // Async upload to the given bucket with the default type.
        return upload(objectKey,filePath,
            bucketName,type,listener
        )
    }
}
}
