/*
 * Drives a password-recovery screen. The user enters a mobile number and passes a second
 * authentication dialog, which lets the screen request an SMS code. The user then submits that
 * code for validation and moves on to EditPasswordFragment. Requesting a code takes two chained
 * requests: the first fetches a safe id, and the second sends the number together with that id and
 * its MD5 hash. The safe id and number live in the companion object, so they outlive this
 * instance. The request button's countdown comes from CountDownUtil events over EventBus,
 * registered in initView and unregistered in onDestroyView.
 */
package com.drabelia.tchlogin.find_password

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.brasavia.common.utils.NetworkUtil
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.RegexUtils
import com.drabelia.mkbase.utils.RxTransformer
import com.drabelia.mkbase.utils.StringUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.tchlogin.R
import com.drabelia.tchlogin.auth.AuthDialogFragment
import com.drabelia.tchlogin.auth.AuthHelper
import com.drabelia.tchlogin.base.BaseFullScreenFragment
import com.drabelia.tchlogin.constant.LoginWebPath
import com.drabelia.tchlogin.databinding.FragmentFindPasswordBinding
import com.drabelia.tchlogin.register.CountDownUtil
import com.brasavia.login.view.InputView
import com.rxjava.rxlife.ObservableLife
import com.rxjava.rxlife.RxLife
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 找回密码
 */
class FindPasswordFragment : BaseFullScreenFragment(), View.OnClickListener, InputView.TextChangeListener {
    private val binding by FragmentViewBinding(FragmentFindPasswordBinding::class.java, this)

    /**
     * Non-null and not yet disposed while a code request is running; both code-request methods
     * return early in that state, which blocks repeated taps.
     */
    private var getCheckCodeDispose: Disposable? = null
    /**
     * Same tap guard as getCheckCodeDispose, but for the validation request sent by Next.
     */
    private var validateCheckCodeDispose: Disposable? = null
    /**
     * The auth dialog currently shown; getAndShowAuth dismisses the old one before replacing it.
     */
    var dialog: AuthDialogFragment? = null


    override fun getLayoutId(): Int = R.layout.fragment_find_password

    override fun initView() {
        binding.llPhoneNum.setTextChangeListener(this)
        binding.edtCheckCode.addTextChangedListener(AfterTextWatcher())
        // Reads the companion's number, so a number used in an earlier code request is prefilled
        // when this screen is opened again.
        binding.llPhoneNum.text = phoneNum
        binding.tvGetCheckCode.setOnClickListener(this)
        binding.tvNext.setOnClickListener(this)
        val backView: View? = findViewById(R.id.iv_back)
        backView?.setOnClickListener(this)
        // Sets Next's enabled state before the user has typed anything.
        checkButtonState()
        EventBus.getDefault().register(this)
    }

    override fun onClick(v: View) {
        // Both fields are read on every click, even for back, so each branch works with trimmed
        // values.
        val phoneNum = binding.llPhoneNum.text?.trim()?.toString() ?: ""
        val checkCode = binding.edtCheckCode.text.toString().trim()
        if (v.id == R.id.iv_back) {
            pop()
        } else if (v.id == R.id.tv_Get_CheckCode) {
            // 检查网络
            if (!NetworkUtil.isConnected(requireContext())) {
                ToastUtil.showToast(getString(R.string.check_network))
                return
            }
            // 表单错误检查
            if (checkError(phoneNum)) {
                return
            }
            //发送验证码
            getAndShowAuth {
                // Inputs stay locked until resetView runs, either after both requests succeed or
                // after either fails.
                disableView()
                sendGetCheckCodeRequestNew(phoneNum, it)
            }

        } else if (v.id == R.id.tv_Next) {
            // 检查网络
            if (!NetworkUtil.isConnected(requireContext())) {
                ToastUtil.showToast(getString(R.string.check_network))
                return
            }
            // 后台表单错误检查
            if (checkError(phoneNum, checkCode, safeId)) {
                return
            }
            // 检验验证码
            sendCheckCodeRequest(safeId, phoneNum, checkCode)
        }
    }
    /**
     * The callback is passed to AuthHelper with the dialog and receives the string that ends up as
     * verificationCode. Nothing is sent until the callback fires.
     */
    private fun getAndShowAuth(callback: (String) -> Unit) {
        // 创建二次认证弹窗
        dialog?.dismiss()
        dialog = AuthDialogFragment(this)
        // 显示弹窗
        dialog!!.show(_mActivity.supportFragmentManager, "AuthDialogFragment")
        AuthHelper.setCallback(dialog!!, callback)
    }

    // 发送验证码按钮上面的时间
    @Subscribe
    fun subscribeCountDownEvent(event: CountDownUtil.Event) {
        // Events for other tags are ignored. For example, time 42 disables the button and shows
        // 重新获取(42s), and time 0 re-enables it with the normal label.
        if (event.tag == TAG) {
            if (event.time > 0) {
                binding.tvGetCheckCode.isEnabled = false
                binding.tvGetCheckCode.text =
                    String.format(Locale.CHINA, "重新获取(%ds)", event.time)
            } else {
                binding.tvGetCheckCode.isEnabled = true
                binding.tvGetCheckCode.setText(R.string.find_password_get_check_code)
            }
        }
    }

    /**
     * AuthHelper is set up here, before getAndShowAuth can hand it a dialog.
     */
    override fun lazyInit() {
        super.lazyInit()
        // 初始化二次认证类
        AuthHelper.init(requireContext(),this)

    }

    /**
     * 短信验证码获取
     */
    // 发送验证码
    private fun sendGetCheckCodeRequestNew(phoneNum: String, verificationCode: String) {
        if (getCheckCodeDispose != null && !getCheckCodeDispose!!.isDisposed) {
            // 防止连续点击
            return
        }
        // The number is stored before any request runs, so it is prefilled next time even if the
        // request fails.
        FindPasswordFragment.phoneNum = phoneNum
        // The id is cleared first, so a stale id from an earlier attempt cannot pass the Next
        // check if this request fails early.
        safeId = ""
        val url = LoginWebPath.getsafetyid()
        // The second request is built only inside flatMap, because it needs the id returned by the
        // first.
        getCheckCodeDispose = MkHttp.get(url)
            .asResponse(String::class.java)
            .flatMap { safeCodeResponse: String? ->
                LogUtils.i("安全码获取成功")
                // 保存安全码，后面还会用到
                safeId = safeCodeResponse!!
                // 计算md5
                val encryp = StringUtils.getContentMD5(safeId + "GUID_SALT_PLACEHOLDER")
                // 获取验证码
                val url = LoginWebPath.findsmscodebymobile()
                // The hash of safeId plus the fixed suffix is uppercased here;
                // sendGetCheckCodeRequest sends it without uppercasing.
                MkHttp.get(url)
                    .add("mobile", phoneNum)
                    .add("guid", safeId)
                    // 是否注册
                    .add("isRegister", "0")
                    .add("userType", "1")
                    .add("guidEncrypted", encryp.uppercase(Locale.ROOT))
                    .add("verificationCode",verificationCode)
                    .add("type", "ali")
                    .asResponse(
                        Any::class.java
                    )
            }
            .compose(RxTransformer.switchSchedulers())
            .flatMap { o ->
                LogUtils.i("短信验证码请求成功")
                // Reached only after both requests succeed; the countdown starts only on this
                // path.
                ToastUtil.showToast("验证码已发送，请注意查收！")
                // 重置界面
                resetView()
                // 注册验证码倒计时事件
                CountDownUtil.getInstance().registerEvent(TAG)
                // Passes the response through unchanged, so the empty success consumer gets it.
                Observable.just(o)
            }
            .`as`<ObservableLife<Any>>(RxLife.`as`<Any>(this))
            .subscribe(Consumer {}, Consumer {
                // On failure the inputs are unlocked and no countdown is registered, so the
                // request button stays usable.
                LogUtils.e(it.message)
                // 恢复界面
                resetView()
                it.show()
            })
    }

    // 发送验证码
    private fun sendGetCheckCodeRequest(phoneNum: String, ticket: String, randstr: String) {
        // Same two-step flow as sendGetCheckCodeRequestNew, but with other endpoints, a ticket and
        // randstr pair in place of a single code, and the hash sent as returned.
        if (getCheckCodeDispose != null && !getCheckCodeDispose!!.isDisposed) {
            // 防止连续点击
            return
        }
        FindPasswordFragment.phoneNum = phoneNum
        safeId = ""
        getCheckCodeDispose = MkHttp.get(LoginWebPath.getSafeId())
            .asResponse(String::class.java)
            .flatMap { safeCodeResponse: String? ->
                LogUtils.i("安全码获取成功")
                // 保存安全码，后面还会用到
                safeId = safeCodeResponse!!
                // 计算md5
                val encryp = StringUtils.getContentMD5(safeId + "GUID_SALT_PLACEHOLDER")
                // 获取验证码
                MkHttp.get(LoginWebPath.getCheckCode())
                    .add("mobile", phoneNum)
                    .add("guid", safeId)
                    // 是否注册
                    .add("isRegister", "0")
                    .add("userType", "1")
                    .add("guidEncrypted", encryp)
                    .add("verificationCode", ticket)
                    .add("randstr", randstr)
                    .asResponse(
                        Any::class.java
                    )
            }
            .compose(RxTransformer.switchSchedulers())
            .flatMap { o ->
                LogUtils.i("短信验证码请求成功")
                // As in the other variant, the toast and countdown run only after both requests
                // succeed.
                ToastUtil.showToast("验证码已发送")
                // 重置界面
                resetView()
                // 注册验证码倒计时事件
                CountDownUtil.getInstance().registerEvent(TAG)
                Observable.just(o)
            }
            .`as`<ObservableLife<Any>>(RxLife.`as`<Any>(this))
            .subscribe(Consumer {}, Consumer {
                LogUtils.e(it.message)
                // 恢复界面
                resetView()
                it.show()
            })
    }

    /**
     * 发送短信验证码检验
     */
    private fun sendCheckCodeRequest(safeId: String, phoneNum: String, checkCode: String) {
        // Ignores the tap while a previous validation is still running.
        if (validateCheckCodeDispose != null
            && !validateCheckCodeDispose!!.isDisposed
        ) {
            // 防止连续点击
            return
        }
        // The guid must be the safe id issued by the first step of the code request, paired with
        // the same number.
        validateCheckCodeDispose = MkHttp.postForm(LoginWebPath.validateCheckCode())
            .add("guid", safeId)
            .add("mobile", phoneNum)
            .add("userType", "1")
            .add("isRegister", "0")
            .add("mobilecode", checkCode)
            .asResponse(Any::class.java)
            .compose(RxTransformer.showLoading())
            .compose(RxTransformer.switchSchedulers())
            .`as`(RxLife.`as`(this))
            .subscribe({
                LogUtils.i("短信验证码验证成功")
                // 移除短信验证码倒计时
                CountDownUtil.getInstance().unRegisterEvent(TAG)
                // The next screen receives the same safe id and number that passed validation.
                start(EditPasswordFragment.newInstance(safeId, phoneNum))
            }) { e: Throwable ->
                e.show()
                LogUtils.e("短信验证码验证失败" + e.message)
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the subscriber that initView registered, so countdown events stop reaching a
        // view that no longer exists.
        EventBus.getDefault().unregister(this)
        // Requests still pending are disposed, so their callbacks cannot touch the destroyed
        // binding.
        if (validateCheckCodeDispose != null && !validateCheckCodeDispose!!.isDisposed) {
            validateCheckCodeDispose!!.dispose()
        }
        if (getCheckCodeDispose != null && !getCheckCodeDispose!!.isDisposed) {
            getCheckCodeDispose!!.dispose()
        }
    }

    override fun onInvisible() {
        super.onInvisible()
        hideSoftInput()
    }

    /**
     * 错误检查，针对后台校验
     */
    private fun checkError(phoneNum: String, checkCode: String, safeId: String): Boolean {
        // Checks stop at the first failure, so only one toast appears. For example, a valid number
        // with an empty safeId shows only the get-code error.
        if (!isPhoneNumValid(phoneNum)) {
            ToastUtil.showToast(R.string.find_password_error_phone_num)
            return true
        }
        if (!isCheckCodeValid(checkCode)) {
            ToastUtil.showToast(R.string.find_password_error_check_code)
            return true
        }
        if (!isSafeIdValid(safeId)) {
            ToastUtil.showToast(R.string.find_password_error_get_check_code)
            return true
        }
        return false
    }

    /**
     * 简单错误检查
     */
    private fun checkError(phoneNum: String): Boolean {
        // Used before requesting a code, when there is no code or safe id to check yet.
        if (!isPhoneNumValid(phoneNum)) {
            ToastUtil.showToast(R.string.find_password_error_phone_num)
            return true
        }
        return false
    }

    private fun isPhoneNumValid(account: String): Boolean {
        return RegexUtils.isMobileExact(account)
    }

    private fun isCheckCodeValid(password: String): Boolean {
        return true
    }

    private fun isSafeIdValid(safeId: String): Boolean {
        return !TextUtils.isEmpty(safeId)
    }

    /**
     * 检验验证码按钮是否可用
     */
    private fun checkButtonState() {
        // Next is enabled when both fields are non-empty; their contents are checked only on
        // click.
        binding.tvNext.isEnabled = (!TextUtils.isEmpty(binding.edtCheckCode.text)
                && !TextUtils.isEmpty(binding.llPhoneNum.text))
    }

    private fun disableView() {
        // Recomputes Next's state first, then locks both inputs.
        checkButtonState()
        binding.llPhoneNum.isEnabled = false
        binding.edtCheckCode.isEnabled = false
    }

    private fun resetView() {
        checkButtonState()
        binding.llPhoneNum.isEnabled = true
        binding.edtCheckCode.isEnabled = true
    }

    /**
     * Keeps Next's state current as the code field changes; only afterTextChanged does anything.
     */
    private inner class AfterTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            checkButtonState()
        }
    }

    /**
     * Called by InputView when the number changes, doing for that field what AfterTextWatcher does
     * for the code field.
     */
    override fun onTextChange(input: String?) {
        checkButtonState()
    }

    companion object {
        /**
         * Tag shared by CountDownUtil register and unregister calls and checked in
         * subscribeCountDownEvent.
         */
        private const val TAG = "FindPasswordFragment"
        /**
         * Companion state, shared by every instance for the life of the process.
         */
        private var phoneNum: String? = null
        /**
         * Written by the first step of a code request and read by the Next check and the
         * validation request.
         */
        var safeId: String = ""

        @JvmStatic
        fun newInstance(): FindPasswordFragment {
            // The arguments bundle is empty; the screen takes its prefilled number from the
            // companion instead.
            val args = Bundle()
            val fragment = FindPasswordFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
