/*
 * Hosts the app's H5 page in a bridge WebView and turns the JSON messages the page posts into
 * native actions. initView seeds cookies for the page URL, installs a logging WebViewClient and
 * exposes a JavaScriptInterface under the name messageHandlers; onResume resets one cookie on
 * every resume. The page calls postMessage with a JSON string whose integer type picks an action,
 * such as logout, scan, recording, location or file upload. Many actions report back by loading
 * javascript: URLs that call page functions. Push events reach the fragment through EventBus
 * between initView and onDestroy, and each one shows a PushDialog.
 */
package com.drabelia.c30Online.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.collection.ArrayMap

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.brasavia.camera.PickerHelper
import com.brasavia.common.config.AppInfoHelper
import com.brasavia.common.sacn.ScanActivity
import com.brasavia.common.user.tchuser.UserBean
import com.brasavia.common.user.tchuser.UserHelper
import com.brasavia.common.utils.ToolUtils
import com.brasavia.common.view.BottomSelectDialog
import com.brasavia.pptAssistant.main.haveclass.samescreen.SameScreenHelper
import com.brasavia.pptAssistant.main.lecture.LectureActivity
import com.brasavia.pptAssistant.microlesson.record.TakeVideoXNewActivity
import com.brasavia.pptAssistant.resourcelib.teach_res.ResourceAddManger
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.drabelia.c30Online.R
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.c30Online.ext.toJson
import com.drabelia.c30Online.main.dialog.C30AudioRecordDialog
import com.drabelia.c30Online.main.login.LoginActivity
import com.drabelia.c30Online.main.push.PushDialog
import com.drabelia.c30Online.main.push.PushEvent
import com.drabelia.c30Online.main.scan.ScanHelper
import com.drabelia.c30Online.main.update.VersionUpdateHelper
import com.drabelia.c30Online.main.util.C30Utils
import com.drabelia.c30Online.main.util.OBSHelper
import com.drabelia.c30Online.screen.ScreenActivity
import com.drabelia.c30Online.screen.ScreenHelper
import com.drabelia.c30Online.screen.upload.BeanUploadedValue
import com.drabelia.c30Online.screen.widge.LoadView
import com.drabelia.c30Online.user.LoginHelper
import com.drabelia.mkbase.launcher.DLauncher
import com.drabelia.mkbase.permission.PermissionHelper
import com.drabelia.mkbase.permission.permission
import com.drabelia.mkbase.utils.AppUtils
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.SPUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.utils.Utils
import com.drabelia.mkbase.view.CommonLoadView
import com.drabelia.mkwebview.model.MKWebConfig
import com.rallevel.app_icve.IcveJumpActivity
import com.seltavex.compentservice.constant.sp.GlobalVariables

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * 加载 H5 页面并处理 JS 消息的 Fragment
 */
class AppWebFragment : BrowserFragment() {

    companion object {
        /**
         * Stores the config as JSON under the "config" key; initView and cookierChange parse it
         * back and use its url as the page URL, falling back to C30Utils.h5BaseUrl when the
         * argument or its url is null.
         */
        fun newInstance1(config: MKWebConfig?): AppWebFragment {
            val fragment = AppWebFragment()
            val args = Bundle()
            args.putString("config", GsonUtil.jsonCreate(config))
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The push dialog currently on screen; subscribePushMsg dismisses it before showing the next
     * one, so at most one is kept here.
     */
    private var dialogs: PushDialog? = null
    /**
     * Created by the first startRecord call and reused by later recordings.
     */
    private var mARDialog: C30AudioRecordDialog? = null
    private var mCBFunction: CallBackFunction? = null
    /**
     * Replaced on every uploadFile call; the previous sheet is dismissed first so two pickers are
     * not left open.
     */
    private var mBottomSelectDialog: BottomSelectDialog? = null
    internal val TAG = "AppWebFragment"

    override fun initView() {
        super.initView()
        // This loading view is removed in onPageFinished or onReceivedError.
        LoadView.show("页面加载中，请稍等...")
        _mActivity.window.decorView.findViewById<View?>(android.R.id.content).keepScreenOn = true
        // The replacement client hides the loading view and starts the MQTT status observer when a
        // page finishes.
        mBridgeWebView.webViewClient = getWebViewClient()
        activity?.let {
            C30Utils.setStatusBarTransparent(
                true,
                it.window,
                colorOf(R.color.white)
            )
        }
        // Both values default to an empty string when nothing is stored, so the cookies then
        // become "userName=" and "password=".
        val userName = SPUtils.getInstance().getString("userName", "")
        val password = SPUtils.getInstance().getString("password", "")
        // Each entry is one name=value pair that syncCookie sets on the page URL, e.g. "token="
        // followed by the current C30Utils.token.
        val cookieList = ArrayList<String>()
        val deviceId = C30Utils.deviceId
        cookieList.add("isApp=1")
        cookieList.add("sourceType=2")
        cookieList.add("token=${C30Utils.token}")
        cookieList.add("userTypes=${C30Utils.userTypes}")
        cookieList.add("appVersion=${AppUtils.getAppVersionName()}")
        cookieList.add("userType=${C30Utils.userType}")
        cookieList.add("userName=${userName}")
        cookieList.add("password=${password}")
        cookieList.add("selectUserId=${C30Utils.selectUserId}")
        cookieList.add("deviceId=${deviceId}")
        cookieList.add("sourceType=2")
        cookieList.add("isLectures=0")
        // Only hosts of type WebActivity get the isScreen=1 cookie; any other host sends no
        // isScreen cookie at all.
        if (_mActivity is WebActivity) {
            cookieList.add("isScreen=1")
        }
        // Uses the same resolution as cookierChange, so both write cookies for the same URL.
        var url = C30Utils.h5BaseUrl
        arguments?.let {
            val config = GsonUtil.json2Bean(
                it.getString("config"),
                MKWebConfig::class.java
            )
            config?.url?.let { target ->
                url = target
            }
        }
        // Cookies are keyed by URL, so they have to be set for the URL resolved just above for the
        // page to receive them.
        syncCookie(url, cookieList)
        // The page reaches postMessage as window.messageHandlers.postMessage(json); WebView runs
        // these calls on its own background thread, which is why several branches switch to the UI
        // thread.
        mBridgeWebView.addJavascriptInterface(JavaScriptInterface(), "messageHandlers")
        // EventBus throws if the same subscriber registers twice, hence the check; onDestroy
        // unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Runs after every onPageFinished. Removing the old observers first keeps a single observer
     * instead of adding one per page load. Each non-empty status value x is forwarded to the page
     * as javascript:connectedStatus('x').
     */
    private fun startObserve() {
        VersionUpdateHelper.mqttStatus.removeObservers(viewLifecycleOwner)
        VersionUpdateHelper.mqttStatus.observe(viewLifecycleOwner) { mqttStatus ->
            if (mqttStatus.isNotEmpty()) {
                "javascript:connectedStatus('$mqttStatus')".run {
                    LogUtils.iTag("mqttStatus", this)
                    mBridgeWebView.loadUrl(this)
                }
            }
        }
    }

    /**
     * Every override below calls through to the BridgeWebViewClient implementation and adds
     * logging; onPageFinished and onReceivedError also hide the loading view.
     */
    private fun getWebViewClient(): WebViewClient {
        // a bridge client, so the page's JsBridge calls still reach the handlers BrowserFragment and
        // WebViewFragment registered
        return object : BridgeWebViewClient(mBridgeWebView) {

            /**
             * 拦截 WebView 中的 URL 请求。
             * 返回值：
             * true：表示 WebView 不加载这个请求，应用程序自行处理请求。
             * false：表示 WebView 继续正常加载请求的网页。
             */
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                LogUtils.iTag(TAG, "WebViewClient -- shouldOverrideUrlLoading -- url:$url")
                // Returns the bridge client's decision unchanged, so this override only adds a log
                // line.
                return super.shouldOverrideUrlLoading(view, url)
            }

            /**
             * WebView 开始加载 URL 时调用。
             */
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                LogUtils.iTag(TAG, "WebViewClient -- onPageStarted -- url:$url")
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                LogUtils.iTag(TAG, "WebViewClient -- onPageFinished -- url:$url")
                // Also fires for in-page navigations, so startObserve re-registers its observer on
                // each one.
                LoadView.removeAll()
                startObserve()
            }

            /**
             * 当 WebView 请求资源时发生错误时回调。
             *
             * 参数说明：
             * @param view WebView 实例，用于触发此方法。
             * @param request 发生错误的资源请求对象，包含请求的 URL 和请求方法等信息。
             * @param error 包含详细错误信息的 WebResourceError 对象，提供错误码和描述。
             */
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                // WebView reports this for failing subresources as well as the main page, so the
                // loading view can be removed before the page itself has finished.
                LoadView.removeAll()

                // The errorCode and description fields of WebResourceError need API 23, so below
                // that level nothing is logged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    LogUtils.eTag(
                        TAG,
                        "WebViewClient -- onReceivedError -- request:${request.url} error:${error.errorCode} ${error.description}"
                    )
                }
            }

            override fun onReceivedHttpError(
                view: WebView,
                request: WebResourceRequest,
                errorResponse: WebResourceResponse
            ) {
                LogUtils.eTag(
                    TAG,
                    "WebViewClient -- onReceivedHttpError -- requesturl:${request.url} errorResponse:$errorResponse"
                )
                // HTTP error statuses are only logged; unlike onReceivedError, they leave the
                // loading view on screen.
                super.onReceivedHttpError(view, request, errorResponse)
            }

        }
    }

    override fun onResume() {
        // Resets isLectures to 0 on every resume, whatever was stored in that cookie while the
        // fragment was in the background.
        cookierChange()
        super.onResume()
    }

    private fun clearCookie() {
        CookieSyncManager.createInstance(context)
        // Clears every cookie in the app's WebView cookie store, not just those for the page URL;
        // the callback only logs.
        CookieManager.getInstance().removeAllCookies {
            LogUtils.iTag("clearCookie")
        }
    }

    private fun cookierChange() {
        // Resolves the URL exactly as initView does, falling back to h5BaseUrl when the config has
        // no url.
        var url = C30Utils.h5BaseUrl
        arguments?.let {
            val config = GsonUtil.json2Bean(
                it.getString("config"),
                MKWebConfig::class.java
            )
            config?.url?.let { target ->
                url = target
            }
        }
        CookieSyncManager.createInstance(context)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setCookie(url, "isLectures=0")
    }

    /**
     * The session flags change even when the fragment is detached; clearing cookies, opening
     * LoginActivity and finishing the host happen only while a context exists.
     */
    private fun loginOut() {
        C30Utils.phoneLogin = false
        C30Utils.loginStatus = 3
        context?.let {
            clearCookie()
            LoginActivity.start(it)
            activity?.finish()
        }
    }

    /**
     * Opens ScanActivity after the camera permission is granted. The scanned text is passed with
     * the page's data to ScanHelper.scanResultDeal, and the URL it returns is loaded unless it is
     * empty.
     */
    private fun scan(jsBean: JsBean.JsBeanModel) {

        PermissionHelper.request({
            DLauncher.init(this).startActivityForResult(
                ScanActivity::class.java,
                { resultCode, data ->
                    if (data != null) {
                        // Leaves only the result lambda when the SCAN_RESULT extra is missing, so
                        // nothing is loaded.
                        val resultString = data.getStringExtra("SCAN_RESULT") ?: return@startActivityForResult
                        LogUtils.iTag(TAG, "onActivityResult resultString = $resultString")
                        val url = ScanHelper.scanResultDeal(resultString, jsBean)
                        if (url.isNotEmpty()) {
                            mBridgeWebView.loadUrl(url)
                        }
                    }
                })
        }, null, *arrayOf(Manifest.permission.CAMERA), noticeMsg = "是否允许打开相机权限，用来进行扫码加课以及图片上传？")
    }


    /**
     * Sets each pair as a separate setCookie call. A null or empty list skips that loop, but the
     * Domain and Path strings are still set.
     */
    private fun syncCookie(url: String, cookieList: ArrayList<String>?) {
        CookieSyncManager.createInstance(context)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        if (cookieList != null && cookieList.size > 0) {
            for (cookie: String in cookieList) {
                cookieManager.setCookie(url, cookie)
            }
        }
        val domain = "Domain=${C30Utils.domainUrl}"
        cookieManager.setCookie(url, domain)

        val path = "Path=/"
        cookieManager.setCookie(url, path)

        // Writes the cookies to persistent storage right away, rather than waiting for the cookie
        // manager's own schedule.
        cookieManager.flush()
    }

    /**
     * Lets other code read or replace the dialog that subscribePushMsg dismisses on the next push.
     */
    fun getDialogs(): PushDialog? {
        return dialogs;
    }

    fun setDialogs(dialogs: PushDialog?) {
        this.dialogs = dialogs
    }

    /**
     * Runs on the main thread and reacts only to events of type "onNotification". On confirm, the
     * five bean fields are passed in quotes, e.g. values a, b, c, d, e become
     * javascript:pushActivity('a','b','c','d','e'). The dialog is created only while the fragment
     * has an activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribePushMsg(event: PushEvent) {
        if ("onNotification" == event.type) {
            dialogs?.dismiss()
            dialogs = null
            activity?.let {
                dialogs = PushDialog(it, event.bean, object : PushDialog.DialogClickListener {
                    override fun onConfirmClick() {
                        dialogs?.dismiss()
                        dialogs = null
                        val jsurl =
                            "javascript:pushActivity('" + event.bean.faceTeachId + "','" + event.bean.typeId + "','" + event.bean.classState + "','" + event.bean.type + "','" + event.bean.activityPattern + "')"
                        LogUtils.iTag("subscribePushMsg Url", jsurl)
                        mBridgeWebView.loadUrl(jsurl)
                    }

                    override fun onCancelClick() {
                        dialogs?.dismiss()
                        dialogs = null

                    }
                })
                dialogs?.show()
            }
        }
    }

    override fun onDestroy() {
        // Pairs with the registration in initView, so no push events reach the fragment after it
        // is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * selectUserId comes from bean.userId while UserBean.id comes from bean.id, and the token is
     * taken from C30Utils rather than from the page data.
     */
    private fun saveLoginInfo(bean: JsBean.JsBeanModel) {
        C30Utils.selectUserId = bean.userId
        SPUtils.getInstance().put("schoolId", bean.schoolId)
        SPUtils.getInstance().put("realName", bean.displayName)
        val userBean = UserBean()
        userBean.token = C30Utils.token
        userBean.id = bean.id
        userBean.realname = bean.displayName
        userBean.schoolid = bean.schoolId
        userBean.avatar = bean.avatar
        UserHelper.setUserBean(userBean)
    }

    /**
     * The recording dialog's listener is fixed when the dialog is created; each finished file is
     * uploaded 200 ms later on the UI thread through obsUpload.
     */
    private fun startRecord() {
        if (mARDialog == null) {
            mARDialog =
                C30AudioRecordDialog(_mActivity, object : C30AudioRecordDialog.AudioFinishRecorderListener {
                    override fun onFinish(seconds: Int, filePath: String) {
                        LogUtils.iTag("onFinish", seconds, filePath)
                        Utils.runOnUiThreadDelayed({ obsUpload(filePath) }, 200)
                    }
                })
        }

        // Set again on every call, before the popup is shown.
        mARDialog?.audioMax = 300
        mARDialog?.showPopupWindow()
    }

    private fun endRecord() {
        mARDialog?.let {
            if (it.isShowing) {
                it.dismissImmediately()
            }
        }
    }

    /**
     * Shows a loading view, uploads the file, and removes the view on both success and error.
     * Recordings and every file picked in uploadFile take this path, so the page's
     * audioCallBackUrl receives all of them.
     */
    private fun obsUpload(path: String) {
        CommonLoadView.show("文件上传中...")
        OBSHelper.upload(
            _mActivity,
            path,
            object : OBSHelper.ResultListener {
                override fun onSuccess(value: BeanUploadedValue) {
                    "javascript:audioCallBackUrl('${value.fileName?.replace("\\", "\\\\")?.replace("'", "\\'")}','${value.docType}','${value.md5}','${value.size}','${value.url}')".run {
                        LogUtils.iTag("audioCallBackUrl:", this)
                        mBridgeWebView.loadUrl(this)
                    }
                    CommonLoadView.removeAll()
                }

                override fun onError(error: String) {
                    LogUtils.eTag("obsUpload onError", error)
                    ToastUtil.showToast(error)
                    CommonLoadView.removeAll()

                }
            }
        )
    }

    /**
     * 根据文件类型获取上传入口
     */
    private fun uploadFile(mtypes: Map<String, List<String>>, allSupport: Boolean = false) {
        // Merges every category's extension list into one list. For example,
        // {"image":["jpg","png"],"video":["mp4"]} gives typeList [jpg, png, mp4] with supImage and
        // supVideo both true, so the sheet shows all four options.
        val typeList = ArrayList<String>()
        mtypes.keys.forEach {
            if (mtypes.containsKey(it) && mtypes[it]!!.isNotEmpty()) {
                typeList.addAll(mtypes[it]!!)
            }
        }
        val supVideo = if (mtypes.containsKey("video")) mtypes["video"]!!.isNotEmpty() else false
        val supImage = if (mtypes.containsKey("image")) mtypes["image"]!!.isNotEmpty() else false
        LogUtils.eTag(TAG, "支持文件格式", typeList.toJson(), supVideo, supImage)

        val dialogItemBeans = arrayListOf<BottomSelectDialog.DialogItemBean>()
        if (supImage || allSupport) {
            dialogItemBeans.add(BottomSelectDialog.DialogItemBean("图库"))
        }
        if (supVideo || allSupport) {
            dialogItemBeans.add(BottomSelectDialog.DialogItemBean("视频"))
        }
        if (supImage || allSupport) {
            dialogItemBeans.add(BottomSelectDialog.DialogItemBean("拍照"))
        }
        // The file chooser option is offered in every case, even when the map is empty.
        dialogItemBeans.add(BottomSelectDialog.DialogItemBean("从文件中选择"))
        mBottomSelectDialog?.dismiss()
        // Dispatches on the item label. With allSupport, each branch passes an empty list plus
        // true, so obsUploadFile skips the extension check.
        mBottomSelectDialog = BottomSelectDialog(requireContext(), { pos, name ->

            when (name) {
                "图库" -> {
                    if (allSupport) {
                        openAlbum(ArrayList<String>(), true)
                    } else {
                        openAlbum(mtypes["image"]!!)
                    }
                }

                "拍照" -> {
                    if (allSupport) {
                        takePhotoUpload(ArrayList<String>(), true)
                    } else {
                        takePhotoUpload(mtypes["image"]!!)
                    }
                }

                "视频" -> {
                    if (allSupport) {
                        takeVideoUpload(ArrayList<String>(), true)
                    } else {
                        takeVideoUpload(mtypes["video"]!!)
                    }
                }

                "从文件中选择" -> {
                    selectFile(typeList, allSupport)
                }
            }

        }, dialogItemBeans)
        mBottomSelectDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        mBottomSelectDialog?.show()
    }

    private fun openAlbum(strings: List<String>, allSupport: Boolean = false) {
        // Asks for one item and uploads the first entry of the result list.
        PickerHelper.album(1) { list ->
            obsUploadFile(list[0], strings.toMutableList(), allSupport)
        }
    }

    private fun takePhotoUpload(strings: List<String>, allSupport: Boolean = false) {
        // The photo is taken only after the camera permission is granted, then checked against the
        // image extensions.
        PermissionHelper.requestXXP(
            _mActivity, true, {
                PickerHelper.photo { list ->
                    obsUploadFile(list[0], strings.toMutableList(), allSupport)
                }
            }, null,
            *arrayOf(Manifest.permission.CAMERA)
        )
    }

    private fun takeVideoUpload(strings: List<String>, allSupport: Boolean = false) {
        // Needs audio, storage and camera permissions. The value 600 is passed to
        // TakeVideoXNewActivity as given. Any exception is logged and shown as a toast, and a
        // result without KEY_VIDEO_PATH uploads nothing.
        requireContext().permission({
            try {
                val intent = TakeVideoXNewActivity.targetIntent(requireContext(), 600, "", "")
                DLauncher.init(context as Activity).startActivityForResult(intent) { resultCode, data ->
                    data?.getStringExtra("KEY_VIDEO_PATH")?.let {
                        obsUploadFile(it, strings.toMutableList(), allSupport)
                    }
                }
            } catch (e: Throwable) {
                LogUtils.eTag("takeVideoUpload error", e.message)
                ToastUtil.showToast(e)
            }
        }, {}, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
    }

    /**
     * Lets the user pick any MIME type; the extension is checked afterwards against the merged
     * typeList, so a file passes if it matches any category's list. Results other than RESULT_OK,
     * and intents that parseIntent cannot resolve, are ignored.
     */
    private fun selectFile(typeList: List<String>, allSupport: Boolean = false) {
        val intent = Intent()
        intent.action = Intent.ACTION_OPEN_DOCUMENT
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        DLauncher.init(this).startActivityForResult(
            Intent.createChooser(intent, "选择要导入的文件")
        ) { resultCode, data ->
            if (resultCode == Activity.RESULT_OK && data != null) {
                ResourceAddManger.parseIntent(data)?.let {
                    obsUploadFile(it.path, typeList, allSupport)
                }
            }
        }
    }

    /**
     * 校验文件格式后上传
     */
    private fun obsUploadFile(path: String, typeList: List<String>, allSupport: Boolean = false) {
        LogUtils.iTag(TAG, "obsUploadFile", path, typeList)
        // This is an exact string match between the extension FileUtils returns and the list
        // entries; e.g. a.mp4 against [jpg, png] fails and shows the toast unless allSupport is
        // set.
        val contains = typeList.contains(FileUtils.getFileExtension(path))
        if (!allSupport && !contains) {
            ToastUtil.showToast("不支持的文件格式类型")
            return
        }
        Utils.runOnUiThreadDelayed({ obsUpload(path) }, 200)
    }

    /**
     * Every method here runs on WebView's JavaScript bridge thread, not on the UI thread.
     */
    inner class JavaScriptInterface {

        @JavascriptInterface
        fun postMessage(paramer: String?) {
            LogUtils.iTag("JavaScriptInterface", paramer)
            // Messages that do not parse are ignored, and so is any type with no branch below,
            // such as 3, 5 or 11.
            val jsBean = GsonUtil.json2Bean(paramer, JsBean::class.java)
            if (jsBean == null) {
                return
            }
            when (jsBean.type) {
                1 -> loginOut()
                2 -> {
                    // Marks the user as a non-teacher before the cached login for data.id runs in
                    // the background.
                    AppInfoHelper.isTeacher = false
                    LoginHelper.loginFromCacheInBackstage(
                        jsBean.data.id,
                        _mActivity,
                    )
                }

                4 -> saveLoginInfo(jsBean.data)
                6 -> scan(jsBean.data)
                7 -> context?.let { ScreenActivity.start(it) }
                // Hosts of type WebActivity handle back themselves; any other host moves the page
                // one step back in its own history.
                8 -> Utils.runOnUiThread {
                    if (_mActivity is WebActivity) _mActivity.onBackPressed()
                    else mBridgeWebView.loadUrl("javascript:window.history.go(-1)")
                }

                9 -> {
                    // Types 9 and 10 read the raw message again as a JSONObject; getJSONObject and
                    // getString throw JSONException when the key is absent.
                    val jsonObject = JSONObject(paramer).getJSONObject("data")
                    ScreenHelper.screenCmdHandle(jsonObject)
                }

                10 -> {
                    val jsonObject = JSONObject(paramer).getJSONObject("data")
                    // ScreenHelper gets the context before either preview call. A methods value of
                    // "resourcePreview" goes to mqttResPreview, and anything else goes to
                    // resourcePreview.
                    ScreenHelper.context = context
                    val method = JSONObject(paramer).getString("methods")
                    if ("resourcePreview" == method) {
                        ScreenHelper.mqttResPreview(jsonObject)
                    } else {
                        ScreenHelper.resourcePreview(jsonObject)
                    }
                }

                12 -> {
                    Utils.runOnUiThread {
                        // When versionLiveData has no value yet, the first argument is the text
                        // null.
                        val url =
                            "javascript:getNewVersion('${VersionUpdateHelper.versionLiveData.value}','${AppUtils.getAppVersionName()}')"
                        LogUtils.iTag("getNewVersion:", url)
                        mBridgeWebView.loadUrl(url)
                    }
                }

                13 -> {
                    // Copies the session values into SameScreenHelper before LectureActivity
                    // starts, so they are set when that screen opens.
                    AppInfoHelper.isTeacher = true
                    SameScreenHelper.userTypes = C30Utils.userTypes
                    SameScreenHelper.selectUserId = C30Utils.selectUserId
                    SameScreenHelper.baseUrl = C30Utils.domainUrl
                    context?.let { LectureActivity.start(it) }
                }

                14 -> {
                    // A second type 14 message within 1000 ms is dropped. The data value is
                    // serialized back to JSON for IcveJumpActivity, and the !! throws if the
                    // message has no data.
                    if (ToolUtils.isFastDoubleClick(1000)) {
                        return
                    }
                    val data = GsonUtil.json2Map(paramer)["data"]!!
                    val json = data.toJson()
                    GlobalVariables.setC30Token(C30Utils.token)
                    GlobalVariables.setC30BaseUrl(C30Utils.h5BaseUrl)
                    GlobalVariables.setUserId(C30Utils.selectUserId)
                    context?.let { IcveJumpActivity.start(it, json) }
                }

                15 -> {
                    Utils.runOnUiThread {
                        startRecord()

                    }
                }

                16 -> {
                    // Location runs on the UI thread after the coarse and fine location
                    // permissions are granted. Privacy flags are set before the client is
                    // constructed, and the options request a single latest fix with address and a
                    // 30000 ms HTTP timeout.
                    Utils.runOnUiThread {
                        PermissionHelper.requestXXP(
                            _mActivity, true, {
                            try {
                                AMapLocationClient.updatePrivacyShow(Utils.getApp(), true, true);
                                AMapLocationClient.updatePrivacyAgree(Utils.getApp(), true);
                                val mLocationOption = AMapLocationClientOption()
                                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                                mLocationOption.setGpsFirst(false)
                                mLocationOption.setHttpTimeOut(30000)
                                mLocationOption.setInterval(2000)
                                mLocationOption.setNeedAddress(true)
                                mLocationOption.setOnceLocation(true)
                                mLocationOption.setOnceLocationLatest(true)
                                AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP)
                                mLocationOption.setSensorEnable(true)
                                mLocationOption.setWifiScan(true)
                                mLocationOption.setLocationCacheEnable(false)
                                mLocationOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT)
                                val locationClient = AMapLocationClient(Utils.getApp())
                                locationClient.setLocationOption(mLocationOption)
                                locationClient.setLocationListener {
                                    // Error code 0 is treated as success, e.g. latitude 30.5 and
                                    // longitude 114.3 load javascript:getLatLon('30.5','114.3').
                                    // Failures are only logged and the page gets no call.
                                    if (it != null && it.errorCode == 0) {
                                        "javascript:getLatLon('${it.latitude}','${it.longitude}')".run {
                                            mBridgeWebView.loadUrl(this)
                                        }
                                    } else {
                                        if (null != it) {
                                            LogUtils.d(
                                                TAG,
                                                "locationClient =  location getErrorCode = " + it.errorCode + ", getErrorInfo =" + it.errorInfo
                                            )
                                        }
                                    }
                                    // After the first callback the client is stopped and destroyed
                                    // whatever the outcome, so each request yields at most one
                                    // answer.
                                    locationClient.stopLocation()
                                    locationClient.onDestroy()
                                }
                                locationClient.startLocation()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                LogUtils.eTag(TAG, "Location Exception =" + e.localizedMessage)
                            }
                        }, null,
                            *arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                        )
                    }
                }

                17 -> {
                    Utils.runOnUiThread {
                        // A missing or empty typesJson opens the upload sheet with every option
                        // and no extension check. Otherwise it is parsed as a map from category to
                        // extension list, e.g. {"image":["jpg"]} offers the gallery, camera and
                        // file options, each checked against jpg.
                        val value = JSONObject(paramer).getJSONObject("data").optString("typesJson", "")
                        if (value.isEmpty()) {
                            uploadFile(ArrayMap<String, List<String>>(), true)
                        } else {
                            val json = GsonUtil.json2Map(value) as Map<String, List<String>>
                            uploadFile(json)
                        }
                    }
                }
            }
        }
    }
}
