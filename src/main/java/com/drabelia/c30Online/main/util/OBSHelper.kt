/*
 * Uploads a local file to cloud storage and resolves its stored record, and separately resolves
 * preview URLs. upload stores the context and listener, checks that the file exists, then calls
 * getResUploadInfo, which asks the server about the file's MD5, name and size. If the reply
 * carries an "id", the file is reported at once; otherwise the reply becomes an UploadInfo, and
 * getResFileInfo picks obsUpload, ossUpload or minIOUpload by strategy. Each of these ends in
 * getUploadUrl, whose JSON becomes the BeanUploadedValue handed to the listener. Because mContext
 * and mListener are single shared fields read when callbacks fire, a newer upload call takes over
 * the listener of any upload still in flight.
 */
package com.drabelia.c30Online.main.util

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.brasavia.pptAssistant.resourcelib.open_file.ResourceOpenHelper
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.drabelia.c30Online.main.http.WebAPI
import com.drabelia.c30Online.main.http.WebPath
import com.drabelia.c30Online.main.web.UploadInfo
import com.drabelia.c30Online.screen.bean.CellPreviewBean
import com.drabelia.c30Online.screen.upload.BeanUploadedValue
import com.drabelia.c30Online.screen.util.JSONUtils
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject

object OBSHelper  {
    private val TAG = "OBSHelper"

    // 接口回调
    interface ResultListener {
        fun onSuccess(value: BeanUploadedValue)
        fun onError(errorMsg: String)
    }

    // 接口回调
    interface PreviewListener {
        fun onResult(value: BeanUploadedValue)
    }

    // 上传策略
    // "1"：华为（obs）；
    // "2"：阿里（oss）
    // "8": 本地（minIO），其他策略也走 minIO

    private var mContext: Context? = null
    /**
     * Read at callback time by every async step, so it must stay set until the chain finishes;
     * null makes results silently dropped.
     */
    private var mListener: ResultListener? = null

    /**
     * 获取上传信息，已存在的文件直接返回结果
     */
    private fun getResUploadInfo(file: File) {

        // The MD5, name and size go to the server, which decides whether an upload is needed at
        // all.
        val fileMD5 = FileUtils.getFileMD5ToString(file)
        val filePath = file.name
        val fileSize = file.length()
        LogUtils.iTag(TAG,"getResUploadInfo",fileMD5 , filePath , FileUtils.getFileLength(file))
        (mContext as? LifecycleOwner)?.lifecycleScope?.launchWithCatch({
             val res = WebAPI.getResUploadInfo(fileMD5, filePath, fileSize.toInt())
                // The response is turned back into JSON so its fields can be probed before
                // choosing a type.
                val jsonObject = JSONObject(res.toJson())
                // A reply with "id" means the server already has a record, so it is reported
                // directly and nothing is uploaded.
                if (jsonObject.has("id")) {
                    val value = BeanUploadedValue()
                    val url = jsonObject.getString("url")
                    value.size = jsonObject.getInt("size")
                    value.md5 = jsonObject.getString("md5")
                    value.key = url
                    value.docType = FileUtils.getFileExtension(url)
                    value.fileName = jsonObject.getString("fileName")
                    value.url = url
                    // key is the url, so a blank url counts as failure.
                    if (!TextUtils.isEmpty(value.key)) {
                        mListener?.onSuccess(value)
                    } else {
                        mListener?.onError("上传失败")
                    }
                    return@launchWithCatch
                }


                //upload info
                val uploadRes = GsonUtil.json2Bean(res.toJson(), UploadInfo::class.java)
                if (uploadRes != null) {
                    getResFileInfo(uploadRes, file, fileMD5)
                }

            }, {
                // Any exception in the block above, including a missing JSON field, ends here as a
                // generic failure.
                LogUtils.wTag(TAG,"getResUploadInfo error" , it.toJson())
                it.show()
                mListener?.onError("上传失败")
            })

    }

    /**
     * 按上传策略选择上传方式
     */
    internal fun getResFileInfo(uploadResData: UploadInfo, file: File, fileMd5: String) {
        // The signature part carries the strategy and the credentials each upload method sends.
        val res=uploadResData.signature
        LogUtils.iTag(TAG,"getResFileInfo" , res.strategy)
        // Strategy is compared as a string; for example "3" matches nothing and takes the final
        // branch, the same path as "8".
        if (res.strategy=="1"){
            obsUpload(uploadResData, res, file)
        }else if(res.strategy=="8"){
            minIOUpload(file, uploadResData, res, fileMd5)
        }else if(res.strategy=="2"){
            ossUpload(uploadResData,res,file)
        }else {
            minIOUpload(file, uploadResData, res, fileMd5)
        }
    }

    // minIO文件上传(直接put请求)
    private fun minIOUpload(
        file: File,
        uploadResData: UploadInfo,
        res: UploadInfo.Signature,
        fileMd5: String) {
        val filePath= file.path
        // The content type from the path serves both as the body's media type and as the explicit
        // header.
        val mineType=ResourceOpenHelper.getFileContentType(filePath)
        LogUtils.iTag(TAG,"minIOUpload" ,uploadResData.host)
        val mFileBody = RequestBody.create(mineType.toMediaTypeOrNull(), file)
        val request = Request.Builder()
            .url(uploadResData.host)
            .put(mFileBody)
            .header("Content-Type", mineType)
            .build()
        // enqueue runs the callbacks on an OkHttp worker thread, so listener calls from this path
        // come off the main thread.
        val client = OkHttpClient()
       client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mListener?.onError("文件上传失败")
                e.printStackTrace()
            }

            override fun onResponse(call: Call, response: okhttp3.Response) {
                if (response.isSuccessful) {
                    LogUtils.iTag(TAG, "minIOUpload", "文件上传成功")
                    // minIO passes the local MD5 where the other strategies pass the response
                    // ETag.
                    getUploadUrl(res, fileMd5, file.name)
                } else {
                    LogUtils.eTag(TAG, "minIOUpload", "文件上传失败，错误码：${response.code}")
                    mListener?.onError("文件上传失败")
                }
                // The response is closed on both branches so its connection is released.
                response.close()
            }
        })
    }

        /**
     * 华为云文件上传
     */
    private fun obsUpload(
        uploadResData: UploadInfo, res: UploadInfo.Signature, file: File,
    ) {
        LogUtils.iTag(TAG,"obsUpload" ,uploadResData.host)
        // Sent as a multipart form; every request in this object uses the OBSHelper tag.
        OkGo.post<String>(uploadResData.host)
            .tag(this@OBSHelper)
            .params("signature", res.signature)
            .params("AccessKeyId", res.accessKeyId)
            .params("policy", res.policy)
            .params("key", res.key)
            .params("x-obs-acl", res.getxObsAcl())
            .params("file", file)
            .isMultipart(true)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    val headers = response.rawResponse
                    // The ETag is stripped of quotes; a missing header gives an empty tag, and the
                    // flow still goes on to getUploadUrl.
                    val tag = headers.header("ETag")?.replace("\"", "") ?: ""
                    LogUtils.iTag(TAG, "obsUpload onSuccess:", tag)
                    getUploadUrl(res, tag, file.name)
                }

                override fun onError(response: Response<String>) {
                    LogUtils.eTag(TAG, "obsUpload error:", response.exception.toString())
                    mListener?.onError(response.exception.toString())
                }
            })
    }

    // 阿里云文件上传
    private  fun ossUpload(
        uploadResData: UploadInfo,
        res: UploadInfo.Signature,
        file: File) {
        LogUtils.iTag(TAG , "ossUpload" ,uploadResData.host)
        // Same flow as obsUpload, but with the OSS field names and the file name added as a form
        // field.
        OkGo.post<String>(uploadResData.host)
            .tag(this@OBSHelper)
            .params("Signature", res.signature)
            .params("OSSAccessKeyId", res.ossAccessKeyId)
            .params("success_action_status", 200)
            .params("policy", res.policy)
            .params("key", res.key)
            .params("name", file.name)
            .params("file", file)
            .isMultipart(true)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    val headers = response.rawResponse
                    val tag = headers.header("ETag")?.replace("\"", "") ?: ""
                    LogUtils.iTag(TAG, "ossUpload onSuccess:", tag)
                    getUploadUrl(res, tag, file.name)
                }

                override fun onError(response: Response<String>) {
                    LogUtils.eTag(TAG, "ossUpload error:", response.exception.toString())
                    mListener?.onError(response.exception.toString())
                }
            })
    }

    // 获取实际上传的文件地址
    internal fun getUploadUrl(
        res: UploadInfo.Signature,
        tag: String,
        fileName: String,
    ) {
        // The parts are joined with "&", so callbackUrl must already hold a query string; for
        // example "cb?x=1", tag "ab" and key "k/a.png" give "cb?x=1&etag=ab&key=k/a.png". Nothing
        // is URL-encoded.
        val url = res.callbackUrl + "&etag=" + tag + "&key=" + res.key
        LogUtils.iTag(TAG, "getUploadUrl" , "tag:$tag", url)
        OkGo.get<String>(url)
            .tag(this@OBSHelper)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    val res = response.body()
                    LogUtils.iTag(TAG,"getUploadUrl onSuccess" ,res)
                    // docType comes from the returned url's extension, and fileName is replaced
                    // with the local name.
                    val value = JSONUtils.fromJson(res, BeanUploadedValue::class.java)
                    value.docType = FileUtils.getFileExtension(value.url)
                    value.fileName = fileName
                    // An empty md5 in the reply is treated as failure, and the server's msg is
                    // passed on.
                    if (!TextUtils.isEmpty(value.md5)) {
                        mListener?.onSuccess(value)
                    } else {
                        mListener?.onError(value.msg.ifEmpty { "" })
                    }
                }

                override fun onError(response: Response<String>) {
                    LogUtils.eTag(TAG, "getUploadUrl error:", response.toJson())
                    // The whole response, serialized, becomes the error text.
                    mListener?.onError(response.toJson())
                }
            })
    }

    /**
     * Public entry point; it must run before any of the private steps, since those read the fields
     * it sets.
     */
    fun upload(context: Context, path: String, listener: ResultListener) {
        mContext=context
        mListener = listener
        (context as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && mListener === listener) {
                mContext = null
                mListener = null
            }
        })
        if (FileUtils.isFileExists(path)) {
            getResUploadInfo(File(path))
        } else {
            // A missing file is reported synchronously, before any network work.
            listener.onError("文件不存在!")
        }
    }

    // 获取预览地址
    fun getPreviewInfo(bean: BeanUploadedValue, listener: PreviewListener?) {
      LogUtils.iTag(TAG,"getPreviewInfo" ,bean.url)
        // A URL already starting with "http" is returned unchanged, with no request.
        if (bean.url.startsWith("http")) {
            listener?.onResult(bean)
            return
        }
        OkGo.get<String>(WebPath.meterialPreviewByUrl + "?url=" + bean.url)
            .tag(this@OBSHelper)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    val data = response.body()
                    LogUtils.iTag("getPreviewInfo onSuccess", data)
                    val map = JSONUtils.ParseJson(data)
                    // The code is compared as the string "200".
                    if ("200" == map["code"]) {
                        val cellPreviewBean =
                            GsonUtil.json2Bean<CellPreviewBean>(
                                map["result"],
                                CellPreviewBean::class.java
                            )
                        if (cellPreviewBean != null && cellPreviewBean.previewUrls.isNotEmpty()) {
                            // The first preview URL overwrites both url and ossOriUrl on the
                            // caller's own bean.
                            bean.url = cellPreviewBean.previewUrls[0].toString()
                            bean.ossOriUrl = cellPreviewBean.previewUrls[0].toString()
                            listener?.onResult(bean)
                            return
                        }

                    }
                    // Every path, error included, calls onResult; a failed lookup simply returns
                    // the bean unchanged.
                    listener?.onResult(bean)

                }

                override fun onError(response: Response<String>) {
                    LogUtils.eTag(TAG, "getPreviewInfo error:", response.exception.toString())
                    listener?.onResult(bean)
                }
            })
    }
}
