/*
 * Hosts a Tencent X5 web view inside an AgentWeb container, with the title bar, tool menu,
 * downloads, long-press, file picking and orientation all driven by an MKWebConfig passed in the
 * arguments as JSON. initView parses that config, sets up the title bar and tool button, then
 * calls initAgentWeb. initAgentWeb creates the bridge web view, wires the clients, settings,
 * download listener, JS bridge handlers and file-chooser listener, and starts loading config.url.
 * Progress and page-finished callbacks both lead to onPageChanged, which shows or hides the close
 * button from the back history. Tool popup choices come back through onItemClickMore by index,
 * while onBackPressedSupport and closeView choose between history navigation, a confirm dialog,
 * popping the fragment or finishing the activity.
 */
package com.drabelia.mkwebview.x5webview

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.provider.MediaStore
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels

import com.coorchice.library.SuperTextView
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AgentWebConfig
import com.just.agentwebX5.AgentWebX5
import com.just.agentwebX5.DefaultWebClient
import com.just.agentwebX5.MiddleWareWebChromeBase
import com.just.agentwebX5.PermissionInterceptor
import com.just.agentwebX5.WebDefaultSettingsManager
import com.just.agentwebX5.WebSettings
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.coroutine.Coroutine
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.launcher.DLauncher
import com.drabelia.mkbase.permission.PermissionUtils
import com.drabelia.mkbase.pointreport.model.PointNormal
import com.drabelia.mkbase.pointreport.model.PointWork
import com.drabelia.mkbase.utils.ActivityUtils
import com.drabelia.mkbase.utils.AppUtils
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.RegexUtils
import com.drabelia.mkbase.utils.TimeUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.utils.Utils
import com.drabelia.mkbase.view.CommonDialog
import com.drabelia.mkwebview.R
import com.drabelia.mkwebview.WebCacheUtil
import com.drabelia.mkwebview.model.MKWebConfig
import com.drabelia.mkwebview.model.OrientationViewModel
import com.drabelia.mkwebview.model.PointJs
import com.drabelia.mkwebview.moreview.MorePopBean
import com.drabelia.mkwebview.moreview.MorePopupView
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

import java.io.File
import java.util.Arrays

import kotlin.math.abs

/**
 * Fragment whose layout defaults to fragment_mkwebview; any replacement layout must contain
 * fl_content, which initAgentWeb force-unwraps, while the title bar views are reached through safe
 * calls and may be absent. Subclasses can override the capture paths, the WebSettings hook and the
 * permission interceptor.
 */
open class MKX5WebViewFragment @JvmOverloads constructor(
    @LayoutRes
    contentLayoutId: Int = R.layout.fragment_mkwebview
) : BaseFragment(contentLayoutId), MorePopupView.OnPopItemClickListener {

    companion object {
        private const val TAG: String = "MKX5WebViewFragment"
        /**
         * Arguments key under which newInstance stores the JSON config and initView reads it back.
         */
        const val mk_web_config_key = "config"

        @JvmStatic
        fun newInstance(config: MKWebConfig): MKX5WebViewFragment {
            // The config travels as a JSON string so it fits in a Bundle; if initView cannot parse
            // it back, the default MKWebConfig stays in place.
            val args = Bundle()

            args.putString(mk_web_config_key, GsonUtil.jsonCreate(config))
            val fragment = MKX5WebViewFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned only in initAgentWeb; onBackPressedSupport, onDestroyView, onPageChanged and the
     * menu actions all read these, so calling them before initView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAgentWeb: AgentWebX5
    lateinit var mBridgeWebView: FixedX5BridgeWebView
    /**
     * Stays null until the end of initAgentWeb; while it is null, the chrome callbacks below fall
     * back to the default file chooser.
     */
    private var mWebViewListener: OnWebViewListener? = null
    /**
     * Cached title view; setCommonTitleText fills it lazily, and onReceivedTitle writes to it when
     * web titles are enabled.
     */
    var tv_common_title: TextView? = null
    /**
     * Scoped to the activity, so the rotation flag set by the "orientation" bridge handler is
     * visible to the host activity and to other fragments.
     */
    private val orientationViewModel by activityViewModels<OrientationViewModel>()
    /**
     * Replaced by the parsed arguments in initView and later changed by the "orientation" handler,
     * so it reflects runtime state as well as the initial setup.
     */
    var config = MKWebConfig()


    /**
     * Installed through useMiddleWareWebChrome. It sends file-chooser requests to
     * mWebViewListener, reports progress to the listener and to onPageChanged, and copies page
     * titles into the title bar.
     */
    private val mMiddleWareWebChromeBase: MiddleWareWebChromeBase =
        object : MiddleWareWebChromeBase() {

            @SuppressLint("NewApi")
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: WebChromeClient.FileChooserParams
            ): Boolean {
                // Whenever a listener exists, its Boolean goes back to the WebView; the Elvis
                // falls back to super only when mWebViewListener is null. The listener set in
                // initAgentWeb always returns true and completes the callback itself.
                return mWebViewListener?.onFileChoose(
                    fileChooserParams.acceptTypes,
                    filePathCallback
                )
                    ?: super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }

            // Old single-file chooser path: the array callback is adapted so the page gets the
            // first Uri, or null when the listener answers with an empty array, as it does on
            // cancel or permission denial.
            override fun openFileChooser(
                valueCallback: ValueCallback<Uri>,
                acceptType: String,
                capture: String
            ) {
                mWebViewListener?.onFileChoose(arrayOf(acceptType), ValueCallback { valueCallback.onReceiveValue(if (it.isNotEmpty()) it[0] else null) })
            }

            override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
                Log.i("Info", "onJsAlert:" + url)
                return super.onJsAlert(view, url, message, result)
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                mWebViewListener?.onProgress(view, newProgress)
                Log.i("Info", "onProgressChanged:")
                // Progress starts at 1 or more, so nearly every progress tick runs onPageChanged
                // and the close button follows the history while a page is still loading, not only
                // once it finishes.
                if (newProgress >= 1) {
                    onPageChanged()
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                if (config.showWebTitle) {
                    // Applied only when showWebTitle is set; a null page title falls back to the
                    // configured title.
                    tv_common_title?.text = title ?: config.title
                }
            }
        }

    fun setCommonTitleVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the web content takes over the space the title bar used.
        findViewById<ViewGroup>(R.id.common_title)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setCommonTitleText(title: String) {
        // Finds and caches the title view when it is not yet cached, then sets the text.
        if (tv_common_title == null) tv_common_title = findViewById<TextView>(R.id.tv_common_title)
        tv_common_title?.text = title
    }

    /**
     * Config must be parsed before anything else, because every visibility and style decision
     * below reads it. initAgentWeb comes last because its settings and handlers also depend on
     * config.
     */
    override fun initView() {
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()

        // If arguments are missing or the JSON does not parse, the json2Bean result is null and
        // the default config is kept.
        arguments?.let { args ->
            GsonUtil.json2Bean(args.getString(mk_web_config_key), MKWebConfig::class.java)?.let { config = it }
        }


        val tv_right_title = this.findViewById<SuperTextView>(R.id.tv_right_title)
        val cl_title = this.findViewById<ViewGroup>(R.id.common_title)

        // showNav controls the whole title bar; showWebViewTool controls only the tool button,
        // which can still appear as a floating button when the bar is hidden.
        cl_title?.visibility = if (config.showNav) View.VISIBLE else View.GONE
        tv_right_title?.visibility = if (config.showWebViewTool) View.VISIBLE else View.GONE
        tv_common_title = this.findViewById<TextView>(R.id.tv_common_title)
        tv_common_title?.text = config.title
        // Back goes through onBackPressedSupport, which tries page history first, whereas close
        // leaves the page immediately.
        this.findViewById<View>(R.id.iv_back)?.setOnClickListener { onBackPressedSupport() }
        this.findViewById<View>(R.id.iv_close)?.setOnClickListener { closeView() }

        // Builds the popup each time it is clicked, so the items match the current history. list1
        // holds the bottom-row entry (index 51) and list2 the main actions; both keep only ids
        // that config.containsIds accepts.
        tv_right_title?.setOnClickListener {
            val mBottomItems = listOf(
                MorePopBean(51, "更多", "mkweb_icon_more")
            )
            val list1: ArrayList<MorePopBean> = arrayListOf()
            for (bean in mBottomItems) {
                if (config.containsIds(bean.index)) {
                    list1.add(bean)
                }
            }

            val mMaryItems = listOf(
                MorePopBean(1, "刷新", "mkweb_icon_refresh"),
                MorePopBean(2, "清空缓存刷新", "mkweb_icon_cleanrefresh"),
                MorePopBean(3, "复制链接", "mkweb_icon_copy"),
                MorePopBean(4, "在浏览器中打开", "mkweb_icon_browser"),
                MorePopBean(5, "返回上一网页", "mkweb_icon_back"),
                MorePopBean(6, "显示下一网页", "mkweb_icon_forward"),
                MorePopBean(7, "返回首页", "mkweb_icon_home"),
                MorePopBean(8, "关闭", "mkweb_icon_close_b"),
                MorePopBean(9, "打开Chrome调试功能", "mkweb_icon_chrome"),
            )
            val list2: ArrayList<MorePopBean> = arrayListOf()
            for (bean in mMaryItems) {
                if (!config.containsIds(bean.index)) {
                    continue
                }
                // Navigation entries depend on live history: 5 and 7 need canGoBack and 6 needs
                // canGoForward. For example, on the first page with no history, items 5, 6 and 7
                // are dropped even when the config lists them.
                if (bean.index == 5 && !mBridgeWebView.canGoBack()) continue
                if (bean.index == 6 && !mBridgeWebView.canGoForward()) continue
                if (bean.index == 7 && !mBridgeWebView.canGoBack()) continue
                list2.add(bean)
            }

            val title = if (config.hiddenWebViewToolTitle) ""
            else "网页由 ${getDomainName(mBridgeWebView.url)} 提供"

            // This fragment is passed as the OnPopItemClickListener, so a tapped bean's index
            // comes back through onItemClickMore.
            MorePopupView.show(
                context, this,
                title,
                list1, list2
            )
        }
        when (config.showWebViewTool) {
            true -> {
                // With the nav bar shown, the button is flattened into a white bar item with no
                // stroke, fill or corners, and its touch listener is removed so it cannot be
                // dragged.
                if (config.showNav) {
                    tv_right_title?.run {
                        setTextColor(Color.WHITE)
                        setStrokeColor(0)
                        setStrokeWidth(0f)
                        setSolid(0)
                        setCorner(0f)
                        setOnTouchListener(null)
                        // Posted because the title bar has no measured height until layout has
                        // run; afterwards the button matches the bar's height.
                        cl_title?.post(Runnable {
                            val lp = layoutParams
                            lp.height = cl_title.height
                            layoutParams = lp
                        })
                    }
                } else {
                    // Without a nav bar, the button is a translucent rounded chip over the page
                    // and can be dragged; movement under dp_18 / 4 pixels still counts as a click.
                    tv_right_title?.run {
                        setTextColor(colorOf("#777777"))
                        setStrokeColor(colorOf("#DDDDDD"))
                        setStrokeWidth(dpOf(R.dimen.dp_1))
                        setSolid(colorOf("#AFFFFFFF"))
                        setCorner(dpOf(R.dimen.dp_5))
                        setOnTouchListener(StackViewTouchListener(this, dpOf(R.dimen.dp_18) / 4))
                    }
                }
            }
            false -> {

            }
        }

        if (config.showNav.not()) {
            // With no nav bar, the status bar is painted black and fitsSystemWindows keeps the
            // page from drawing under it.
            ImmersionBar.with(this)
                .statusBarColor(android.R.color.black)
                .fitsSystemWindows(true)
                .init()
        }
        initAgentWeb(config.url)
    }

    /**
     * When backAlwaysClose is set, back already closes the page, so iv_close stays hidden.
     * Otherwise the close button shows only when there is history, since back would then navigate
     * and close is the only direct exit. Called from the progress and page-finished callbacks.
     */
    protected fun onPageChanged() {
        this.findViewById<View>(R.id.iv_close)?.visibility =
            if (config.backAlwaysClose) View.GONE else {
                if (mBridgeWebView.canGoBack()) View.VISIBLE else View.GONE
            }
    }


    /**
     * Creates the bridge web view, hands it to AgentWebX5 inside fl_content, starts loading url,
     * then adds settings, listeners and bridge handlers to the same view.
     */
    private fun initAgentWeb(url: String) {
        val layout1 = this.findViewById<FrameLayout>(R.id.fl_content)
        mBridgeWebView = FixedX5BridgeWebView(context)

        // x5WebViewExtension is non-null only when the X5 core is active; the video parameters are
        // set only then, and otherwise the failure is just logged and setup continues.
        if (mBridgeWebView.x5WebViewExtension != null) {
            LogUtils.iTag("initAgentWeb", "开启成功")
            val data = Bundle()
            data.putBoolean("standardFullScreen", false) // true表示标准全屏，false表示X5全屏；不设置默认false，
            data.putBoolean("supportLiteWnd", false) // false：关闭小窗；true：开启小窗；不设置默认true，
            data.putInt(
                "DefaultVideoScreen",
                1
            ) //1：以页面内开始播放，2：以全屏开始播放；不设置默认：1
            mBridgeWebView.x5WebViewExtension.invokeMiscMethod("setVideoParams", data)
        } else {
            LogUtils.eTag("initAgentWeb", "开启失败")
        }

        // The web view is hosted in fl_content at match_parent with a 3-pixel progress indicator,
        // strict security, custom clients and the middleware chrome client. Other apps may not be
        // opened through AgentWeb, and go(url) starts the first load. getSetting's toSetting runs
        // during this build and reads config, which is why config is parsed first.
        mAgentWeb = AgentWebX5.with(this)
            .setAgentWebParent(
                layout1!!,
                FrameLayout.LayoutParams(-1, -1, -1)
            ).setIndicatorColorWithHeight(-1, 3)
            .setWebViewClient(getWebViewClient())
            .setWebChromeClient(getWebViewChromeClient())
            .setPermissionInterceptor(getPermissionInterceptor())
            .setSecurityType(AgentWebX5.SecurityType.strict)
            .useMiddleWareWebChrome(mMiddleWareWebChromeBase)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW) // 禁止打开其他应用
            .setWebSettings(getSetting())
            .setWebView(mBridgeWebView)
            .createAgentWeb()
            .ready()
            .go(url)

        LogUtils.i(TAG, "加载url = " + url)
        // 长按
        mBridgeWebView.setLongClickable(true)

        // Returning true consumes the long press, so when supportLongClick is false the page's
        // default long-press handling is suppressed; when it is true, false is returned and the
        // default proceeds.
        mBridgeWebView.setOnLongClickListener {
            !config.supportLongClick
        }

        // Sets these flags directly on the X5 settings object that AgentWeb created, in addition
        // to what toSetting applied.
        mAgentWeb.webCreator.get().overScrollMode = View.OVER_SCROLL_NEVER
        mAgentWeb.webSettings.webSettings.allowContentAccess = true
        mAgentWeb.webSettings.webSettings.allowFileAccess = true
        mAgentWeb.webSettings.webSettings.useWideViewPort = true
        mAgentWeb.webSettings.webSettings.loadWithOverviewMode = true//缩放至屏幕的大小
        mAgentWeb.webSettings.webSettings.javaScriptEnabled = true //支持js
        mAgentWeb.webSettings.webSettings.databaseEnabled = true
        mAgentWeb.webSettings.webSettings.domStorageEnabled = true

        // Downloads are not saved by the app: the URL is handed to an ACTION_VIEW intent for
        // another app to handle. When no app can take it, the exception is caught and a toast is
        // shown; when supportDownload is off, only a toast appears.
        mBridgeWebView.setDownloadListener { downloadUrl: String, _: String, _: String, _: String, _: Long ->
            LogUtils.iTag(TAG, "WebViewClient -- setDownloadListener -- url:" + downloadUrl)
            if (config.supportDownload) {
                try {
                    val uri = Uri.parse(downloadUrl)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    _mActivity.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtil.showToast("不支持下载")
                }
            } else {
                ToastUtil.showToast("禁止下载")
            }
        }

        //关闭网页 h5 js调
        mBridgeWebView.registerHandler("back") { data: String?, function: CallBackFunction? ->
            this.closeView()
        }
        // Logs the payload only when it is shorter than 1000 characters; longer payloads are
        // dropped without logging.
        mBridgeWebView.registerHandler("datedulogi") { data: String, function: CallBackFunction? ->
            if (data.length < 1000)
                LogUtils.i(data)
        }
        // Parses the payload as PointJs; if parsing fails, nothing is saved. Otherwise the fields
        // are copied into a PointNormal record keyed by cls, and the nested data JSON string is
        // turned into a map.
        mBridgeWebView.registerHandler("savepoint") { data: String, function: CallBackFunction? ->
            val js = GsonUtil.json2Bean(data, PointJs::class.java)
            LogUtils.iTag(TAG, "网页埋点 " + data)
            js?.let {
                PointNormal.save(it.cls) {
                    operation_id = it.operationId
                    handle_time = it.handleTime
                    operation_type = it.operationType
                    tea_id = it.teaId
                    stu_id = it.stuId
                    class_id = it.classId
                    operation_type = it.operationType
                    dy_data = GsonUtil.json2Map(it.data)
                }
            }
        }
        // Parses the payload as PointWork; a null or empty work_id is replaced with the literal
        // "work_id" before saving, so PointWork.save always gets a non-empty key.
        mBridgeWebView.registerHandler("saveinteractpoint") { data: String, function: CallBackFunction? ->
            val js = GsonUtil.json2Bean(data, PointWork::class.java)
            LogUtils.iTag(TAG, "网页互动埋点 " + data)
            js?.let {
                if (it.work_id.isNullOrEmpty()) it.work_id = "work_id"
                PointWork.save(js.cls, it.work_id) {
                    student_content = js.student_content
                    teacher_content = js.teacher_content
                    handle_time = js.handle_time
                    type = js.type
                    category = js.category
                }
            }
        }
        // "landscape" and "portrait" lock the activity orientation, set the matching config flag
        // and turn off rotation in the shared view model. "supportRotation" lets the sensor
        // decide, and any other value is ignored.
        mBridgeWebView.registerHandler("orientation") { data: String, function: CallBackFunction? ->
            when (data) {
                "landscape" -> {
                    config.landscape = true
                    orientationViewModel.supportRotation = false
                    _mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
                "portrait" -> {
                    config.portrait = true
                    orientationViewModel.supportRotation = false
                    _mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
                "supportRotation" -> {
                    orientationViewModel.supportRotation = true
                    _mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                }
                else -> {

                }
            }
        }






        // Installed last, after the web view exists. Because onFileChoose returns true, the
        // WebView waits for filePathCallback; the grant, launch-error, result-cancelled and denied
        // branches below each answer it once.
        setWebViewListener(object : OnWebViewListener {
            override fun onFileChoose(
                acceptType: Array<String>,
                filePathCallback: ValueCallback<Array<Uri>>
            ): Boolean {
                if (context == null) return true
                // The first lambda runs when the camera and storage permissions are granted and
                // the second when they are denied; the request is made on the top activity rather
                // than on this fragment's host.
                PermissionUtils.requestXXP(
                    ActivityUtils.getTopActivity(),
                    true,
                    {
                        try {

                            // getImagePath and getVideoPath delete any earlier capture file, so a
                            // file found after the result can only have been written by this
                            // camera session; the result handler relies on that.
                            val outputImage = File(getImagePath())
                            val outputVideo = File(getVideoPath())
                            val imageUri: Uri
                            val videoUri: Uri
                            if (Build.VERSION.SDK_INT >= 24) {
                                val mAuthorityStr = context!!.packageName + ".fileProvider"
                                imageUri = FileProvider.getUriForFile(_mActivity, mAuthorityStr, outputImage)
                                videoUri = FileProvider.getUriForFile(
                                    _mActivity, mAuthorityStr,
                                    outputVideo
                                )
                            } else {
                                imageUri = Uri.fromFile(outputImage)
                                videoUri = Uri.fromFile(outputVideo)
                            }
                            val intentList: MutableList<Intent> = java.util.ArrayList()
                            // Camera intents are added only when the accept types allow them.
                            // EXTRA_OUTPUT is set only if a camera app resolves, but the intent is
                            // added to the list either way.
                            if (acceptTypesContain(acceptType, "image/*")) {
                                val imageIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                //判断是否有相机应用
                                if (imageIntent.resolveActivity(context!!.packageManager) != null) {
                                    //指定拍照结果的保存位置
                                    imageIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                                }
                                intentList.add(imageIntent)
                            }
                            if (acceptTypesContain(acceptType, "video/*")) {
                                val videoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                                //判断是否有相机应用
                                if (videoIntent.resolveActivity(context!!.packageManager) != null) {
                                    //指定录像结果的保存位置
                                    videoIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri)
                                }
                                intentList.add(videoIntent)
                            }
                            val contentIntent = Intent(Intent.ACTION_GET_CONTENT)
                            contentIntent.addCategory(Intent.CATEGORY_OPENABLE)
                            if (acceptType.isEmpty() || (acceptType.size == 1 && acceptType[0].isEmpty())) {
                                contentIntent.type = "*/*"
                            } else if (acceptType.size == 1) {
                                contentIntent.type = acceptType[0]
                            } else {
                                contentIntent.type = ("*/*")
                                contentIntent.putExtra(
                                    Intent.EXTRA_MIME_TYPES,
                                    acceptType
                                )
                            }
                            intentList.add(contentIntent)
                            // The main chooser target picks media through the media scanner URI,
                            // using the same MIME rule. The camera and GET_CONTENT intents are
                            // offered alongside it as EXTRA_INITIAL_INTENTS.
                            val contentSelectionIntent = Intent(
                                Intent.ACTION_PICK,
                                MediaStore.getMediaScannerUri()
                            )
                            //创建图片选择intent
                            if (acceptType.isEmpty() || (acceptType.size == 1 && acceptType[0].isEmpty())) {
                                contentSelectionIntent.type = "*/*"
                            } else if (acceptType.size == 1) {
                                contentSelectionIntent.type = acceptType[0]
                            } else {
                                contentSelectionIntent.type = ("*/*")
                                contentSelectionIntent.putExtra(
                                    Intent.EXTRA_MIME_TYPES,
                                    acceptType
                                )
                            }
                            val chooserIntent =
                                Intent.createChooser(contentSelectionIntent, "选择文件")
                            val intentArray =
                                intentList.toTypedArray<Intent>()
                            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
                            // On RESULT_OK a returned data Uri wins. With no data, a camera
                            // capture is assumed: the image Uri is used if the image file now
                            // exists, otherwise the video Uri. Any other result code sends an
                            // empty array, which tells the page the choice was cancelled.
                            DLauncher.init(this@MKX5WebViewFragment)
                                .startActivityForResult(chooserIntent) { resultCode, result ->
                                    if (resultCode == Activity.RESULT_OK) {
                                        // 获取返回结果
                                        val result =
                                            if (result != null) result.data else null
                                        if (result != null) {
                                            Log.v(
                                                TAG,
                                                TAG + " # result.getPath()=" + result.path
                                            )
                                            filePathCallback.onReceiveValue(
                                                arrayOf(
                                                    result
                                                )
                                            )
                                        } else if (FileUtils.isFileExists(outputImage.absolutePath)) {
                                            Log.v(
                                                TAG,
                                                TAG + " # result.getPath()=" + imageUri
                                            )
                                            filePathCallback.onReceiveValue(
                                                arrayOf(
                                                    imageUri
                                                )
                                            )
                                        } else {
                                            Log.v(
                                                TAG,
                                                TAG + " # result.getPath()=" + videoUri
                                            )
                                            filePathCallback.onReceiveValue(
                                                arrayOf(
                                                    videoUri
                                                )
                                            )
                                        }
                                    } else {
                                        filePathCallback.onReceiveValue(emptyArray<Uri>())
                                    }
                                }
                        } catch (e: Exception) {
                            // If building the intents fails, for example through FileProvider path
                            // errors, the page still gets an empty array so its chooser is
                            // released, and the error message is shown.
                            filePathCallback.onReceiveValue(emptyArray())
                            ToastUtil.showToast(e.localizedMessage)
                        }
                    },
                    {
                        // When permission is denied, an empty array releases the page's chooser
                        // and a toast explains why.
                        filePathCallback.onReceiveValue(emptyArray())
                        ToastUtil.showToast("没有权限选择文件")
                    },
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )
                return true
            }

        })
    }

    fun acceptTypesContain(acceptTypes: Array<String>, acceptType: String): Boolean {
        if (acceptTypes.isEmpty()) return true
        for (s in acceptTypes) {
            return if (s == acceptType) {
                true
            } else if (s == "*/*") {
                true
            } else if (s.isEmpty()) {
                true
            } else {
                continue
            }
        }
        return false
    }

    /**
     * Base directory for the camera output files; subclasses can redirect it.
     */
    open fun getAppFilesDir(): String {
        return Utils.getApp().getFilesDir().getAbsolutePath()
    }

    /**
     * Calling it also deletes any existing file at the returned path, so each call starts from a
     * missing file.
     */
    open fun getImagePath() = (getAppFilesDir() + "/webview_image.jpg").also { FileUtils.deleteFile(it) }

    open fun getVideoPath() = (getAppFilesDir() + "/webview_video.mp4").also { FileUtils.deleteFile(it) }


    /**
     * AgentWeb calls toSetting while the web view is built. After the default setup, user-agent
     * tokens are appended so pages can detect the host app, its productId, package name and
     * version name, with an extra "17" token when add17external is set. Then the getWebViewSetting
     * hook runs.
     */
    private fun getSetting(): WebSettings<*> {
        return object : WebDefaultSettingsManager() {

            override fun toSetting(webView: WebView): com.just.agentwebX5.WebSettings<*> {
                super.toSetting(webView)
                val webSettings = getWebSettings()

                //告知h5当前设备类型和版本号
                webSettings.setUserAgentString(webSettings.getUserAgentString() + " AndroidVersion(1)datedu ")
                webSettings.setUserAgentString(webSettings.getUserAgentString() + " MKAPPJSVersion(1) ")
                webSettings.setUserAgentString(
                    webSettings.getUserAgentString() +
                            " DrabeLiaAPP(android,1," + config.productId + ","
                            + AppUtils.getAppPackageName() + ","
                            + AppUtils.getAppVersionName() + ")" + " "
                )
                if (config.add17external) webSettings.setUserAgentString(webSettings.getUserAgentString() + " ${"17"} ")

                getWebViewSetting(webSettings)
                return this
            }
        }
    }

    /**
     * Hook for subclasses: allows mixed HTTP content in compatibility mode, turns off password
     * saving and turns on DOM storage. toSetting ignores the return value, so changes must be made
     * on the passed object.
     */
    protected open fun getWebViewSetting(webSettings: com.tencent.smtt.sdk.WebSettings): com.tencent.smtt.sdk.WebSettings? {
        //https 页面按兼容模式处理 http 内容：图片、音视频可加载，脚本等不加载
        /**
         * MIXED_CONTENT_ALWAYS_ALLOW：允许从任何来源加载内容，即使起源是不安全的；
         * MIXED_CONTENT_SAME_ORIGIN:不允许https加载http的图片。但是允许http加载https的图片。
         * MIXED_CONTENT_NEVER_ALLOW：不允许https加载HTTP的内容，即不允许从安全的起源去加载一个不安全的资源
         */
        webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        //不保存密码
        webSettings.setSavePassword(false)
        //HTML5存储
        webSettings.setDomStorageEnabled(true)
        return webSettings
    }

    /**
     * A plain X5 chrome client; the custom chrome behaviour lives in mMiddleWareWebChromeBase.
     */
    private fun getWebViewChromeClient(): com.tencent.smtt.sdk.WebChromeClient {
        return com.tencent.smtt.sdk.WebChromeClient()
    }

    /**
     * Web, file and bridge schemes go to X5BridgeWebViewClient. Any other scheme is blocked when
     * the config forbids its protocol, and otherwise handed to an ACTION_VIEW intent. Returning
     * true means the WebView itself never tries to load those URLs.
     */
    private fun getWebViewClient(): WebViewClient {
        return object : WebViewClient() {

            /**
             * Created together with this client inside initAgentWeb, after mBridgeWebView has been
             * assigned, so the bridge client is bound to the live view.
             */
            var mBridgeWebViewClient = X5BridgeWebViewClient(mBridgeWebView)
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                LogUtils.iTag(TAG, "WebViewClient -- shouldOverrideUrlLoading -- url:" + url)
                if (url.startsWith("http://") || url.startsWith("https://")
                    || url.startsWith("wvjbscheme://")
                    || url.startsWith("yy://")
                    || url.startsWith("file:///")
                ) {

                    return mBridgeWebViewClient.shouldOverrideUrlLoading(view, url)
                }
                val p = getProtocol(url)
                if (config.isForbiddenProtocol(p)) {
                    ToastUtil.showToast("禁止打开此地址")
                } else {
                    try {
                        val uri = Uri.parse(url)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        _mActivity.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToastUtil.showToast("不支持打开")
                    }
                }
                return true
            }

            override fun onPageStarted(
                view: WebView?,
                url: String?,
                favicon: Bitmap?
            ) {
                super.onPageStarted(view, url, favicon)
                LogUtils.iTag(
                    TAG,
                    "WebViewClient -- onPageStarted -- url:" + url + TimeUtils.getNowString("HH:mm:ss")
                )
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The bridge client also needs the page-finished event; after that, the close
                // button is updated for the new history.
                mBridgeWebViewClient.onPageFinished(view, url)
                LogUtils.iTag(
                    TAG,
                    "WebViewClient -- onPageFinished -- url:" + url + TimeUtils.getNowString("HH:mm:ss")
                )
                onPageChanged()
            }

            override fun onReceivedError(
                view: WebView,
                request: com.tencent.smtt.export.external.interfaces.WebResourceRequest,
                error: com.tencent.smtt.export.external.interfaces.WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                // The error details are logged only on API 23 and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    LogUtils.iTag(
                        TAG,
                        "WebViewClient -- onReceivedError -- request:" + request.url
                                + " error:" + error.errorCode + " " + error.description
                    )
                }
            }

            //Http错误，404页面在这
            override fun onReceivedHttpError(
                view: WebView,
                request: com.tencent.smtt.export.external.interfaces.WebResourceRequest,
                errorResponse: com.tencent.smtt.export.external.interfaces.WebResourceResponse
            ) {
                LogUtils.iTag(
                    TAG,
                    "WebViewClient -- onReceivedHttpError -- requesturl:" + request.url
                            + " errorResponse:" + errorResponse
                )
                super.onReceivedHttpError(view, request, errorResponse)
            }
        }
    }


    override fun onDestroyView() {
        // Tears down the AgentWeb lifecycle before the view hierarchy goes away; this throws if
        // initAgentWeb never ran, since mAgentWeb is lateinit.
        mAgentWeb.webLifeCycle.onDestroy()
        super.onDestroyView()
    }

    /**
     * Goes back through history first unless backAlwaysClose is set. Otherwise it asks for
     * confirmation when finishAlter is set, or closes straight away. It always returns true, so
     * the back press never passes to the host.
     */
    override fun onBackPressedSupport(): Boolean {
        if (config.backAlwaysClose == false && mBridgeWebView.canGoBack()) {
            mBridgeWebView.goBack()
        } else if (config.finishAlter) {
            CommonDialog.javaShow(context, "是否关闭页面") {
                closeView()
            }
        } else {
            closeView()
        }
        return true
    }

    private fun closeView() {
        // Pops this fragment when the fragment stack allows it; otherwise the whole host activity
        // finishes.
        if (supportDelegate.isCanPop) {
            pop()
        } else {
            _mActivity.finish()
        }
    }

    fun setWebViewListener(webViewListener: OnWebViewListener) {
        mWebViewListener = webViewListener
    }

    /**
     * Callbacks from the chrome client. The onFileChoose result goes straight back to the WebView,
     * so returning true commits the implementer to answering filePathCallback. onProgress does
     * nothing by default.
     */
    interface OnWebViewListener {
        fun onFileChoose(
            acceptType: Array<String>,
            filePathCallback: ValueCallback<Array<Uri>>
        ): Boolean

        fun onProgress(webView: WebView?, pro: Int) = Unit
    }

    override fun onItemClickMore(index: Int) {
        // Indices match the MorePopBean indices built in initView.
        when (index) {
            1 -> mAgentWeb.loader.reload()
            // Cache clearing runs through Coroutine.async. Only on success is about:blank loaded
            // and then config.url, so the start page is fetched again from scratch rather than
            // reloaded.
            2 -> {
                Coroutine.async {
                    WebCacheUtil.clearWebViewCache()
                    AgentWebConfig.clearDiskCache(Utils.getApp())
                }.onSuccess {
                    mAgentWeb.loader.loadUrl("about:blank")
                    mAgentWeb.loader.loadUrl(config.url)
                }
            }
            3 -> {
                // Copies the current page URL as plain text with a null label; if the clipboard
                // service is unavailable, the toast still appears.
                val mClipboardManager =
                    context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val mClipData = ClipData.newPlainText(null, mBridgeWebView.getUrl())
                mClipboardManager?.setPrimaryClip(mClipData)
                ToastUtil.showToast("链接已复制")
            }
            4 -> {
                try {
                    val uri: Uri = Uri.parse(mBridgeWebView.getUrl())
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    _mActivity.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtil.showToast("不支持打开")
                }
            }
            5 -> {
                mBridgeWebView.goBack()
            }
            6 -> {
                mBridgeWebView.goForward()
            }
            7 -> {
                // "Home" means the configured start URL, loaded as a new page rather than by
                // walking back through history.
                mBridgeWebView.loadUrl(config.url)
            }
            8 -> {
                closeView()
            }
            9 -> {
                // Turns on remote debugging for every WebView in the process, plus console
                // logging, until the process ends.
                WebView.setWebContentsDebuggingEnabled(true)
                LogUtils.getConfig().setMLog2ConsoleSwitch(true)
                ToastUtil.showToast("调试已开启")
            }
        }
    }


    private fun getDomainName(url: String?): String {
        // \w 等价于 [A-Za-z0-9_]
        if (url == null) return ""
        val validURLRegex =
            "(?<=://)([\\w-]+\\.)+[\\w-]+(?<=/?)"
        val urls = RegexUtils.getMatches(
            validURLRegex,
            url
        )
        return if (urls.isNullOrEmpty()) "" else urls[0].replace("/", "")
    }

    private fun getProtocol(url: String?): String {
        if (url != null) {
            val index = url.indexOf(':')
            return if (index < 0) "" else url.substring(0, index) + "://"
        }
        return ""
    }


    /**
     * Lets the floating tool button be dragged while still telling taps from drags. dX and dY hold
     * the offset between the view and the finger at touch-down. Only the y position is ever
     * written, so the button moves vertically.
     */
    private class StackViewTouchListener(
        private val stackView: View,
        private val clickLimitValue: Int
    ) : View.OnTouchListener {
        private var dX = 0f
        private var dY = 0f
        private var downX = 0f
        private var downY = 0f
        private var isClickState = false

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val X = event.rawX
            val Y = event.rawY
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isClickState = true
                    downX = X
                    downY = Y
                    dX = stackView.x - event.rawX
                    dY = stackView.y - event.rawY
                }
                // Stays in the click state only while both axes remain under the limit. Once it
                // leaves, it stays a drag until the next ACTION_DOWN, because isClickState is part
                // of the condition. For example, with a 10 px limit, a 4 px wobble is still a tap
                // and a 12 px move starts dragging.
                MotionEvent.ACTION_MOVE ->                         //防止移动过程中被误判为点击事件
                    if (abs(X - downX) < clickLimitValue
                        && abs(Y - downY) < clickLimitValue
                        && isClickState
                    ) {
                        isClickState = true
                    } else { //解决点击之后移动位置过大的问题
                        isClickState = false
                        val parentView = stackView.parent
                        var x = event.rawX + dX
                        var y = event.rawY + dY
                        // Keeps the view inside its parent: y runs from 0 to parent height minus
                        // view height, and x is clamped the same way.
                        if (parentView is View) {
                            x = x.coerceAtLeast(0f)
                                .coerceAtMost((parentView.width - stackView.width).toFloat())
                            y = y.coerceAtLeast(0f)
                                .coerceAtMost((parentView.height - stackView.height).toFloat())
                        }
                        stackView.y = y
                    }
                // If the gesture ended while still in the click state, the tap is delivered
                // through performClick, which fires the view's click listener because this
                // listener consumes the raw events.
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    if (X - downX < clickLimitValue
                        && isClickState
                    ) {
                        stackView.performClick()
                    }
                }
                else -> return false
            }
            return true
        }
    }

    /**
     * Logs each permission request and answers false for all of them; subclasses can override this
     * to intercept permissions.
     */
    protected open fun getPermissionInterceptor() = PermissionInterceptor { url, permissions, action ->
        LogUtils.iTag(
            TAG,
            "mPermissionInterceptor -- intercept -- permissions:" + Arrays.toString(permissions)
                    + " action:" + action
        )
        false
    }

}
