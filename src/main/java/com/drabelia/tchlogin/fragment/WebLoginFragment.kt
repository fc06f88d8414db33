/*
 * Hosts a channel-specific single sign-on web page inside an AgentWeb view and turns the page's
 * result into an app login. initView reads the channel from the arguments, lets channelConfig fill
 * the shared config, loads its URL, and for some channels tags the user agent and registers a
 * JavaScript bridge. The result arrives in one of two ways: shouldOverrideUrlLoading spots a
 * marker in the URL (QQEdu, Lhq, DsyzZhxy), or page script calls AndroidInterface (Anhui, ShenMu
 * and NjeduJlwx). Each way runs an Rx chain that stores a LoginUserBean, records the login and
 * calls LoginHelper.onLoginSucceed. fromChannel and config are shared state that initView must set
 * before any web callback or onVisible runs.
 */
package com.drabelia.tchlogin.fragment

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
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
import com.brasavia.common.user.tchuser.LoginUserBean
import com.brasavia.common.user.tchuser.UserBean
import com.brasavia.common.user.tchuser.UserHelper
import com.brasavia.common.utils.PreferenceHelper
import com.brasavia.common.utils.UseRecordUtil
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
import com.drabelia.mkbase.utils.RxTransformer
import com.drabelia.mkbase.utils.StringUtils
import com.drabelia.mkbase.utils.TDevice
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkwebview.model.MKWebConfig
import com.drabelia.tchlogin.LoginActivity
import com.drabelia.tchlogin.R
import com.drabelia.tchlogin.api.LoginAPI
import com.drabelia.tchlogin.base.BaseFullScreenFragment
import com.drabelia.tchlogin.databinding.FragmentNjeduLoginBinding
import com.drabelia.tchlogin.helper.LoginHelper
import com.drabelia.tchlogin.helper.WebCacheHelper
import com.rxjava.rxlife.life
import io.reactivex.Observable

class WebLoginFragment : BaseFullScreenFragment(), View.OnClickListener {
    companion object {
        @JvmStatic
        fun newInstance(openFromDialog: Boolean, loginChannel: AppLoginChannel): WebLoginFragment {
            val fragment = WebLoginFragment()
            val args = Bundle().apply {
                putBoolean("OPEN_FROM_DIALOG", openFromDialog)
                putInt("LOGIN_CHANNEL", loginChannel.value)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private val binding by FragmentViewBinding(FragmentNjeduLoginBinding::class.java, this)

    private lateinit var mAgentWeb: AgentWeb
    val config = MKWebConfig()

    /**
     * Each access builds a new settings object, and bindAgentWebSupport keeps the AgentWeb on that
     * object, not on the fragment's mAgentWeb.
     */
    val settings: IAgentWebSettings<*>
        get() = object : AbsAgentWebSettings() {
            override fun bindAgentWebSupport(agentWeb: AgentWeb) {
                this.mAgentWeb = agentWeb
            }
        }

    override fun getLayoutId(): Int {
        return R.layout.fragment_njedu_login_tchlogin
    }

    /**
     * Mutates the shared config field and returns that same instance; initView ignores the return
     * value and reads config directly. An unknown channel only gets an error title, so its URL
     * stays whatever MKWebConfig already held.
     */
    fun channelConfig(loginChannel: AppLoginChannel): MKWebConfig {
        when (loginChannel) {
            AppLoginChannel.DsyzZhxy -> {
                config.url = "https://campus.example/sso_mobile.html"
                config.title = "智慧校园融合平台"
                return config
            }
            AppLoginChannel.QQEdu -> {
                config.url = "https://files.example/resource/common/html/zhiqilogin.html?service_domain=https://service.example"
                config.title = "腾讯教育号"
                return config
            }
            AppLoginChannel.NjeduJlwx -> {//南京
                config.url = "https://signin.example/SignInapp.aspx"
                config.title = "金陵微校"
                return config
            }
            AppLoginChannel.AhjyglTelit -> {
                //安徽
                config.url = String.format(
                    "http://oauth-a.example/sso-oauth/client/login?deviceId=%s&themeType=%s",
                    StringUtils.getContentMD5(deviceId),
                    if (!TDevice.isLandscape()) "1" else "2"
                )
                config.title = "安徽教育云 1"
                return config
            }
            AppLoginChannel.AhjyglDatedu -> {
                //安徽C30
                config.url = String.format(
                    "http://oauth-a.example/sso-oauth/client/login?deviceId=%s&themeType=%s",
                    StringUtils.getContentMD5(deviceId), if (!TDevice.isLandscape()) "1" else "2"
                )
                config.title = "安徽教育云 C30"
                return config
            }
            AppLoginChannel.ShenMu -> {
                //神木
                config.url = String.format(
                    "http://oauth-b.example/sso-oauth/client/login?deviceId=%s&themeType=%s",
                    StringUtils.getContentMD5(deviceId), if (!TDevice.isLandscape()) "1" else "2"
                )
                config.title = "神木市智慧教育云"
                return config
            }
            AppLoginChannel.Lhq -> {
                config.url =
                    "https://apps.example/600341/600341-71178/Login/index.html?domain=https://service.example"
                config.title = "罗湖区智慧教育云平台"
                return config
            }
            else -> config.title = "登录渠道错误"
        }
        return config
    }

    private val deviceId: String
        /**
         * 获取设备唯一id
         */
        get() {
            // Falls back from the stored id to the MAC address, then the Android ID, then a random
            // UUID, and saves the result on every read, so a generated UUID stays the same across
            // later calls.
            var deviceId = PreferenceHelper.getDeviceId()
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = DeviceUtils.getMacAddress()
            }
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = DeviceUtils.getAndroidID()
            }
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = StringUtils.getUUID()
            }
            PreferenceHelper.saveDeviceId(deviceId)
            return deviceId
        }

    override fun initView() {
        ImmersionBar.with(this)
            .keyboardEnable(true)
            .statusBarDarkFont(true)
            .init()
        findViewById<View>(R.id.iv_back)!!.setOnClickListener(this)
        // iClass30 is only the default when there are no arguments; it falls into channelConfig's
        // error branch.
        fromChannel = AppLoginChannel.iClass30
        if (arguments != null) {
            fromChannel = AppLoginChannel.valueInt(requireArguments().getInt("LOGIN_CHANNEL"))
        }
        // Must run before the AgentWeb builder below, because go(config.url) reads the URL this
        // call sets.
        channelConfig(fromChannel)
        val rlTitle = binding.rlTitle
        rlTitle.setTitle(config.title)
        // The custom client and permission interceptor plug the token handling and permission flow
        // into AgentWeb; the builder chain ends by starting the load of the channel URL.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                findViewById<ViewGroup>(R.id.rl_content)!!, RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                )
            )
            .useDefaultIndicator(-1, 3)
            .setAgentWebWebSettings(settings)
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
        mAgentWeb.getWebCreator().webView.overScrollMode = View.OVER_SCROLL_NEVER
        when (fromChannel) {
            AppLoginChannel.AhjyglDatedu, AppLoginChannel.AhjyglTelit, AppLoginChannel.ShenMu -> {
                // The appended tag is read back in AndroidInterface.loginSuccess to pick the
                // client type; for example, in landscape the agent ends in "; suc_pad" and the
                // client becomes "pad".
                val resource = if (TDevice.isLandscape()) "suc_pad" else "suc_app"
                val userAgent =
                    mAgentWeb.agentWebSettings.webSettings.userAgentString
                mAgentWeb.agentWebSettings.webSettings.userAgentString =
                    "$userAgent; $resource"
                // These three channels get the bridge as window.Android, the name used by the
                // script injected in onPageFinished; NjeduJlwx pages call the same object as
                // window.sso.
                mAgentWeb.jsInterfaceHolder.addJavaObject("Android", AndroidInterface())
            }
            AppLoginChannel.NjeduJlwx -> {
                mAgentWeb.jsInterfaceHolder.addJavaObject("sso", AndroidInterface())
            }
            else -> {}
        }
        mAgentWeb.getWebCreator().webView.isLongClickable = true
        // Returning true consumes every long press, so the WebView's own long-press handling never
        // runs.
        mAgentWeb.getWebCreator().webView.setOnLongClickListener { true }
        binding.llRefresh.setOnClickListener(this)
    }

    protected var mWebViewClient: WebViewClient = object : WebViewClient() {
        // On API 23 and above, errors on sub-resources are ignored and only main-frame failures
        // are logged; below that level nothing is done here.
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!request.isForMainFrame) {
                    return
                }
                when (error.errorCode) {
                    WebViewClient.ERROR_HOST_LOOKUP -> {
                    }
                    WebViewClient.ERROR_CONNECT -> {
                    }
                    else -> {
                    }
                }
                Log.i(
                    "WebLoginFragment",
                    "AgentWeb onReceivedError,errorCode : " + error.errorCode + " ,url : " + request.url
                )
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // Sends the request form to the String overload, so token detection runs for both
            // WebView callback forms.
            return shouldOverrideUrlLoading(view, "" + request.url.toString())
        }

        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            Log.i("WebLoginFragment", "AgentWeb shouldInterceptRequest  mUrl:" + request.url)
            return super.shouldInterceptRequest(view, request)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Log.i("WebLoginFragment", "AgentWeb shouldOverrideUrlLoading  mUrl:$url")
            when (fromChannel) {
                AppLoginChannel.QQEdu, AppLoginChannel.Lhq -> {
                    // The offset 17 is the length of "/sso/funCallback="; for
                    // "…/sso/funCallback=%7B%22id%22%3A%2242%22%7D" the tail decodes to
                    // {"id":"42"} and the token id is "42". A missing id becomes the string "null"
                    // through concatenation.
                    if (url.contains("/sso/funCallback=")) {
                        var params = url.substring(url.indexOf("/sso/funCallback=") + 17)
                        params = StringUtils.urlDecode(params)
                        val tokenDetail = GsonUtil.json2Map(params)
                        val tokenID = "" + tokenDetail["id"]
                        getUserInfoByUserId(tokenID)
                    }
                }
                AppLoginChannel.DsyzZhxy -> {
                    if (url.contains("/sso/userid=")) {
                        // The offset 12 is the length of "/sso/userid="; everything after the
                        // marker, including any query text, is taken as the user id.
                        val userid = url.substring(url.indexOf("/sso/userid=") + 12)
                        getUserInfoByUserId(userid)
                    }
                }
                else -> {}
            }
            // The URL check never blocks navigation, because the base WebViewClient returns false
            // and the WebView keeps loading the URL.
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            Log.i("WebLoginFragment", "AgentWeb mUrl:$url onPageStarted  target:$url")
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            when (fromChannel) {
                AppLoginChannel.AhjyglTelit, AppLoginChannel.AhjyglDatedu, AppLoginChannel.ShenMu -> {
                    // Runs after every finished page and defines a global oauthCall whose
                    // loginSuccess forwards to window.Android.loginSuccess, which exists only for
                    // the channels that registered the "Android" bridge.
                    val script =
                        "var oauthCall={loginSuccess:function(loginName,tgt){window.Android.loginSuccess(loginName,tgt)}}"
                    view?.evaluateJavascript(script, null)
                }
                else -> {}
            }
            Log.i("WebLoginFragment", "AgentWeb onPageFinished  mUrl:$url")
        }

        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
        }

        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            super.onReceivedError(view, errorCode, description, failingUrl)
        }
    }

    /**
     * Passes each requested permission to PermissionUtils with empty result callbacks and returns
     * false whatever the user decides.
     */
    private val mPermissionInterceptor =
        PermissionInterceptor { url, permissions, action ->
            PermissionUtils.request({

            }, {

            }, *permissions)
            false
        }


    /**
     * An inner class so the bridge can reach mAgentWeb and fromChannel. WebView calls
     * JavascriptInterface methods on a background thread, so both methods post to the main looper
     * before they touch the WebView or start requests.
     */
    private inner class AndroidInterface {
        private val deliver = Handler(Looper.getMainLooper())

        /**
         * 授权结果回调
         *
         * @param loginName 登录名
         * @param tgt       tgt
         */
        @JavascriptInterface
        fun loginSuccess(loginName: String?, tgt: String?) {
            // A null tgt is dropped silently, and a null loginName is stored as an empty string.
            if (tgt != null) {
                deliver.post {
                    // The client type comes from the page's own navigator.userAgent: either tag
                    // gives "pad" or "app" by the current orientation, and an untagged agent (such
                    // as the NjeduJlwx page) gives "pc".
                    mAgentWeb.jsAccessEntrace.callJs("navigator.userAgent") { s ->
                        val client = if (s.contains("suc_pad") || s.contains("suc_app")) {
                            if (TDevice.isLandscape()) "pad" else "app"
                        } else {
                            "pc"
                        }
                        validateTgt(client, loginName ?: "", tgt)
                    }
                }
            }

        }

        @JavascriptInterface
        fun funCallback(toKenID: String) {
            deliver.post {
                getUserInfoByTokenId(toKenID)

            }
        }
    }

    private fun validateTgt(client: String, loginName: String, tgt: String) {
        // The chain turns a tgt into a client id, checks that the account is enabled, then fetches
        // the UserBean. The value from just() is unused, because the branch reads the fromChannel
        // field. ShenMu has its own endpoint; AhjyglTelit sends "telit" and every other channel
        // sends "iclass".
        Observable.just(fromChannel).flatMap {
            if (fromChannel == AppLoginChannel.ShenMu) {
                LoginAPI.validateShenMuTgt(tgt, client)
            } else {
                LoginAPI.validateTgt(
                    tgt,
                    client,
                    if (fromChannel == AppLoginChannel.AhjyglTelit) "telit" else "iclass"
                )
            }
        }.flatMap { clientId: String? -> LoginAPI.checkUserEnabled(clientId!!) }
            .flatMap { LoginAPI.getLoginUserInfo(it) }
            .compose(RxTransformer.showLoading())
            .life(this)
            .subscribe({ userBean: UserBean ->
                AppChannelHelper.setAppLoginChannel(fromChannel)
                //设置保存用户名和tgt
                val bean = LoginUserBean("")
                // loginName is kept because onVisible shows it for the two Anhui channels instead
                // of the account's user_name.
                bean.loginName = loginName
                bean.tgt = tgt
                bean.isLogin = true
                UserUtils.setLoginUserBean(bean)
                //使用记录
                UseRecordUtil.recordLogin(
                    userBean.user_name,//登录账号
                    userBean.realname,//名称
                    userBean.mobile,//手机号
                    userBean.id,//Id
                    userBean.schoolid,//学校Id
                    UserHelper.getUserName(),
                    UserHelper.getUserId()
                )
                // The three success handlers end with the same steps: save the login point, then
                // call onLoginSucceed without the cached-login flag.
                LoginHelper.saveLoginPoint(userBean)
                LoginHelper.onLoginSucceed(userBean, false)
            }, { throwable: Throwable ->
                ToastUtil.showToast(throwable.message)
            })
    }


    /**
     * Handles the NjeduJlwx token path; the stored bean carries the tokenID instead of a tgt, and
     * a loading indicator covers the request.
     */
    private fun getUserInfoByTokenId(toKenID: String) {
        LoginAPI.getUserInfoByJlwxTokenId(toKenID)
            .compose(RxTransformer.showLoading())
            .life(this)
            .subscribe({ userBean: UserBean ->
                AppChannelHelper.setAppLoginChannel(fromChannel)
                val bean = LoginUserBean("")
                bean.tokenID = toKenID
                bean.isLogin = true
                UserUtils.setLoginUserBean(bean)
                //使用记录
                UseRecordUtil.recordLogin(
                    userBean.user_name,//登录账号
                    userBean.realname,//名称
                    userBean.mobile,//手机号
                    userBean.id,//Id
                    userBean.schoolid,//学校Id
                    UserHelper.getUserName(),
                    UserHelper.getUserId()
                )

                LoginHelper.saveLoginPoint(userBean)
                LoginHelper.onLoginSucceed(userBean, false)
            }, { throwable: Throwable ->
                ToastUtil.showToast(throwable.message)
            }).isDisposed
    }

    /**
     * Used by the URL-marker channels; unlike the other two flows it shows no loading indicator
     * and passes the user id to the LoginUserBean constructor.
     */
    private fun getUserInfoByUserId(userid: String) {
        LoginAPI.checkUserEnabled(userid).flatMap { LoginAPI.getLoginUserInfo(it) }
            .life(this)
            .subscribe({ userBean: UserBean ->
                AppChannelHelper.setAppLoginChannel(fromChannel)
                val bean = LoginUserBean(userid)
                UserUtils.setLoginUserBean(bean)
                //使用记录
                UseRecordUtil.recordLogin(
                    userBean.user_name,//登录账号
                    userBean.realname,//名称
                    userBean.mobile,//手机号
                    userBean.id,//Id
                    userBean.schoolid,//学校Id
                    UserHelper.getUserName(),
                    UserHelper.getUserId()
                )
                LoginHelper.saveLoginPoint(userBean)
                LoginHelper.onLoginSucceed(userBean, false)
            }, { throwable: Throwable ->
                ToastUtil.showToast(throwable.message)
            }).isDisposed
    }

    /**
     * Clears the saved-account panel first, so it only reappears when the last login used this
     * same channel and a cached UserBean exists. For example, realname "Li" and user_name "li01"
     * show "Li(li01)"; Anhui channels show the stored loginName in the brackets instead.
     */
    public override fun onVisible() {
        super.onVisible()
        hideSoftInput()
        binding.llInfo.visibility = View.GONE
        binding.tvUserInfo.text = ""
        if (fromChannel == AppChannelHelper.getAppLoginChannel()) {
            val userBean = UserUtils.getUserBean() ?: return
            binding.llInfo.visibility = View.VISIBLE
            // The login button is wired only when a matching cached user exists, and it logs in
            // again from the cache without reloading the web page.
            binding.btnLogin.setOnClickListener(this)
            if (UserUtils.getLoginUserBean() != null
                && (fromChannel == AppLoginChannel.AhjyglTelit || fromChannel == AppLoginChannel.AhjyglDatedu)
            ) {
                binding.tvUserInfo.text = String.format(
                    userBean.realname
                            + "(" + UserUtils.getLoginUserBean()!!.loginName + ")"
                )
            } else {
                binding.tvUserInfo.text = String.format(userBean.realname + "(" + userBean.user_name + ")")
            }
        }
    }

    /**
     * Set in initView and read by every web callback and by onVisible; reading it before initView
     * throws.
     */
    private lateinit var fromChannel: AppLoginChannel

    override fun onDestroy() {
        super.onDestroy()
        (_mActivity as LoginActivity).setLoginTypeBtnShow(true)
    }

    override fun onClick(v: View) {
        when {
            v.id == R.id.iv_back -> {
                pop()
            }
            v.id == R.id.btn_login -> {
                LoginHelper.loginFromCacheInBackstage(false, fromChannel, _mActivity)
            }
            v.id == R.id.ll_refresh -> {
                // After the web cache is cleared, the view loads about:blank first, so the old
                // page is replaced before the channel URL is fetched again.
                WebCacheHelper.clearAllWebCache {
                    mAgentWeb.urlLoader.loadUrl("about:blank")
                    mAgentWeb.urlLoader.loadUrl(config.url)
                }
            }
        }
    }
}
