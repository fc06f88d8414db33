/*
 * Shows a configurable web page inside a fragment, using AgentWeb with a bridge-capable WebView.
 * initView reads an MKWebConfig that was stored as JSON in the arguments, sets up the title bar,
 * the tool button with its popup menu and the system bars, and only then calls initAgentWeb.
 * initAgentWeb creates the WebView, attaches the clients, registers the JavaScript handlers and
 * the file-chooser listener, and loads the URL. Page callbacks from the WebViewClient and the
 * middleware chrome client call onPageChanged to show or hide the close button, and back handling
 * and the popup menu both end in closeView. The config field is shared state: nearly every
 * callback reads it, and the orientation handler changes it.
 */
package com.drabelia.c30Online.main

import android.Manifest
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
import android.view.WindowManager
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebChromeClient.CustomViewCallback
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels

import com.coorchice.library.SuperTextView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.IAgentWebSettings
import com.just.agentweb.MiddlewareWebChromeBase
import com.just.agentweb.PermissionInterceptor
import com.drabelia.c30Online.R
import com.drabelia.mkbase.MkBaseManager
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.coroutine.Coroutine
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.launcher.DLauncher
import com.drabelia.mkbase.permission.PermissionHelper
import com.drabelia.mkbase.pointreport.model.PointNormal
import com.drabelia.mkbase.pointreport.model.PointWork
import com.drabelia.mkbase.utils.ActivityUtils
import com.drabelia.mkbase.utils.AppUtils
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.RegexUtils
import com.drabelia.mkbase.utils.TDevice
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.utils.Utils
import com.drabelia.mkbase.view.CommonDialog
import com.drabelia.mkwebview.FixedBridgeWebView
import com.drabelia.mkwebview.WebCacheUtil
import com.drabelia.mkwebview.model.MKWebConfig
import com.drabelia.mkwebview.model.OrientationViewModel
import com.drabelia.mkwebview.model.PointJs
import com.drabelia.mkwebview.moreview.MorePopBean
import com.drabelia.mkwebview.moreview.MorePopupView

import java.io.File
import java.util.Arrays
import kotlin.math.abs

/**
 * Open so subclasses can override the capture file paths, the web settings and the permission
 * interceptor. Implementing the popup listener sends menu taps to onItemClickMore.
 */
open class WebViewFragment constructor(layoutResId: Int = R.layout.fragment_mkwebview) : BaseFragment(layoutResId),
    MorePopupView.OnPopItemClickListener {

    companion object {
        private const val TAG = "WebViewFragment"
        /**
         * newInstance stores the JSON config under this key, and initView reads it back from the
         * same key.
         */
        const val mk_web_config_key = "config"
        @JvmStatic
        fun newInstance(config: MKWebConfig): WebViewFragment {
            val bundle = Bundle().apply {
                putString(mk_web_config_key, GsonUtil.jsonCreate(config))
            }
            return WebViewFragment().apply { arguments = bundle }
        }
    }

    /**
     * The chrome middleware hands file-chooser requests to this listener. When onFileChoose
     * returns true, the listener owns the callback, and WebView expects that callback to be
     * answered.
     */
    interface OnWebViewListener {
        fun onFileChoose(acceptType: Array<String>, filePathCallback: ValueCallback<Array<Uri>>): Boolean

        /**
         * Does nothing by default, so an implementation only has to supply onFileChoose.
         */
        fun onProgress(webView: WebView, pro: Int) {

        }

    }

    /**
     * Set in two places: first by bindAgentWebSupport inside getSetting while the builder runs,
     * then by the result of the builder chain.
     */
    lateinit var mAgentWeb: AgentWeb
    /**
     * Created in initAgentWeb. The menu, back handling and page callbacks all touch it, so none of
     * them may run before initView has finished.
     */
    lateinit var mBridgeWebView: FixedBridgeWebView
    /**
     * initAgentWeb sets this to an anonymous listener. Each chrome callback checks it for null
     * before using it.
     */
    private var mWebViewListener: OnWebViewListener? = null
    /**
     * Holds the title view. setCommonTitleText looks it up lazily in case initView has not yet
     * run.
     */
    var tv_common_title: TextView? = null
    /**
     * Non-null while a fullscreen view from the web page is attached to the decor view.
     * showCustomView refuses a second one while this is set.
     */
    private var customView: View? = null
    /**
     * Kept so hideCustomView can tell the web page that its fullscreen view has been removed.
     */
    private var customViewCallback: CustomViewCallback? = null
    /**
     * Scoped to the activity, so other parts of the same activity can read the rotation flag that
     * the JavaScript orientation handler sets.
     */
    private val orientationViewModel by activityViewModels<OrientationViewModel>()
    /**
     * initView replaces this from the arguments. The orientation handler later sets landscape or
     * portrait on it, and hideCustomView reads those flags.
     */
    var config = MKWebConfig()
    /**
     * Can override config.showNav after setup. Does nothing if the layout has no common_title
     * view.
     */
    fun setCommonTitleVisible(visible: Boolean) {
        val commonTitle = findViewById<ViewGroup>(R.id.common_title)
        commonTitle?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Looks the title view up on first use, so it works even when called before initView.
     */
    fun setCommonTitleText(title: String) {
        if (tv_common_title == null) {
            tv_common_title = findViewById<TextView>(R.id.tv_common_title)
        }
        tv_common_title?.text = title
    }

    /**
     * The configuration must be parsed before any view setup, because every branch below and
     * initAgentWeb read config.
     */
    override fun initView() {
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()

        // If there are no arguments or the JSON does not parse to a bean, the default MKWebConfig
        // is kept.
        arguments?.let { data ->
            GsonUtil.json2Bean(data.getString(mk_web_config_key), MKWebConfig::class.java)
                ?.let { config = it }
        }

        val tv_right_title = findViewById<SuperTextView>(R.id.tv_right_title)

        val commonTitle = findViewById<ViewGroup>(R.id.common_title)
        commonTitle?.visibility = if (config.showNav) View.VISIBLE else View.GONE
        tv_right_title?.visibility = if (config.showWebViewTool) View.VISIBLE else View.GONE
        tv_common_title = findViewById<TextView>(R.id.tv_common_title)
        tv_common_title?.text = config.title

        val iv_back = findViewById<View>(R.id.iv_back)
        iv_back?.setOnClickListener {
            onBackPressedSupport()
        }
        val iv_close = findViewById<View>(R.id.iv_close)
        iv_close?.setOnClickListener {
            closeView()
        }
        // Builds the menu on every tap, so the back, forward and home entries match the history at
        // that moment.
        tv_right_title?.setOnClickListener {


            // An item is kept only if config enables its index. Items 5 (back) and 7 (home) also
            // need back history, and item 6 needs forward history. Example: on the first page
            // canGoBack is false, so 5 and 7 are hidden even when enabled.
            fun filterVisible(data: List<MorePopBean>) = data.filter {
                config.containsIds(it.index) && (
                        ((it.index != 5 || mBridgeWebView.canGoBack()))
                                && (it.index != 6 || mBridgeWebView.canGoForward())
                                && (it.index != 7 || mBridgeWebView.canGoBack())
                        )
            }

            // The single first-row entry has index 51, so the history clauses never apply to it
            // and only containsIds decides whether it shows.
            val itemData_sh = filterVisible(
                arrayListOf(
                    MorePopBean(51, "更多", "mkweb_icon_more")
                )
            )

            // The same visibility rule is applied inline to the second row. Each index here
            // matches a case in onItemClickMore.
            val itemData_ch = arrayListOf(
                MorePopBean(1, "刷新", "mkweb_icon_refresh"),
                MorePopBean(2, "清空缓存刷新", "mkweb_icon_cleanrefresh"),
                MorePopBean(3, "复制链接", "mkweb_icon_copy"),
                MorePopBean(4, "在浏览器中打开", "mkweb_icon_browser"),
                MorePopBean(5, "返回上一网页", "mkweb_icon_back"),
                MorePopBean(6, "显示下一网页", "mkweb_icon_forward"),
                MorePopBean(7, "返回首页", "mkweb_icon_home"),
                MorePopBean(8, "关闭", "mkweb_icon_close_b"),
                MorePopBean(9, "打开Chrome调试功能", "mkweb_icon_chrome")
            ).filter {
                (config.containsIds(it.index)
                        && (((it.index != 5 || mBridgeWebView.canGoBack()))
                        && (it.index != 6 || mBridgeWebView.canGoForward())
                        && (it.index != 7 || mBridgeWebView.canGoBack())
                        ))
            }

            // The popup header names the host that getDomainName extracts from the current URL.
            // hiddenWebViewToolTitle replaces it with an empty string.
            val title = if (config.hiddenWebViewToolTitle)"" else("网页由 ${getDomainName(mBridgeWebView.url)} 提供")
            MorePopupView.show(context, this, title, itemData_sh.toMutableList(), itemData_ch.toMutableList())
        }

        // Two styles are used. With the nav bar, the button becomes flat white text as tall as the
        // bar. Without it, the button becomes a floating, draggable chip.
        if (config.showWebViewTool && config.showNav) {
            tv_right_title?.let { key ->
                key.setTextColor(Color.WHITE)
                key.setStrokeColor(0)
                key.setStrokeWidth(0f)
                key.setSolid(0)
                key.setCorner(0f)
                key.setOnTouchListener(null)
                // Posted because the title bar has no height until it has been laid out. Assigning
                // layoutParams back to the view makes it lay out again with the new height.
                commonTitle?.post {
                    key.layoutParams.apply {
                        height = commonTitle.height
                    }
                    key.layoutParams = key.layoutParams
                }
            }
        } else if (config.showWebViewTool && !config.showNav) {
            // Floating style: gray text and border on a translucent white fill, with rounded
            // corners.
            tv_right_title?.let { key ->

                key.setTextColor(colorOf("#777777"))
                key.setStrokeColor(colorOf("#DDDDDD"))
                key.setStrokeWidth(dpOf(R.dimen.dp_1).toFloat())
                key.setSolid(colorOf("#AFFFFFFF"))
                key.setCorner(dpOf(R.dimen.dp_5).toFloat())
                // The tap tolerance is a quarter of dp_18 in pixels. Movement below that still
                // counts as a click rather than a drag.
                key.setOnTouchListener(StackViewTouchListener(key, dpOf(R.dimen.dp_18) / 4))
            }
        }

        // hiddenWindowsBar takes priority. Only when the bars stay visible and the nav bar is
        // hidden is the status bar made black with fitsSystemWindows, so the page does not sit
        // under it.
        if (config.hiddenWindowsBar) {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init()
            _mActivity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        } else if (!config.showNav) {
            ImmersionBar.with(this).statusBarColor(android.R.color.black).fitsSystemWindows(true).init()

        }
        // Runs last, because the WebView setup depends on the parsed config and on the views found
        // above.
        initAgentWeb(config.url)
    }

    /**
     * Lets a view be dragged inside its parent while still treating short touches as clicks.
     */
    private class StackViewTouchListener(
        private val stackView: View,
        private val clickLimitValue: Int
    ) : View.OnTouchListener {

        /**
         * Raw screen position at ACTION_DOWN. It is used to measure how far the finger has moved.
         */
        private var downX = 0f
        private var downY = 0f
        /**
         * Stays true until a move goes past clickLimitValue; after that it stays false for the
         * rest of the gesture.
         */
        private var isClickState = false
        /**
         * Offset between the view's position and the finger at ACTION_DOWN, so the view does not
         * jump to the finger when dragging starts.
         */
        private var dX = 0f
        private var dY = 0f

        /**
         * Every handled action returns true, which consumes the gesture, so the view's own click
         * detection never runs. performClick on ACTION_UP takes its place.
         */
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val rawX = event.rawX
            val rawY = event.rawY
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isClickState = true
                    downX = rawX
                    downY = rawY
                    dX = stackView.x - event.rawX
                    dY = stackView.y - event.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    // While movement on both axes stays under the limit and no drag has started,
                    // the event is consumed and the gesture still counts as a tap.
                    if (abs((rawX - downX)) < clickLimitValue && abs((rawY - downY)) < clickLimitValue && isClickState) {
                        return true.apply {
                            isClickState = true
                        }
                    }
                    // Once the limit is exceeded, moving back inside it does not restore click
                    // state for this gesture.
                    isClickState = false
                    // x is computed and clamped, but only y is applied, so the view moves
                    // vertically only.
                    stackView.parent.let { parent ->
                        var x = event.rawX + dX
                        var y = event.rawY + dY
                        // Keeps the view inside its parent. Example: parent height 1000 and view
                        // height 100 clamp y to the range 0 to 900.
                        if (parent is View) {
                            x = x.coerceAtLeast(0f)
                                .coerceAtMost((parent.width - stackView.width).toFloat())
                            y = y.coerceAtLeast(0f)
                                .coerceAtMost((parent.height - stackView.height).toFloat())
                        }
                        stackView.y = y
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {

                    // Calls performClick only when the gesture never switched to dragging.
                    if (rawX - downX < clickLimitValue && isClickState) {
                        stackView.performClick()
                    }
                }
                else -> return false
            }
            return true
        }
    }


    /**
     * The close button is needed only when the back arrow walks the page history, so it shows only
     * if backAlwaysClose is off and the page can go back.
     */
    protected fun onPageChanged() {
        findViewById<View>(R.id.iv_close)?.visibility =
            if (!config.backAlwaysClose && mBridgeWebView.canGoBack()) View.VISIBLE else View.GONE
    }

    fun acceptTypesContain(acceptTypes: Array<String>, acceptType: String): Boolean {
        if(acceptTypes.isEmpty()){
            return true
        }
        acceptTypes.forEach {
            if (it == acceptType) {
                return true
            } else if (it == "*/*") {
                return true
            } else if (it.isEmpty()) {
                return true
            }
        }
        return false
    }

    /**
     * Base folder for capture files. Subclasses can move it.
     */
    open fun getAppFilesDir(): String {
        return Utils.getApp().filesDir.absolutePath
    }

    /**
     * Deletes any earlier capture first, so the file-exists check in the chooser result means a
     * photo was just taken.
     */
    open fun getImagePath(): String {
        val tempFilePath = "${getAppFilesDir()}/webview_image.jpg"
        FileUtils.deleteFile(tempFilePath)
        return tempFilePath
    }

    /**
     * Cleared for the same reason as the image path. The result handler falls back to this URI
     * when no image file exists.
     */
    open fun getVideoPath(): String {
        val tempFilePath = "${getAppFilesDir()}/webview_video.mp4"
        FileUtils.deleteFile(tempFilePath)
        return tempFilePath
    }

    /**
     * Builds the WebView stack, attaches bridge handlers and the file-chooser listener, and starts
     * loading url.
     */
    private fun initAgentWeb(url: String) {
        val pic_choose: FrameLayout = findViewById<FrameLayout>(R.id.fl_content)!!


        // Must be assigned before the builder chain, because getWebViewClient wraps this same
        // instance in a BridgeWebViewClient and setWebView then installs it.
        mBridgeWebView = FixedBridgeWebView(context)

        // AgentWeb puts the WebView into fl_content at full size and applies the clients and
        // settings defined in this class before going to url.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(pic_choose, -1, FrameLayout.LayoutParams(-1, -1))
            .let {
                // The loading indicator is shown only when showProBar is set.
                if (!config.showProBar) it.closeIndicator()
                else it.useDefaultIndicator(-1, 3)
            }
            .setWebViewClient(getWebViewClient())
            .setWebChromeClient(getWebViewChromeClient())
            .setPermissionInterceptor(getPermissionInterceptor())
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .useMiddlewareWebChrome(mMiddlewareWebChromeBase)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
            .setAgentWebWebSettings(getSetting())
            .setWebView(mBridgeWebView)
            .createAgentWeb()
            .ready()
            .go(url)

        Log.i(TAG, "加载url = $url")
        // Returning true consumes the long press. With supportLongClick off the press is
        // swallowed; with it on, the WebView's default long-press handling runs.
        mBridgeWebView.isLongClickable = true
        mBridgeWebView.setOnLongClickListener { view ->
            !config.supportLongClick
        }

        // File URLs are not allowed to read other files or cross origins, while general file and
        // content access is switched on in the next block.
        mAgentWeb.webCreator.webView.overScrollMode = View.OVER_SCROLL_NEVER
        mAgentWeb.agentWebSettings.webSettings.apply {
            setAllowFileAccessFromFileURLs(false)
            setAllowUniversalAccessFromFileURLs(false)
        }
        mAgentWeb.agentWebSettings.webSettings.apply {
            allowContentAccess = true
            allowFileAccess = true
            useWideViewPort = true
            loadWithOverviewMode = true

            javaScriptEnabled = true;
            databaseEnabled = true
            domStorageEnabled = true
        }

        // Hands the download URL to whatever external app handles ACTION_VIEW. If none can start
        // it, the exception becomes a toast.
        mBridgeWebView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            Log.i(TAG, "WebViewClient -- setDownloadListener -- url:$url")
            if (config.supportDownload) {
                try {
                    val uri = Uri.parse(url)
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

        // Pages call these handler names through the bridge. "back" closes the whole fragment; it
        // does not step back through page history.
        mBridgeWebView.registerHandler("back") { data, function -> closeView() }
        // Only payloads shorter than 1000 characters are logged. Longer ones are dropped.
        mBridgeWebView.registerHandler("datedulogi") { data, function ->
            if (data.length < 1000) {
                LogUtils.i(data)
            }
        }
        // Payloads that do not parse into a PointJs save nothing. Otherwise the fields are copied
        // and the free-form data string is turned into a map.
        mBridgeWebView.registerHandler("savepoint") { data, function ->
            val point = GsonUtil.json2Bean(data, PointJs::class.java)
            Log.i(TAG, "网页埋点 $data")
            point?.apply {
                PointNormal.save(cls){
                    operation_id = point.operationId
                    handle_time = point.handleTime
                    operation_type = point.operationType
                    tea_id = point.teaId
                    stu_id = point.stuId
                    class_id = point.classId
                    operation_type = point.operationType
                    dy_data = GsonUtil.json2Map(point.data)
                }
            }
        }
        // Saves an interaction record for a PointWork parsed from the payload. If parsing fails,
        // nothing is saved.
        mBridgeWebView.registerHandler("saveinteractpoint") { data, function ->
            val work = GsonUtil.json2Bean(data, PointWork::class.java)
            Log.i(TAG, "网页互动埋点 $data")

            work?.apply {
                // An empty work id is replaced with a fixed placeholder before saving.
                if (work_id.isEmpty()) work_id="work_id"
                PointWork.save(cls, work_id){
                    student_content = work.student_content
                    teacher_content = work.teacher_content
                    handle_time = work.handle_time
                    type = work.type
                    category = work.category
                }
            }
        }

        // "landscape" and "portrait" lock the screen and set config flags that hideCustomView
        // checks later. "supportRotation" follows the sensor but does not change config. Any other
        // string is ignored.
        mBridgeWebView.registerHandler("orientation") { data, function ->
            when (data) {
                "landscape" -> {
                    config.landscape = true
                    orientationViewModel.supportRotation = false
                    _mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
                "portrait" -> {
                    // Neither flag is ever cleared, so after both commands have arrived,
                    // hideCustomView prefers landscape.
                    config.portrait = true
                    orientationViewModel.supportRotation = false
                    _mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
                "supportRotation" -> {
                    // Only the shared view model records free rotation. config.supportRotation
                    // keeps its earlier value.
                    orientationViewModel.supportRotation = true
                    _mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                }
            }
        }

        // The page reports that the login has expired, and session handling is passed to
        // MkBaseManager.
        mBridgeWebView.registerHandler("applogout") { data, function ->
            ToastUtil.showToast("登录失效，请重新登录")
            MkBaseManager.onLogoutExpired()
        }
        // Installs the default picker. Calling setWebViewListener again later replaces it.
        setWebViewListener(object : OnWebViewListener {
            override fun onFileChoose(
                acceptType: Array<String>,
                filePathCallback: ValueCallback<Array<Uri>>
            ): Boolean {
                try {
                    if (context == null) {
                        return true
                    }
                    // On grant, a chooser is built. On denial, the callback gets an empty array,
                    // which frees the page's file input.
                    PermissionHelper.requestXXP(ActivityUtils.getTopActivity(), true, {
                        try {
                            val image = File(getImagePath())
                            val video = File(getVideoPath())

                            val imageUri: Uri
                            val videoUri: Uri
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                val authority = context!!.packageName + ".fileProvider"
                                imageUri = FileProvider.getUriForFile((_mActivity), authority, image)
                                videoUri = FileProvider.getUriForFile((_mActivity), authority, video)
                            } else {
                                imageUri = Uri.fromFile(image)
                                videoUri = Uri.fromFile(video)
                            }

                            val cameraIntents = ArrayList<Intent>()

                            //acceptType包含image时采用拍照方式
                            if (acceptTypesContain(acceptType, "image/*")) {
                                val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                // EXTRA_OUTPUT is set only when a camera app resolves, but the
                                // capture intent is added to the list either way.
                                if (captureIntent.resolveActivity(context!!.packageManager) != null) {
                                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                                }
                                cameraIntents.add(captureIntent)
                            }

                            //acceptType包含video时采用拍视频的方式
                            if (acceptTypesContain(acceptType, "video/*")) {
                                val captureIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                                if (captureIntent.resolveActivity(context!!.packageManager) != null) {
                                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri)
                                }
                                cameraIntents.add(captureIntent)
                            }

                            //选择文件
                            val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
                            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
                            if (acceptType.isEmpty() || (acceptType.size == 1 && acceptType[0].isEmpty())) {
                                contentSelectionIntent.type = "*/*"
                            } else if (acceptType.size == 1) {
                                contentSelectionIntent.type = acceptType[0]
                            } else {
                                contentSelectionIntent.type = "*/*"
                                contentSelectionIntent.putExtra(Intent.EXTRA_MIME_TYPES, acceptType)
                            }
                            cameraIntents.add(contentSelectionIntent)


                            //多媒体选择文件
                            val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.getMediaScannerUri())
                            // The media picker gets the same MIME rule. It becomes the chooser's
                            // main intent, and the camera and GET_CONTENT intents are offered
                            // alongside it.
                            if (acceptType.isEmpty() || (acceptType.size == 1 && acceptType[0].isEmpty())) {
                                pickIntent.type = "*/*"
                            } else if (acceptType.size == 1) {
                                pickIntent.type = acceptType[0]
                            } else {
                                pickIntent.type = "*/*"
                                pickIntent.putExtra(Intent.EXTRA_MIME_TYPES, acceptType)
                            }

                            // The camera intents and the content selection intent go in as
                            // EXTRA_INITIAL_INTENTS, so they appear next to the picker in one
                            // chooser.
                            val chooserIntent = Intent.createChooser(pickIntent, "选择文件")
                            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toTypedArray())

                            // A result URI from the returned data wins. A camera capture writes to
                            // EXTRA_OUTPUT and may return no data, so then the presence of the
                            // image file decides between the image and video URIs.
                            DLauncher.init(this@WebViewFragment)
                                .startActivityForResult(chooserIntent) { resultCode, data ->
                                    if (resultCode == Activity.RESULT_OK) {
                                        data?.data?.let { result ->
                                            Log.v(TAG, "$TAG # result.getPath()=${result.path}")
                                            filePathCallback.onReceiveValue(arrayOf(result))
                                        }
                                            ?: if (FileUtils.isFileExists(image.absolutePath)) {
                                                Log.v(TAG, "$TAG # result.getPath()=${imageUri}")
                                                filePathCallback.onReceiveValue(arrayOf(imageUri))
                                            } else {
                                                Log.v(TAG, "$TAG # result.getPath()=$videoUri")
                                                filePathCallback.onReceiveValue(arrayOf(videoUri))
                                            }
                                    } else {
                                        // On cancel or failure the callback still gets an empty
                                        // array, so the page can open the chooser again.
                                        filePathCallback.onReceiveValue(arrayOf())
                                    }

                                }

                        } catch (e: Exception) {
                            // Any error while building the intents also answers the callback with
                            // an empty array, then shows the message.
                            filePathCallback.onReceiveValue(arrayOf())
                            ToastUtil.showToast(e.localizedMessage)
                        }
                    }, {
                        filePathCallback.onReceiveValue(arrayOf())
                        ToastUtil.showToast("没有权限选择文件")
                    }, *arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ), noticeMsg = "是否允许打开相机权限和读写文件权限，用来进行保存文件或拍照上传？")
                } catch (e: Throwable) {
                    // Errors outside the permission flow are logged and uploaded, and the method
                    // still returns true.
                    LogUtils.eTag("onFileChoose -- error", e.message)
                    LogUtils.uploadLog2OSS("onFileChoose")
                }
                return true
            }
        })
    }

    /**
     * toSetting calls this last, so whatever an override sets here wins over the earlier
     * adjustments. Mixed HTTP and HTTPS content is always allowed.
     */
    protected open fun getWebViewSetting(webSettings: WebSettings): WebSettings? {
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        webSettings.savePassword = false
        webSettings.domStorageEnabled = true
        return webSettings
    }

    fun setWebViewListener(webViewListener: OnWebViewListener) {
        mWebViewListener = webViewListener
    }

    /**
     * Handles file choosing, progress and titles on top of the chrome client set in the builder.
     */
    private val mMiddlewareWebChromeBase: MiddlewareWebChromeBase = object : MiddlewareWebChromeBase() {
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: WebChromeClient.FileChooserParams
        )
                : Boolean {
            // For one hard-coded application package the event is claimed without opening any
            // picker.
            return if (Utils.getApp().packageName == "com.brasavia.studentwebpadlet") {
                true
            } else
                if (mWebViewListener != null) {
                    mWebViewListener!!.onFileChoose(fileChooserParams.acceptTypes, filePathCallback)
                } else {
                    super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
                }
        }

        // Older single-file path: the array callback is adapted to a single URI, passing the first
        // entry or null when the array is empty.
        override fun openFileChooser(uploadFile: ValueCallback<Uri>, acceptType: String, capture: String) {
            if (mWebViewListener != null) {
                mWebViewListener!!.onFileChoose(arrayOf(acceptType)) { t -> uploadFile.onReceiveValue(if (t.isNotEmpty()) t[0] else null) }
            }
        }

        override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
            Log.i("Info", "onJsAlert:$url")
            return super.onJsAlert(view, url, message, result)
        }

        // Progress goes to the listener. onPageChanged runs on any progress of 1 or more, so the
        // close button updates while loading and not only when the page finishes.
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            if (mWebViewListener != null) {
                mWebViewListener!!.onProgress(view, newProgress)
            }
            Log.i("Info", "onProgressChanged:")
            if (newProgress >= 1) {
                onPageChanged()
            }
        }

        // When showWebTitle is set, the page title replaces the bar text, falling back to
        // config.title when the title is null.
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            if (config.showWebTitle) {
                tv_common_title?.text = title ?: config.title
            }
        }
    }


    /**
     * Extends the user agent so pages can detect the app: markers are appended in order to the
     * existing string.
     */
    private fun getSetting(): IAgentWebSettings<*> {
        return object : AbsAgentWebSettings() {
            /**
             * Assigns mAgentWeb as soon as AgentWeb binds the settings, before createAgentWeb
             * returns.
             */
            override  fun bindAgentWebSupport(agentWeb: AgentWeb) {
                mAgentWeb = agentWeb
            }

            override fun toSetting(webView: WebView): IAgentWebSettings<AbsAgentWebSettings> {
                super.toSetting(webView)
                // isShieldUseUserAgent leaves out only the two version markers. The app identity
                // marker with product id, package name and version name is always appended.
                if (!config.isShieldUseUserAgent) {
                    webSettings.userAgentString = "${webSettings.userAgentString} AndroidVersion(1)datedu "
                    webSettings.userAgentString = "${webSettings.userAgentString} MKAPPJSVersion(1) "
                }
                webSettings.userAgentString =
                        "${webSettings.userAgentString} DrabeLiaAPP(android,1,${config.productId},${AppUtils.getAppPackageName()},${AppUtils.getAppVersionName()}) "

                // add17external appends one more fixed token after the identity marker.
                if(config.add17external){
                    webSettings.userAgentString =
                            "${webSettings.userAgentString} 17Zuoye "
                }
                getWebViewSetting(webSettings)
                return this
            }
        }
    }

    /**
     * Handles only fullscreen enter and exit for page content such as video.
     */
    private fun getWebViewChromeClient(): WebChromeClient {
        return object : WebChromeClient() {
            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                super.onShowCustomView(view, callback)
                showCustomView(view, callback)
            }

            override fun onHideCustomView() {
                super.onHideCustomView()
                hideCustomView()
            }
        }
    }

    /**
     * Attaches the page's fullscreen view to the decor view over the whole window, and stores it
     * and its callback for hideCustomView.
     */
    private fun showCustomView(view: View, callback: CustomViewCallback) {
        // Orientation switches to landscape before the checks below, so it changes even when the
        // view is refused.
        _mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // 已有全屏视图或该视图已有父布局时，直接通知隐藏
        if (customView != null) {
            // A second fullscreen request is refused while one is already shown.
            callback.onCustomViewHidden()
            return
        }
        // A view that already has a parent cannot be added to the decor view, so the request is
        // refused.
        if (view.parent != null) {
            callback.onCustomViewHidden()
            return
        }
        val decorView = _mActivity.window.decorView as FrameLayout
        decorView.addView(view, FrameLayout.LayoutParams(-1, -1))
        customView = view
        customViewCallback = callback

    }


    /**
     * Picks the orientation to return to: the landscape flag, then the portrait flag, then
     * config.supportRotation. Otherwise it flips the current orientation; example: still landscape
     * from fullscreen with no flags set gives portrait.
     */
    private fun hideCustomView() {
        _mActivity.requestedOrientation = if (config.landscape) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else if (config.portrait) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else if (config.supportRotation) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR
        } else {
            if (TDevice.isLandscape()) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
        // Orientation is restored even when no fullscreen view is attached.
        if (customView == null) {
            return
        }
        // 移除custom的view
        val decorView = _mActivity.window.decorView as FrameLayout
        // Clearing customView allows the next showCustomView call to succeed.
        decorView.removeView(customView)
        customView = null

        // 通知WebChromeClient custom view已经被移除
        if (customViewCallback != null) {
            customViewCallback?.onCustomViewHidden()
        }

        // 显示 web view
        mBridgeWebView.visibility = View.VISIBLE

    }

    /**
     * Destroys the WebView through AgentWeb's lifecycle before the fragment view goes away.
     */
    override fun onDestroyView() {
        mAgentWeb.webLifeCycle.onDestroy()
        super.onDestroyView()
    }

    /**
     * Always returns true, so the host never handles back itself. History is used first unless
     * backAlwaysClose is set.
     */
    override fun onBackPressedSupport(): Boolean {
        if (!config.backAlwaysClose && mBridgeWebView.canGoBack()) {
            mBridgeWebView.goBack()
        } else {
            // finishAlter asks for confirmation before closing. Dismissing the dialog leaves the
            // page open.
            if (config.finishAlter) {
                CommonDialog.javaShow(context, "是否关闭页面") {
                    closeView()
                }
            } else {
                closeView()
            }
        }
        return true
    }

    /**
     * Pops this fragment when the fragment stack allows it, and otherwise finishes the activity.
     */
    private fun closeView() {
        if (supportDelegate.isCanPop) {
            pop()
        } else {
            _mActivity.finish()
        }
    }

    private fun getProtocol(url: String?): String {
        url?.let {
            val index = it.indexOf(':')
            return if (index < 0) "" else it.substring(0, index) + "://"
        }
        return ""
    }

    /**
     * Logs each permission request and returns false, so it never intercepts one.
     */
    protected open fun getPermissionInterceptor(): PermissionInterceptor {
        return PermissionInterceptor { _, permissions, action ->
            Log.i(TAG, "mPermissionInterceptor -- intercept -- permissions:${Arrays.toString(permissions)} action:${action}")
            false
        }
    }

    /**
     * Routes navigation: the domain check first, then web, bridge and file schemes, then forbidden
     * protocols, and finally handing the URL to an external app.
     */
    private fun getWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            /**
             * Created once per client and reused for bridge URL handling and page-finished setup.
             * It wraps the WebView assigned in initAgentWeb.
             */
            var mBridgeWebViewClient = BridgeWebViewClient(mBridgeWebView)

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Log.i(TAG, "WebViewClient -- shouldOverrideUrlLoading -- url:$url")

                // With isProhibitJump, URLs containing the listed domain are sent to the bundled
                // error page instead.
                return if (config.isProhibitJump && url.contains("nuxtjs.org")) {
                    mBridgeWebViewClient.shouldOverrideUrlLoading(view, "file:///android_asset/network_error.html")
                } else if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("wvjbscheme://") || url.startsWith("yy://") || url.startsWith("file:///")) {
                    mBridgeWebViewClient.shouldOverrideUrlLoading(view, url)
                } else if (config.isForbiddenProtocol(getProtocol(url))) {
                    ToastUtil.showToast("禁止打开此地址")
                    true
                } else {
                    // Any other scheme opens in an external app. Returning true keeps the WebView
                    // from loading it, even when no app can open it.
                    try {
                        val uri = Uri.parse(url)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        _mActivity.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToastUtil.showToast("不支持打开")
                    }
                    true
                }
            }

            /**
             * Also checks when a page starts, to catch loads that shouldOverrideUrlLoading does
             * not see.
             */
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                if (config.isProhibitJump && url != null && url.contains("nuxtjs.org") && view != null) {
                    view.loadUrl("file:///android_asset/network_error.html")
                }

                Log.i(TAG, "WebViewClient -- onPageStarted -- url:$url")
                // 检测到不合法的url，回跳到网络异常页面
                if (config.isProhibitJump && url != null && url.contains("nuxtjs.org") && view != null) {
                    view.loadUrl("file:///android_asset/network_error.html")
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Passes each finished page to the bridge client so the JavaScript bridge is set
                // up for that page, then updates the close button.
                mBridgeWebViewClient.onPageFinished(view, url)
                Log.i(TAG, "WebViewClient -- onPageFinished -- url:$url")

                onPageChanged()
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                // The error code and description are read only on Android M and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Log.i(TAG, "WebViewClient -- onReceivedError -- request:${request.url} error:${error.errorCode} ${error.description}")
                }
            }

            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
                Log.i(TAG, "WebViewClient -- onReceivedHttpError -- requesturl:${request.url} errorResponse:$errorResponse")
                super.onReceivedHttpError(view, request, errorResponse)
            }
        }
    }

    /**
     * 拦截 更多面板 item点击事件
     */
    override
    /**
     * Each index matches a MorePopBean defined in initView's menu lists.
     */
    fun onItemClickMore(index: Int) {
        when (index) {
            1 -> mAgentWeb.urlLoader.reload()
            2 -> {
                // Clears the WebView and AgentWeb caches off the main thread. On success it blanks
                // the page and then reloads config.url, the start page, not the current one.
                Coroutine.async {
                    WebCacheUtil.clearWebViewCache()
                    AgentWebConfig.clearDiskCache(Utils.getApp())
                }.onSuccess {
                    // Loading about:blank first drops the current page before the start URL loads
                    // again.
                    mAgentWeb.urlLoader.loadUrl("about:blank")
                    mAgentWeb.urlLoader.loadUrl(config.url)
                }

            }
            3 -> {
                // Copies the current URL. The toast shows even when no clipboard service is
                // returned.
                val cm = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val mClipData = ClipData.newPlainText(null, mBridgeWebView.url)
                cm?.setPrimaryClip(mClipData)
                ToastUtil.showToast("链接已复制")
            }
            4 -> try {
                // Opens the current URL in an external app. If none can handle it, a toast reports
                // that.
                val uri = Uri.parse(mBridgeWebView.url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                _mActivity.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtil.showToast("不支持打开")
            }
            5 -> mBridgeWebView.goBack()
            6 -> mBridgeWebView.goForward()
            // Goes to the start URL as a new entry; existing history is kept.
            7 -> mBridgeWebView.loadUrl(config.url)
            8 -> closeView()
            9 -> {
                // Turns on remote WebView debugging for the whole process and switches logging to
                // the console.
                WebView.setWebContentsDebuggingEnabled(true)
                LogUtils.getConfig().mLog2ConsoleSwitch = true
                ToastUtil.showToast("调试已开启")
            }
        }
    }

    /**
     * @param url http://news.baidu.com/a/b/c/index.html?id=191008192935
     * @return news.baidu.com
     */
    private fun getDomainName(url: String?): String {
        // A null URL gives an empty domain.
        if (url == null) {
            return ""
        }
        val regex = "(?<=://)([\\w-]+\\.)+[\\w-]+(?<=/?)"
        val data = RegexUtils.getMatches(regex, url)
        return if (data.isNullOrEmpty()) {
            ""
        } else {
            data[0].replace("/", "")
        }
    }
}
