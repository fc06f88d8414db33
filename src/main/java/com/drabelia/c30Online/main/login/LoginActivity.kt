/*
 * Runs the login screen. It restores saved credentials according to C30Utils.loginStatus, switches
 * between account/password and phone/verification-code modes, requests SMS codes with a 60-second
 * countdown, and submits logins through C30Utils.login. onCreate calls initView, initLoginType and
 * initLoginState in that order, so the fields for the chosen mode are cleared before saved values
 * are filled in and before any automatic login starts. The click handlers share mLoginType, guid
 * and the two Job fields. getCode sets the guid that login requires in phone mode, and each Job
 * blocks a second request while one is running. A main-thread Handler drives the countdown, and
 * onDestroy stops it.
 */
package com.drabelia.c30Online.main.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.view.View
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.drabelia.c30Online.AppApplication
import com.drabelia.c30Online.AppInitHelper
import com.drabelia.c30Online.R
import com.drabelia.c30Online.databinding.ActivityLoginNewBinding
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.getScopeInContext
import com.drabelia.c30Online.ext.isRunning
import com.drabelia.c30Online.ext.launchWithCatch
import com.drabelia.c30Online.main.BrowserActivity
import com.drabelia.c30Online.main.MainActivity
import com.drabelia.c30Online.main.http.LoginAPI
import com.drabelia.c30Online.main.util.C30Utils
import com.drabelia.c30Online.user.UserModel
import com.drabelia.mkbase.ext.gone
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.ext.visible
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.RegexUtils
import com.drabelia.mkbase.utils.SPUtils
import com.drabelia.mkbase.utils.SpanUtils
import com.drabelia.mkbase.utils.StringUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkwebview.model.MKWebConfig
import kotlinx.coroutines.Job

class LoginActivity : Activity(), View.OnClickListener {
    private val binding: ActivityLoginNewBinding by ActivityViewBinding(ActivityLoginNewBinding::class.java, this)
    /**
     * Read from SharedPreferences once, when the activity is built; initLoginState uses it to
     * refill the username field.
     */
    var userName: String = SPUtils.getInstance().getString("userName", "")
    /**
     * A snapshot of the saved mode, defaulting to 1, taken at construction. It never changes,
     * while mLoginType is rewritten by the mode tabs, and initLoginState branches on this
     * snapshot.
     */
    private val loginType = SPUtils.getInstance().getInt("loginType", 1)

    //是否显示明文密码
    private var showPass = false

    //登录方式 1帐号密码 2 手机验证码
    var mLoginType = SPUtils.getInstance().getInt("loginType", 1)

    //验证码唯一id
    var guid = ""

    //登录接口异步协程
    private var mLoginJob: Job? = null
    /**
     * Holds the SMS request coroutine; getCode returns early while it is still running, so
     * repeated taps send one request.
     */
    private var mCodeJob: Job? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_login_new)
        super.onCreate(savedInstanceState)
        initView()
        // initLoginType empties both input fields, so it has to run before initLoginState fills
        // them; in the reverse order the restored values would be wiped.
        initLoginType()
        initLoginState()
    }

    private fun initLoginState() {

        // Status 1 restores the username with remember unticked. Status 2 restores it ticked and,
        // in saved account mode with a non-empty saved password, logs in at once. Status 3
        // restores account or phone ticked, with no auto-login. Status 4 restores the phone
        // unticked. Any other value leaves the cleared fields.
        val loginStatus = C30Utils.loginStatus
        if (loginStatus == 1) {
            // The field was just emptied by initLoginType, so this setText reaches the username
            // watcher with before = 0 and does not untick the remember box.
            binding.etUsername.setText(userName)
            binding.tvRememberPwd.isSelected = false
            binding.tvRememberPwd.setDrawable(R.mipmap.icon_unselected)
        } else if (loginStatus == 2) {
            binding.etUsername.setText(userName)
            binding.tvRememberPwd.isSelected = true
            binding.tvRememberPwd.setDrawable(R.mipmap.icon_selected_box)
            val string = SPUtils.getInstance().getString("password", "")
            if (loginType == 1) {
                if (string.isNotEmpty()) {
                    binding.etPwd.setText(string)
                    // Automatic login right after the screen opens, using the restored field
                    // values; its result is handled the same as a tapped login.
                    login(binding.etUsername.text.toString(), binding.etPwd.text.toString())
                }
            }
        } else if (loginStatus == 3) {
            if (loginType == 1) {
                binding.etUsername.setText(userName)
                binding.etPwd.setText(SPUtils.getInstance().getString("password"))
            } else {
                val string = SPUtils.getInstance().getString("phone", "")
                binding.etUsername.setText(string)
            }
            binding.tvRememberPwd.isSelected = true
            binding.tvRememberPwd.setDrawable(R.mipmap.icon_selected_box)
        } else if (loginStatus == 4) {
            val string = SPUtils.getInstance().getString("phone", "")
            binding.etUsername.setText(string)
            binding.tvRememberPwd.isSelected = false
            binding.tvRememberPwd.setDrawable(R.mipmap.icon_unselected)
        }


    }

    /**
     * Shows the eye toggle only in account mode, where showPass picks a visible or hidden password
     * input type; in phone mode the toggle is hidden.
     */
    private fun resetPassStatus() {
        if (mLoginType == 1) {
            binding.ivPassChange.visible()
            if (showPass) {
                binding.ivPassChange.setBackgroundResource(R.mipmap.icon_eye_open)
                // The InputType constants are separate bits, so + acts like a bitwise or here:
                // TYPE_CLASS_TEXT (1) + TYPE_TEXT_VARIATION_PASSWORD (128) gives 129.
                binding.etPwd.inputType = InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                binding.ivPassChange.setBackgroundResource(R.mipmap.icon_eye_close)
                binding.etPwd.inputType = InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        } else {
            binding.ivPassChange.gone()
            binding.etPwd.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
    }

    /**
     * Changes the background, underline, code button, hints and username input type for the
     * current mode. Both fields are always emptied, so switching tabs discards what was typed.
     */
    private fun initLoginType() {
        if (mLoginType == 1) {
            binding.viewBg.setBackgroundResource(R.mipmap.new_login_account_bg)
            binding.viewUnderlineAccount.visibility = View.VISIBLE
            binding.viewUnderlinePhone.visibility = View.GONE
            binding.stvCode.visibility = View.GONE
            binding.etUsername.hint = "请输入用户名"
            // Emptying a non-empty field calls the watcher with before > 0, which also unticks
            // remember password.
            binding.etUsername.setText("")
            binding.etUsername.inputType = InputType.TYPE_CLASS_TEXT

            binding.etPwd.hint = "请输入密码"
            binding.etPwd.setText("")

        } else {
            binding.viewBg.setBackgroundResource(R.mipmap.new_login_phone_bg)
            binding.viewUnderlineAccount.visibility = View.GONE
            binding.viewUnderlinePhone.visibility = View.VISIBLE
            binding.stvCode.visibility = View.VISIBLE

            binding.etUsername.hint = "请输入手机号"
            binding.etUsername.setText("")
            binding.etUsername.inputType = InputType.TYPE_CLASS_PHONE

            binding.etPwd.hint = "请输入验证码"
            binding.etPwd.setText("")
        }
        // Runs last so the eye toggle and password input type match the mode just set.
        resetPassStatus()
    }

    fun initView() {
        C30Utils.setStatusBarTransparent(true, window, R.color.white.colorOf())
        binding.view.gone()
        binding.tvLogin.setOnClickListener(this)
        binding.tvRememberPwd.setOnClickListener(this)
        binding.ivBox.setOnClickListener(this)
        binding.tvAccount.setOnClickListener(this)
        binding.tvPhone.setOnClickListener(this)
        binding.stvCode.setOnClickListener(this)
        binding.ivPassChange.setOnClickListener(this)
        val context: Context = this
        // Restores the agreement checkbox from the saved flag; the login tap saves it again.
        val userAgree = SPUtils.getInstance().getBoolean("userAgree", false)
        binding.ivBox.isSelected = userAgree
        binding.ivBox.setImageResource(if (userAgree)  R.mipmap.icon_selected_box else R.mipmap.icon_unselected)
        // Opens the service agreement in BrowserActivity; isFastClick drops rapid repeat taps so
        // only one page opens.
        val userAgreen: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (C30Utils.isFastClick()) {
                    return
                }
                BrowserActivity.start(context, MKWebConfig(false,
                    "用户协议",
                    "https://px.school-portal.example/commont/serviceagreement.html")
                    .apply {
                        showWebViewTool = C30Utils.showTool
                        showWebTitle = false
                        showNav = true
                        showProBar = false
                    })
            }

            // Leaves the link colour set by SpanUtils but removes the default underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        val privacyPlicy: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (C30Utils.isFastClick()) {
                    return
                }
                BrowserActivity.start(context, MKWebConfig(false,
                    "隐私政策",
                    "https://px.school-portal.example/commont/privacyagreement.html")
                    .apply {
                        showWebViewTool = C30Utils.showTool
                        showWebTitle = false
                        showNav = true
                        showProBar = false
                    })
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        // Register and forgot-password pages open with showNav false, unlike the agreement pages,
        // and have no fast-click guard.
        binding.register.setOnClickListener {
            BrowserActivity.start(context, MKWebConfig(false,
                "注册",
                "https://px.school-portal.example/onlineC30/#/userRegister")
                .apply {
                    showWebViewTool = C30Utils.showTool
                    showWebTitle = false
                    showNav = false
                    showProBar = false
                })
        }
        binding.forgetpsw.setOnClickListener {
            BrowserActivity.start(context, MKWebConfig(false,
                "忘记密码",
                "https://px.school-portal.example/onlineC30/#/forgetpsw")
                .apply {
                    showWebViewTool = C30Utils.showTool
                    showWebTitle = false
                    showNav = false
                    showProBar = false
                })
        }
        binding.etUsername.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {
                // before > 0 means characters were deleted or replaced. Any such edit unticks
                // remember password, while typing only new characters leaves it as it is.
                if (before > 0) {
                    binding.tvRememberPwd.isSelected = false
                    binding.tvRememberPwd.setDrawable(R.mipmap.icon_unselected)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // A transparent highlight keeps the text from flashing a coloured background when a link
        // is tapped.
        binding.tvUserAgree.highlightColor = R.color.transparent.colorOf()
        // Builds one line with two clickable ranges, the agreement and the privacy policy,
        // separated by grey text.
        SpanUtils.with(binding.tvUserAgree)
                .append("登录即代表你同意")
                .setForegroundColor(Color.parseColor("#636375"))
                .append("用户服务协议")
                .setForegroundColor(Color.parseColor("#4688ff"))
                .setClickSpan(userAgreen)
                .append("、")
                .setForegroundColor(Color.parseColor("#636375"))
                .append("隐私政策")
                .setForegroundColor(Color.parseColor("#4688ff"))
                .setClickSpan(privacyPlicy)
                .create()

        // When the privacy dialog is confirmed, the agreement is marked confirmed in the log
        // config, then the application's registration and AppInitHelper initialisation run.
        PrivacyDialog.showDialogIfNoConfirm(this, object : PrivacyDialog.DialogClickListener {
            override fun onConfirmClick() {
                LogUtils.getConfig().isAgreementConfirm = true
                (application as AppApplication).initRegister()
                AppInitHelper.init(this@LoginActivity.application)
            }

        })
    }

    /**
     * Finishing after MainActivity starts removes the login screen from the back stack.
     */
    fun loginSucess() {
        MainActivity.start(this)
        this.finish()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_Login -> {
                // The agreement choice is saved before validation, so it persists even when login
                // stops on an empty field.
                SPUtils.getInstance().put("userAgree", binding.ivBox.isSelected)
                login(binding.etUsername.text.toString(), binding.etPwd.text.toString())
            }

            R.id.tv_remember_pwd -> {
                // isSelected is the value login reads at success time; the drawable only mirrors
                // it.
                val selected = !binding.tvRememberPwd.isSelected
                binding.tvRememberPwd.isSelected = selected
                binding.tvRememberPwd.setDrawable(if (selected) R.mipmap.icon_selected_box else R.mipmap.icon_unselected)
            }

            R.id.iv_box -> {
                val selected = !binding.ivBox.isSelected
                binding.ivBox.isSelected = selected
                binding.ivBox.setImageResource(if (selected)  R.mipmap.icon_selected_box else R.mipmap.icon_unselected)
            }

            R.id.tv_account -> {
                // Changes the mode for this screen only; the saved "loginType" preference is not
                // written here.
                mLoginType = 1
                initLoginType()
            }

            R.id.tv_phone -> {
                mLoginType = 2
                initLoginType()
            }

            R.id.stv_code -> {
                getCode()
            }

            R.id.iv_pass_change -> {
                showPass = !showPass
                resetPassStatus()
            }
        }
    }

    private fun getCode() {
        // A positive countdownNumber means a countdown is still showing, so no new code can be
        // requested until it reaches 0.
        if (countDownNumber > 0) return
        if (mCodeJob.isRunning()) return
        // launchWithCatch takes the body, an error handler and onFinally. The phone checks run
        // inside the body and leave through return@launchWithCatch.
        mCodeJob = getScopeInContext(this).launchWithCatch(
            {
                val phone = binding.etUsername.text.toString().trim()
                if (phone.isEmpty()) {
                    ToastUtil.showToast("请输入手机号!")
                    return@launchWithCatch
                }
                if (!RegexUtils.isMobileSimple(phone)) {
                    ToastUtil.showToast("手机号格式错误!")
                    return@launchWithCatch
                }
                binding.stvCode.text = "获取中..."
                // A fresh guid is fetched for every request and kept; phone-mode login refuses to
                // run while guid is empty.
                guid = LoginAPI.getSafetyId()
                // The signature sent with the request is the MD5 of guid followed by a fixed
                // string.
                val contentMD5 = StringUtils.getContentMD5(guid + "YOUR_SMS_SIGN_SALT")
                LoginAPI.getSMSCodeByMobileNotVerifyCode(guid, contentMD5, phone)
                // The countdown starts only if the send call returns without throwing. On an error
                // countDownNumber stays 0, so onFinally puts back the "获取验证码" label.
                countDownTimer()
                ToastUtil.showToast("验证码发送成功！")
            },
            {
                ToastUtil.showToast(it.message)
            }, onFinally = {
                if (countDownNumber <= 0) binding.stvCode.text = "获取验证码"
            }
        )
    }

    /**
     * userId is empty on a first attempt and holds the chosen identity id when called from the
     * selection dialog.
     */
    private fun login(userName: String, password: String, userId: String = "") {
        // A tap while a login request is still running is ignored.
        if (mLoginJob.isRunning()) return
        if (userName.isEmpty()) {
            if (mLoginType == 1) { //账号密码
                ToastUtil.showToast("请输入账号!")
            } else {
                ToastUtil.showToast("请输入手机号!")
            }
            return
        }
        if (password.isEmpty()) {
            if (mLoginType == 1) { //账号密码
                ToastUtil.showToast("请输入密码!")
            } else {
                ToastUtil.showToast("请输入验证码!")
            }
            return
        }
        if (mLoginType == 2) { //手机验证码
            if (!RegexUtils.isMobileSimple(userName)) {
                ToastUtil.showToast("手机号格式错误!")
                return
            } else {
                // guid is set only by getCode in this activity instance, so phone login needs a
                // code requested from this screen.
                if (guid.isEmpty()) {
                    ToastUtil.showToast("请重新获取验证码!")
                    return
                }
            }
        }
        binding.tvLogin.text = "登录中..."
        mLoginJob = getScopeInContext(this).launchWithCatch(
            {
                // The callback branches on the result code: 2 opens the identity picker, 200
                // completes login, and anything else is logged and its msg shown.
                C30Utils.login(userName, password, userId, guid, mLoginType) {
                    binding.tvLogin.text = "登录"
                    when (it.code) {
                        2 -> {
                            showTypeSelectDialog(it)
                        }
                        200 -> {
                            // 未勾选记住密码：不保存密码，下次启动不自动登录
                            if (mLoginType == 1 && !binding.tvRememberPwd.isSelected) {
                                // With status 1, the next launch's initLoginState fills only the
                                // username and skips the automatic login used by status 2.
                                C30Utils.loginStatus = 1
                                SPUtils.getInstance().put("password", "")
                            }
                            loginSucess()
                        }
                        else -> {
                            LogUtils.eTag("login error", it.toJson())
                            ToastUtil.showToast(it.msg)
                        }
                    }
                }
            },
            {
                // An exception also restores the button label, because the callback that normally
                // does so never ran.
                LogUtils.eTag("error", it.toJson())
                binding.tvLogin.text = "登录"
                ToastUtil.showToast(it.message)
            })

    }

    fun showTypeSelectDialog(userModel: UserModel) {
        // result is turned back into JSON and parsed into TypeBean items. Each becomes a picker
        // entry whose label comes from nameMap, or "" for an unknown user_type.
        val typeList = GsonUtil.json2List(userModel.result?.toJson(), UserModel.TypeBean::class.java)
        val userTypeList = mutableListOf<UserSelectDialog.UserSelectBean>()
        typeList.forEach {
            val userSelectBean = UserSelectDialog.UserSelectBean()
            userSelectBean.userType = it.user_type
            userSelectBean.typeName = UserSelectDialog.nameMap[userSelectBean.userType] ?: ""
            userSelectBean.id = it.id
            userSelectBean.schoolName = it.schoolName
            userTypeList.add(userSelectBean)
        }
        var dialogs: UserSelectDialog? = null
        dialogs?.apply {
            dismiss()
            dialogs = null
        }
        // Confirming retries login with the chosen id as userId; cancelling only restores the
        // button label.
        dialogs = UserSelectDialog(this, userTypeList)
        dialogs?.setOnDialogClickListener(object : UserSelectDialog.OnDialogClickListener {
            override fun onClickSure(id: String) {
                // Reads the current field contents rather than the values passed to the first
                // login call.
                login(binding.etUsername.text.toString(), binding.etPwd.text.toString(), id)
                dialogs?.dismiss()
            }

            override fun onCancel() {
                binding.tvLogin.text = "登录"
                dialogs?.dismiss()
            }
        })
        dialogs?.show()
    }

    //region 验证码
    private var countDownNumber = 0
    /**
     * Starts at 60 by default, tints the button with a lighter blue, and schedules the first tick
     * one second later.
     */
    private fun countDownTimer(number: Int = 60) {
        countDownNumber = number
        binding.stvCode.setSolid("#804688ff".colorOf())
        handler.postDelayed(runnable, 1000)
    }

    /**
     * Cancels pending ticks and sets the counter to zero, which lets getCode run again.
     */
    private fun stopTime() {
        handler.removeCallbacks(runnable)
        countDownNumber = 0
    }

    /**
     * At zero the blue tint and the original label come back; otherwise the label shows the
     * seconds left.
     */
    private fun countDownRefresh() {
        if (countDownNumber <= 0) {
            binding.stvCode.setSolid("#ff4688ff".colorOf())
            binding.stvCode.text = "获取验证码"
            stopTime()
        } else {
            binding.stvCode.text = "重新获取${countDownNumber}秒"
        }
    }

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Each tick decrements, refreshes and reposts while the count is above zero. From 60 the label
     * shows 59 after one second, and after 60 ticks the count is 0 and the label resets.
     */
    private val runnable: Runnable = object : Runnable {
        override fun run() {
            countDownNumber -= 1
            countDownRefresh()
            if (countDownNumber > 0) handler.postDelayed(this, 1000) //每隔1s执行
        }
    }

    /**
     * Removes queued ticks so the handler does not update views of a destroyed activity.
     */
    override fun onDestroy() {
        stopTime()
        super.onDestroy()
    }
    //endregion 验证码
    companion object {
        /**
         * Plain launch with no extras; the screen rebuilds its state from SharedPreferences and
         * C30Utils.loginStatus.
         */
        fun start(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            context.startActivity(intent)
        }
    }
}
