/*
 * Uploads one local file to a peer through the current NsSender, or, for a path starting with
 * "http", sends an open command carrying the URL instead. upload() sends an upload request, and
 * the peer's replies arrive through the companion's processParam, which forwards them to the
 * current instance. That instance either finishes at once when the peer already has a file with
 * the same md5, or sends one chunk from the offset the peer asked for. Peer progress arrives
 * through processProgress, and state, progress and the emitter are shared by all these paths.
 */
package com.brasavia.pptAssistant.connect.model

import android.text.TextUtils
import com.brasavia.common.user.tchuser.UserHelper
import com.brasavia.lib_websocket.ConstDef
import com.brasavia.lib_websocket.param.Param
import com.brasavia.lib_websocket.param.ParamCommand
import com.brasavia.lib_websocket.util.ClassRoomUtils
import com.brasavia.pptAssistant.connect.NsConnectManger
import com.brasavia.pptAssistant.connect.NsSender
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.LogUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.URLEncoder
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * ppt上传类(一次上传仅仅支持一个)
 * 推送文件主体流程
 *  1.电脑端等待请求,发送推送类型及文件名
 *  2.终端判断类型和电脑端文件名是否一致,然后处理接下来的文件流
 *
 * @property path 文件路径或网络链接
 * @property title 文件名称
 * @property progress 当前上传进度
 * @property channel 文件类型
 * @property state 当前转态
 * @property emitter ObservableEmitter
 * @property md5 文件md5值
 * @property type 文件后缀
 * @property name 文件名称(md5值+"."+type)
 * @property length 文件长度
 */
data class NsUploadFile(var path: String, var title: String = "", val channel: String = "ps") {
    var progress = 0f
    var state = STATE_INIT
    /**
     * Set only when the returned Observable is subscribed; onFail checks this, but onProgress and
     * onSuccess assume a subscriber already exists.
     */
    private lateinit var emitter: ObservableEmitter<NsUploadFile>
    /**
     * Kept so that a subscriber arriving after a failure still receives the error replayed in the
     * create block.
     */
    private var failReason: String? = null

    //正常上传是下面参数有值，网络连接参数为空
    var md5 = ""
    var type = ""
    var name = ""
    var length = 0L

    /**
     * Runs for local paths only; for a file with extension pptx, name becomes the lowercase md5
     * followed by ".pptx", and that name is what the peer must echo back.
     */
    init {
        if (isLocalFile(path)) {
            //推送是本地文件,需要获取文件信息
            md5 = FileUtils.getFileMD5ToString(path).lowercase(Locale.getDefault())
            type = FileUtils.getFileExtension(path)
            name = "$md5.$type"
            length = FileUtils.getFileLength(path)
        }
    }


    fun upload(): Observable<NsUploadFile> {
        LogUtils.iTag(TAG, "开始上传文件,info=${this@NsUploadFile}")
        // The create block runs on subscription, after the request below has already been sent, so
        // a failure recorded earlier is replayed here as onError.
        val create = Observable.create<NsUploadFile> {
            emitter = it
            if (state == STATE_FAIL) {
                it.onError(Throwable(failReason))
            }
        }
        //需要上传
        if (isLocalFile(path)) {
            // An empty type, as for a file without an extension, is treated the same as a missing
            // file.
            if (TextUtils.isEmpty(md5) || TextUtils.isEmpty(type) || !FileUtils.isFileExists(
                    path
                )
            ) {
                LogUtils.iTag(TAG, "文件不存在")
                onFail("文件不存在")
            } else {
                //发送 上传请求指令
                sendUploadReqCommand()
            }
        } else {
            //不需要上传,直接推送网络连接
            sendOpenPPTCommand(path, title)
        }
        return create
    }

    private fun isLocalFile(path: String): Boolean {
        // Any path not starting with "http", including https URLs, is treated as local.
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

    private fun onFail(reason: String?) {
        state = STATE_FAIL
        failReason = reason
        if (::emitter.isInitialized) {
            emitter.onError(Throwable(reason))
        }
    }

    fun dispose() {
        onFail("手动取消上传")
    }

    fun isDisposed(): Boolean {
        // True before anyone subscribes, so replies arriving before subscription are ignored.
        return state == STATE_SUCCESS || state == STATE_FAIL || (!::emitter.isInitialized || emitter.isDisposed)
    }

    /**
     * 接收老师端上传请求消息 "chat.onupload_req"("mcast.on_pull_req")
     *  包括开始请求和续传请求
     */
    fun processParam(param: Param) {
        if (isDisposed()) {
            return
        }
        val method = param.method
        when {
            // For a request, index 2 is the file name and index 3 is the md5 the peer holds; a
            // match skips sending any bytes.
            method.equals("mcast.on_pull_req", true) || method.equals("chat.onupload_req", true) -> {
                //上传请求
                val filename = param.getString(2)
                val offset_or_md5 = param.getString(3)
                if (!TextUtils.equals(filename, name)) {
                    onFail("文件错误 $filename")
                    return
                }
                if (TextUtils.equals(offset_or_md5, md5)) {
                    //文件已经存在直接可以推送对方接收成功
                    LogUtils.iTag(TAG, "文件pc端已经存在,推送成功")
                    uploadFinish()
                } else {
                    upload(path, 0L, 0f)
                }
            }
            // For a pull, index 3 is a byte offset, and an empty string restarts the upload from
            // the beginning.
            method.equals("mcast.on_pull", true) || method.equals("chat.onupload", true) -> {
                val filename = param.getString(2)
                val offset_or_md5 = param.getString(3)
                if (!TextUtils.equals(filename, name)) {
                    onFail("文件错误 $name")
                    return
                }
                if (TextUtils.equals("", offset_or_md5)) {
                    /*从头开始*/
                    upload(path, 0L, 0f)
                } else {
                    //续传模式
                    val offset = offset_or_md5.toLong()
                    // For example, offset 65536 of a 262144-byte file reports progress 0.25; a
                    // non-numeric value makes toLong throw, and it is not caught here.
                    upload(path, offset, offset.toFloat() / length)
                }
            }
        }
    }

    /**
     * 接收老师端的进度信息,1表示成功,-1表示失败
     */
    private fun processProgress(progress: Float) {
        if (isDisposed()) {
            return
        }
        // These are exact float matches, so only exactly 1 or -1 end the upload, and any other
        // value is treated as progress.
        when (progress) {
            1f -> {
                onSuccess()
            }

            -1f -> {
                onFail("下载失败")
            }

            else -> {
                onProgress(progress)
            }
        }
    }

    private fun upload(filePath: String, offset: Long, progress: Float) {
        val sender = checkSenderNotNull() ?: return
        val file = File(filePath)
        LogUtils.iTag(
            TAG,
            "推送中 filePath=$filePath，offset = $offset, fileLength= ${file.length()} ,推送进度 progress=$progress"
        )
        // An offset at or past the end means everything has been sent.
        if (file.length() <= offset) {
            uploadFinish()
            return
        }
        var fis: FileInputStream? = null
        try {
            // Each call sends a single chunk, and the peer asks for the next offset with another
            // pull message.
            fis = FileInputStream(file)
            //跳过已经推送的字节数
            fis.skip(offset)

            //剩余字节数
            val remainLength = file.length() - offset
            //取可以发送的字节数
            val buff =
                ByteArray((if ((upload_by_ws_size < remainLength)) upload_by_ws_size.toLong() else remainLength).toInt())
            //读取的字节数
            val readLength = fis.read(buff)
            // The buffer holds min(64 KB, remaining) bytes, so 100000 remaining bytes gives 65536;
            // read may return fewer bytes, so the copy trims the chunk to what was actually read.
            val sendBuf = ByteArray(readLength)
            //复制已经读取的字节
            System.arraycopy(buff, 0, sendBuf, 0, readLength)
            sender.sendUpload(sendBuf, offset, name, "file")
            // The progress reported here is the fraction before this chunk, not after it.
            onProgress(progress)
        } catch (e: IOException) {
            onFail(e.message)
            e.printStackTrace()
        } finally {
            try {
                fis?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 发送文件上传请求
     */
    private fun sendUploadReqCommand() {
        val sender = checkSenderNotNull() ?: return
        val usernum: String = UserHelper.getUserId()
        // The request method name must match the reply names handled in processParam: chat.* on
        // old classrooms, mcast.* otherwise.
        val bytes = if (ClassRoomUtils.isOld) ParamCommand.getUploadReqBytes(
            "chat.onupload_req",
            sender.classId,
            usernum,
            name,
            length.toString(),
            "file",
            false
        ) else ParamCommand.getUploadReqBytes(
            "mcast.on_pull_req",
            sender.classId,
            usernum,
            name,
            length.toString(),
            "file",
            false
        )
        sender.sendBinaryMessage(bytes)
        LogUtils.iTag(TAG, "发送上传请求,name=$name")
    }

    /**
     * 发送打开PPT指令 打开网络资源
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
     * 发送上传完成指令
     */
    private fun uploadFinish() {
        val sender = checkSenderNotNull() ?: return
        LogUtils.iTag(TAG, "文件上传完成$name")
        val data = JSONObject()
        try {
            // Only the "ps" channel gets a "ppt" target; fileName is the original file name, not
            // the md5-based name.
            data.put("type", channel)
            data.put("sortid", "uploadFinish")
            data.put("target", if (channel == "ps") "ppt" else "")
            data.put("fileType", type)
            data.put("md5", md5)
            data.put("fileName", URLEncoder.encode(FileUtils.getFileName(path), "utf-8"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LogUtils.i("上传成功 $data")
        sender.sendSubsendCommand(data.toString(), false, ConstDef.SEND_ROLE_TEACHER)
        // Success is emitted locally right after sending, without waiting for a reply.
        onSuccess()
    }

    /**
     * Every sending path calls this first, so a missing or dead sender fails the upload.
     */
    private fun checkSenderNotNull(): NsSender? {
        val sender = NsConnectManger.getInstance().getSender()
        if (sender == null || !sender.isAlive) {
            onFail("sender not alive")
            return null
        }
        return sender
    }

    companion object {
        const val STATE_INIT = "STATE_INIT"
        const val STATE_PROGRESS = "STATE_PROGRESS"
        const val STATE_SUCCESS = "STATE_SUCCESS"
        const val STATE_FAIL = "STATE_FAIL"
        private const val TAG = "NsUploadFile"

        // websocket 上传大小
        private const val upload_by_ws_size = 64 * 1024
        /**
         * The single current upload, which each call to upload replaces; messages for an earlier
         * file then go to the new one.
         */
        private var file: NsUploadFile? = null

        /**
         * Lets processParam run file reads on the IO dispatcher; processProgress, by contrast,
         * runs on the caller's thread.
         */
        private val scope: CoroutineScope by lazy {
            MainScope() + Dispatchers.IO
        }

        /**
         * 上传指定文件
         */
        fun upload(file: NsUploadFile): Observable<NsUploadFile> {
            this.file = file
            return file.upload()
        }

        /**
         * 上传指定文件(suspendCancellableCoroutine)
         * @return 上传成功后返回上传后的文件名
         */
        suspend fun toUpload(file: NsUploadFile): String {
            // Progress emissions are filtered out, so the coroutine resumes only on success, with
            // name, or on error.
            return suspendCancellableCoroutine { continuation ->
                val subscribe = upload(file).filter {
                    return@filter it.state == STATE_SUCCESS
                }.subscribe({
                    continuation.resume(it.name)
                }, {
                    continuation.resumeWithException(it)
                })
                // Disposing the subscription makes isDisposed true, so later messages for this
                // file are ignored.
                continuation.invokeOnCancellation {
                    subscribe.dispose()
                }
            }
        }

        /**
         * 交给当前正在上传的文件处理
         */
        fun processParam(param: Param) {
            scope.launch {
                file?.processParam(param)
            }
        }

        fun processProgress(progress: Float) {
            file?.processProgress(progress)
        }


        fun isDisposed(): Boolean {
            // No file yet counts as disposed.
            return file == null || file!!.isDisposed()
        }

        /**
         * Cancelling goes through onFail, so any subscriber receives an error rather than a
         * completion.
         */
        fun dispose() {
            if (isDisposed()) return
            file?.dispose()
        }
    }
}
