/*
 * Sends a local file to the classroom peer in chunks, or asks the PC side to open a remote PPT by
 * URL, and reports progress through an RxJava Observable. upload() builds the Observable, which
 * stores its emitter on subscription, and sends either an upload request or an open-PPT command.
 * The peer's replies reach the companion processParam, which passes them to the most recently
 * started file. A reply either ends the upload at once when the peer already has the file, or
 * makes upload() send up to 16 KB from the offset the peer asks for. state goes from STATE_INIT
 * through STATE_PROGRESS to STATE_SUCCESS or STATE_FAIL, and isDisposed() stops further handling
 * once either end state is reached.
 */
package com.brasavia.lib_connect.model

import android.text.TextUtils
import com.brasavia.lib_connect.manger.ClsConnectManger
import com.brasavia.lib_connect.manger.ClsSender
import com.brasavia.lib_websocket.ConstDef
import com.brasavia.lib_websocket.param.Param
import com.brasavia.lib_websocket.param.ParamCommand
import com.brasavia.lib_websocket.util.ClassRoomUtils
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.LogUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.URLEncoder
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

/**
 * 师生端上传文件
 */
data class NsUploadFile @JvmOverloads constructor(
    //文件路径：可能是本地路径，可能是pc端ppt的url
    var path: String,
    var title: String = "",
    val channel: String = "cls",
) {
    /**
     * Fraction of the file already sent, computed from the peer's offset, e.g. offset 16384 of a
     * 65536-byte file gives 0.25.
     */
    var progress = 0f
    var state = STATE_INIT
    /**
     * Set as "<md5>.<ext>" only for local paths; it identifies the file in requests and must equal
     * the file name the peer sends back.
     */
    var name: String = ""
    var md5: String = ""
    var type: String = ""
    var length: Long = 0
    /**
     * Set only when the Observable is subscribed; onProgress and onSuccess use it without
     * checking, but onFail checks it first.
     */
    private lateinit var emitter: ObservableEmitter<NsUploadFile>
    /**
     * Kept so that a subscriber arriving after a failure still receives onError.
     */
    private var failReason: String? = null

    init {
        if (isLocalFile(path)) {
            // Lowercased so that it can equal the value the peer returns in processParam.
            this.md5 = FileUtils.getFileMD5ToString(path).lowercase(Locale.CHINA)
            this.type = FileUtils.getFileExtension(this.path)
            this.name = "$md5.$type"
            this.length = FileUtils.getFileLength(path)
        }
    }

    /**
     * The command in also() is sent when upload() is called, before anyone subscribes, so a
     * failure found here only sets state and failReason until subscription.
     */
    fun upload(): Observable<NsUploadFile> {
        LogUtils.iTag(TAG, "开始上传文件,info=$this")
        return Observable.create<NsUploadFile> {
            this.emitter = it
            // Replays a failure that happened before subscription, such as a missing file.
            if (STATE_FAIL.equals(state)) {
                it.onError(Throwable(failReason))
            }
        }.also {
            if (isLocalFile(this.path)) {
                if (!TextUtils.isEmpty(md5) && !TextUtils.isEmpty(type) && FileUtils.isFileExists(path)) {
                    sendUploadReqCommand()
                } else {
                    LogUtils.iTag(TAG, "文件不存在")
                    onFail("文件不存在")
                }
            } else {
                //调用pc端打开ppt
                sendOpenPPTCommand(path, title)
            }
        }
    }

    private fun isLocalFile(path: String): Boolean {
        return !path.startsWith("http")
    }

    private fun onProgress(progress: Float) {
        state = STATE_PROGRESS
        this.progress = progress
        emitter.onNext(this)
    }

    private fun onSuccess() {
        state = STATE_SUCCESS
        emitter.onNext(this)
        emitter.onComplete()
    }

    /**
     * Without a subscriber the error is not emitted, only recorded for the create block to replay.
     */
    private fun onFail(reason: String?) {
        state = STATE_FAIL
        failReason = reason
        if (this::emitter.isInitialized) {
            emitter.onError(Throwable(reason))
        }
    }

    /**
     * Cancelling is treated as a failure, so subscribers get onError.
     */
    fun dispose() {
        onFail("手动取消上传")
    }


    /**
     * Also true before subscription, so replies that arrive before anyone subscribes are dropped.
     */
    fun isDisposed(): Boolean {
        return STATE_SUCCESS.equals(state) || STATE_FAIL.equals(state) || !this::emitter.isInitialized || emitter.isDisposed
    }


    fun processParam(param: Param) {
        if (isDisposed()) {
            return
        }
        // "mcast.*" methods pair with the newer request and "chat.*" with the old-version request
        // sent in sendUploadReqCommand.
        val method = param.method
        if (method.equals("mcast.on_pull_req", ignoreCase = true)
            || method.equals("chat.onupload_req", ignoreCase = true)
        ) {
            val fileName = param.getString(2)
            val startBytes = param.getString(3)
            if (!TextUtils.equals(fileName, name)) {
                onFail("文件错误 $fileName")
            } else {
                // Argument 3 of the request reply equal to our md5 means the peer already holds
                // this file, so no bytes are sent.
                if (TextUtils.equals(startBytes, md5)) {
                    LogUtils.iTag(TAG, "文件pc端已经存在,推送成功")
                    uploadFinish()
                } else {
                    upload(path, 0, 0f)
                }
            }
        } else if (method.equals("mcast.on_pull", ignoreCase = true) || method.equals(
                "chat.onupload",
                ignoreCase = true
            )
        ) {
            val fileName = param.getString(2)
            val startBytes = param.getString(3)
            if (!TextUtils.equals(fileName, name)) {
                onFail("文件错误 $name")
            } else {
                // In a pull reply argument 3 is the next byte offset wanted; an empty value means
                // start from zero.
                if (TextUtils.equals("", startBytes)) {
                    upload(path, 0, 0.0f)
                } else {
                    val startByteLong = startBytes.toLong()
                    // Example: length 40000 and offset "16384" give progress 0.4096 and send bytes
                    // 16384 to 32767.
                    upload(path, startByteLong, startByteLong.toFloat() / length)
                }
            }
        }
    }


    /**
     * 1 means done and -1 means failed, compared exactly; any other value is reported as progress.
     */
    private fun processProgress(progress: Float) {
        if (isDisposed()) {
            return
        }
        if (progress == 1f) {
            //已完成
            onSuccess()
        } else if (progress == -1f) {
            onFail("下载失败")
        } else {
            onProgress(progress)
        }
    }

    /**
     * Sends one chunk per pull reply, so the peer sets the pace; the progress passed in is the
     * share already sent before this chunk.
     */
    private fun upload(filePath: String, startBytes: Long, progress: Float) {
        val sender = checkSenderNotNull() ?: return
        val file = File(filePath)
        LogUtils.iTag(
            TAG,
            "推送中 filePath=$filePath，offset = $startBytes, fileLength= ${file.length()} ,推送进度 progress=$progress"
        )
        // An offset at or beyond the end means the peer has every byte.
        if (file.length() <= startBytes) {
            // 文件已经上传完成
            uploadFinish()
            return
        }
        var stream: FileInputStream? = null
        try {
            stream = FileInputStream(file)
            stream.skip(startBytes)
            // Example: length 40000 and offset 32768 leave 7232 bytes, which is less than 16384,
            // so 7232 bytes are read.
            val len = if (file.length() - startBytes >= upload_by_ws_size) {
                //还有16KB以上数据，上传16KB数据
                upload_by_ws_size.toLong()
            } else {
                //只有16KB以下数据，上传剩余数据
                file.length() - startBytes
            }
            val b = ByteArray(len.toInt())
            // read may return fewer bytes than asked for, so the bytes are copied into a buffer of
            // the exact length read.
            val len2: Int = stream.read(b) //len2 最多16KB
            val buffer = ByteArray(len2)
            System.arraycopy(b, 0, buffer, 0, len2)
            sender.sendUpload(buffer, startBytes, name, "file")
            onProgress(progress)
        } catch (e: IOException) {
            onFail(e.message)
            e.printStackTrace()
        } finally {
            try {
                stream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    private fun sendUploadReqCommand() {
        val sender = checkSenderNotNull() ?: return
        // The old version uses the "chat.onupload_req" name; both requests carry name and total
        // length as a string.
        val oldVersion = ClassRoomUtils.isOldVersion()
        sender.sendBinaryMessage(
            if (oldVersion) ParamCommand.getUploadReqBytes(
                "chat.onupload_req",
                sender.getClassId(),
                sender.getUserId(),
                name,
                length.toString(),
                "file",
                false
            ) else ParamCommand.getUploadReqBytes(
                "mcast.on_pull_req",
                sender.getClassId(),
                sender.getUserId(),
                name,
                length.toString(),
                "file",
                false
            )
        )
        LogUtils.iTag(TAG, "发送上传请求,name=$name")
    }

    /**
     * Only sends the JSON command; nothing in this class answers it with progress or success.
     */
    private fun sendOpenPPTCommand(url: String, name: String) {
        val sender = checkSenderNotNull() ?: return
        LogUtils.iTag(TAG, "尝试打开ppt,url=$url&name=$name")
        val data = JSONObject()
        try {
            data.put("type", "ps")
            data.put("sortid", "openPPT")
            data.put("target", "ppt")
            data.put("url", url)
            data.put("fileName", URLEncoder.encode(name, "utf-8"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LogUtils.iTag(TAG, "sendOpenPPTCommand-data=$data")
        sender.sendSubsendCommand(data.toString())
    }

    /**
     * Tells the peer the upload is done, then completes the Observable through onSuccess.
     */
    private fun uploadFinish() {
        val sender = checkSenderNotNull() ?: return
        LogUtils.iTag(TAG, "文件上传完成$name")
        val data = JSONObject()
        try {
            data.put("type", channel)
            data.put("sortid", "uploadFinish")
            // Target is "ppt" only on the "ps" channel and empty otherwise.
            data.put("target", if (channel == "ps") "ppt" else "")
            data.put("fileType", type)
            data.put("md5", md5)
            // The original file name is sent here, not the md5-based name.
            data.put("fileName", URLEncoder.encode(FileUtils.getFileName(path), "utf-8"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LogUtils.i("上传成功 $data")
        sender.sendSubsendCommand(data.toString(), false, ConstDef.SEND_ROLE_TEACHER)
        onSuccess()
    }

    /**
     * Marks the upload failed when no live sender exists; every caller returns at once on null.
     */
    private fun checkSenderNotNull(): ClsSender? {
        val sender = ClsConnectManger.getInstance().getSender()
        if (sender != null && sender.isAlive()) {
            return sender
        }
        onFail("sender not alive")
        return null
    }

    companion object {
        private const val TAG = "NsUploadFile"
        const val STATE_INIT = "STATE_INIT"

        const val STATE_PROGRESS = "STATE_PROGRESS"


        const val STATE_SUCCESS = "STATE_SUCCESS"
        const val STATE_FAIL = "STATE_FAIL"

        //每次通过ws上传的文件块大小，单位字节
        private const val upload_by_ws_size = 16 * 1024

        /**
         * Only one upload is tracked; each upload() replaces it, so replies go to the latest file.
         */
        private var file: NsUploadFile? = null

        fun upload(file: NsUploadFile): Observable<NsUploadFile> {
            this.file = file
            return file.upload()
        }


        /**
         *  使用suspendCancellableCoroutine把上传的回调改写为挂起函数，
         *  协程取消时同时取消上传订阅
         */
        suspend fun toUpload(file: NsUploadFile): String = suspendCancellableCoroutine { continuation ->
            val subscribe = upload(file)
                .filter { it.state == STATE_SUCCESS }
                .subscribe({
                    // The filter lets only the success emission through, so this resumes with the
                    // "<md5>.<ext>" name.
                    continuation.resume(it.name)
                }, { throwable ->
                    continuation.resumeWithException(throwable)
                })
            // Disposing the subscription makes isDisposed() true, so later peer replies are
            // ignored.
            continuation.invokeOnCancellation {
                subscribe.dispose()
            }
        }

        private val scope by lazy {
            // Runs processParam on the IO dispatcher, so file reads and sends stay off the main
            // thread; processProgress runs on the caller's thread.
            MainScope() + kotlinx.coroutines.Dispatchers.IO
        }

        fun processParam(param: Param) {
            scope.launch {
                file?.processParam(param)
            }
        }

        fun processProgress(progress: Float) {
            file?.processProgress(progress)
        }

        fun isDisposed(): Boolean {
            // With no tracked file, null != false yields true, so it counts as disposed.
            return file?.isDisposed() != false
        }

        fun dispose() {
            // Cancels only an active upload, which fails it with the cancellation reason.
            if (!isDisposed()) {
                file?.dispose()
            }
        }
    }


}
