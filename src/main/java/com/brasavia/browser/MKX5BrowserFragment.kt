/*
 * Hosts web pages in an X5 bridge web view and gives them native features: QR scanning, camera and
 * album photos, audio recording, video capture, image saving and screen or title control. initView
 * first lets the base fragment set up, then registers named handlers on mBridgeWebView. Each
 * handler parses the page's JSON, runs a native flow and answers through the JsBridge
 * CallBackFunction it was given. It also attaches two addJavascriptInterface objects: "Android"
 * always, and "external" only when config.add17external is set. The record handlers share
 * currentfunction and mAudioRecordDialog with onDestroy, and the photo handlers write into the H5
 * temp directory that onDestroy empties.
 */
package com.brasavia.browser

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import android.webkit.JavascriptInterface
import androidx.lifecycle.lifecycleScope
import com.brasavia.browser.model.MKBrowserHelper
import com.brasavia.browser.model.TakeOssVideoModel
import com.brasavia.common.audio.record.AudioRecordDialog
import com.brasavia.common.config.DirManager
import com.brasavia.common.sacn.ScanActivity
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.drabelia.mkbase.camera.ImageRequest
import com.drabelia.mkbase.camera.PhotoController
import com.drabelia.mkbase.camera.VideoRequest
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.launcher.DLauncher
import com.drabelia.mkbase.oss.OssHelper
import com.drabelia.mkbase.permission.PermissionUtils
import com.drabelia.mkbase.utils.BitmapUtils
import com.drabelia.mkbase.utils.DebounceUtils
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.StringUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.utils.Utils
import com.drabelia.mkbase.view.CommonLoadView
import com.drabelia.mkwebview.model.MKWebConfig
import com.drabelia.mkwebview.model.MKWebJsModel
import com.drabelia.mkwebview.x5webview.FixedX5BridgeWebView
import com.drabelia.mkwebview.x5webview.MKX5WebViewFragment
import com.tencent.smtt.sdk.WebSettings
import com.weikaiyun.fragmentation.SupportActivity
import androidx.fragment.app.FragmentActivity
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import org.json.JSONObject

/**
 * 将H5的业务都用该类去实现了
 */
open class MKX5BrowserFragment @JvmOverloads constructor(layoutResId: Int = R.layout.fragment_mkwebview) :
    MKX5WebViewFragment(layoutResId) {

    companion object {

        /**
         * Log tag shared by the fragment and both nested interface classes.
         */
        private const val TAG = "MKBrowserFragment"

        /**
         * Serializes the whole config to a JSON string under the "config" argument key, so it
         * lives in the fragment's arguments Bundle and is restored with them when the fragment is
         * recreated.
         */
        @JvmStatic
        fun newInstance(config: MKWebConfig): MKX5BrowserFragment {
            return MKX5BrowserFragment().apply {
                val args = Bundle()
                args.putString("config", GsonUtil.jsonCreate(config))
                this.arguments = args
            }
        }

        /**
         * 自制的转码
         */
        fun imageToBase64(path: String?): String? {
            // A null or empty path gives null without touching the file system.
            if (TextUtils.isEmpty(path)) {
                return null
            }
            var msg: String? = null
            var byte_data: ByteArray?
            var bs: InputStream? = null
            try {
                // The buffer is sized from available() and filled by one read call, so the whole
                // file is held in memory before encoding.
                bs = FileInputStream(path)
                byte_data = ByteArray(bs.available())
                bs.read(byte_data)
                // NO_WRAP keeps the Base64 text on a single line, so it can sit inside a JSON
                // string literal without embedded newlines.
                msg = Base64.encodeToString(byte_data, Base64.NO_WRAP)
            } catch (e: Exception) {
                // Any failure is logged and msg stays null, so the caller gets null rather than an
                // exception.
                LogUtils.eTag(TAG, "转码失败1" + e.message)
                e.printStackTrace()
            } finally {
                // Closing happens in finally so the stream is released on both the success and the
                // failure paths, and a close error is only logged.
                if (null != bs) {
                    try {
                        bs.close()
                    } catch (e: IOException) {
                        LogUtils.eTag(TAG, "转码失败2" + e.message)
                        e.printStackTrace()
                    }
                }
            }
            return msg
        }
    }

    override fun initView() {
        super.initView()
        // Kept so the nested YiQiAndroidInterface below can be handed this fragment from inside
        // the handler lambdas, where this would mean something else.
        val fragment = this
        //======================================《基本用处的桥接》=================================
        /**
         * 1.扫描二维码
         */
        mBridgeWebView.registerHandler("scanQRCode") { data, function ->
            if (!DebounceUtils.isValid("camera")) {
                // Both scan handlers check the same "camera" debounce key, so a repeat tap on
                // either one is dropped while that key is not valid.
                return@registerHandler
            }
            // The scanner is opened only after camera permission is granted, and DLauncher
            // delivers its result to the lambda rather than to onActivityResult.
            PermissionUtils.requestXXP(_mActivity, true, {
                //申请成功
                DLauncher.init(_mActivity as FragmentActivity)
                    .startActivityForResult(ScanActivity::class.java) { _: Int, data1: Intent? ->
                        var resultString: String? = null
                        // With no result Intent or no SCAN_RESULT extra, resultString stays null
                        // and the page is still called back with null.
                        if (data1 != null) {
                            resultString = data1.getStringExtra("SCAN_RESULT")
                            if (resultString != null) {
                                val res = resultString
                                resultString = if (res.contains("?")) {
                                    "$res&sourcechannel=studentmachine"
                                } else {
                                    "$res?sourcechannel=studentmachine"
                                }
                            }
                        }
                        LogUtils.i("onActivityResult resultString = $resultString")
                        // The callback is made on every scan result, so the page always receives
                        // one answer per completed scan activity.
                        function.onCallBack(resultString)
                    }
            }, permissions = *arrayOf(Manifest.permission.CAMERA))
        }

        // Same scan flow as scanQRCode, but the scanned text is returned unchanged, without the
        // appended channel parameter.
        mBridgeWebView.registerHandler("scan") { _, function ->
            if (!DebounceUtils.isValid("camera")) {
                return@registerHandler
            }
            PermissionUtils.requestXXP(_mActivity, true, {
                //申请成功
                DLauncher.init(_mActivity as FragmentActivity)
                    .startActivityForResult(ScanActivity::class.java) { _: Int, data1: Intent? ->
                        val resultString = data1?.getStringExtra("SCAN_RESULT")
                        LogUtils.i("scan onActivityResult resultString = $resultString")
                        function.onCallBack(resultString)
                    }
            }, permissions = *arrayOf(Manifest.permission.CAMERA))
        }

        // The page's callback is ignored: the result is only the saved file and a toast.
        mBridgeWebView.registerHandler("downLoadFile") { data, _ ->
            val map = GsonUtil.json2Map(data)
            // An empty map or a missing "url" key both end in the same toast, and savePic is not
            // called.
            if (map.isNotEmpty()) {
                val url = map["url"] as String?
                if (url != null) savePic(url) else ToastUtil.showToast("保存图片数据异常")
            } else {
                ToastUtil.showToast("保存图片数据异常")
            }
        }

        //自制的JS桥接交互
        mBridgeWebView.addJavascriptInterface(
            AndroidInterface(_mActivity, mBridgeWebView),
            "Android"
        )
        // The "external" object is exposed to the page only when the config opts in, so pages
        // opened without that flag cannot reach forwardPage and the other methods.
        if (config.add17external) {
            //易企直播专用 window.external.forwardPage(JSON.stringify(json));
            mBridgeWebView.addJavascriptInterface(
                YiQiAndroidInterface(_mActivity, fragment, mBridgeWebView, config),
                "external"
            )
        }

        //========================================《针对每个特定的场景，定制的桥接》===================================
        //1.拍照桥接
        mBridgeWebView.registerHandler("camera") { data, function ->
            val map: MKWebJsModel = GsonUtil.json2Bean(data, MKWebJsModel::class.java) ?: MKWebJsModel()
            // A missing or unparsable payload falls back to a default MKWebJsModel, so maxCount,
            // uploadtooss and the OSS fields take its defaults.
            PhotoController.get().photo(_mActivity,
                ImageRequest(DirManager.getH5PhotoTempDir(), map.maxCount),
                null) { paths ->
                if (paths.isEmpty()) {
                    return@photo
                }
                //上传到oss 逻辑
                if (map.uploadtooss) {
                    // The loading view is shown before the coroutine starts, and both the success
                    // block and the error block remove it.
                    CommonLoadView.show("上传中...")
                    // Tied to viewLifecycleOwner, so the upload work is cancelled when the
                    // fragment's view is destroyed.
                    viewLifecycleOwner.lifecycleScope.launchWithCatch({
                        // Collects one entry per uploaded photo, in the order of paths, and this
                        // list becomes the page's result.
                        val list: MutableList<Map<String, String>> = arrayListOf()
                        paths.forEach { path ->
                            val objectKey = "${map.objectDir}${StringUtils.getUUID()}.jpg"
                            // Example: objectDir "h5/img/" gives an objectKey of "h5/img/" plus a
                            // fresh UUID plus ".jpg", sent as {"objectKey":..., "ext":".jpg"}.
                            list.add(mutableMapOf("objectKey" to objectKey, "ext" to ".jpg"))
                            // Uploads run one after another inside the coroutine, so the callback
                            // below is reached only after every path has been processed.
                            OssHelper.toUpload(objectKey, path, map.bucketname)
                        }
                        // The callback may be null when the page registered no response handler,
                        // so the upload still happens without a reply.
                        function?.onCallBack(GsonUtil.jsonCreate(list))
                        CommonLoadView.removeAll()
                    }, {
                        // The second block receives the failure, shows it, and never calls the
                        // page back.
                        it.show()
                        CommonLoadView.removeAll()
                    })
                } else {
                    //不直接传，base64给h5
                    val first = paths.first()
                    // Without upload, only the first selected path is sent as Base64, even when
                    // maxCount allowed more.
                    function?.also { function1 ->
                        val result = HashMap<String, String>()
                        result["ext"] = ".jpg"
                        // The whole file is Base64 encoded into the JSON reply, so large photos
                        // make large bridge messages.
                        result["data"] = FileUtils.encodeBase64File(first)
                        function1.onCallBack(GsonUtil.jsonCreate(result))
                    }
                }
            }
        }

        //拍照桥接----datedu
        mBridgeWebView.registerHandler("dateducamera") { data, function ->
            val map: MKWebJsModel = GsonUtil.json2Bean(data, MKWebJsModel::class.java) ?: MKWebJsModel()
            // Same as the "camera" handler; keep the two in step when changing either.
            PhotoController.get().photo(_mActivity,
                ImageRequest(DirManager.getH5PhotoTempDir(), map.maxCount),
                null) { paths ->
                if (paths.isEmpty()) {
                    return@photo
                }
                //上传到oss 逻辑
                if (map.uploadtooss) {
                    CommonLoadView.show("上传中...")
                    viewLifecycleOwner.lifecycleScope.launchWithCatch({
                        val list: MutableList<Map<String, String>> = arrayListOf()
                        paths.forEach { path ->
                            val objectKey = "${map.objectDir}${StringUtils.getUUID()}.jpg"
                            list.add(mutableMapOf("objectKey" to objectKey, "ext" to ".jpg"))
                            OssHelper.toUpload(objectKey, path, map.bucketname)
                        }
                        function?.onCallBack(GsonUtil.jsonCreate(list))
                        CommonLoadView.removeAll()
                    }, {
                        it.show()
                        CommonLoadView.removeAll()
                    })
                } else {
                    //不直接传，base64给h5
                    val first = paths.first()
                    function?.also { function1 ->
                        val result = HashMap<String, String>()
                        result["ext"] = ".jpg"
                        result["data"] = FileUtils.encodeBase64File(first)
                        function1.onCallBack(GsonUtil.jsonCreate(result))
                    }
                }
            }
        }

        //相册桥接----datedu
        mBridgeWebView.registerHandler("dateduphotoLibrary") { data, function ->
            val map: MKWebJsModel = GsonUtil.json2Bean(data, MKWebJsModel::class.java) ?: MKWebJsModel()
            // Same flow as dateducamera, but images are picked from the album through albumImage
            // instead of being taken with the camera.
            PhotoController.get().albumImage(_mActivity,
                ImageRequest(DirManager.getH5PhotoTempDir(), map.maxCount),
                null) { paths ->
                if (paths.isEmpty()) {
                    return@albumImage
                }
                //上传到oss 逻辑
                if (map.uploadtooss) {
                    CommonLoadView.show("上传中...")
                    viewLifecycleOwner.lifecycleScope.launchWithCatch({
                        val list: MutableList<Map<String, String>> = arrayListOf()
                        paths.forEach { path ->
                            val objectKey = "${map.objectDir}${StringUtils.getUUID()}.jpg"
                            list.add(mutableMapOf("objectKey" to objectKey, "ext" to ".jpg"))
                            OssHelper.toUpload(objectKey, path, map.bucketname)
                        }
                        function?.onCallBack(GsonUtil.jsonCreate(list))
                        CommonLoadView.removeAll()
                    }, {
                        it.show()
                        CommonLoadView.removeAll()
                    })
                } else {
                    //不直接传，base64给h5
                    val first = paths.first()
                    function?.also { function1 ->
                        val result = HashMap<String, String>()
                        result["ext"] = ".jpg"
                        result["data"] = FileUtils.encodeBase64File(first)
                        function1.onCallBack(GsonUtil.jsonCreate(result))
                    }
                }
            }
        }

        //录音桥接---datedu
        mBridgeWebView.registerHandler("datedurecord") { data, function ->
            currentfunction = function
            // Stores the latest callback in a field because the recorder listener is built only
            // once and must answer whichever request came last.
            val map: MKWebJsModel = GsonUtil.json2Bean(data, MKWebJsModel::class.java) ?: MKWebJsModel()
            // The dialog is created on first use and reused after that, so its listener is bound
            // to the first _mActivity.
            if (mAudioRecordDialog == null) {
                mAudioRecordDialog = AudioRecordDialog(
                    _mActivity,
                    object : AudioRecordDialog.AudioFinishRecorderListener {
                        override fun onFinish(seconds: Int, filePath: String?) {
                            // A finish without a file path sends nothing back to the page.
                            filePath ?: return
                            // The reply carries the duration in seconds as text and the audio file
                            // as Base64, for example {"duration":"12","data":"..."}.
                            currentfunction?.also { currentfunction1 ->
                                val result = HashMap<String, String>()
                                result["duration"] = seconds.toString()
                                result["data"] = FileUtils.encodeBase64File(filePath)
                                currentfunction1.onCallBack(GsonUtil.jsonCreate(result))
                            }
                        }
                    })
            }
            // Applied on every request so each recording uses the maxDuration sent with it, or the
            // model's default when the payload is missing.
            mAudioRecordDialog?.audioMax = map.maxDuration
            mAudioRecordDialog?.showPopupWindow()
        }


        //关闭录音桥接---datedu
        mBridgeWebView.registerHandler("dateduendRecord") { data, function ->
            mAudioRecordDialog?.also {
                // Closing only when the dialog is showing makes repeated end calls harmless, and
                // nothing is sent back to the page.
                if (it.isShowing) {
                    it.dismissImmediately()
                }
            }
        }
        /**
         * 视频拍摄或从相册选择
         */
        mBridgeWebView.registerHandler("takeossvideo") { data, function ->
            val json2 = GsonUtil.json2Bean(data, TakeOssVideoModel::class.java)
            // A payload that does not parse into TakeOssVideoModel shows a toast, and the page
            // gets no callback.
            if (json2 == null) {
                ToastUtil.showToast("数据异常")
                return@registerHandler
            }
            LogUtils.iTag(TAG, "takeossvideo = $data")
            // Logs the raw payload first, then hands the parsed model and the callback to
            // selectVideo.
            selectVideo(json2, function)
        }
    }

    /**
     * Opens video capture or album video selection from take.source and returns the VideoRequest
     * result as JSON.
     */
    private fun selectVideo(take: TakeOssVideoModel, function: CallBackFunction?) {
        // Source 0 records with the camera, 1 picks from the album, and any other value only shows
        // a toast.
        when (take.source) {
            //拍摄
            0 -> {
                // maxDuration, objectkey and bucketname are all passed on in the VideoRequest, and
                // the returned result object is serialized with toJson for the page.
                PhotoController.get()
                    .video(_mActivity,
                        VideoRequest(take.maxDuration, take.objectkey, take.bucketname),
                        null) { vr ->
                        LogUtils.iTag(TAG, "takeossvideo rep = ${vr.toJson()}")
                        function?.onCallBack(vr.toJson())
                    }
            }
            //从相册选择
            1 -> {
                PhotoController.get()
                    .albumVideo(_mActivity,
                        VideoRequest(take.maxDuration, take.objectkey, take.bucketname),
                        null) { vr ->
                        LogUtils.iTag(TAG, "takeossvideo rep = ${vr.toJson()}")
                        function?.onCallBack(vr.toJson())
                    }
            }
            else -> {
                ToastUtil.showToast("数据异常")
            }
        }
    }

    /**
     * Set by the datedurecord handler and read by the recorder listener; it holds the most recent
     * record request's callback.
     */
    private var currentfunction: CallBackFunction? = null
    /**
     * Created lazily by datedurecord and closed by dateduendRecord and onDestroy.
     */
    private var mAudioRecordDialog: AudioRecordDialog? = null

    /**
     * 保存图片的方法
     *
     * @param imgUrl 要保存的图片的url
     */
    @SuppressLint("CheckResult")
    private fun savePic(imgUrl: String?) {
        //进行权限申请操作
        PermissionUtils.requestXXP(_mActivity, true, {
            // Runs only after WRITE_EXTERNAL_STORAGE is granted, and denial is handled by the
            // empty block below.
            LogUtils.i(TAG, "保存图片 $imgUrl")
            // Skips the save when the fragment is no longer attached, because context is then
            // null.
            context?.also {
                BitmapUtils.saveFile(it, imgUrl!!, true)
            }
        }, {
            //拒绝处理事件的发生

        }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * 子类去修改具体的设置
     */
    override fun getWebViewSetting(webSettings: WebSettings): WebSettings? {
        // Every load bypasses the web cache. If the base class returns null, null is passed on and
        // no cache mode is set.
        return super.getWebViewSetting(webSettings)?.apply {
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
    }

    override fun onDestroy() {
        // Teardown order after the base class: remove temp photos, close any open recorder, then
        // notify listeners to refresh.
        super.onDestroy()
        //清理拍照H5交互产生的临时文件照片
        FileUtils.deleteAllInDir(DirManager.getH5PhotoTempDir())
        //关闭录音窗口正在录音的情况
        mAudioRecordDialog?.also {
            // Stops a recording still in progress so the dialog does not outlive the fragment.
            if (it.isShowing) {
                (it.dismissImmediately())
            }
        }
        //通知刷新
        MKBrowserHelper.notifyRefresh("refresh")
    }


    /**
     * Backs window.Android in the page. Its single method takes photos and sends the result to the
     * page by running JavaScript instead of using a bridge callback.
     */
    private class AndroidInterface internal constructor(
        val mContext: SupportActivity,
        val mBridgeWebView: FixedX5BridgeWebView
    ) {
        /**
         * JavascriptInterface methods are called off the UI thread, so camera work is posted to
         * the main looper.
         */
        private val deliver = Handler(Looper.getMainLooper())

        /**
         * imageNum is only logged, and the photo count comes from a default MKWebJsModel.
         */
        @JavascriptInterface
        fun openCamera(imageNum: String) {
            deliver.post(Runnable {
                LogUtils.iTag(TAG, "AndroidInterface = openCamera() imageNum = $imageNum")
                // A fresh default model, so maxCount is its default value and not anything the
                // page sent.
                val info = MKWebJsModel()
                PhotoController.get().photo(mContext,
                    ImageRequest(DirManager.getH5PhotoTempDir(), info.maxCount),
                    null) { paths ->
                    if (paths.isEmpty()) {
                        return@photo
                    }
                    // Only the first photo is encoded, and if encoding fails imageUrl is null and
                    // appears in the string as the text null.
                    val imageUrl = imageToBase64(paths.first())
                    // The JSON is assembled by hand, so a path containing quotes or backslashes
                    // would change its structure.
                    val result =
                        "{\"path\":\"${paths.first()}\",\"base64\":\"data:image/png;base64,$imageUrl\"}"
                    // The page must define a global executePduAndroid function that takes this
                    // object and routes it by sortid.
                    val resultJson = "{\"sortid\":\"openCamera\",\"data\":$result}"
                    // The value callback only logs what the script returned.
                    mBridgeWebView.evaluateJavascript("javascript:executePduAndroid($resultJson)") {
                        LogUtils.iTag("MKWebViewFragment.TAG", "value:$it")
                    }
                }
            })
        }

    }


    /**
     * Backs window.external when add17external is on, letting the page open new browser screens,
     * change orientation, close the activity and control the title bar.
     */
    private class YiQiAndroidInterface(
        val mContext: SupportActivity,
        val fragment: MKX5BrowserFragment,
        val mBridgeWebView: FixedX5BridgeWebView,
        val mConfig: MKWebConfig
    ) {

        /**
         * Every method here uses Utils.runOnUiThread, so deliver is not used for posting.
         */
        private val deliver = Handler(Looper.getMainLooper())

        /**
         * Opens a new MKBrowserActivity with the given url, carrying over the current config's
         * tool and title options.
         */
        @JavascriptInterface
        fun forwardPage(json: String?) {
            Utils.runOnUiThread {
                try {
                    // A null or malformed json throws inside the try and is only printed, so no
                    // screen opens.
                    val jsonObject = JSONObject(json)
                    // A missing "url" gives an empty string, and missing "full_screen" gives
                    // false, so the navigation bar shows.
                    val url = jsonObject.optString("url");
                    val full_screen = jsonObject.optBoolean("full_screen")
                    MKBrowserActivity.start(mContext, url){
                        // full_screen true hides the navigation bar in the new screen.
                        it.showNav = !full_screen
                        it.showWebViewTool = mConfig.showWebViewTool
                        it.showWebViewToolIds = mConfig.showWebViewToolIds
                        it.hiddenWebViewToolTitle = mConfig.hiddenWebViewToolTitle
                        it.showWebTitle = mConfig.showWebTitle
                        it.supportDownload = mConfig.supportDownload
                        // Carrying add17external over lets the next page also reach
                        // window.external.
                        it.add17external = mConfig.add17external
                    }
                } catch (e: Exception) {
                    e.printStackTrace();
                }
            }
        }
        /**
         * Only the exact text "landscape" locks landscape, and any other value, "portrait"
         * included, returns control to the system with UNSPECIFIED.
         */
        @JavascriptInterface
        fun setScreenOrientation(orientation: String){
            Utils.runOnUiThread{
                if ("landscape" == orientation){
                    mContext.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }else{
                    mContext.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }
            }
        }
        /**
         * Finishes the whole hosting activity, not just this fragment.
         */
        @JavascriptInterface
        fun disMissView(){
            Utils.runOnUiThread{
                mContext.finish()
            }
        }
        /**
         * A missing "show" reads as 0 through optInt and hides the title; any non-zero number
         * shows it.
         */
        @JavascriptInterface
        fun setTopBarInfo(json: String?){
            Utils.runOnUiThread{
                try {
                    val jsonObject = JSONObject(json)
                    val show = jsonObject.optInt("show")
                    fragment.setCommonTitleVisible(show != 0)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }
        /**
         * Only title is applied; textColor and bgColor are accepted but not used.
         */
        @JavascriptInterface
        fun updateTitle(title: String, textColor: String?, bgColor: String?){
            Utils.runOnUiThread{
                fragment.setCommonTitleText(title)
            }
        }
    }
}
