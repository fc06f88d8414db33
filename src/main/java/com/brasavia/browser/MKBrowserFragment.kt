/*
 * Hosts an H5 page in a bridge web view and connects the page's named bridge handlers and two
 * JavaScript interface objects to native features: camera, album, scanning, audio recording, file
 * download and share, device info and login info. initView calls the base setup and then registers
 * every handler on mBridgeWebView. Each handler parses the page's JSON, usually requests
 * permissions, runs a native flow and answers through the CallBackFunction it was given, as a JSON
 * map built by GsonUtil. The two audio recording dialogs are created on first use and reused
 * afterwards; each reports to the callback stored most recently in currentfunction or
 * mCurrentfunction. onDestroy dismisses those dialogs, empties the H5 photo temp directory and
 * sends a refresh notice.
 */
package com.brasavia.browser

import android.Manifest
import android.content.Context
import android.content.pm.ActivityInfo
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import androidx.annotation.LayoutRes
import com.bumptech.glide.Glide
import com.brasavia.browser.model.MKBrowserHelper
import com.brasavia.browser.model.TakeOssRecordModel
import com.brasavia.browser.model.TakeOssVideoModel
import com.brasavia.common.audio.record.MediaRecordDialog
import com.brasavia.common.config.DirManager
import com.brasavia.common.share.ShareAction
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.drabelia.mkbase.MkBaseManager
import com.drabelia.mkbase.camera.ImageRequest
import com.drabelia.mkbase.camera.PhotoController
import com.drabelia.mkbase.camera.VideoRequest
import com.drabelia.mkbase.ext.await
import com.drabelia.mkbase.ext.getScopeInContext
import com.drabelia.mkbase.ext.launchMain
import com.drabelia.mkbase.permission.PermissionHelper
import com.drabelia.mkbase.permission.PermissionUtils
import com.drabelia.mkbase.utils.DebounceUtils
import com.drabelia.mkbase.utils.DeviceUtils
import com.drabelia.mkbase.utils.FileRegistry
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.utils.Utils
import com.drabelia.mkbase.view.CommonProgressView
import com.drabelia.mkwebview.FixedBridgeWebView
import com.drabelia.mkwebview.MKWebViewFragment
import com.drabelia.mkwebview.model.MKWebConfig
import com.drabelia.mkwebview.model.MKWebJsModel
import com.weikaiyun.fragmentation.SupportActivity
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import kotlin.jvm.JvmStatic
import org.json.JSONObject

/**
 * 承载H5页面并注册JS交互接口
 */
open class MKBrowserFragment @JvmOverloads constructor(
        @LayoutRes layoutResId: Int = R.layout.fragment_mkwebview
) : MKWebViewFragment(layoutResId) {
    val rxLifeScope = getScopeInContext(Utils.getApp())
    var mListener: OnInteractiveUploadListener? = null
    var mProgressDialog: CommonProgressView? = null
    /**
     * Callback of the latest datedurecord call. The shared record dialog's listener reads it when
     * a recording finishes, so a newer call replaces the receiver of an earlier recording.
     */
    var currentfunction: CallBackFunction? = null
    /**
     * Same role as currentfunction, but for takeossrecord and its upload dialog.
     */
    var mCurrentfunction: CallBackFunction? = null
    //语音录制弹窗
    private var mAudioRecordDialog: MediaRecordDialog? = null
    /**
     * Separate dialog for takeossrecord, so its listener, which copies the file into the cache
     * directory, stays apart from the plain datedurecord dialog.
     */
    private var mUploadAudioRecordDialog: MediaRecordDialog? = null
    companion object {
        private const val TAG = "MKBrowserFragment"

        /**
         * Stores the whole config as a JSON string under the "config" key of the new fragment's
         * arguments.
         */
        @JvmStatic
        fun newInstance(config: MKWebConfig): MKBrowserFragment {
            val targetFrag = MKBrowserFragment()
            targetFrag.arguments = Bundle().apply {
                putString("config", GsonUtil.jsonCreate(config))
            }
            return targetFrag
        }

        /**
         * Reads the whole file at path into a byte array sized by available(), using a single
         * read, and encodes it as Base64 without line breaks so the string fits inside a JSON
         * value. Returns null for a null or empty path, and also when opening or reading throws,
         * after logging the error. The stream is closed in finally either way. The audio handlers
         * use this for recordings as well as images.
         */
        fun imageToBase64(path: String?): String? {
            if (TextUtils.isEmpty(path)) {
                return null
            }
            var `is`: InputStream? = null
            var data: ByteArray?
            var result: String? = null
            try {
                `is` = FileInputStream(path)
                //创建一个字符流大小的数组。
                data = ByteArray(`is`.available())
                //写入数组
                `is`.read(data)
                //不换行的Base64编码
                result = Base64.encodeToString(data, Base64.NO_WRAP)
            } catch (e: Exception) {
                LogUtils.eTag("MKBrowserFragment", "转码失败1${e.message}")
                e.printStackTrace()
            } finally {
                try {
                    `is`?.close()
                } catch (e: IOException) {
                    LogUtils.eTag("MKBrowserFragment", "转码失败2${e.message}")
                    e.printStackTrace()
                }

            }
            return result
        }
    }

    /**
     * Calls the base setup first, because every handler below is registered on mBridgeWebView. The
     * handler names are the contract with the page's JavaScript. Each handler gets the page's JSON
     * string as data and replies through function; downLoadFile, dateduendRecord, pushFrom and
     * shareFile never call function themselves.
     */
    override fun initView() {
        super.initView()
        /*
         * 注册扫码
         */
        mBridgeWebView.registerHandler("scanQRCode") { data, function ->
            if (DebounceUtils.isValid("camera")) {
                // Both scan handlers pass the same "camera" key to DebounceUtils.isValid, so they
                // share one gate.
                PermissionUtils.requestXXP(_mActivity, true, ScanAction(this, function), null, Manifest.permission.CAMERA)
            }
        }
        /*
         * 注册新扫码接口
         */
        mBridgeWebView.registerHandler("scan") { data, function ->
            if (DebounceUtils.isValid("camera")) {
                // Same permission flow as scanQRCode, but the reply goes through ScanLauncher
                // instead of ScanAction.
                PermissionUtils.requestXXP(_mActivity, true, ScanLauncher(this, function), null, Manifest.permission.CAMERA)
            }
        }

        /*
         * 注册下载接口
         */
        mBridgeWebView.registerHandler("downLoadFile") { data, function ->
            val map = GsonUtil.json2Map(data)
            // An empty map and a map without a url string end in the same toast. Only a present
            // url reaches savePic, which asks for storage permission first.
            if (map.isNotEmpty()) {
                val urlstr = map["url"] as String?
                if (urlstr != null) savePic(urlstr) else ToastUtil.showToast("保存图片数据异常")
            } else {
                ToastUtil.showToast("保存图片数据异常")
            }
        }

        /*
         * 注册拍照
         */
        mBridgeWebView.registerHandler("camera") { data, function ->
            val model = GsonUtil.json2Bean(data, MKWebJsModel::class.java) ?: MKWebJsModel()
            // The parsed model falls back to defaults when json2Bean yields null. Camera and
            // storage permissions are requested together before PhotoRequestAction runs with the
            // page's callback.
            PermissionUtils.requestXXP(_mActivity, true, PhotoRequestAction(this, model, function), null, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        /*
         * 相机接口
         **
         * maxCount : 最大选择图片数量
         *
         * onCallBack(Map<String,String>)返回 errcode 和 resultList（照片base64字符串）
         */
        mBridgeWebView.registerHandler("dateducamera") { data, function ->
            val model = GsonUtil.json2Bean(data, MKWebJsModel::class.java) ?: MKWebJsModel()
            // Requests camera and storage permission, then captures into the H5 photo temp
            // directory, limited to model.maxCount. The denial lambda only shows a toast, so the
            // page gets no reply in that case.
            PermissionUtils.requestXXP(_mActivity, true, {
                PhotoController.get().photo(activity as Context, ImageRequest(DirManager.getH5PhotoTempDir(), model.maxCount), null) {
                    // errcode is 0 when at least one path came back and 1 otherwise, which is the
                    // reverse of the code field in dateduphotoLibrary below.
                    val errcode = if (it.isNotEmpty()) {
                        0
                    } else {
                        1
                    }
                    val list = if (it.isNotEmpty()) {
                        val base64List = ArrayList<String>()
                        val paths = it
                        // Null paths are skipped, so resultList can be shorter than the list of
                        // returned entries. Each remaining path is converted with imageToBase64.
                        for (path in paths) {
                            path ?: continue
                            val base64 = imageToBase64(path)
                            base64List.add(base64!!)
                        }
                        base64List
                    } else {
                        arrayListOf<String>()
                    }
                    val result = hashMapOf<String, Any?>().apply {
                        put("errcode", errcode)
                        put("resultList", list)
                    }
                    // Reply shape: {"errcode":0,"resultList":["<base64>",...]}, or errcode 1 with
                    // an empty list.
                    function.onCallBack(GsonUtil.jsonCreate(resultList = result))
                }
            }, {
                ToastUtil.showToast("请在设置中开启相机与存在存储权限")
            }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        }
        /*
         * 本地图库接口
         **
         * maxCount : 最大选择图片数量
         * return {
         *  "code":1,
         *  "data":["base64","base64"]
         *}
         */
        mBridgeWebView.registerHandler("dateduphotoLibrary") { data, function ->
            val model = GsonUtil.json2Bean(data, MKWebJsModel::class.java) ?: MKWebJsModel()
            // Album picking runs here without a permission request, unlike the camera handlers. It
            // uses the same temp directory and maxCount limit.
            PhotoController.get().albumImage(_mActivity, ImageRequest(DirManager.getH5PhotoTempDir(), model.maxCount), null) {
                // code is 1 when images were picked and 0 when none were; for example, two picked
                // images give {"code":1,"data":[b64,b64]}.
                val errcode = if (it.isNotEmpty()) {
                    1
                } else {
                    0
                }
                val list = if (it.isNotEmpty()) {
                    val base64List = ArrayList<String>()
                    val paths = it
                    for (path in paths) {
                        path ?: continue
                        val base64 = imageToBase64(path)
                        base64List.add(base64!!)
                    }
                    base64List
                } else {
                    arrayListOf<String>()
                }
                val result = hashMapOf<String, Any?>().apply {
                    put("code", errcode)
                    put("data", list)
                }
                function.onCallBack(GsonUtil.jsonCreate(resultList = result))
            }
        }

        /*
         * 录音交互接口
         * 弹出录音弹窗，可设置最大时长与是否支持暂停
         * 录制结束
         * 返回  base64：对应录音的base64 绝对路径：录音本地路径，时长:录音时长
         * */
        mBridgeWebView.registerHandler("datedurecord") { data, function ->
            currentfunction = function
            // The callback is stored before the dialog exists, because the dialog's listener is
            // created once and reads currentfunction when recording finishes instead of capturing
            // this call's function.
            val model = GsonUtil.json2Bean(data, MKWebJsModel::class.java)
                    ?: MKWebJsModel()
            // The dialog and its listener are built only on the first call. Later calls reuse them
            // and only update the duration limit and pause option.
            if (mAudioRecordDialog == null) {
                mAudioRecordDialog = MediaRecordDialog(_mActivity, object : MediaRecordDialog.AudioFinishRecorderListener {
                    override fun onFinish(seconds: Int, filePath: String?) {
                        // A null file path returns without replying to the page.
                        val path = File(filePath ?: return)
                        Log.d("onFinished", "录音${path.canonicalPath}")
                        //图片，视频，音频本地路径
                        val data: MutableMap<String, Any?> = hashMapOf()
                        // The recording is sent whole as Base64 under b64, with its canonical path
                        // and its length in seconds, all wrapped as {"data":{...}}.
                        data["b64"] = imageToBase64(path.canonicalPath)
                        data["absolutePath"] = path.canonicalPath//绝对路劲
                        data["duration"] = seconds//时长
                        currentfunction?.onCallBack(GsonUtil.jsonCreate(resultList = hashMapOf("data" to data)))
                    }
                })
            }
            // These are set on every call, so each call's maxDuration and isSupportPause apply to
            // the reused dialog.
            mAudioRecordDialog?.audioMax = model.maxDuration
            mAudioRecordDialog?.showPause = model.isSupportPause
            mAudioRecordDialog?.showPopupWindow()
        }
        /*
        * 关闭录音弹窗接口
        *
        * */
        mBridgeWebView.registerHandler("dateduendRecord") { data, function ->
            if (mAudioRecordDialog != null) {
                // Only dismisses a dialog that is showing. This handler sends no result, and
                // before the first datedurecord call there is no dialog to close.
                if (mAudioRecordDialog!!.isShowing) {
                    mAudioRecordDialog!!.dismissImmediately()
                }
            }
        }
        /*
         * 调用oss视频录制/选择接口
         * 录制结束
         * 返回objectKey, absolutePath, thumbnailPath, 详见model描述, 视频绝对路径, 视频缩略图路径
         * */
        mBridgeWebView.registerHandler("takeossvideo") { data, function ->
            val model = GsonUtil.json2Bean(data, TakeOssVideoModel::class.java)
            // A non-empty bucketType replaces bucketname before the model goes to selectVideo, so
            // the video request uses the type as the bucket name.
            model?.apply {
                val type = bucketType
                if (type != null && type.isNotEmpty()) {
                    bucketname = type//oss中桶名bucketname
                }
            }
            // A payload that does not parse into TakeOssVideoModel gives a toast and no reply.
            if (model == null) {
                ToastUtil.showToast("数据异常")
                return@registerHandler
            }
            LogUtils.iTag(TAG, "takeossvideo" + " = " + data)
            selectVideo(model, function)

        }

        //获取手机型号，手机系统版本onCallBak(Map<String,String>)
        mBridgeWebView.registerHandler("getDeviceData") { data, function ->
            val currentfunction = function
            val map = hashMapOf<String, Any?>()
            // The model string joins manufacturer and product with one space. The version is the
            // SDK version name from DeviceUtils.
            map["phoneModel"] = Build.MANUFACTURER + " " + Build.PRODUCT
            map["phoneVersion"] = DeviceUtils.getSDKVersionName()
            if (currentfunction != null) {
                LogUtils.iTag("getDeviceData", GsonUtil.jsonCreate(resultList = map))
                currentfunction?.onCallBack(GsonUtil.jsonCreate(resultList = map))
            }
        }
        //获取登录信息 分为用户id，用户账号，用户姓名，用户头像路径，学校id，用户类型，token
        mBridgeWebView.registerHandler("getLoginInfo") { data, function ->
            val currentfunction = function
            val map = hashMapOf<String, Any?>()
            // Every field is read from the account held by MkBaseManager at call time, and
            // userType is sent as a string.
            val account = MkBaseManager.getMkAccount()
            map["userId"] = account.userId
            map["userName"] = account.userName
            map["realName"] = account.realName
            map["avatar"] = account.avatar
            map["schoolId"] = account.schoolId
            map["userType"] = account.userType.toString()
            map["token"] = account.token
            if (currentfunction != null) {
                // 日志中不输出token
                LogUtils.iTag("getLoginInfo", GsonUtil.jsonCreate(resultList = map - "token"))
                currentfunction?.onCallBack(GsonUtil.jsonCreate(resultList = map))
            }
        }
        // Captures with a count of 0 and returns only the first path, converted by
        // FileRegistry.getRawUri. No denial handler is passed for the permission request.
        mBridgeWebView.registerHandler("takePhotos") { _, function ->
            PermissionUtils.requestXXP(_mActivity, true, {
                PhotoController.get().photo(
                    activity as Context,
                    ImageRequest(DirManager.getH5PhotoTempDir(), 0),
                    null
                ) {
                    val data: MutableMap<String, Any?> = hashMapOf()
                    when {
                        // The reply is {"code":1,"data":<raw uri>} for a capture and
                        // {"code":0,"data":null} otherwise.
                        it.isNotEmpty() -> {
                            data["data"] = FileRegistry.getInstance().getRawUri(it.first())
                            data["code"] = 1
                        }
                        else -> {
                            data["code"] = 0
                            data["data"] = null
                        }
                    }
                    function.onCallBack(GsonUtil.jsonCreate(resultList = data))
                }
            }, null, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        // This local is captured both by the takeossrecord handler and by the upload dialog's
        // listener. Each call overwrites it, so a finishing recording is saved under the objectkey
        // of the latest request.
        var ossRecordBean: TakeOssRecordModel? = null
        /*
         * 调用oss录音接口
         * 录制结束返回absolutePath, duration, param
         * */
        mBridgeWebView.registerHandler("takeossrecord") { data, function ->
            mCurrentfunction = function
            ossRecordBean = GsonUtil.json2Bean(data, TakeOssRecordModel::class.java)
            if (ossRecordBean == null) {
                ToastUtil.showToast("数据异常")
                return@registerHandler
            }
            // Created once, like mAudioRecordDialog. Its listener reads ossRecordBean and
            // mCurrentfunction when a recording ends.
            if (mUploadAudioRecordDialog == null) {
                mUploadAudioRecordDialog = MediaRecordDialog(_mActivity, object : MediaRecordDialog.AudioFinishRecorderListener {
                    override fun onFinish(seconds: Int, filePath: String?) {
                        val path = File(filePath ?: return)
                        //图片，视频，音频本地路径
                        val data: MutableMap<String, Any?> = hashMapOf()
                        data["absolutePath"] = path.canonicalPath//绝对路劲
                        data["duration"] = seconds//时长
                        // Without an external cache directory the listener returns, and the page
                        // gets no reply.
                        val dirPath = Utils.getApp().externalCacheDir?.absolutePath
                                ?: return
                        // The objectkey is appended to the cache path as a relative name; for
                        // example, dirPath /cache and objectkey rec/a.mp3 give /cache/rec/a.mp3.
                        val saveOssFilePath = dirPath + "/" + ossRecordBean!!.objectkey
                        // The canonical target must lie inside the cache directory. An objectkey
                        // like ../a.mp3 canonicalizes to a path outside it and fails the prefix
                        // check, and the listener then returns without copying or replying. The
                        // trailing separator stops a sibling such as /cache2 from matching /cache.
                        if (!File(saveOssFilePath).canonicalPath.startsWith(File(dirPath).canonicalPath + File.separator)) {
                            return
                        }
                        // Any existing file at the target is removed before the recording is
                        // copied there. The original recording stays at absolutePath.
                        FileUtils.deleteFile(saveOssFilePath)
                        FileUtils.copyFile(path.canonicalPath,saveOssFilePath)
                        // The whole request model is echoed back under param, next to absolutePath
                        // and duration.
                        data["param"] = ossRecordBean!!
                        mCurrentfunction?.onCallBack(GsonUtil.jsonCreate(resultList = data))
                    }
                })
            }
            // ossRecordBean was checked for null earlier in this same call, so these reads see the
            // freshly parsed model.
            mUploadAudioRecordDialog?.audioMax = ossRecordBean!!.maxDuration
            mUploadAudioRecordDialog?.showPause = ossRecordBean!!.isSupportPause
            mUploadAudioRecordDialog?.showPopupWindow()
        }

        // Takes url from the page's JSON, writes it into the config, and opens a new browser
        // activity whose config inherits add17external from this page.
        mBridgeWebView.registerHandler("pushFrom") { url: String, function ->
            var map = GsonUtil.json2Map(url)
            val config1 = config
             config1.url = map["url"] as String

            MKBrowserActivity.start(requireContext(), map["url"] as String) {
                it.add17external = config1.add17external
            }

        }
        // 分享本地文件
        mBridgeWebView.registerHandler("shareFile") { url: String, function ->
            var map = GsonUtil.json2Map(url)
            // Both url and name must be present; otherwise the call is ignored.
            if (map.containsKey("url") && map.containsKey("name")) {
                downloadAndShare(map["url"] as String, map["name"] as String, function)
            }
        }
        // The "Android" object is always exposed to page scripts. The "external" object is added
        // only when config.add17external is set.
        mBridgeWebView.addJavascriptInterface(AndroidInterface(_mActivity, mBridgeWebView), "Android")
        if (config.add17external) {
            mBridgeWebView.addJavascriptInterface(YiQiAndroidInterface(_mActivity, this, mBridgeWebView, config), "external")
        }

    }


    /**
     * Uploads the local log, tagged with the user's real name. selectVideo calls this when
     * starting a video flow throws.
     */
    private fun uploadLog() {
        LogUtils.uploadLog2OSS(UserInfoHelper.getRealname())
    }

    /**
     * A null url returns at once. Otherwise read and write storage permission is requested, and
     * DownloadAndShareAction receives the name, url, this fragment and the page callback; on
     * denial only a message is shown.
     */
    private fun downloadAndShare(url: String?, name: String, function: CallBackFunction? = null) {
        if (url == null) return
        PermissionHelper.requestXXP(this.activity, true, DownloadAndShareAction(name, url, this, function), {
            ToastUtil.showMessage("没权限了，无法保存文件")
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }


    /**
     * source 0 records with the camera and source 1 picks from the album, both with the same
     * VideoRequest built from maxDuration, objectkey and bucketname; any other value shows a
     * toast. A Throwable from starting either flow is logged and triggers a log upload, and the
     * page gets no reply in that case.
     */
    private fun selectVideo(
        map: TakeOssVideoModel,
        function: CallBackFunction?
    ) {
        when (map.source) {
            0 -> {
                try {
                    //录制视频
                    PhotoController.get().video(
                        _mActivity,
                        VideoRequest(
                            map.maxDuration,
                            map.objectkey,
                            map.bucketname
                        ), null,
                        VideoResultAction(map, function)
                    )
                } catch (t: Throwable) {
                    LogUtils.iTag("MKBrowserFragment", "takeossvideo video= " + t.message)
                    uploadLog()
                }
            }
            1 -> {
                try {
                    PhotoController.get().albumVideo(_mActivity, VideoRequest(
                        map.maxDuration,
                        map.objectkey,
                        map.bucketname
                    ), null, VideoResultAlternate(map, function))
                } catch (t: Throwable) {
                    LogUtils.iTag("MKBrowserFragment", "takeossvideo albumVideo= " + t.message)
                    uploadLog()
                }
            }
            else -> ToastUtil.showToast("数据异常")
        }
    }

    /**
     * Requests write permission before SavePicAction runs with the url and this fragment. On
     * denial only a toast is shown.
     */
    private fun savePic(imgUrl: String?) {
        PermissionUtils.requestXXP(_mActivity, true, SavePicAction(imgUrl, this), {
            ToastUtil.showToast("权限拒绝，无法保存图片")
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * 调用系统照相机拍照上传
     */
    class AndroidInterface(val mContext: SupportActivity, val mBridgeWebView: FixedBridgeWebView) {

        private val deliver: Handler = Handler(Looper.getMainLooper())

        /*
             * 调用相机拍照，结果通过 uploadExHandler 回传给页面
             */
        @JavascriptInterface
        fun openCamera(imageNum: String) {
            // imageNum is only logged. A fresh MKWebJsModel supplies the default maxCount, and
            // OpenCameraCallback receives this interface.
            deliver.post {
                LogUtils.iTag("MKBrowserFragment", "AndroidInterface = openCamera() imageNum = $imageNum")
                val model = MKWebJsModel()
                PhotoController.get().photo(mContext, ImageRequest(DirManager.getH5PhotoTempDir(), model.maxCount), null, callback = OpenCameraCallback(this))
            }

        }
    }

    /**
     * Exposed as "external" only when add17external is set. Its methods switch to the UI thread
     * with Utils.runOnUiThread, because JavaScript interface calls arrive off the main thread.
     */
    class YiQiAndroidInterface(
        val mContext: SupportActivity,
        val fragment: MKBrowserFragment,
        val mBridgeWebView: FixedBridgeWebView,
        val mConfig: MKWebConfig
    ) {

        private val deliver: Handler = Handler(Looper.getMainLooper())

        @JavascriptInterface
        fun disMissView() {
            // Finishes the whole hosting activity, not just this fragment.
            Utils.runOnUiThread { mContext.finish() }
        }

        @JavascriptInterface
        fun updateTitle(title: String, textColor: String?, bgColor: String?) {
            // Sets the title text through the fragment.
            Utils.runOnUiThread {
                fragment.setCommonTitleText(title)
            }
        }



        @JavascriptInterface
        fun setScreenOrientation(orientation: String) {
            Utils.runOnUiThread {
                // Only the exact string "landscape" forces landscape. Any other value resets to
                // unspecified and leaves the choice to the system.
                mContext.requestedOrientation = if ("landscape" == orientation) {// 横屏
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else {//默认
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }
            }
        }

        @JavascriptInterface
        fun forwardPage(json: String?) {
            Utils.runOnUiThread {
                try {
                    // Expects {"url":...,"full_screen":...}. When keys are missing, optString
                    // gives an empty url and optBoolean gives false. JSON that cannot be parsed is
                    // caught and only printed.
                    val root = JSONObject(json)
                    val url = root.optString("url")
                    val fullScreen = root.optBoolean("full_screen")
                    // isYiqikaoyue decides which activity opens the url. Both config callbacks get
                    // the full_screen flag and this interface.
                    if (mConfig.isYiqikaoyue) {
                        MKBrowserYIQIActivity.start(mContext, url, YiqiForwardPageConfigCallback(fullScreen, this))
                    } else {
                        MKBrowserActivity.start(mContext, url, ForwardPageConfigCallback(fullScreen, this))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        @JavascriptInterface
        fun setTopBarInfo(json: String?) {
            Utils.runOnUiThread {
                try {
                    val root = JSONObject(json)
                    // A missing show field reads as 0 and hides the title bar; any non-zero value
                    // shows it.
                    val show = root.optInt("show")
                    fragment.setCommonTitleVisible(show != 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    override fun getWebViewSetting(webSettings: WebSettings): WebSettings? {
        // Keeps the base settings and switches the cache mode to LOAD_NO_CACHE, so loads go to the
        // network instead of the cache.
        return super.getWebViewSetting(webSettings)?.apply {
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
    }

    /**
     * Success and failure callbacks keyed by a tag; this class only holds an instance in
     * mListener.
     */
    interface OnInteractiveUploadListener {
        fun onSuccess(tag: String)
        fun onFailure(tag: String)
    }

    /**
     * 页面销毁 清空拍照数据
     */
    override fun onDestroy() {
        super.onDestroy()
        // Deletes everything in the H5 photo temp directory. Base64 already sent stays usable, but
        // paths into this directory that were given to the page may no longer exist.
        FileUtils.deleteAllInDir(DirManager.getH5PhotoTempDir())
        // Both record dialogs are closed if still showing, so a recording popup does not outlive
        // the page.
        if (mAudioRecordDialog != null) {
            if (mAudioRecordDialog!!.isShowing) {
                mAudioRecordDialog!!.dismissImmediately()
            }
        }
        if (mUploadAudioRecordDialog != null) {
            if (mUploadAudioRecordDialog!!.isShowing) {
                mUploadAudioRecordDialog!!.dismissImmediately()
            }
        }
        // Sends "refresh" through MKBrowserHelper after the cleanup above.
        MKBrowserHelper.notifyRefresh("refresh")
    }

}
