/*
 * Connects a web page in a WebView to native device features. It registers named JS-bridge
 * handlers that scan codes, take or pick photos, record audio, capture video and save images, and
 * it answers the page through each call's CallBackFunction with JSON strings. Photo results either
 * go to OSS under generated object keys, with the key list returned, or come back as Base64 of the
 * first image. The two recording dialogs are built once and reused, and their listeners read
 * fields that each new call overwrites, so a finished recording answers the most recent request.
 * initView also adds the "Android" interface and, when config enables it, the "external" one;
 * their methods post work to the main thread.
 */
package com.drabelia.c30Online.main

import android.Manifest
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.brasavia.browser.MKBrowserActivity
import com.brasavia.browser.MKBrowserYIQIActivity
import com.brasavia.browser.model.MKBrowserHelper
import com.brasavia.browser.model.TakeOssRecordModel
import com.brasavia.browser.model.TakeOssVideoModel
import com.brasavia.common.audio.record.AudioRecordDialog
import com.brasavia.common.config.DirManager
import com.brasavia.common.sacn.ScanActivity
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.drabelia.c30Online.R
import com.drabelia.mkbase.camera.ImageRequest
import com.drabelia.mkbase.camera.PhotoController
import com.drabelia.mkbase.camera.VideoRequest
import com.drabelia.mkbase.ext.getScopeInContext
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.launcher.DLauncher
import com.drabelia.mkbase.oss.OssHelper
import com.drabelia.mkbase.permission.PermissionHelper
import com.drabelia.mkbase.permission.permission
import com.drabelia.mkbase.utils.BitmapUtils
import com.drabelia.mkbase.utils.DebounceUtils
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.StringUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.utils.Utils
import com.drabelia.mkbase.view.CommonLoadView
import com.drabelia.mkwebview.FixedBridgeWebView
import com.drabelia.mkwebview.model.MKWebConfig
import com.drabelia.mkwebview.model.MKWebJsModel
import com.weikaiyun.fragmentation.SupportActivity
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import org.json.JSONObject

/**
 * Open, so subclasses can pass another layout; mBridgeWebView and config are not declared here and
 * come from the WebViewFragment side.
 */
open class BrowserFragment(layoutResId: Int = R.layout.fragment_mkwebview) : WebViewFragment(layoutResId) {

    /**
     * Only the takeossrecord upload path notifies this: onSuccess receives "上传成功" and onFailure
     * receives "上传失败".
     */
    interface OnInteractiveUploadListener {
        fun onSuccess(tag: String)
        fun onFailure(tag: String)
    }

    /**
     * Dialog for datedurecord. It is created on the first call, reused afterwards, and closed by
     * dateduendRecord and onDestroy.
     */
    private var mAudioRecordDialog: AudioRecordDialog? = null//js录音
    /**
     * Callback of the latest takeossrecord call. The upload dialog's listener reads it when a
     * recording finishes, so a newer call changes which page request gets the reply.
     */
    private var mCurrentfunction: CallBackFunction? = null
    /**
     * Dialog for takeossrecord, built once like mAudioRecordDialog.
     */
    private var mUploadAudioRecordDialog: AudioRecordDialog? = null//js录音
    /**
     * Model of the latest takeossrecord call. It supplies bucket and object key at finish time; if
     * it is null then, the recording is dropped without a reply.
     */
    private var mUploadRecordModel: TakeOssRecordModel? = null
    /**
     * Scope built from the application object. Photo uploads use
     * viewLifecycleOwner.lifecycleScope, but the recording upload runs here.
     */
    val rxLifeScope = getScopeInContext(Utils.getApp())
    /**
     * Callback of the latest datedurecord call, read when that dialog's recording finishes.
     */
    private var currentfunction: CallBackFunction? = null
    var mListener: OnInteractiveUploadListener? = null
    /**
     * super.initView() runs first, then every handler and interface below is attached to
     * mBridgeWebView.
     */
    override fun initView() {
        super.initView()
        // scanQRCode shares the debounce key "camera" with scan. When isValid returns false, the
        // handler returns without calling back, so the page gets no answer.
        mBridgeWebView.registerHandler("scanQRCode") { _, function ->
            if (!DebounceUtils.isValid("camera")) {
                return@registerHandler
            }
            // The scanner activity starts only from the CAMERA permission grant path.
            permission({
                DLauncher.init(_mActivity as FragmentActivity)
                        .startActivityForResult(ScanActivity::class.java) { resultCode, data ->
                            var resultString = data?.getStringExtra("SCAN_RESULT")
                            // The text comes from the SCAN_RESULT extra. A null intent or a
                            // missing extra sends null back to the page.
                            resultString?.let {
                                resultString = if (it.contains("?")) {
                                    "$it&sourcechannel=studentmachine"
                                } else {
                                    "$it?sourcechannel=studentmachine"
                                }
                            }
                            LogUtils.i("onActivityResult resultString = $resultString")
                            function.onCallBack(resultString)
                        }
            }, permissions = *arrayOf(Manifest.permission.CAMERA))
        }
        // Same flow as scanQRCode, but the raw scan text is returned with no parameter added.
        mBridgeWebView.registerHandler("scan") { _, function ->
            if (!DebounceUtils.isValid("camera")) {
                return@registerHandler
            }

            permission({
                DLauncher.init(_mActivity as FragmentActivity)
                        .startActivityForResult(ScanActivity::class.java) { resultCode, data ->
                            val resultString = data?.getStringExtra("SCAN_RESULT")
                            LogUtils.i("scan onActivityResult resultString = $resultString")
                            function.onCallBack(resultString)
                        }
            }, permissions = *arrayOf(Manifest.permission.CAMERA))
        }
        // Expects a JSON object with "url". An empty map or a null url shows a toast, and the
        // page's callback is never used here.
        mBridgeWebView.registerHandler("downLoadFile") { data, _ ->
            val map = GsonUtil.json2Map(data)
            if (map.isNotEmpty()) {
                val url = map["url"] as String?
                if (url != null) savePic(url) else ToastUtil.showToast("保存图片数据异常")
            } else {
                ToastUtil.showToast("保存图片数据异常")
            }

        }


        // If parsing returns null, default MKWebJsModel values are used. maxCount limits how many
        // photos ImageRequest allows.
        mBridgeWebView.registerHandler("camera") { data, function ->
            val jsModel = GsonUtil.json2Bean(data, MKWebJsModel::class.java) ?: MKWebJsModel()
            PhotoController.get().photo(_mActivity, ImageRequest(DirManager.getH5PhotoTempDir(), jsModel.maxCount), null) { images ->
                if (images.isEmpty()) return@photo
                if (jsModel.uploadtooss) {
                    CommonLoadView.show("上传中...")
                    viewLifecycleOwner.lifecycleScope.launchWithCatch({
                        // One {objectKey, ext} map per image, in the order of the images list.
                        val objectKey = mutableListOf<Map<String, String>>()
                        images.forEach {
                            // The key is objectDir + UUID + ".jpg"; for example, objectDir
                            // "h5/img/" gives "h5/img/<uuid>.jpg".
                            val toResult = jsModel.objectDir + StringUtils.getUUID() + ".jpg"
                            val item = ".jpg"
                            objectKey.add(mutableMapOf("objectKey" to toResult, "ext" to item))
                            // Uploads run one after another in the coroutine. A throw from any of
                            // them jumps to the error block, so the page is answered only after
                            // every call has returned.
                            OssHelper.toUpload(toResult, it, jsModel.bucketname)
                        }
                        // Reply is the JSON array of the maps, e.g.
                        // [{"objectKey":"h5/img/<uuid>.jpg","ext":".jpg"}].
                        function?.onCallBack(GsonUtil.jsonCreate(objectKey))
                        CommonLoadView.removeAll()
                    }, {
                        // The throwable is shown to the user and the loading view removed; the
                        // page gets no reply on failure.
                        it.show()
                        CommonLoadView.removeAll()
                    })
                } else {
                    // Only the first image is sent, even when maxCount allowed more, as
                    // {"ext":".jpg","data":"<base64 of the file>"}.
                    val img = images.first()
                    function?.let {
                        it.onCallBack(GsonUtil.jsonCreate(hashMapOf("ext" to ".jpg", "data" to FileUtils.encodeBase64File(img))))
                    }
                }
            }
        }

        // Same request parsing, upload and reply path as the "camera" handler.
        mBridgeWebView.registerHandler("dateducamera") { data, function ->
            val jsModel = GsonUtil.json2Bean(data, MKWebJsModel::class.java) ?: MKWebJsModel()
            PhotoController.get().photo(_mActivity, ImageRequest(DirManager.getH5PhotoTempDir(), jsModel.maxCount), null) { images ->
                if (images.isEmpty()) return@photo
                if (jsModel.uploadtooss) {
                    CommonLoadView.show("上传中...")
                    viewLifecycleOwner.lifecycleScope.launchWithCatch({
                        val objectKey = mutableListOf<Map<String, String>>()
                        images.forEach {
                            val toResult = jsModel.objectDir + StringUtils.getUUID() + ".jpg"
                            val item = ".jpg"
                            objectKey.add(mutableMapOf("objectKey" to toResult, "ext" to item))
                            OssHelper.toUpload(toResult, it, jsModel.bucketname)
                        }
                        function?.onCallBack(GsonUtil.jsonCreate(objectKey))
                        CommonLoadView.removeAll()
                    }, {
                        it.show()
                        CommonLoadView.removeAll()
                    })
                } else {
                    val img = images.first()
                    function?.let {
                        it.onCallBack(GsonUtil.jsonCreate(hashMapOf("ext" to ".jpg", "data" to FileUtils.encodeBase64File(img))))
                    }
                }
            }
        }


        // Same as dateducamera, except images come from the album through albumImage instead of
        // the camera.
        mBridgeWebView.registerHandler("dateduphotoLibrary") { data, function ->
            val jsModel = GsonUtil.json2Bean(data, MKWebJsModel::class.java) ?: MKWebJsModel()
            PhotoController.get().albumImage(_mActivity, ImageRequest(DirManager.getH5PhotoTempDir(), jsModel.maxCount), null) { images ->
                if (images.isEmpty()) return@albumImage
                if (jsModel.uploadtooss) {
                    CommonLoadView.show("上传中...")
                    viewLifecycleOwner.lifecycleScope.launchWithCatch({
                        val objectKey = mutableListOf<Map<String, String>>()
                        images.forEach {
                            val toResult = jsModel.objectDir + StringUtils.getUUID() + ".jpg"
                            val item = ".jpg"
                            objectKey.add(mutableMapOf("objectKey" to toResult, "ext" to item))
                            OssHelper.toUpload(toResult, it, jsModel.bucketname)
                        }
                        function?.onCallBack(GsonUtil.jsonCreate(objectKey))
                        CommonLoadView.removeAll()
                    }, {
                        it.show()
                        CommonLoadView.removeAll()
                    })
                } else {
                    val img = images.first()
                    function?.let {
                        it.onCallBack(GsonUtil.jsonCreate(hashMapOf("ext" to ".jpg", "data" to FileUtils.encodeBase64File(img))))
                    }
                }
            }
        }

        ///js 录音
        mBridgeWebView.registerHandler("datedurecord") { data, function ->
            currentfunction = function
            val jsModel = GsonUtil.json2Bean(data, MKWebJsModel::class.java) ?: MKWebJsModel()
            // The listener is bound once but reads currentfunction when the recording ends, so it
            // answers whichever datedurecord call came last.
            if (mAudioRecordDialog == null) {
                this@BrowserFragment.mAudioRecordDialog = AudioRecordDialog(_mActivity, object : AudioRecordDialog.AudioFinishRecorderListener {
                    override fun onFinish(seconds: Int, filePath: String?) {
                        // A null path means no file was produced; nothing is sent.
                        filePath ?: return
                        currentfunction?.let {
                            val map = HashMap<String, String>()
                            map["duration"] = seconds.toString()
                            // The whole audio file is encoded; reply is
                            // {"duration":"<seconds>","data":"<base64>"}.
                            val ext = FileUtils.encodeBase64File(filePath)
                            map["data"] = ext
                            currentfunction?.onCallBack(GsonUtil.jsonCreate(map))
                        }
                    }
                })
            }
            // Set on every call because the reused dialog keeps the previous limit otherwise.
            mAudioRecordDialog?.audioMax = jsModel.maxDuration
            mAudioRecordDialog?.showPopupWindow()
        }

        // Closes the datedurecord dialog at once if it is showing. This handler sends nothing back
        // itself.
        mBridgeWebView.registerHandler("dateduendRecord") { data, function ->
            if (mAudioRecordDialog != null) {
                if (mAudioRecordDialog!!.isShowing) {
                    mAudioRecordDialog!!.dismissImmediately()
                }
            }
        }

        // A failed parse shows "数据异常" and sends no reply.
        mBridgeWebView.registerHandler("takeossvideo") { data, function ->
            val jsModel = GsonUtil.json2Bean(data, TakeOssVideoModel::class.java)
            if (jsModel != null) {
                LogUtils.iTag(TAG, "takeossvideo = $data")
                selectVideo(jsModel, function)
            } else {
                ToastUtil.showToast("数据异常")
            }
        }

        //录音上传
        mBridgeWebView.registerHandler("takeossrecord") { data, function ->
            mCurrentfunction = function
            // A null model shows a toast and stops before any dialog is shown.
            val jsModel = GsonUtil.json2Bean(data, TakeOssRecordModel::class.java)
            if (jsModel == null) {
                ToastUtil.showToast("数据异常")
                return@registerHandler
            }
            // Stored so the once-built listener uses this call's bucket, key and duration.
            mUploadRecordModel = jsModel
            if (mUploadAudioRecordDialog == null) {
                this@BrowserFragment.mUploadAudioRecordDialog = AudioRecordDialog(_mActivity, object : AudioRecordDialog.AudioFinishRecorderListener {
                    override fun onFinish(seconds: Int, filePath: String?) {
                        filePath ?: return
                        // Reads the stored model at finish time, not the one current when the
                        // listener was created.
                        val jsModel = mUploadRecordModel ?: return
                        val map = HashMap<String, String>()
                        map["bucketname"] = jsModel.bucketname
                        // Size in bytes as a string, followed by an MD5 string from FileUtils.
                        map["filesize"] = File(filePath).length().toString()
                        val md5 = FileUtils.getFileMD5ToString(filePath)
                        map["md5"] = md5
                        map["objectkey"] = jsModel.objectkey
                        map["audioduration"] = seconds.toString()

                        // The upload starts only when a callback is held to receive its result.
                        if (mCurrentfunction != null) {
                            rxLifeScope.launchWithCatch({
                                // The success lambda adds success "1" and replies, e.g.
                                // {"bucketname":"b","filesize":"2048","md5":"…","objectkey":"k","audioduration":"12","success":"1"}.
                                OssHelper.toUpload(jsModel.objectkey, filePath, scope = this) {
                                    map["success"] = "1"
                                    mCurrentfunction?.onCallBack(GsonUtil.jsonCreate(map))
                                }
                                // Runs once toUpload returns without throwing, separately from the
                                // reply sent in the lambda.
                                mListener?.onSuccess("上传成功")
                            }, {
                                // On a throw the same metadata is sent with success "0", and the
                                // listener gets onFailure.
                                map["success"] = "0"
                                mCurrentfunction?.onCallBack(GsonUtil.jsonCreate(map))
                                mListener?.onFailure("上传失败")
                            })
                        }
                    }
                })
            }
            // The limit is reapplied on each call since the dialog is reused.
            mUploadAudioRecordDialog?.audioMax = jsModel.maxDuration
            mUploadAudioRecordDialog?.showPopupWindow()
        }

        // Exposes openCamera to page scripts as window.Android.
        mBridgeWebView.addJavascriptInterface(AndroidInterface(_mActivity, mBridgeWebView), "Android")
        // Only when add17external is set. The config is passed so pages opened through forwardPage
        // inherit its settings.
        if (config.add17external) {
            mBridgeWebView.addJavascriptInterface(YiQiAndroidInterface(_mActivity, this, mBridgeWebView, config), "external")
        }
    }

    /**
     * H5 交互类，以 "Android" 注册到 WebView，openCamera 供 H5 调用
     * deliver 作用 : 切回主线程打开相机
     */
    private class AndroidInterface(val mContext: SupportActivity, val mBridgeWebView: FixedBridgeWebView) {
        private val deliver: Handler = Handler(Looper.getMainLooper())

        /**
         * imageNum is only logged; the photo count comes from a default MKWebJsModel.
         */
        @JavascriptInterface
        fun openCamera(imageNum: String) {
            deliver.post {
                LogUtils.iTag(TAG, "AndroidInterface = openCamera() imageNum = $imageNum")
                val jsModel = MKWebJsModel()
                PhotoController.get().photo(mContext, ImageRequest(DirManager.getH5PhotoTempDir(), jsModel.maxCount), null) { images ->
                    if (images.isEmpty()) return@photo
                    // Only the first image is encoded; imageToBase64 returns null on any read
                    // failure.
                    val base64 = imageToBase64(images.first())
                    val data = "{\"path\":\"${images.first()}\",\"base64\":\"data:image/png;base64,$base64\"}"
                    val sat = "{\"sortid\":\"openCamera\",\"data\":$data}"
                    // Calls the page's global executePduAndroid with
                    // {"sortid":"openCamera","data":{…}}. The script's return value is only
                    // logged.
                    mBridgeWebView.evaluateJavascript("javascript:executePduAndroid($sat)") {
                        LogUtils.iTag("MKWebViewFragment.TAG", "value:$it")
                    }
                }
            }
        }
    }

    /**
     * Registered as "external"; its methods switch to the UI thread through Utils.runOnUiThread.
     */
    private class YiQiAndroidInterface(val mContext: SupportActivity, val fragment: BrowserFragment, val mBridgeWebView: FixedBridgeWebView, val mConfig: MKWebConfig) {
        private val deliver: Handler = Handler(Looper.getMainLooper())

        /**
         * Reads "url" and "full_screen" from the JSON. Malformed input throws inside the try, is
         * printed, and no page opens.
         */
        @JavascriptInterface
        fun forwardPage(json: String?) {
            Utils.runOnUiThread {
                try {
                    val optString = JSONObject(json)
                    // optString gives an empty string for a missing url, and optBoolean gives
                    // false, which keeps the nav bar shown.
                    val url = optString.optString("url")
                    val isfull_screen = optString.optBoolean("full_screen")
                    // isYiqikaoyue chooses MKBrowserYIQIActivity over MKBrowserActivity. Both get
                    // the same settings copied from this config.
                    if (mConfig.isYiqikaoyue) {
                        MKBrowserYIQIActivity.start(mContext, url) {
                            it.showNav = !isfull_screen
                            it.showWebViewTool = mConfig.showWebViewTool
                            it.showWebViewToolIds = mConfig.showWebViewToolIds
                            it.hiddenWebViewToolTitle = mConfig.hiddenWebViewToolTitle
                            it.showWebTitle = mConfig.showWebTitle
                            it.supportDownload = mConfig.supportDownload
                            it.add17external = mConfig.add17external
                        }
                    } else {
                        MKBrowserActivity.start(mContext, url) {
                            it.showNav = !isfull_screen
                            it.showWebViewTool = mConfig.showWebViewTool
                            it.showWebViewToolIds = mConfig.showWebViewToolIds
                            it.hiddenWebViewToolTitle = mConfig.hiddenWebViewToolTitle
                            it.showWebTitle = mConfig.showWebTitle
                            it.supportDownload = mConfig.supportDownload
                            it.add17external = mConfig.add17external
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Only the exact string "landscape" locks landscape; any other value resets to
         * SCREEN_ORIENTATION_UNSPECIFIED.
         */
        @JavascriptInterface
        fun setScreenOrientation(orientation: String) {
            Utils.runOnUiThread {
                if ("landscape" == orientation) {
                    mContext.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else {
                    mContext.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }
            }
        }

        /**
         * Finishes the host activity, which closes this page and everything else in that activity.
         */
        @JavascriptInterface
        fun disMissView() {
            Utils.runOnUiThread {
                mContext.finish()
            }
        }

        /**
         * optInt returns 0 for a missing "show", which hides the title. Any non-zero value shows
         * it, and bad JSON is caught and printed.
         */
        @JavascriptInterface
        fun setTopBarInfo(json: String?) {
            Utils.runOnUiThread {
                try {
                    val optInt = JSONObject(json).optInt("show")
                    fragment.setCommonTitleVisible(optInt != 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        /**
         * Sets the fragment's title text on the UI thread.
         */
        @JavascriptInterface
        fun updateTitle(title: String, textColor: String?, bgColor: String?) {
            Utils.runOnUiThread {
                fragment.setCommonTitleText(title)
            }
        }
    }

    /**
     * Sends logs to OSS under UserInfoHelper.getRealname(); selectVideo calls it when starting a
     * picker throws.
     */
    private fun uploadLog() {
        LogUtils.uploadLog2OSS(UserInfoHelper.getRealname())
    }

    /**
     * source 0 records with the camera and 1 picks from the album; any other value shows a toast
     * with no reply. The result object is serialized with toJson and passed back as is.
     */
    private fun selectVideo(map: TakeOssVideoModel, function: CallBackFunction) {
        when (map.source) {
            0 -> {
                try {
                    PhotoController.get()
                            .video(_mActivity, VideoRequest(map.maxDuration, map.objectkey, map.bucketname), null) {
                                LogUtils.iTag(TAG, "takeossvideo rep = ${it.toJson()}")
                                function?.onCallBack(it.toJson())
                            }
                } catch (e: Throwable) {
                    LogUtils.iTag(TAG, "takeossvideo video= ${e.message}")
                    uploadLog()
                }
            }
            1 -> {
                try {
                    PhotoController.get()
                            .albumVideo(_mActivity, VideoRequest(map.maxDuration, map.objectkey, map.bucketname), null) {
                                LogUtils.iTag(TAG, "takeossvideo rep = ${it.toJson()}")
                                function?.onCallBack(it.toJson())
                            }
                } catch (e: Throwable) {
                    LogUtils.iTag(TAG, "takeossvideo albumVideo= ${e.message}")
                    uploadLog()
                }
            }
            else -> {
                ToastUtil.showToast("数据异常")
            }
        }
    }

    /**
     * LOAD_NO_CACHE makes the WebView skip its cache for page loads. If super returns null, null
     * is returned and nothing is set.
     */
    override fun getWebViewSetting(webSettings: WebSettings): WebSettings? {
        val webViewSetting = super.getWebViewSetting(webSettings)
        webViewSetting?.cacheMode = WebSettings.LOAD_NO_CACHE
        return webViewSetting
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE with a notice message and saves through BitmapUtils only on
     * grant; denial does nothing. The only caller passes a non-null url.
     */
    private fun savePic(imgUrl: String?) {
        PermissionHelper.requestXXP(_mActivity, true, onGranted = {
            LogUtils.i(TAG, "保存图片 $imgUrl")
            context?.let { BitmapUtils.saveFile(it, imgUrl!!, true) }
        }, onDenied = {

        }, permissions = *arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), noticeMsg = "是否允许使用读写权限，用来进行保存图片？")
    }

    /**
     * After super, the temp photo directory is emptied, any open recording dialog is closed, and
     * "refresh" is sent through MKBrowserHelper.notifyRefresh.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Deletes every file in the directory that the photo handlers and openCamera write into
        // through ImageRequest.
        FileUtils.deleteAllInDir(DirManager.getH5PhotoTempDir())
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
        MKBrowserHelper.notifyRefresh("refresh")
    }

    companion object {
        /**
         * 图片文件转为 base64 字符串
         */
        fun imageToBase64(path: String?): String? {
            // Returns null for a null or empty path without opening anything.
            if (TextUtils.isEmpty(path)) {
                return null
            }
            var `is`: InputStream? = null
            var data: ByteArray? = null
            var result: String? = null
            try {
                // result stays null if opening or reading throws, and the stream is closed in
                // finally either way.
                `is` = FileInputStream(path)
                //创建一个字符流大小的数组。
                data = ByteArray(`is`!!.available())
                //读入数组
                `is`!!.read(data)
                //Base64 编码，不换行
                result = Base64.encodeToString(data, Base64.NO_WRAP)
            } catch (e: Exception) {
                // Read errors are logged with "转码失败1" and end in a null return.
                LogUtils.eTag(TAG, "转码失败1" + e.message)
                e.printStackTrace()
            } finally {
                if (null != `is`) {
                    try {
                        `is`.close()
                    } catch (e: IOException) {
                        // A failure while closing is only logged; any result already encoded is
                        // still returned.
                        LogUtils.eTag(TAG, "转码失败2" + e.message)
                        e.printStackTrace()
                    }

                }
            }
            return result
        }


        private const val TAG = "MKBrowserFragment"

        /**
         * Java callers get a static method. The config is stored as a JSON string under the
         * argument key "config".
         */
        @JvmStatic
        fun newInstance(config: MKWebConfig): BrowserFragment {
            val fragment = BrowserFragment()
            with(Bundle()) {
                putString("config", GsonUtil.jsonCreate(config))
                fragment.arguments = this
            }
            return fragment
        }

    }
}
