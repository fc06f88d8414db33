/*
 * Hosts a web sign-in for several login channels inside an AgentWeb view and turns the page's
 * result into an app login. initView reads the channel from the arguments, channelConfig fills the
 * shared config with a title and start URL, and then the WebView client and a JavaScript bridge
 * watch for the page's success signal. The signal arrives in one of three forms: a user id in a
 * navigated URL (QQEdu, DsyzZhxy), a ticket passed to loginSuccess, or a token passed to
 * funCallback. The bridge is exposed as Android for ShenMu and the Ahjygl channels, and as sso for
 * NjeduJlwx. Each form starts an RxJava chain that checks the user, loads profile details, stores
 * the login records and ends in LoginHelper.onLoginSucceed.
 */
package com.brasavia.login.fragment

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import com.brasavia.common.config.AppChannelHelper
import com.brasavia.common.config.AppLoginChannel
import com.brasavia.common.user.UserUtils
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.common.user.stuuser.UserInfoModel
import com.brasavia.common.user.tchuser.LoginUserBean
import com.brasavia.common.utils.PreferenceHelper
import com.brasavia.common.utils.UseRecordUtil
import com.brasavia.login.R
import com.brasavia.login.api.LoginAPI
import com.brasavia.login.databinding.FragmentNjeduLoginBinding
import com.brasavia.login.helper.LoginHelper
import com.brasavia.login.helper.WebCacheHelper
import com.gyf.immersionbar.ImmersionBar
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.IAgentWebSettings
import com.just.agentweb.PermissionInterceptor
import com.drabelia.mkbase.permission.PermissionUtils
import com.drabelia.mkbase.utils.DeviceUtils
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.RxTransformer
import com.drabelia.mkbase.utils.StringUtils
import com.drabelia.mkbase.utils.TDevice
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.utils.Utils
import com.drabelia.mkwebview.model.MKWebConfig
import com.rxjava.rxlife.life
import io.reactivex.Observable

/**
 * 网站提供的接口登录
 */
class WebLoginFragment : BaseLoginFragment(), View.OnClickListener {

    //<editor-fold desc="成员变量">
    private lateinit var mAgentWeb: AgentWeb

    /**
     * Set in initView from the LOGIN_CHANNEL argument. The WebView client, the JS bridge and the
     * success handlers all branch on it, so it must be assigned before the page loads.
     */
    private lateinit var fromChannel: AppLoginChannel

    private val binding by FragmentViewBinding(FragmentNjeduLoginBinding::class.java, this)

    /**
     * Shared page settings: channelConfig writes the title and url here, initView shows the title
     * and loads the url, and the refresh button reloads the same url.
     */
    val config = MKWebConfig()

    companion object {

        private const val TAG = "WebLoginFragment"

        @JvmStatic
        fun newInstance(openFromDialog: Boolean, fromChannel: AppLoginChannel): WebLoginFragment {
            val fragment = WebLoginFragment()
            val args = Bundle()
            args.putBoolean("isOpenStart", openFromDialog)
            args.putInt("LOGIN_CHANNEL", fromChannel.value)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Settings object passed to the AgentWeb builder. When the library binds it, the AgentWeb it
     * receives is stored in mAgentWeb, and initView assigns the field again from the builder's
     * result.
     */
    fun getSettings(): IAgentWebSettings<*> {
        return object : AbsAgentWebSettings() {
            override fun bindAgentWebSupport(agentWeb: AgentWeb) {
                mAgentWeb = agentWeb
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_njedu_login
    }

    //根据渠道读取不同地址
    fun channelConfig(loginChannel: AppLoginChannel): MKWebConfig {
        // Writes into the shared config and also returns it. A channel without a case only gets an
        // error title and keeps whatever url config already had. For the sso-oauth channels the
        // query gets the MD5 of getDeviceId() and a themeType: 2 when TDevice.isLandscape() is
        // true, 1 otherwise. For example, a device held sideways gets themeType=2.
        val normal = "1"
        val landscape = "2"
        when (loginChannel) {
            AppLoginChannel.Lhq -> {
                config.title = "罗湖区智慧教育云平台"
                config.url = "https://golf.example/600341/600341-71178/Login/index.html?domain=https://charlie.example"
            }
            AppLoginChannel.ShenMu -> {
                config.title = "神木市智慧教育云"
                val url = "http://foxtrot.example/sso-oauth/client/login?deviceId=%s&themeType=%s"
                val deviceId = StringUtils.getContentMD5(getDeviceId())
                config.url = String.format(url, deviceId, if (TDevice.isLandscape()) landscape else normal)
            }
            AppLoginChannel.NjeduJlwx -> {
                config.title = "金陵微校"
                config.url = "https://delta.example/SignInapp.aspx"
            }
            AppLoginChannel.AhjyglTelit -> {
                config.title = "安徽教育云 ${1}"
                val url = "http://echo.example/sso-oauth/client/login?deviceId=%s&themeType=%s"
                val deviceId = StringUtils.getContentMD5(getDeviceId())
                config.url = String.format(url, deviceId, if (TDevice.isLandscape()) landscape else normal)
            }
            AppLoginChannel.AhjyglDatedu -> {
                config.title = "安徽教育云 C30"
                val url = "http://echo.example/sso-oauth/client/login?deviceId=%s&themeType=%s"
                val deviceId = StringUtils.getContentMD5(getDeviceId())
                config.url = String.format(url, deviceId, if (TDevice.isLandscape()) landscape else normal)
            }
            AppLoginChannel.DsyzZhxy -> {
                config.title = "智慧校园融合平台"
                config.url = "https://alpha.example/sso_mobile.html"
            }
            AppLoginChannel.QQEdu -> {
                config.title = "腾讯教育号"
                config.url = "https://bravo.example/resource/common/html/zhiqilogin.html?service_domain=https://charlie.example"
            }
            else -> {
                config.title = "登录渠道错误"
            }
        }
        return config
    }

    //获取设备唯一标示
    private fun getDeviceId(): String {
        // Falls back in order through the saved id, the MAC address, the Android ID and then a
        // fresh UUID, keeping the first non-empty value. The result is saved on every call, so
        // later calls return it from preferences.
        var id = PreferenceHelper.getDeviceId()
        if (TextUtils.isEmpty(id)) {
            id = DeviceUtils.getMacAddress()
        }
        if (TextUtils.isEmpty(id)) {
            id = DeviceUtils.getAndroidID()
        }
        if (TextUtils.isEmpty(id)) {
            id = StringUtils.getUUID()
        }
        PreferenceHelper.saveDeviceId(id)
        return id
    }


    override fun initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .init()
        // The non-null assertion means the layout must contain iv_back, or initView throws.
        val ivBack: View = findViewById(R.id.iv_back)!!
        ivBack.setOnClickListener(this)
        // Used when the fragment has no arguments; when arguments exist, the stored int replaces
        // it.
        fromChannel = AppLoginChannel.iClass30
        arguments?.let {
            fromChannel = AppLoginChannel.valueInt(it.getInt("LOGIN_CHANNEL"))
        }
        // Must run before the title is set and before go(config.url) below, because both read the
        // config it fills.
        channelConfig(fromChannel)
        binding.mCommonHeaderView.setTitle(config.title)

        // webView 部分
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.rlContent, RelativeLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(-1, 3)
                .setAgentWebWebSettings(getSettings())
                .setWebViewClient(mWebViewClient)
                .setWebChromeClient(WebChromeClient())
                .setPermissionInterceptor(mPermissionInterceptor)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.web_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(config.url)
        mAgentWeb.agentWebSettings.webSettings.domStorageEnabled = true
        mAgentWeb.webCreator.webView.overScrollMode = WebView.OVER_SCROLL_NEVER
        // android webview 交互,页面中声明Android 类型,用于接收H5数据
        if (fromChannel == AppLoginChannel.AhjyglDatedu
                || fromChannel == AppLoginChannel.AhjyglTelit
                || fromChannel == AppLoginChannel.ShenMu) {
            // Appends suc_pad in landscape, or suc_app otherwise, to the user agent. loginSuccess
            // later reads navigator.userAgent and maps this mark to the client type sent to
            // validateTgt. Example: a landscape device gets a user agent ending in "; suc_pad".
            val mark = if (TDevice.isLandscape()) "suc_pad" else "suc_app"
            val userAgent = mAgentWeb.agentWebSettings.webSettings.userAgentString
            mAgentWeb.agentWebSettings.webSettings.userAgentString = "$userAgent; $mark"
            // Exposed as window.Android, which is the name the script injected in onPageFinished
            // calls into.
            mAgentWeb.jsInterfaceHolder.addJavaObject("Android", AndroidInterface())
        } else if (fromChannel == AppLoginChannel.NjeduJlwx) {
            // NjeduJlwx pages reach the same bridge object as window.sso; a token passed to its
            // funCallback leads to getUserInfoByTokenId.
            mAgentWeb.jsInterfaceHolder.addJavaObject("sso", AndroidInterface())
        }

        mAgentWeb.webCreator.webView.isLongClickable = true
        // Returning true consumes every long press, so the WebView's own long-press handling does
        // not run.
        mAgentWeb.webCreator.webView.setOnLongClickListener { true }
        binding.llRefresh.setOnClickListener(this)
    }

    //<editor-fold desc="AgentWeb 回调 处理">
    private val mPermissionInterceptor: PermissionInterceptor = PermissionInterceptor { url, permissions, action ->
        PermissionUtils.request(
                {

                },
                {

                },
                *permissions)
        // Returning false means the permission request is not reported as intercepted, after
        // PermissionUtils.request has been started with the requested permissions.
        return@PermissionInterceptor false
    }

    /**
     * Handed to the AgentWeb builder in initView. As a property initializer it already exists when
     * initView runs, even though it is declared below.
     */
    protected var mWebViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            Log.i(TAG, "AgentWeb mUrl:$url onPageStarted  target:$url")
        }

        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest,
                                         errorResponse: WebResourceResponse) {
            super.onReceivedHttpError(view, request, errorResponse)
        }

        override fun shouldInterceptRequest(view: WebView,
                                            request: WebResourceRequest): WebResourceResponse? {
            Log.i(TAG, "AgentWeb shouldInterceptRequest  mUrl:" + request.url)
            return super.shouldInterceptRequest(view, request)
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            // Only main-frame errors on API 23 and above are logged, because isForMainFrame and
            // getErrorCode need that API level; errors on sub-resources produce no log here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && request.isForMainFrame) {
                if (error.errorCode == -2             // 主机名解析失败
                        || error.errorCode == -6     // webview无法连接到主机
                ) {

                } else {
                    when (error.errorCode) {
                        else -> {

                        }
                    }
                }
                Log.i(TAG, "AgentWeb onReceivedError,errorCode : " + error.errorCode + " ,url : " + request
                        .url)
            }
        }

        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            super.onReceivedError(view, errorCode, description, failingUrl)
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // Routes the request-based callback into the string overload, so URL matching lives in
            // one place; concatenating with an empty string yields a plain String.
            return this.shouldOverrideUrlLoading(view, "" + request.url.toString())
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Log.i(TAG, "AgentWeb shouldOverrideUrlLoading  mUrl:$url")
            // Login results are read from the navigated URL itself. For QQEdu, the text after the
            // 17-character marker /sso/funCallback= is URL-decoded and parsed as a JSON map whose
            // id entry is the user id; if id is missing, toString yields the string null. For
            // DsyzZhxy, the text after the 12-character marker /sso/userid= is the user id, so
            // .../sso/userid=42 yields 42.
            if (fromChannel == AppLoginChannel.QQEdu) {
                if (url.contains("/sso/funCallback=")) {
                    val funCallbackResult = url.substring(url.indexOf("/sso/funCallback=") + 17)
                    val data = GsonUtil.json2Map(StringUtils.urlDecode(funCallbackResult))
                    val userId = data["id"].toString()
                    getUserInfoByUserId(userId)
                }
            } else if (fromChannel == AppLoginChannel.DsyzZhxy) {
                if (url.contains("/sso/userid=")) {
                    val funCallbackResult = url.substring(url.indexOf("/sso/userid=") + 12)
                    getUserInfoByUserId(funCallbackResult)
                }
            }
            // The default handling's result is returned in every case, so finding a marker starts
            // the login chain without blocking the navigation.
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (fromChannel == AppLoginChannel.AhjyglDatedu
                    || fromChannel == AppLoginChannel.AhjyglTelit
                    || fromChannel == AppLoginChannel.ShenMu) {
                // Defines a global oauthCall whose loginSuccess forwards to the bridge registered
                // as window.Android. It runs again after every page finishes, so each newly loaded
                // page has it.
                view?.evaluateJavascript(
                        "var oauthCall={loginSuccess:function(loginName,tgt){window.Android.loginSuccess(loginName,tgt)}}",
                        null)
            }
            Log.i(TAG, "AgentWeb onPageFinished  mUrl:$url")
        }
    }
    //</editor-fold>

    //<editor-fold desc="JS 交互">
    private inner class AndroidInterface {
        /**
         * JavascriptInterface methods are called on a WebView background thread, so both methods
         * post to the main looper before touching the WebView or starting network chains.
         */
        private val deliver = Handler(Looper.getMainLooper())

        /**
         * 网页登陆成功, 返回
         */
        @JavascriptInterface
        fun loginSuccess(loginName: String?, tgt: String?) {
            // A null ticket is ignored entirely, and a null loginName becomes an empty string.
            tgt?.let {
                deliver.post {
                    // Reads the page's user agent to pick the client type. With suc_pad or suc_app
                    // present it is pad in landscape and app otherwise; without either mark it is
                    // pc. Orientation is checked again at this moment rather than taken from the
                    // mark.
                    mAgentWeb.jsAccessEntrace.callJs("navigator.userAgent") { result ->
                        val client = if (result.contains("suc_pad") || result.contains(
                                        "suc_app")) {
                            if (TDevice.isLandscape()) "pad" else "app"
                        } else {
                            "pc"
                        }
                        validateTgt(client, loginName ?: "", tgt)
                    }
                }
            }
        }

        /**
         * 网页登陆成功, 返回
         */
        @JavascriptInterface
        fun funCallback(toKenID: String) {
            deliver.post {
                // Starts the token login on the main thread; the token is passed through
                // unchanged.
                getUserInfoByTokenId(toKenID)
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="逻辑处理">
    //根据用户id获取用户信息并登录
    private fun getUserInfoByUserId(userId: String) {
        // checkUserEnabled(userId) supplies the input for getLoginUserInfo, and the profile from
        // getUserInfo(userId) is attached to that result as userDetailModel. The chain then passes
        // through RxTransformer.showLoading, and life(this) ties the subscription to this
        // fragment's lifecycle. If any step fails, the success block is skipped and the error
        // message is shown as a toast.
        LoginAPI.checkUserEnabled(userId)
                .flatMap {
                    LoginAPI.getLoginUserInfo(it)
                }.flatMap { userInfo ->
                    LoginAPI.getUserInfo(userId).flatMap {
                        userInfo.userDetailModel = it
                        Observable.just(userInfo)
                    }
                }
                .compose(RxTransformer.showLoading())
                .life(this)
                .subscribe({ userResponse ->
                    AppChannelHelper.setAppLoginChannel(fromChannel)
                    //用 userId 生成一个本地登录的数据存在
                    val loginUserInfoBean = UserInfoModel.LoginUserInfoBean()
                    // On this path the stored login record carries only the user id, with no
                    // ticket or token.
                    loginUserInfoBean.userId = userId
                    userResponse.loginUserInfoBean = loginUserInfoBean
                    userResponse.isLogin = true
                    UserUtils.setLoginUserBean(LoginUserBean(userId))
                    //用户使用统计
                    val currentUser = UserInfoHelper.getUserInfoModel(Utils.getApp())
                    val name: String? = userResponse.data.user_name
                    val relName: String? = userResponse.data.realname
                    val mobile: String? = userResponse.data.mobile
                    // From here on, userId shadows the method parameter and holds the id from the
                    // response data; the lines above use the parameter.
                    val userId: String? = userResponse.data.id
                    val schoolId: String? = userResponse.data.schoolid
                    // The previous user's name and id are read from the profile that
                    // UserInfoHelper holds at this point, before onLoginSucceed runs.
                    val lastUser: String? = currentUser?.data?.user_name
                    val lastUserId: String? = currentUser?.data?.id
                    UseRecordUtil.recordLogin(name, relName, mobile, userId, schoolId, lastUser,
                            lastUserId)
                    //集类埋点记录
                    LoginHelper.saveLoginPoint(userResponse)
                    // Final step of this success path; validateTgt and getUserInfoByTokenId end
                    // with the same call.
                    LoginHelper.onLoginSucceed(_mActivity, userResponse, false, true, "", false)
                }, { throwable ->
                    ToastUtil.showToast(throwable.message)
                })
    }

    //验证TGT的有效性,用TGT本地保存用户信息
    private fun validateTgt(client: String, loginName: String, tgt: String) {
        // The ticket is validated per channel. ShenMu uses validateShenMuTgt, AhjyglTelit uses
        // validateTgt with source type telit, and every other channel uses source type iclass. The
        // validation result feeds checkUserEnabled and then getLoginUserInfo, and the profile for
        // the resulting data.id is attached as userDetailModel.
        Observable.just(fromChannel).flatMap {
            if (fromChannel == AppLoginChannel.ShenMu) {
                return@flatMap LoginAPI.validateShenMuTgt(tgt, client)
            }
            val sourceType = if (fromChannel == AppLoginChannel.AhjyglTelit) "telit" else "iclass"
            return@flatMap LoginAPI.validateTgt(tgt, client, sourceType)
        }.flatMap {
            LoginAPI.checkUserEnabled(it)
        }.flatMap {
            LoginAPI.getLoginUserInfo(it)
        }.flatMap { userInfo ->
            LoginAPI.getUserInfo(userInfo.data.id).flatMap {
                userInfo.userDetailModel = it
                Observable.just(userInfo)
            }
        }
                .compose(RxTransformer.showLoading())
                .life(this)
                .subscribe({ userResponse ->
                    AppChannelHelper.setAppLoginChannel(fromChannel)
                    //tgt 统一保存在 loginUserInfoBean
                    val loginInfoBean = UserInfoModel.LoginUserInfoBean()
                    // The login name and ticket are saved both on the response's loginUserInfoBean
                    // and on the LoginUserBean keyed by user id. onVisible later shows this
                    // loginName for the Ahjygl channels.
                    loginInfoBean.loginName = loginName
                    loginInfoBean.tgt = tgt
                    userResponse.loginUserInfoBean = loginInfoBean
                    userResponse.isLogin = true
                    //登录数据 以用户id查询存储
                    val loginInfo = LoginUserBean(userResponse.data.id)
                    loginInfo.loginName = loginName
                    loginInfo.tgt = tgt
                    loginInfo.isLogin = true
                    UserUtils.setLoginUserBean(loginInfo)
                    //用户使用统计
                    val currentUser = UserInfoHelper.getUserInfoModel(Utils.getApp())
                    val name: String? = userResponse.data.user_name
                    val relName: String? = userResponse.data.realname
                    val mobile: String? = userResponse.data.mobile
                    val userId: String? = userResponse.data.id
                    val schoolId: String? = userResponse.data.schoolid
                    val lastUser: String? = currentUser?.data?.user_name
                    val lastUserId: String? = currentUser?.data?.id
                    UseRecordUtil.recordLogin(name, relName, mobile, userId, schoolId, lastUser,
                            lastUserId)
                    //集类埋点记录
                    LoginHelper.saveLoginPoint(userResponse)
                    LoginHelper.onLoginSucceed(_mActivity, userResponse, false, true, "", false)
                }, { throwable ->
                    ToastUtil.showToast(throwable.message)
                })
    }

    //用token Id登录
    private fun getUserInfoByTokenId(toKenID: String) {
        // On the token path, user info comes first from getUserInfoByJlwxTokenId. checkUserEnabled
        // acts only as a gate: map drops its result so the original user info flows on. The
        // profile is then attached as userDetailModel.
        LoginAPI.getUserInfoByJlwxTokenId(toKenID)
                .flatMap { userInfo ->
                    LoginAPI.checkUserEnabled(userInfo.data.id).map { userInfo }
                }.flatMap { userInfo ->
                    LoginAPI.getUserInfo(userInfo.data.id).flatMap {
                        userInfo.userDetailModel = it
                        Observable.just(userInfo)
                    }
                }
                .compose(RxTransformer.showLoading())
                .life(this)
                .subscribe({ userResponse ->
                    AppChannelHelper.setAppLoginChannel(fromChannel)
                    //TokenID 统一保存在 loginUserInfoBean
                    val loginInfoBean = UserInfoModel.LoginUserInfoBean()
                    // The token is kept on both records, the same way validateTgt stores the
                    // ticket.
                    loginInfoBean.TokenID = toKenID
                    userResponse.loginUserInfoBean = loginInfoBean
                    userResponse.isLogin = true
                    //登录数据 以用户id查询存储
                    val loginInfo = LoginUserBean(userResponse.data.id)
                    loginInfo.tokenID = toKenID
                    loginInfo.isLogin = true
                    UserUtils.setLoginUserBean(loginInfo)
                    //用户使用统计
                    val currentUser = UserInfoHelper.getUserInfoModel(Utils.getApp())
                    val name: String? = userResponse.data.user_name
                    val relName: String? = userResponse.data.realname
                    val mobile: String? = userResponse.data.mobile
                    val userId: String? = userResponse.data.id
                    val schoolId: String? = userResponse.data.schoolid
                    val lastUser: String? = currentUser?.data?.user_name
                    val lastUserId: String? = currentUser?.data?.id
                    UseRecordUtil.recordLogin(name, relName, mobile, userId, schoolId, lastUser,
                            lastUserId)
                    //集类埋点记录
                    LoginHelper.saveLoginPoint(userResponse)
                    LoginHelper.onLoginSucceed(_mActivity, userResponse, false, true, "", false)
                }, { throwable ->
                    ToastUtil.showToast(throwable.message)
                    // On failure the WebView also goes back one page, which the other two login
                    // chains do not do.
                    mAgentWeb.back()
                })
    }
    //</editor-fold>

    override fun onVisible() {
        // Clears the cached-user row each time the fragment is shown. It is filled again only when
        // the saved app login channel equals this fragment's channel and a user bean exists.
        super.onVisible()
        hideSoftInput()
        binding.llInfo.visibility = View.GONE
        binding.tvUserInfo.text = ""
        if (fromChannel == AppChannelHelper.getAppLoginChannel()) {
            val userInfo = UserUtils.getUserBean()
            if (userInfo != null) {
                binding.llInfo.visibility = View.VISIBLE
                // The login button reuses the saved login through the btn_login branch of onClick.
                binding.btnLogin.setOnClickListener(this)
                val loginUserInfo = UserUtils.getLoginUserBean()
                if (loginUserInfo != null && (fromChannel == AppLoginChannel.AhjyglTelit || fromChannel == AppLoginChannel.AhjyglDatedu)) {
                    // The Ahjygl channels show realname with the loginName stored by validateTgt.
                    // Every other case shows realname with user_name, in the form
                    // realname(user_name).
                    binding.tvUserInfo.text = String.format(userInfo.realname + "(" + loginUserInfo.loginName + ")")
                } else {
                    binding.tvUserInfo.text = String.format(userInfo.realname + "(" + userInfo.user_name + ")")
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> pop()
            R.id.btn_login -> {
                // Passes this fragment's channel to LoginHelper so it can log in from the cached
                // data.
                LoginHelper.loginFromCacheInBackstage(_mActivity, false, fromChannel)
            }
            R.id.ll_refresh -> {
                // Once the web cache is cleared, the page is replaced by about:blank and then
                // config.url is loaded again, so the reload starts from an empty page.
                WebCacheHelper.clearAllWebCache {
                    //webview重新加载资源
                    mAgentWeb.urlLoader.loadUrl("about:blank")
                    mAgentWeb.urlLoader.loadUrl(config.url)
                }
            }
            else -> {
            }
        }
    }

    override fun onDestroy() {
        // Logs the destruction before the base class tears the fragment down.
        LogUtils.iTag(TAG, "onDestroy")
        super.onDestroy()
    }
    //</editor-fold>
}
