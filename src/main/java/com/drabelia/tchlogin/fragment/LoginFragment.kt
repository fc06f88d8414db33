/*
 * Shows an account-and-password login screen whose layout, icon, title and login endpoint change
 * with the AppLoginChannel read from the fragment arguments. onCreateView picks the channel and
 * the layout. initView then binds the views and prefills the fields, either from credentials
 * handed over by the old package or from the saved login. Text-change callbacks keep the login
 * button enabled only while both fields hold text. A login click trims the input, disables the
 * controls and subscribes to that channel's LoginAPI call, and the single disposable field blocks
 * a second request while one is live. On a network or server error the screen falls back to the
 * cached user when the typed credentials match the saved ones, and onStop and back press cancel a
 * pending request.
 */
package com.drabelia.tchlogin.fragment

import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brasavia.common.config.AppChannelHelper
import com.brasavia.common.config.AppInfoHelper
import com.brasavia.common.config.AppLoginChannel
import com.brasavia.common.config.environment.EnvironmentSwitcher
import com.brasavia.common.user.tchuser.LoginUserBean
import com.brasavia.common.user.tchuser.UserBean
import com.brasavia.common.user.tchuser.UserHelper
import com.brasavia.common.utils.PreferenceHelper
import com.brasavia.common.utils.UseRecordUtil
import com.brasavia.common.view.CommonHeaderView
import com.drabelia.mkbase.ext.getErrorMsg
import com.drabelia.mkbase.ext.gone
import com.drabelia.mkbase.ext.isNetServerError
import com.drabelia.mkbase.ext.isNetWorkError
import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.utils.AppUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.tchlogin.LoginActivity
import com.drabelia.tchlogin.R
import com.drabelia.tchlogin.api.LoginAPI
import com.drabelia.tchlogin.base.BaseFullScreenFragment
import com.drabelia.tchlogin.find_password.FindPasswordFragment
import com.drabelia.tchlogin.helper.LoginHelper
import com.drabelia.tchlogin.register.RegisterMainFragment
import com.drabelia.tchlogin.utils.TranslationSoftKeyBroadHelper
import com.brasavia.login.view.InputView
import io.reactivex.disposables.Disposable

/**
 * Implements the click and text-change listeners itself, so one onClick dispatches on view id and
 * every InputView edit re-runs the button check.
 */
class LoginFragment : BaseFullScreenFragment(), View.OnClickListener, InputView.TextChangeListener {

    private lateinit var ll_NameInput: InputView
    private lateinit var ll_PsdInput: InputView
    private lateinit var tv_Login: TextView
    private lateinit var tv_register: TextView
    private lateinit var tv_forget_password: TextView
    private lateinit var iv_open_close: ImageView
    private lateinit var mKeyBroadHelper: TranslationSoftKeyBroadHelper
    /**
     * Handle of the login request; null or disposed means none is running, which toLogin, onStop
     * and onBackPressedSupport each test before acting.
     */
    private var disposable: Disposable? = null
    /**
     * True while the password is masked; it starts as true, so the first tap on the eye icon
     * reveals the password.
     */
    private var hide = true
    /**
     * Assigned in onCreateView before any other use; getCLayoutId, initView, toLogin and
     * onLoginSucceed all branch on it.
     */
    private lateinit var fromChannel: AppLoginChannel

    /**
     * Launcher mode on the teacher pad wins over every channel. Otherwise Nwfs and Xhwl get their
     * own layouts, and every other channel, Boya included, shares fragment_login. The === checks
     * compare references, so they match only when valueInt returns those same constant objects.
     */
    private fun getCLayoutId(): Int {
        return when {
            AppInfoHelper.TeacherPad.isLauncher -> {
                R.layout.fragment_login_land
            }

            fromChannel === AppLoginChannel.Nwfs -> R.layout.fragment_login_nwfs
            fromChannel === AppLoginChannel.Xhwl -> R.layout.fragment_login_xhwl
            fromChannel === AppLoginChannel.Boya -> R.layout.fragment_login
            else -> R.layout.fragment_login
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Defaults to iClass30 when there are no arguments. With arguments, the stored int is
        // mapped back through valueInt, so a bundle lacking LOGIN_CHANNEL passes 0 to it.
        fromChannel = AppLoginChannel.iClass30
        arguments?.apply {
            fromChannel = AppLoginChannel.valueInt(getInt("LOGIN_CHANNEL"))
        }
        return inflater.inflate(
            getCLayoutId(),
            container, false
        )
    }

    override fun initView() {
        findViewById<View>(R.id.iv_back).setOnClickListener(this)
        val commonHeaderView = findViewById<CommonHeaderView?>(R.id.rl_title)
        // Only when opened from a dialog: shows the header and hides the activity's login-type
        // button, which onDestroy shows again.
        if (arguments != null && requireArguments().getBoolean("OPEN_FROM_DIALOG", false)) {
            commonHeaderView?.visibility = View.VISIBLE
            (_mActivity as LoginActivity).setLoginTypeBtnShow(false)
        }
        ll_NameInput = findViewById(R.id.ll_NameInput)
        ll_PsdInput = findViewById(R.id.ll_PsdInput)
        tv_Login = findViewById(R.id.tv_Login)
        tv_register = findViewById(R.id.tv_register)
        tv_forget_password = findViewById(R.id.tv_forget_password)

        val title = findViewById<TextView>(R.id.tv_LoginTitle)
        title.text = AppUtils.getAppName()
        // Per-channel branding; only the first matching branch runs, and the Zkyx branch also
        // hides the login-type button.
        when {
            fromChannel === AppLoginChannel.Zkyx -> {
                (_mActivity as LoginActivity).setLoginTypeBtnShow(false)
                findViewById<ImageView?>(R.id.iv_icon)?.setImageResource(R.mipmap.icon_zkyx)
            }

            fromChannel === AppLoginChannel.Xhwl -> {
                commonHeaderView?.setTitle(R.string.login_Xhwl)
                title.gone()
                // iv_open_close is bound only in this branch, so it stays uninitialized for every
                // other channel.
                iv_open_close = findViewById(R.id.iv_open_close)
                iv_open_close.setOnClickListener {
                    // HideReturnsTransformationMethod shows plain text and
                    // PasswordTransformationMethod masks it; the icon and the hide flag flip
                    // together with it.
                    if (hide) {
                        iv_open_close.setImageResource(R.mipmap.icon_kaiqi)
                        ll_PsdInput.editText.transformationMethod =
                            HideReturnsTransformationMethod.getInstance()
                        hide = false
                    } else {
                        iv_open_close.setImageResource(R.mipmap.icon_mm)
                        ll_PsdInput.editText.transformationMethod =
                            PasswordTransformationMethod.getInstance()
                        hide = true
                    }
                }
            }

            fromChannel === AppLoginChannel.Gzdjg ->
                findViewById<ImageView?>(R.id.iv_icon)?.setImageResource(R.mipmap.icon_gddjg)

            fromChannel === AppLoginChannel.Boya -> {
                commonHeaderView?.setTitle(R.string.login_boya)
                findViewById<ImageView?>(R.id.iv_icon)?.setImageResource(R.mipmap.icon_login_boya)
                title.text = "博雅262教师端"
            }

            fromChannel === AppLoginChannel.iClass30 -> {
                commonHeaderView?.setTitle(R.string.login_datedu)
            }

            fromChannel === AppLoginChannel.Pl -> {
                commonHeaderView?.setTitle(R.string.login_pl)
                tv_forget_password?.gone()
                findViewById<ImageView?>(R.id.iv_icon)?.setImageResource(R.mipmap.icon_login_pl)
                title.text = "平凉市教育云平台"
            }

            else -> {
                commonHeaderView?.setTitle(R.string.login_nwfs)
            }
        }
        // A long press opens the environment config screen; returning true consumes the event.
        findViewById<View>(R.id.iv_icon).setOnLongClickListener {
            EnvironmentSwitcher.startConfigActivity(requireContext())
            true
        }
        // Credentials from the old package take priority; the saved login bean is used only when
        // that hand-off restored nothing.
        if (!restoreLoginDataFromOldPackage()) {
            PreferenceHelper.getLoginUserBean()?.let {
                setEditTextState(it.username, it.password)
            }
        }
        // Run once here because the prefill above happens before the text listeners are attached
        // below.
        checkLoginButtonState()
        tv_Login.setOnClickListener(this)
        tv_register.setOnClickListener(this)
        tv_forget_password.setOnClickListener(this)
        ll_NameInput.setTextChangeListener(this)
        ll_PsdInput.setTextChangeListener(this)
        // Created last; onVisible and onInvisible pause and resume it, and onDestroyView destroys
        // it only if this line was reached.
        mKeyBroadHelper = TranslationSoftKeyBroadHelper(_mActivity, tv_Login, true)
    }

    /**
     * Consumes one-shot credentials held in LoginHelper. Both must be non-empty; then both fields
     * are filled and both values cleared, so a later view won't prefill them again. Returns false
     * and leaves them untouched if either is null or empty.
     */
    fun restoreLoginDataFromOldPackage(): Boolean {
        LoginHelper.accountFromOld?.let { name ->
            LoginHelper.passwordFromOld?.let { password ->
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(password)) {
                    setEditTextState(name, password)
                    LoginHelper.accountFromOld = null
                    LoginHelper.passwordFromOld = null
                    return true
                }
            }
        }
        return false

    }

    /**
     * Shows the login-type button again, whichever branch in initView hid it.
     */
    override fun onDestroy() {
        super.onDestroy()
        (_mActivity as LoginActivity).setLoginTypeBtnShow(true)
    }

    /**
     * The isInitialized check covers a view torn down before initView created the helper.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (this::mKeyBroadHelper.isInitialized) {
            mKeyBroadHelper.destroy()
        }
    }

    /**
     * Null values become empty text, and nothing happens until both inputs are bound, for example
     * if onNewBundle arrives before initView.
     */
    private fun setEditTextState(name: String?, password: String?) {
        if (this::ll_NameInput.isInitialized && this::ll_PsdInput.isInitialized) {
            ll_NameInput.setText(name ?: "")
            ll_PsdInput.setText(password ?: "")
        }
    }

    /**
     * OVERWRITE_NAME defaults to true, so a bundle without it still overwrites, and a missing
     * PHONE_NAME or PASSWORD clears that field.
     */
    override fun onNewBundle(args: Bundle?) {
        super.onNewBundle(args)
        if (args != null && args.getBoolean("OVERWRITE_NAME", true)) {
            setEditTextState(
                args.getString("PHONE_NAME"),
                args.getString("PASSWORD")
            )
        }
    }

    override fun onVisible() {
        super.onVisible()
        mKeyBroadHelper.pause(false)
    }

    override fun onInvisible() {
        super.onInvisible()
        mKeyBroadHelper.pause(true)
    }

    /**
     * Whitespace counts as text here, so "  " enables the button; onClick later trims it and
     * checkError rejects the empty result.
     */
    private fun checkLoginButtonState() {
        tv_Login.isEnabled = !TextUtils.isEmpty(ll_NameInput.text) && !TextUtils.isEmpty(
            ll_PsdInput.text
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_Login -> {
                // The predicate it <= ' ' strips spaces and control characters at both ends, so "
                // ab" followed by a newline becomes "ab".
                val account = ll_NameInput.text?.trim { it <= ' ' }?.toString() ?: ""
                val password = ll_PsdInput.text?.trim { it <= ' ' }?.toString() ?: ""
                // checkError shows its own toast, so a true result just returns before the
                // controls are disabled.
                if (checkError(account, password)) {
                    return
                }
                //禁用按钮
                disableView()
                toLogin(account, password)
            }

            R.id.tv_register -> {
                start(RegisterMainFragment())
            }

            R.id.tv_forget_password -> {
                start(FindPasswordFragment.newInstance())
            }

            R.id.iv_back -> {
                _mActivity.onBackPressed()
            }
        }
    }

    /**
     * A new request starts only if none is live, so repeated taps are ignored. Pl, Xhwl and Gzdjg
     * have their own endpoints, and every other channel uses baselogin. doFinally sits before
     * subscribe, so resetView runs after success, error or disposal alike.
     */
    private fun toLogin(
        account: String,
        password: String
    ) {
        if (null == disposable || disposable!!.isDisposed) {
            disposable =
                when {
                    fromChannel === AppLoginChannel.Pl -> LoginAPI.pLlogin(account, password)
                    fromChannel === AppLoginChannel.Xhwl -> LoginAPI.xhwlLogin(account, password)
                    fromChannel === AppLoginChannel.Gzdjg -> LoginAPI.gzzdlogin(account, password)
                    else -> LoginAPI.baselogin(account, password)
                }
                    .doFinally {
                        resetView()
                    }
                    .subscribe({ it ->
                        UseRecordUtil.recordLogin(
                            it.user_name,
                            it.realname,
                            it.mobile,
                            it.id,
                            it.schoolid,
                            UserHelper.getUserName(),
                            UserHelper.getUserId()
                        )
                        LoginHelper.saveLoginPoint(it)
                        // onLoginSucceed re-reads and trims the input fields rather than receiving
                        // account and password, so it saves what the fields show.
                        onLoginSucceed(it)
                        LogUtils.iTag("LOGIN", "在线登录成功")
                    }, {
                        // Only network or server failures may fall back to offline login; any
                        // other error goes to it.show() and leaves the stored user as it is.
                        if (it.isNetWorkError() || it.isNetServerError()) {
                            // Offline login needs the typed credentials to equal the last saved
                            // ones and a cached UserBean; otherwise the login status and cached
                            // user are cleared before the error toast.
                            if (checkCanOffline(account, password)
                                && UserHelper.getUserBean() != null
                            ) {
                                onLoginSucceed(UserHelper.getUserBean())
                                LogUtils.iTag("LOGIN", "离线登录成功")
                            } else {
                                LoginHelper.saveLoginStatus(false)
                                UserHelper.setUserBean(null)
                                ToastUtil.showToast(it.getErrorMsg())
                                LogUtils.iTag("LOGIN", "登录失败:${it.message}")
                            }
                        } else {
                            it.show()
                        }
                    })
        }
    }

    /**
     * 检查账号密码是上一次保存的本地
     */
    private fun checkCanOffline(
        account: String,
        password: String
    ): Boolean {
        // Exact, case-sensitive match of both values against the saved bean; with no saved bean
        // the result is false.
        PreferenceHelper.getLoginUserBean()?.let {
            return TextUtils.equals(it.password, password)
                    && TextUtils.equals(it.username, account)
        }
        return false
    }

    /**
     * 检查错误，返回值代表有无错误，true为有错误
     */
    private fun checkError(
        account: String,
        password: String
    ): Boolean {
        // Checked in order, so when both are empty only the account toast appears.
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showToast(R.string.login_null_account)
            return true
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast(R.string.login_null_password)
            return true
        }
        return false
    }

    /**
     * 登录过程中，禁用控件
     */
    private fun disableView() {
        // Disables every control the user could trigger, so no text change can re-enable tv_Login
        // through checkLoginButtonState until resetView.
        ll_NameInput.isEnabled = false
        ll_PsdInput.isEnabled = false
        tv_forget_password.isEnabled = false
        tv_register.isEnabled = false
        tv_Login.isEnabled = false
        tv_forget_password.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_gray))
        tv_register.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_gray))
        tv_Login.text = "正在奋力登录...请稍后…"
    }

    /**
     * Re-enables tv_Login directly instead of through checkLoginButtonState; the fields still hold
     * the submitted text, which was non-empty, and the two links get their orange color back.
     */
    private fun resetView() {
        tv_Login.isEnabled = true
        tv_Login.text = "登录"
        ll_NameInput.isEnabled = true
        ll_PsdInput.isEnabled = true
        tv_forget_password.isEnabled = true
        tv_forget_password.setTextColor(ContextCompat.getColor(requireContext(), R.color.orange))
        tv_register.isEnabled = true
        tv_register.setTextColor(ContextCompat.getColor(requireContext(), R.color.orange))
    }

    /**
     * Records the channel, stores the trimmed field values as the remembered login, then hands the
     * user to LoginHelper. The bean must be non-null, which the offline path checks before
     * calling.
     */
    fun onLoginSucceed(userInfoBean: UserBean?) {
        AppChannelHelper.setAppLoginChannel(fromChannel)
        val account = ll_NameInput.text?.trim { it <= ' ' }?.toString() ?: ""
        val password = ll_PsdInput.text?.trim { it <= ' ' }?.toString() ?: ""
        PreferenceHelper.saveLoginUserBean(LoginUserBean(account, password, true, ""))
        LoginHelper.onLoginSucceed(userInfoBean!!, false)
    }

    /**
     * Cancels a pending login when the screen stops; through doFinally this also runs resetView.
     */
    override fun onStop() {
        super.onStop()
        if (null != disposable && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
    }

    /**
     * Every edit in either InputView lands here; the text argument is unused because both fields
     * are read again.
     */
    override fun onTextChange(text: String?) {
        checkLoginButtonState()
    }

    /**
     * While a login is running, back cancels it and consumes the press, with resetView running
     * through doFinally; with no request running, back takes the default handling.
     */
    override fun onBackPressedSupport(): Boolean {
        if (null != disposable && !disposable!!.isDisposed) {
            disposable!!.dispose()
            return true
        }
        return super.onBackPressedSupport()
    }

    companion object {
        /**
         * Builds a screen without credentials in its arguments, so initView prefills from the
         * old-package or saved data instead.
         */
        @JvmStatic
        fun newInstanceStart(
            openFromDialog: Boolean,
            fromChannel: AppLoginChannel
        ): LoginFragment {
            return LoginFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("OPEN_FROM_DIALOG", openFromDialog)
                    putInt("LOGIN_CHANNEL", fromChannel.value)
                }
            }
        }

        /**
         * Always sets overWrite to true, so onNewBundle replaces the field contents.
         */
        @JvmStatic
        fun newInstance(
            name: String?,
            password: String?,
            fromChannel: AppLoginChannel
        ): LoginFragment {
            return newInstance(true, name, password, fromChannel)
        }

        /**
         * Omitted name and password default to empty strings. initView ignores PHONE_NAME,
         * PASSWORD and OVERWRITE_NAME; only onNewBundle reads them. LOGIN_CHANNEL is stored as the
         * int value that onCreateView maps back with valueInt.
         */
        @JvmOverloads
        fun newInstance(
            overWrite: Boolean,
            name: String? = "",
            password: String? = "",
            fromChannel: AppLoginChannel
        ): LoginFragment {
            val args = Bundle()
            args.putString("PHONE_NAME", name)
            args.putString("PASSWORD", password)
            args.putBoolean("OVERWRITE_NAME", overWrite)
            args.putInt("LOGIN_CHANNEL", fromChannel.value)
            return LoginFragment().apply {
                arguments = args
            }
        }
    }
}
