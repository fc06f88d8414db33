/*
 * Hosts a web page inside a fragment. initView reads an MKWebConfig from the arguments JSON and
 * sets up the title bar, the "more" tool button and the system bars. It then calls initAgentWeb,
 * which builds an AgentWeb around a FixedBridgeWebView with its own WebViewClient,
 * WebChromeClient, middleware chrome client and settings. Navigation passes through
 * getWebViewClient, which blocks a configured host, hands web and bridge schemes to
 * BridgeWebViewClient and sends other schemes to external apps; page progress and finish call
 * onPageChanged to refresh the close button. The shared config is read by nearly every callback
 * and changed by the JS "orientation" handler.
 */
package com.brasavia.lib_schoolmessage.home.notice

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
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels

import com.coorchice.library.SuperTextView
import com.brasavia.lib_schoolmessage.R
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
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.coroutine.Coroutine
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.launcher.DLauncher
import com.drabelia.mkbase.permission.PermissionUtils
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
import com.drabelia.mkwebview.moreview.MorePopBean
import com.drabelia.mkwebview.moreview.MorePopupView

import java.io.File
import java.util.ArrayList
import java.util.Arrays

import kotlin.math.abs

/**
 * 使用 AgentWeb 加载网页的页面
 */
open class NoticeWebFragment(layoutResId: Int = R.layout.fragment_mkwebview) : BaseFragment(layoutResId),
  MorePopupView.OnPopItemClickListener {

  /**
   * Assigned by the builder chain in initAgentWeb and also by bindAgentWebSupport in getSetting;
   * onDestroyView and the menu actions use it, so initView must have run first.
   */
  lateinit var mAgentWeb: AgentWeb
  /**
   * Created in initAgentWeb before getWebViewClient() is evaluated, because that client builds its
   * BridgeWebViewClient from this field in a property initializer.
   */
  lateinit var mBridgeWebView: FixedBridgeWebView
  /**
   * Text of the ban.html asset, read by preloadResource; it stays null if reading throws an Error.
   */
  private var mBanPageHtmlTxt: String? = null
  /**
   * Fullscreen view attached to the decor view; it is non-null only between showCustomView and
   * hideCustomView, and it is used to reject a second fullscreen request.
   */
  private var customView: View? = null
  private var customViewCallback: WebChromeClient.CustomViewCallback? = null
  /**
   * Filled eagerly in initView and lazily in setCommonTitleText; onReceivedTitle writes the page
   * title into it.
   */
  var tv_common_title: TextView? = null
  /**
   * Scoped to the host activity through activityViewModels. Its supportRotation flag is set by the
   * JS "orientation" handler and read by hideCustomView.
   */
  private val orientationViewModel: OrientationViewModel by activityViewModels()

  companion object {
    // Bundle key under which newInstance stores the config as JSON and initView reads it back.
    const val mk_web_config_key = "config"
    private const val TAG = "NoticeWebFragment"

    // The config travels as a JSON string in the arguments, so it survives fragment recreation;
    // initView turns it back into an MKWebConfig.
    @JvmStatic
    fun newInstance(config: MKWebConfig) =
      NoticeWebFragment().apply {
        arguments = Bundle().apply {
          putString(mk_web_config_key, GsonUtil.jsonCreate(config))
        }
      }
  }

  /**
   * 设置头部工具栏是否显示
   * @param visible Boolean
   */
  fun setCommonTitleVisible(visible: Boolean) {
    // The view is looked up on every call. The safe call makes this a no-op when the layout has no
    // common_title.
    findViewById<ViewGroup>(R.id.common_title)?.visibility = if (visible) View.VISIBLE else View.GONE
  }

  /**
   * 设置头部标题文案
   * @param title String
   */
  fun setCommonTitleText(title: String) {
    // The lookup result is cached in tv_common_title, so later calls skip findViewById.
    if (tv_common_title == null) {
      tv_common_title = findViewById(R.id.tv_common_title)
    }
    tv_common_title?.text = title
  }

  /**
   * Holds default values until initView replaces them. If the arguments are missing, or the JSON
   * parses to null, the defaults stay in place.
   */
  var config = MKWebConfig()
  private fun inBaseUrl(url: String): Boolean {
    val baseUrlArr = config.url.split("/")
    val urlArr = url.split("/")
    return if (baseUrlArr.size >= 3 && urlArr.size >= 3) {
      baseUrlArr[2] == urlArr[2]
    } else {
      false
    }
  }

  /**
   * Only Error subclasses are caught here; an Exception thrown by the read passes up to initView.
   */
  private fun preloadResource() {
    try {
      mBanPageHtmlTxt = FileUtils.readAssets2String("ban.html")
    } catch (e: Error) {
      LogUtils.eTag("preloadResource error", e.toJson())
      e.printStackTrace()
    }
  }

  /**
   * Each call builds a new client. It logs every resource request and then lets the default
   * handling supply the response.
   */
  private fun getWebViewClient(): WebViewClient = object : WebViewClient() {
    override fun shouldInterceptRequest(
      view: WebView?,
      request: WebResourceRequest?
    ): WebResourceResponse? {
      LogUtils.iTag(TAG, request?.toJson())
      return super.shouldInterceptRequest(view, request)
    }

    // Built when the anonymous client is constructed. The overridden callbacks below forward URL
    // overrides and page-finished events to it, so the jsbridge library sees them.
    var mBridgeWebViewClient = BridgeWebViewClient(mBridgeWebView)
    // Checks run in order: the blocked-host test, then the web/bridge scheme whitelist, then the
    // forbidden-protocol test, then an external ACTION_VIEW. The return value tells WebView
    // whether it must skip loading the URL itself.
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
      LogUtils.iTag(TAG, "shouldOverrideUrlLoading url:$url")
      // With isProhibitJump on, any URL containing this fixed host text is replaced by the local
      // network_error asset. Returning true stops the original load.
      if (config.isProhibitJump && url.contains("nuxtjs.org")) {
        // 拦截跳转
        view.loadUrl("file:///android_asset/network_error.html")
        return true
      }

      // 网页地址与 jsbridge 协议交给 BridgeWebViewClient 处理，其余协议尝试用外部应用打开
      if (url.startsWith("http://")
        || url.startsWith("https://")
        || url.startsWith("wvjbscheme://")
        || url.startsWith("yy://")
        || url.startsWith("file:///")
      ) {
        return mBridgeWebViewClient.shouldOverrideUrlLoading(view, url)
      } else {
        if (config.isForbiddenProtocol(url.getProtocol())) {
          ToastUtil.showToast("禁止打开此地址")
        } else {
          try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // If no installed app handles the scheme, startActivity throws; the catch below shows
            // a toast instead of crashing.
            _mActivity.startActivity(intent)
          } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.showToast("不支持打开")
          }
        }
        // Returns true for every non-web scheme, whether it was opened, refused or failed, so
        // WebView never tries to load it.
        return true
      }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
      super.onPageStarted(view, url, favicon)
      // The block is checked again here because loads started from code, such as the first
      // go(url), do not pass through shouldOverrideUrlLoading.
      if(config.isProhibitJump&&!url.isNullOrEmpty()&&url.contains("nuxtjs.org")){
        view?.loadUrl("file:///android_asset/network_error.html")
      }
      Log.i(TAG, "WebViewClient -- onPageStarted -- url:$url")
      if (config.isProhibitJump && !url.isNullOrEmpty() && url.contains("nuxtjs.org")) {
        if (view != null) {
          view.loadUrl("file:///android_asset/network_error.html")
        }
      }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
      super.onPageFinished(view, url)
      // Forwarded so the bridge library's page-finished handling runs. onPageChanged then reads
      // the updated back history.
      mBridgeWebViewClient.onPageFinished(view, url)
      Log.i(TAG, "WebViewClient -- onPageFinished -- url:$url")
      onPageChanged()
    }

    override fun onReceivedError(
      view: WebView,
      request: WebResourceRequest,
      error: WebResourceError
    ) {
      super.onReceivedError(view, request, error)
      // getErrorCode and getDescription need API 23. On older devices nothing is logged.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        Log.i(TAG, "WebViewClient -- onReceivedError -- request:${request.url} error:${error.errorCode} ${error.description}")
      }
    }

    override fun onReceivedHttpError(
      view: WebView,
      request: WebResourceRequest,
      errorResponse: WebResourceResponse
    ) {
      Log.i(TAG, "WebViewClient -- onReceivedHttpError -- requesturl:${request.url} errorResponse:${errorResponse}")
      super.onReceivedHttpError(view, request, errorResponse)
    }

  }

  /**
   * Order matters here: config must be parsed before any view reads it, and the toolbar is set up
   * before initAgentWeb creates the WebView.
   */
  override fun initView() {
    // 先设置空策略，之后对 builder 的修改不再生效
    val vmPolicyBuilder = StrictMode.VmPolicy.Builder()
    StrictMode.setVmPolicy(vmPolicyBuilder.build())
    vmPolicyBuilder.detectFileUriExposure()
    // Missing arguments or unparsable JSON leave the default config in place.
    arguments?.let { bundle ->
      GsonUtil.json2Bean(bundle.getString(mk_web_config_key), MKWebConfig::class.java)?.let {
        config = it
      }
    }
    val tv_right_title = findViewById<SuperTextView>(R.id.tv_right_title)
    val common_title = findViewById<ViewGroup>(R.id.common_title)
    // showNav controls the whole title bar, and showWebViewTool controls the "more" button.
    common_title?.visibility = if (config.showNav) View.VISIBLE else View.GONE
    tv_right_title?.visibility = if (config.showWebViewTool) View.VISIBLE else View.GONE
    tv_common_title = findViewById(R.id.tv_common_title)
    tv_common_title?.text = config.title
    // The back icon follows the same rule as the system back key: step back in history if
    // possible, otherwise close.
    findViewById<View>(R.id.iv_back)?.setOnClickListener {
      onBackPressedSupport()
    }
    findViewById<View>(R.id.iv_close)?.setOnClickListener {
      closeView()
    }

    // Both lists are built on each click, so the history-based filters reflect the current page.
    tv_right_title?.setOnClickListener {
      val allFunList = listOf(
        MorePopBean(51, "更多", "mkweb_icon_more")
      ).filter { config.containsIds(it.index) }

      val moreList = listOf(
        MorePopBean(1, "刷新", "mkweb_icon_refresh"),
        MorePopBean(
          2,
          "清空缓存刷新",
          "mkweb_icon_cleanrefresh"
        ),
        MorePopBean(3, "复制链接", "mkweb_icon_copy"),
        MorePopBean(4, "在浏览器中打开", "mkweb_icon_browser"),
        MorePopBean(5, "返回上一网页", "mkweb_icon_back"),
        MorePopBean(6, "显示下一网页", "mkweb_icon_forward"),
        MorePopBean(7, "返回首页", "mkweb_icon_home"),
        MorePopBean(8, "关闭", "mkweb_icon_close_b"),
        MorePopBean(9, "打开Chrome调试功能", "mkweb_icon_chrome")
      )
        .filter {
          // Every item needs its id listed in config. "Back" (5) and "home" (7) also need back
          // history, and "forward" (6) needs forward history. On a first page with no history,
          // items 5, 6 and 7 are dropped even when config allows them.
          config.containsIds(it.index) &&
              (it.index != 5 || mBridgeWebView.canGoBack()) &&
              (it.index != 6 || mBridgeWebView.canGoForward()) &&
              (it.index != 7 || mBridgeWebView.canGoBack())
        }
      // The tip names the host of the current URL, taken from getDomainName; it is empty when
      // hiddenWebViewToolTitle is set.
      val tips = if (config.hiddenWebViewToolTitle) {
        ""
      } else {
        val domainStr = getDomainName(mBridgeWebView.url)
        "网页由 $domainStr 提供"
      }

      // The fragment passes itself as the listener, so taps on items come back through
      // onItemClickMore.
      MorePopupView.show(
        context, this, tips,
        mData1 = allFunList.toMutableList(),
        mData2 = moreList.toMutableList()
      )
    }
    if (config.showWebViewTool) {
      // With the nav bar shown, the button sits inside it. It gets plain transparent styling, the
      // same height as the title bar, and no dragging.
      if (config.showNav) {
        tv_right_title?.apply {
          setTextColor(Color.WHITE)
          setStrokeColor(Color.TRANSPARENT)
          setStrokeWidth(0F)
          setSolid(Color.TRANSPARENT)
          setCorner(0F)
          // Posted because common_title only has a height after its layout pass; reading it
          // earlier gives 0.
          common_title?.post {
            updateLayoutParams {
              height = common_title.height
            }
          }
          setOnTouchListener(null)
        }
      } else {
        // Without a nav bar the button floats over the page as a bordered, translucent pill. It
        // can be dragged up and down, and a move under a quarter of dp_18 still counts as a tap.
        tv_right_title?.apply {
          setTextColor("#777777".colorOf())
          setStrokeColor("#DDDDDD".colorOf())
          setStrokeWidth(R.dimen.dp_1.dpOf().toFloat())
          setSolid("#AFFFFFFF".colorOf())
          setCorner(R.dimen.dp_5.dpOf().toFloat())
          setOnTouchListener(
            StackViewTouchListener(
              this,
              R.dimen.dp_18.dpOf() / 4
            )
          )
        }
      }
    }
    // hiddenWindowsBar hides the system bars and makes the status bar translucent. Otherwise, when
    // there is no nav bar, the status bar turns black and the content fits the system windows, so
    // the page does not sit under the status bar.
    if (config.hiddenWindowsBar) {
      ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init()
      _mActivity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    } else {
      if (!config.showNav) {
        ImmersionBar.with(this).statusBarColor(android.R.color.black).fitsSystemWindows(true)
          .init()
      }
    }
    initAgentWeb(config.url)
    preloadResource()
  }

  /**
   * Tells a tap from a drag. ACTION_DOWN records the start point and the view offset. Moves within
   * clickLimitValue on both axes keep the click state. A larger move switches to dragging, which
   * moves the view vertically, kept inside its parent. On lift, a click is performed only if the
   * gesture is still a tap.
   */
  private class StackViewTouchListener(
    private val stackView: View,
    private val clickLimitValue: Int
  ) : View.OnTouchListener {

    /**
     * dX and dY are the offset between the view's position and the finger's raw position at the
     * down event. Adding them back keeps the same point of the view under the finger.
     */
    private var dX = 0f
    private var dY = 0f
    private var downX = 0f
    private var downY = 0f
    /**
     * Set on ACTION_DOWN and cleared by the first move past the threshold. The MOVE branch only
     * keeps it true when it is already true, so a gesture that has started dragging cannot become
     * a click again.
     */
    private var isClickState = false

    override fun onTouch(v: View, event: MotionEvent): Boolean {
      val currentX = event.rawX
      val currentY = event.rawY

      when (event.action) {

        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
          // Example: limit 10, down at x=100, lift at x=104 with no large move gives a click.
          // After a drag, isClickState is false and the lift does nothing.
          if (currentX - downX < clickLimitValue && isClickState) {
            stackView.performClick()
          }
        }
        MotionEvent.ACTION_MOVE -> {
          if (abs(currentX - downX) < clickLimitValue &&
            abs(currentY - downY) < clickLimitValue && isClickState
          ) {
            isClickState = true
            return true
          } else {
            isClickState = false
            val parent = stackView.parent
            // Example: view y=200 and down rawY=500 give dY=-300. A finger at rawY=560 gives
            // newY=260, so the view follows the finger 60px down.
            var newX = event.rawX + dX
            var newY = event.rawY + dY
            if (parent is View) {
              val parentWidth = parent.width
              val parentHeight = parent.height
              newX = 0f.coerceAtLeast(newX) // Don't allow the FAB past the left hand side of the parent
              newX = newX.coerceAtMost(
                (parentWidth - stackView.width).toFloat()
              ) // Don't allow the FAB past the right hand side of the parent
              newY = 0f.coerceAtLeast(newY) // Don't allow the FAB past the top of the parent
              newY = newY.coerceAtMost(
                (parentHeight - stackView.height).toFloat()
              ) // Don't allow the FAB past the bottom of the parent
            }

            //将移动后的距离直接赋值给view,不用animation动画，这样会没有回弹效果
            stackView.y = newY
          }
        }
        MotionEvent.ACTION_DOWN -> {
          isClickState = true
          downX = currentX
          downY = currentY
          dX = stackView.x - event.rawX
          dY = stackView.y - event.rawY
        }
        else -> return false
      }

      // Handled actions return true, so later events of the same gesture still reach this
      // listener.
      return true
    }
  }

  /**
   * 当页面状态变化时，更新部分控件状态（比如返回按钮）
   */
  protected fun onPageChanged() {
    // The close icon is shown only when there is back history and backAlwaysClose is off; in that
    // state back steps through pages, so close offers a direct exit. This is called from page
    // finish and from progress updates.
    findViewById<View>(R.id.iv_close)?.visibility =
      if (config.backAlwaysClose || !mBridgeWebView.canGoBack()) View.GONE else View.VISIBLE
  }


  private fun initAgentWeb(url: String) {
    val fl_content = findViewById<FrameLayout>(R.id.fl_content)
    // Must be created before the builder chain below calls getWebViewClient(), which reads this
    // field.
    mBridgeWebView = FixedBridgeWebView(context)
    // The WebView fills fl_content, and the `!!` throws if the layout lacks it. A progress
    // indicator is used only when showProBar is set, and opening other pages is set to DISALLOW.
    mAgentWeb = AgentWeb.with(this)
      .setAgentWebParent(fl_content!!, -1, FrameLayout.LayoutParams(-1, -1))
      .run {
        if (config.showProBar) useDefaultIndicator(-1, 3) else closeIndicator()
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
    mBridgeWebView.isLongClickable = true
    // When supportLongClick is false, the listener returns true and consumes the long press.
    // Otherwise WebView's default long-press handling runs.
    mBridgeWebView.setOnLongClickListener { !config.supportLongClick }
    mAgentWeb.webCreator.webView.overScrollMode = View.OVER_SCROLL_NEVER // 去除webview的边际
    // These settings run after the AgentWeb settings step, so they win over values set there for
    // the same fields. File URLs may not read other files or other origins, but general file and
    // content access stays on.
    mAgentWeb.agentWebSettings.webSettings.apply {
      allowFileAccessFromFileURLs = false
      allowUniversalAccessFromFileURLs = false
      allowContentAccess = true
      allowFileAccess = true
      useWideViewPort = true
      loadWithOverviewMode = true
      javaScriptEnabled = true
      databaseEnabled = true
      domStorageEnabled = true
    }

    // Exposes JavaScriptInterface to page scripts as the global object "master", so pages can call
    // master.DoGoback().
    mBridgeWebView.addJavascriptInterface(JavaScriptInterface(), "master")
    mBridgeWebView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
      Log.i(TAG, "WebViewClient -- setDownloadListener -- url:$url")
      // Downloads are not handled in the app. The URL is handed to an external viewer when
      // supportDownload is set, and refused with a toast otherwise.
      if (config.supportDownload) {
        try {
          //browser
          val uri = Uri.parse(url)
          val intent = Intent(Intent.ACTION_VIEW, uri)
          _mActivity.startActivity(intent)
        } catch (e: Exception) {
          e.printStackTrace()
          ToastUtil.showToast("不支持下载")
        }
      } else ToastUtil.showToast("禁止下载")
    }
    // The "back" bridge call closes the page whatever the history holds. DoGoback, by contrast,
    // goes through onBackPressedSupport.
    mBridgeWebView.registerHandler("back") { data, function ->
      closeView()
    }
    // "landscape" and "portrait" lock the orientation and record it in config, so hideCustomView
    // can restore it after fullscreen. "supportRotation" lets the sensor decide, and any other
    // value is ignored. The config flags are only ever set here, and hideCustomView checks
    // landscape before portrait.
    mBridgeWebView.registerHandler("orientation") { data, function ->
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
      }
    }
    // The middleware's onShowFileChooser asks this listener before falling back to the default
    // chooser.
    this.setWebViewListener(object : NoticeWebFragment.OnWebViewListener {
      override fun onFileChoose(
        acceptType: Array<String>,
        filePathCallback: ValueCallback<Array<Uri>>
      ): Boolean {
        try {
          // When the fragment is detached it returns true without calling filePathCallback.
          if (context == null) {
            return true
          }
          // Permissions are requested from the top activity. On grant the chooser flow below runs;
          // on denial an empty array goes back to the page, so its file input can be used again.
          PermissionUtils.requestXXP(//使用 topActivity 请求权限
            ActivityUtils.getTopActivity(), true, {
              try {
                // getImagePath and getVideoPath delete any earlier file, so if the image file
                // exists afterwards, it came from this capture.
                val cameraImgFile = File(getImagePath())
                val cameraVideoFile = File(getVideoPath())
                val imageUri: Uri
                val videoUri: Uri
                if (Build.VERSION.SDK_INT >= 24) {
                  val mAuthority = context!!.packageName + ".fileProvider"
                  imageUri = FileProvider.getUriForFile(
                    _mActivity, mAuthority, cameraImgFile
                  )
                  videoUri = FileProvider.getUriForFile(
                    _mActivity, mAuthority, cameraVideoFile
                  )
                } else {
                  imageUri = Uri.fromFile(cameraImgFile)
                  videoUri = Uri.fromFile(cameraVideoFile)
                }
                val cameraIntents = ArrayList<Intent>()
                if (acceptTypesContain(acceptType, "image/*")) {
                  val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                  // EXTRA_OUTPUT is set only when some camera app resolves the intent, but the
                  // intent is added to the list either way.
                  if (captureIntent.resolveActivity(context!!.packageManager) != null) {
                    captureIntent.putExtra(
                      MediaStore.EXTRA_OUTPUT,
                      imageUri
                    )
                  }
                  cameraIntents.add(captureIntent)
                }
                if (acceptTypesContain(acceptType, "video/*")) {
                  val captureIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                  if (captureIntent.resolveActivity(context!!.packageManager) != null) {
                    captureIntent.putExtra(
                      MediaStore.EXTRA_OUTPUT,
                      videoUri
                    )
                  }
                  cameraIntents.add(captureIntent)
                }

                val innerFile = Intent(Intent.ACTION_GET_CONTENT)
                innerFile.addCategory(Intent.CATEGORY_OPENABLE)
                if (acceptType.isEmpty() ||
                  acceptType.size == 1 && acceptType[0].isEmpty()
                ) {
                  innerFile.type = "*/*" //" * / *" mime类型
                } else {
                  if (acceptType.size == 1) {
                    innerFile.type = acceptType[0]
                  } else {
                    innerFile.type = "*/*"
                    innerFile.putExtra(Intent.EXTRA_MIME_TYPES, acceptType)
                  }
                }
                cameraIntents.add(innerFile)
                var chooser: Intent
                val chooseIntent = Intent(Intent.ACTION_PICK, MediaStore.getMediaScannerUri())
                if (acceptType.isEmpty() ||
                  acceptType.size == 1 && acceptType[0].isEmpty()
                ) {
                  chooseIntent.type = "*/*" //" * / *" mime类型
                } else {
                  if (acceptType.size == 1) {
                    chooseIntent.type = acceptType[0]
                  } else {
                    chooseIntent.type = "*/*"
                    chooseIntent.putExtra(Intent.EXTRA_MIME_TYPES, acceptType)
                  }
                }
                // The chooser wraps the ACTION_PICK intent, and EXTRA_INITIAL_INTENTS adds the
                // camera and GET_CONTENT intents as extra choices.
                chooser = Intent.createChooser(chooseIntent, "选择文件")
                chooser.putExtra(
                  Intent.EXTRA_INITIAL_INTENTS,
                  cameraIntents.toTypedArray()
                )
                // On RESULT_OK, a returned data URI is used first. Otherwise, if the photo file
                // now exists, the image URI is used; otherwise the video URI. Any other result
                // code sends an empty array.
                DLauncher.init(this@NoticeWebFragment).startActivityForResult(
                  chooser
                ) { resultCode, data ->
                  if (resultCode == Activity.RESULT_OK) {
                    val result = data?.data
                    when {
                      result != null -> {
                        Log.v(TAG, "NoticeWebFragment # result.getPath()=${result.path}")
                        filePathCallback.onReceiveValue(arrayOf(result))
                      }
                      FileUtils.isFileExists(cameraImgFile.absolutePath) -> {
                        Log.v(TAG, "NoticeWebFragment # result.getPath()=${imageUri}")
                        filePathCallback.onReceiveValue(arrayOf(imageUri))
                      }
                      else -> {
                        Log.v(TAG, "NoticeWebFragment # result.getPath()=${videoUri}")
                        filePathCallback.onReceiveValue(arrayOf(videoUri))
                      }
                    }
                  } else {
                    filePathCallback.onReceiveValue(arrayOf())
                  }
                }
              } catch (e: Exception) {
                // Any exception while building the intents answers the page with an empty array
                // and shows the message.
                filePathCallback.onReceiveValue(arrayOf())
                ToastUtil.showToast(e.localizedMessage)
              }
            }, {
              filePathCallback.onReceiveValue(arrayOf())
              ToastUtil.showToast("没有权限选择文件")
            }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
          )
        } catch (e: Throwable) {
          // A Throwable from the permission call itself is logged and the log uploaded;
          // filePathCallback is not called on this path.
          LogUtils.eTag("onFileChoose -- error", e.message)
          LogUtils.uploadLog2OSS("onFileChoose")
        }
        // Returning true tells WebView that the app handles the chooser.
        return true
      }
    })
  }

  /**
   * 判断打开选择文件的类型
   *
   * @param acceptTypes 可选文件类型
   * @param acceptType  目标文件类型
   * @return 是否包含
   */
  fun acceptTypesContain(acceptTypes: Array<String>, acceptType: String): Boolean {
    if (acceptTypes.isEmpty()) {
      return true
    }
    for (itemType in acceptTypes) {
      if (itemType == acceptType ||
        itemType == "*/*" ||
        itemType.isEmpty()
      ) {
        return true
      }
    }
    return false
  }

  open fun getAppFilesDir(): String {
    return Utils.getApp().filesDir.absolutePath
  }

  /**
   * Uses a fixed file name and deletes any earlier file first, so an old capture is never taken
   * for a new one.
   */
  open fun getImagePath(): String {
    val path = getAppFilesDir() + "/" + "webview_image" + ".jpg"
    FileUtils.deleteFile(path)
    return path
  }

  open fun getVideoPath(): String {
    val path = getAppFilesDir() + "/" + "webview_video" + ".mp4"
    FileUtils.deleteFile(path)
    return path
  }

  /**
   * bindAgentWebSupport keeps the AgentWeb instance. toSetting applies AgentWeb's defaults, adds
   * the user-agent tokens, then lets getWebViewSetting adjust the settings.
   */
  private fun getSetting(): IAgentWebSettings<*> = object : AbsAgentWebSettings() {
    override fun bindAgentWebSupport(agentWeb: AgentWeb) {
      mAgentWeb = agentWeb
    }

    override fun toSetting(webView: WebView): IAgentWebSettings<*> {
      // The parent call fills webSettings first, so the tokens below are added to the WebView's
      // own user agent.
      super.toSetting(webView)
      // Tokens are appended in this order: "AndroidVersion(1)datedu", "MKAPPJSVersion(1)", then
      // "DrabeLiaAPP(android,1,productId,package,version)", then optionally "17Zuoye". Pages that
      // read the user agent see them in that order.
      if (!config.isShieldUseUserAgent) {
        // When isShieldUseUserAgent is true, the first two tokens are skipped but the app token
        // below is still added.
        webSettings.userAgentString =
          "${webSettings.userAgentString} AndroidVersion(1)datedu "
        webSettings.userAgentString =
          "${webSettings.userAgentString} MKAPPJSVersion(1) "
      }
      webSettings.userAgentString =
        "${webSettings.userAgentString} DrabeLiaAPP(android,1," +
            "${config.productId}," +
            "${AppUtils.getAppPackageName()}," +
            "${AppUtils.getAppVersionName()}) "

      // add17external adds one more fixed token at the end.
      if (config.add17external) {
        webSettings.userAgentString = "${webSettings.userAgentString} 17Zuoye "
      }
      // Subclass hook that runs after the user agent is complete.
      this@NoticeWebFragment.getWebViewSetting(webSettings)
      return this
    }
  }

  /**
   * 完成 AgentWeb 的WebSetting的设置后在进行WebView的设置
   */
  protected open fun getWebViewSetting(webSettings: WebSettings): WebSettings {
    // Compatibility mode lets an https page load some http subresources.
    webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    webSettings.savePassword = false
    webSettings.domStorageEnabled = true
    return webSettings
  }

  /**
   * Forwards fullscreen requests, such as HTML5 video, to showCustomView and hideCustomView.
   */
  private fun getWebViewChromeClient(): WebChromeClient = object : WebChromeClient() {
    override fun onShowCustomView(
      view: View,
      callback: CustomViewCallback
    ) {
      super.onShowCustomView(view, callback)
      showCustomView(view, callback)
    }

    override fun onHideCustomView() {
      super.onHideCustomView()
      hideCustomView()
    }
  }

  private fun showCustomView(
    view: View,
    callback: WebChromeClient.CustomViewCallback
  ) {
    // Landscape is requested before the checks below, so it takes effect even when the new view is
    // rejected.
    _mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    // if a view already exists then immediately terminate the new one
    if (customView != null) {
      // onCustomViewHidden tells WebView the fullscreen request ended, so the page does not wait
      // for a view that is never shown.
      callback.onCustomViewHidden()
      return
    }
    if (view.parent != null) { //如果已经添加到某个view上
      callback.onCustomViewHidden()
      return
    }
    // The decor view is cast to FrameLayout, and the fullscreen view is added full-size over all
    // content.
    val decor = _mActivity.window.decorView as FrameLayout
    decor.addView(view, FrameLayout.LayoutParams(-1, -1))
    customView = view
    customViewCallback = callback
  }

  private fun hideCustomView() {
    // Priority goes landscape, then portrait, then rotation allowed by config or the view model,
    // and otherwise the opposite of the current orientation; e.g. a device in landscape after
    // fullscreen switches to portrait. This runs even when no custom view is attached.
    _mActivity.requestedOrientation = if (config.landscape) {
      ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    } else if (config.portrait) {
      ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    } else if (config.supportRotation || orientationViewModel.supportRotation) {
      ActivityInfo.SCREEN_ORIENTATION_SENSOR
    } else {
      if (TDevice.isLandscape()) {
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
      } else {
        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
      }
    }
    if (customView == null) {
      return
    }
    val decorView = _mActivity.window.decorView as FrameLayout
    decorView.removeView(customView)
    customView = null
    // Called after the view is removed, so WebView goes back to inline display.
    customViewCallback?.onCustomViewHidden()
    mBridgeWebView.visibility = View.VISIBLE
  }

  override fun onDestroyView() {
    // Destroys AgentWeb's WebView before the fragment's view hierarchy is torn down.
    mAgentWeb.webLifeCycle.onDestroy()
    super.onDestroyView()
  }

  /**
   * Only one listener is kept; a later call replaces the one initAgentWeb installs and changes how
   * file choosing works.
   */
  fun setWebViewListener(webViewListener: OnWebViewListener) {
    mWebViewListener = webViewListener
  }

  private val mMiddlewareWebChromeBase: MiddlewareWebChromeBase =
    object : MiddlewareWebChromeBase() {
      override fun onShowFileChooser(
        webView: WebView, filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
      ): Boolean {
        // For one fixed application package the request is reported as handled and the callback is
        // not called here.
        return if (Utils.getApp().packageName == "com.brasavia.studentwebpadlet") {
          true
        } else {
          //        如果自己实现了部分，则优先自己
          mWebViewListener?.onFileChoose(fileChooserParams.acceptTypes, filePathCallback)
            ?: super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        }
      }

      // Single-URI chooser path: the listener's array is narrowed to its first Uri, or null when
      // the array is empty.
      override fun openFileChooser(
        valueCallback: ValueCallback<Uri>,
        acceptType: String,
        capture: String
      ) {
        mWebViewListener?.onFileChoose(arrayOf(acceptType)) {
          valueCallback.onReceiveValue(it.run { if (this.isNullOrEmpty()) null else this[0] })
        }
      }

      override fun onJsAlert(
        view: WebView,
        url: String,
        message: String,
        result: JsResult
      ): Boolean {
        Log.i("Info", "onJsAlert:$url")
        return super.onJsAlert(view, url, message, result)
      }

      override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        mWebViewListener?.onProgress(view, newProgress)
        Log.i("Info", "onProgressChanged:")
        // Refreshing on every progress update of 1 or more keeps the close icon in step while the
        // page loads, not only when it finishes.
        if(newProgress >= 1){
          onPageChanged()
        }
      }


      override fun onReceivedTitle(view: WebView, title: String?) {
        super.onReceivedTitle(view, title)
        // With showWebTitle, the page title replaces the toolbar text; a null title falls back to
        // config.title.
        if (config.showWebTitle) {
          tv_common_title?.text = title ?: config.title
        }
      }
    }

  /**
   * Implementations of onFileChoose must end by calling filePathCallback; onProgress defaults to
   * doing nothing.
   */
  interface OnWebViewListener {
    fun onFileChoose(
      acceptType: Array<String>,
      filePathCallback: ValueCallback<Array<Uri>>
    ): Boolean

    fun onProgress(webView: WebView, pro: Int) {}
  }

  private var mWebViewListener: OnWebViewListener? = null
  /**
   * Always returns true, so the back press is consumed. With back history and backAlwaysClose off,
   * the WebView goes back. Otherwise the page closes, after a confirm dialog when finishAlter is
   * set.
   */
  override fun onBackPressedSupport(): Boolean {
    return if (config.backAlwaysClose || !mBridgeWebView.canGoBack()) {
      if (config.finishAlter) {
        CommonDialog.javaShow(context, "是否关闭页面", null) {
          closeView()
        }
      } else {
        closeView()
      }
      true
    } else {
      mBridgeWebView.goBack()
      true
    }
  }

  /**
   * Pops the fragment when the fragment stack allows it, and finishes the host activity otherwise.
   */
  private fun closeView() {
    if (getSupportDelegate().isCanPop()) {
      pop()
    } else {
      _mActivity.finish()
    }
  }

  protected open fun getPermissionInterceptor(): PermissionInterceptor {
    // Every permission request is logged and allowed; subclasses can override this to block some.
    return PermissionInterceptor { url, permissions, action ->
      Log.i(TAG, "mPermissionInterceptor -- intercept -- permissions:${Arrays.toString(permissions)} action:$action")
      false //默认false 不拦截 true是拦截
    }
  }

  /**
   * 处理JavaScript Function
   */
  //注意是内部类
  inner class JavaScriptInterface {
    /**
     * JavascriptInterface methods run on a WebView background thread, so the back handling is
     * posted to the UI thread.
     */
    @JavascriptInterface
    fun DoGoback() {
      Utils.runOnUiThread {
        onBackPressedSupport()
      }
    }
  }

  /**
   * Indexes match the ids built in moreList. Index 51 from the first list has no branch here.
   */
  override fun onItemClickMore(index: Int) {
    when (index) {
      // 刷新
      1 -> mAgentWeb.urlLoader.reload()
      // 复制链接
      3 -> {
        // The safe cast yields null when there is no context, and the copy is then skipped. The
        // current URL is copied, not config.url.
        val cm = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val mClipData = ClipData.newPlainText(null, mBridgeWebView.url)
        cm?.setPrimaryClip(mClipData)
        ToastUtil.showToast("链接已复制")
      }
      // 在浏览器中打开
      4 -> {
        try {
          val uri = Uri.parse(mBridgeWebView.url)
          val intent = Intent(Intent.ACTION_VIEW, uri)
          _mActivity.startActivity(intent)
        } catch (e: Exception) {
          e.printStackTrace()
          ToastUtil.showToast("不支持打开")
        }
      }
      // 返回上一网页
      5 -> {
        mBridgeWebView.goBack()
      }
      // 显示下一网页
      6 -> {
        mBridgeWebView.goForward()
      }
      // 返回首页
      7 -> {
        // Loads the starting URL from config as a new history entry.
        mBridgeWebView.loadUrl(config.url)
      }
      // 关闭
      8 -> {
        closeView()
      }
      // 打开Chrome调试功能
      9 -> {
        // setWebContentsDebuggingEnabled is a static switch, so it applies to every WebView in the
        // process.
        WebView.setWebContentsDebuggingEnabled(true)
        LogUtils.config.setMLog2ConsoleSwitch(true)
        ToastUtil.showToast("调试已开启")
      }
      // 清空缓存刷新
      2 -> {
        // The caches are cleared in a background coroutine. On success a blank page and then the
        // start URL are loaded, so the page is fetched again.
        Coroutine.async {
          WebCacheUtil.clearWebViewCache()
          AgentWebConfig.clearDiskCache(Utils.getApp())
        }.onSuccess {
          mAgentWeb.urlLoader.loadUrl("about:blank")
          mAgentWeb.urlLoader.loadUrl(config.url)
        }
      }
    }
  }

  /**
   * 获取域名
   * 取出字符串中的域名
   * @param url
   * @return
   */
  private fun getDomainName(url: String?): String {
    if (url == null) {
      return ""
    }
    var returnStr = ""
    val matches = RegexUtils.getMatches("(?<=://)([\\w-]+\\.)+[\\w-]+(?<=/?)", url)
    if (matches?.isNotEmpty() == true) {
      returnStr = matches[0]
      returnStr = returnStr.replace("/", "")
    }
    return returnStr
  }

  private fun String?.getProtocol(): String {
    return if (this == null) {
      ""
    } else {
      val indexOf = this.indexOf(':')
      if (indexOf < 0) "" else this.substring(0, indexOf) + "://"
    }
  }

}
