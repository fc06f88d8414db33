/*
 * Drives the forgot-password flow, in which the user gets an SMS code for a phone number and then
 * submits it to reach the password editor. Requesting a code first checks the network and the
 * phone format and locks the inputs. It then shows an auth dialog whose result starts a two-step
 * chain: it fetches a safety id, then sends the SMS request. A successful SMS request starts a
 * countdown tagged with TAG, and the EventBus events it produces drive the resend button's label.
 * Tapping Next checks the phone and the stored safety id and posts the code. On success it opens
 * EditPasswordFragment with the user's details. The phone number and safety id live in the
 * companion object, so they are shared by every instance of this fragment.
 */
package com.brasavia.login.find_password

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.view.View
import com.brasavia.common.config.WebPath
import com.brasavia.common.utils.FileMd5
import com.brasavia.common.utils.NetworkUtil
import com.brasavia.lib_auth.auth.AuthDialogFragment
import com.brasavia.lib_auth.auth.AuthHelper
import com.brasavia.login.R
import com.brasavia.login.constant.LoginWebPath
import com.brasavia.login.databinding.FragmentFindPasswordBinding
import com.brasavia.login.response.CheckCodeResponse
import com.brasavia.login.response.SupportPhoneResponse
import com.brasavia.login.util.CountDownUtil
import com.brasavia.login.view.InputView
import com.gyf.immersionbar.ImmersionBar
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.utils.ActivityUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.RegexUtils
import com.drabelia.mkbase.utils.RxTransformer
import com.drabelia.mkbase.utils.SpanUtils
import com.drabelia.mkbase.utils.StringUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.utils.Utils
import com.rxjava.rxlife.life
import com.rxjava.rxlife.RxLife
import io.reactivex.disposables.Disposable
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FindPasswordFragment : BaseFragment(), View.OnClickListener, InputView.TextChangeListener {

    /**
     * View binding is resolved lazily from this fragment's view, so it is only usable between view
     * creation and destruction.
     */
    private val binding: FragmentFindPasswordBinding by FragmentViewBinding(FragmentFindPasswordBinding::class.java, this)

    /**
     * The three disposables let each request method return early while its previous call is still
     * running, so repeated taps send no duplicate requests.
     */
    private var phoneDisposable: Disposable? = null
    private var getCheckCodeDispose: Disposable? = null
    private var validateCheckCodeDispose: Disposable? = null

    override fun getLayoutId(): Int = R.layout.fragment_find_password

    override fun initView() {
        binding.llPhoneNum.setTextChangeListener(this)
        binding.edtCheckCode.addTextChangedListener(AfterTextWatcher())
        // Restores the number from the last SMS request (held in the companion), so a new instance
        // shows it again; it is null if no request was made.
        binding.llPhoneNum.text = phoneNum
        //获取验证码
        binding.tvGetCheckCode.setOnClickListener(this)
        //下一步，到修改密码界面
        binding.tvNext.setOnClickListener(this)
        //返回登录
        findViewById<View>(R.id.iv_back)?.setOnClickListener(this)
        // Sets the Next button's starting state before the user types anything.
        checkButtonState()
        // Registration is needed before any countdown event arrives, and it is undone in
        // onDestroyView.
        EventBus.getDefault().register(this)
        sendSupportPhoneRequest()
        ImmersionBar.with(this)
            .titleBar(R.id.rl_title)
            .init()

    }

    override fun onClick(v: View) {
        // The trim removes every character up to and including space, so control characters are
        // dropped too, not only blanks.
        val phoneNum = binding.llPhoneNum.text?.trim { it <= ' ' } ?: ""
        val checkCOde = binding.edtCheckCode.text.toString().trim { it <= ' ' }
        when (v.id) {
            R.id.tv_Get_CheckCode -> {
                if (!NetworkUtil.isConnected(context)) {
                    ToastUtil.showToast(getString(R.string.check_network))
                    return
                }
                if (checkError(phoneNum)) {
                    //已经提示过错误信息了
                    return
                }
                // Locks both inputs before the dialog opens; resetView in the request's doFinally
                // unlocks them again.
                disableView()
                // The string the auth dialog returns is sent to the server as verificationCode.
                getAndShowAuth{
                    sendGetCheckCodeRequestNew(phoneNum, it)
                }
            }
            R.id.iv_back -> _mActivity.finish()
            R.id.tv_Next -> {
                if (!NetworkUtil.isConnected(context)) {
                    ToastUtil.showToast(getString(R.string.check_network))
                    return
                }
                // safeId stays empty until a code request has fetched one, so tapping Next before
                // that shows the "get a code first" toast.
                if (checkError(phoneNum, checkCOde, safeId)) {
                    //已经提示过错误信息了
                    return
                }
                sendCheckCodeRequest(safeId, phoneNum, checkCOde)
            }
            else -> {
            }
        }
    }

    /**
     * Events carry a tag, and only those tagged with this fragment's TAG are handled. For example,
     * time 42 disables the button and shows "重新获取(42s)", while time 0 re-enables it with the
     * normal label.
     */
    @Subscribe
    fun subscribeCountDownEvent(event: CountDownUtil.Event) {

        if (event.tag.equals(TAG)) {
            if (event.time > 0) {
                binding.tvGetCheckCode.let {
                    it.isEnabled = false
                    it.text = String.format(Locale.CHINA, "%s(%ds)", "重新获取", event.time)
                }
            } else {
                binding.tvGetCheckCode.let {
                    it.isEnabled = true
                    it.setText(R.string.find_password_get_check_code)
                }
            }

        }

    }

    /**
     * 发送获取验证码请求
     */
    private fun sendGetCheckCodeRequestNew(
        phoneNum: String,
        validate: String
    ) {
        if (getCheckCodeDispose != null && !getCheckCodeDispose!!.isDisposed) {
            return
        }
        // Clearing safeId here means that if fetching the safety id fails, Next stays rejected
        // rather than using an older id.
        Companion.phoneNum = phoneNum
        safeId = ""
        getCheckCodeDispose = MkHttp.get(LoginWebPath.getsafetyid())
            .asResponse(String::class.java)
            .flatMap { safeCodeResponse: String ->
                LogUtils.i("安全码获取成功")
                safeId = safeCodeResponse
                // guidEncrypted is the uppercase MD5 of safeId joined to a fixed suffix, and it is
                // sent along with the raw id as guid.
                val guidEncrypted = StringUtils.getContentMD5(
                    safeId + "YOUR_GUID_SALT"
                ).uppercase()
                // flatMap starts the SMS request only after the safety id arrives, and an error at
                // either step goes to the single error handler below.
                return@flatMap MkHttp.get(LoginWebPath.findsmscodebymobile())
                    .add("mobile", phoneNum)
                    .add("guid", safeId)
                    .add("isRegister", "0")
                    .add("userType", "2")
                    .add("guidEncrypted", guidEncrypted)
                    .add("verificationCode", validate)
                    .add("type", "ali")
                    .asResponse(Any::class.java)
            }.doFinally {
                // doFinally runs on success, error or disposal, so the inputs are always unlocked
                // again.
                resetView()
            }.`as` (RxLife.`as`(this))
            .subscribe(
                {
                    LogUtils.i("短信验证码请求成功")
                    ToastUtil.showToast("验证码已发送")
                    // Starts a countdown registered under TAG; its events reach
                    // subscribeCountDownEvent.
                    CountDownUtil.getInstance()
                        .registerEvent(TAG)
                }
            ){
                LogUtils.e(it.message)
                // A toast appears only when the error has a message; otherwise the error is just
                // logged.
                it.message?.run {
                    ToastUtil.showToast(this)
                }
            }
    }

    /**
     * 发送获取验证码请求
     */
    private fun sendGetCheckCodeRequest(
        phoneNum: String,
        ticket: String,
        randstr: String
    ) {
        if (null != getCheckCodeDispose && !getCheckCodeDispose!!.isDisposed) {
            return
        }
        Companion.phoneNum = phoneNum
        safeId = ""
        getCheckCodeDispose = MkHttp.get(LoginWebPath.getSafeId())
            .asResponseTry(String::class.java)
            .compose(RxTransformer.showLoading())
            .flatMap { safeCodeResponse: String ->
                LogUtils.i("安全码获取成功")
                safeId = safeCodeResponse
                val guidEncrypted =
                    FileMd5.getContentMD5(safeId + "YOUR_GUID_SALT")
                return@flatMap MkHttp.get(LoginWebPath.getCheckCode())
                    .add("mobile", phoneNum)
                    .add("guid", safeId)
                    .add("isRegister", "0")
                    .add("guidEncrypted", guidEncrypted)
                    .add("userType", "2")
                    .add("verificationCode", ticket)
                    .add("randstr", randstr)
                    .asResponse(Any::class.java)
            }.doFinally {
                resetView()
            }.`as` (RxLife.`as`(this))
            .subscribe(
                {
                    LogUtils.i("短信验证码请求成功")
                    ToastUtil.showToast("验证码已发送")
                    CountDownUtil.getInstance()
                        .registerEvent(TAG)
                }
            ){
                LogUtils.e(it.message)
                it.message?.run {
                    ToastUtil.showToast(this)
                }
            }
    }

    /**
     * 发送验证验证码请求
     */
    private fun sendCheckCodeRequest(
        safeId: String,
        phoneNum: String,
        checkCode: String
    ) {
        if (validateCheckCodeDispose != null && !validateCheckCodeDispose!!.isDisposed) {
            return
        }
        // The form sends the stored safety id as guid together with the phone number and code. The
        // loading indicator and scheduler switch are composed in here before subscribing.
        val life = MkHttp.postForm(LoginWebPath.validateCheckCode())
            .add("guid", safeId)
            .add("mobile", phoneNum)
            .add("mobilecode", checkCode)
            .add("isRegister", "0")
            .add("userType", "2")
            .asResponse(CheckCodeResponse.DataBean::class.java)
            .compose(RxTransformer.showLoading())
            .compose(RxTransformer.switchSchedulers())
        // life(this) ties the subscription to this fragment's lifecycle.
        validateCheckCodeDispose = life.life(this)
            .subscribe(
                { dataBean: CheckCodeResponse.DataBean ->
                    LogUtils.i("短信验证码验证成功")
                    // Opens the password editor, passing the safety id and phone number along with
                    // the name, real name and avatar from the response.
                    start(
                        EditPasswordFragment.newInstance(
                            safeId,
                            phoneNum,
                            dataBean.userName,
                            dataBean.realname,
                            dataBean.avatar
                        )
                    )
                    // Stops this fragment's countdown once the code has been accepted.
                    CountDownUtil.getInstance().unRegisterEvent(TAG)
                }) {
                it.message?.run {
                    ToastUtil.showToast(this)
                }
                LogUtils.e("短信验证码验证失败" + it.message)
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initView, so events stop once the view is gone.
        EventBus.getDefault().unregister(this)
    }

    override fun onVisible() {
        super.onVisible()
        // Hides the keyboard each time the fragment becomes visible.
        hideSoftInput()
    }

    override fun lazyInit() {
        super.lazyInit()
        context?.let {
            // Sets up AuthHelper with this fragment; the setup is skipped if the fragment has no
            // context yet.
            AuthHelper.init(it, this)
        }
    }

    /**
     * 验证输入的信息，如果输入的格式不正确则提示
     *
     * @param phoneNum  输入的手机号
     * @param checkCode 输入的验证码
     * @return true：有错误
     */
    private fun checkError(
        phoneNum: String,
        checkCode: String,
        safeId: String
    ): Boolean {
        // Checks run in order and stop at the first failure, so at most one toast appears. For
        // example, a valid phone, a non-blank code and an empty safeId show only the
        // get-check-code toast.
        var isError = false
        if (!isPhoneNumValid(phoneNum)) {
            ToastUtil.showToast(R.string.find_password_error_phone_num)
            isError = true
        } else if (!isCheckCodeValid(checkCode)) {
            ToastUtil.showToast(R.string.find_password_error_check_code)
            isError = true
        } else if (!isSafeIdValid(safeId)) {
            ToastUtil.showToast(R.string.find_password_error_get_check_code)
            isError = true
        }
        return isError
    }

    /**
     * 验证输入的信息，如果输入的格式不正确则提示
     *
     * @param phoneNum 输入的手机号
     * @return true：有错误
     */
    private fun checkError(phoneNum: String): Boolean {
        var isError = false
        if (!isPhoneNumValid(phoneNum)) {
            ToastUtil.showToast(R.string.find_password_error_phone_num)
            isError = true
        }
        return isError
    }

    private fun isPhoneNumValid(account: String): Boolean {
        return RegexUtils.isMobileExact(account)
    }

    // 验证码内容不做校验
    private fun isCheckCodeValid(password: String): Boolean {
        return true
    }

    private fun isSafeIdValid(safeId: String): Boolean {
        return !TextUtils.isEmpty(safeId)
    }

    /**
     * 格式化下一步按钮的显示，确保符合一定规则才是可用状态
     */
    private fun checkButtonState() {
        // Only checks that both fields are non-empty; format is checked later in checkError. For
        // example, a phone "1" and a code "a" enable the button.
        binding.tvNext.isEnabled = (!TextUtils.isEmpty(binding.edtCheckCode.text) && !TextUtils.isEmpty(binding.llPhoneNum.text))
    }

    private fun disableView() {
        checkButtonState()
        // Blocks edits while a code request is running, so the number sent cannot differ from the
        // one shown.
        binding.llPhoneNum.isEnabled = false
        binding.edtCheckCode.isEnabled = false
    }

    private fun resetView() {
        // Refreshes Next and unlocks both inputs; it is called from doFinally whatever the
        // outcome.
        checkButtonState()
        binding.llPhoneNum.isEnabled = true
        binding.edtCheckCode.isEnabled = true
    }

    /**
     * Called by the phone InputView on each change, so Next tracks the phone field.
     */
    override fun onTextChange(input: String?) {
        checkButtonState()
    }

    /**
     * 拨号
     *
     * @param phoneNumber 电话号码
     * @return true：拨号成功
     */
    private fun dial(phoneNumber: String): Boolean {
        val intent =
            Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
        if (ActivityUtils.isIntentAvailable(intent)) {
            Utils.getApp().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return true
        }
        return false
    }

    private fun sendSupportPhoneRequest() {
        if (phoneDisposable != null && !phoneDisposable!!.isDisposed) {
            return
        }
        // Asks for the support numbers for app type 2.
        phoneDisposable = MkHttp.get(WebPath.getSupportPhone())
            .add("appType", "2")
            .asResponseList(SupportPhoneResponse.DataBean::class.java)
            .life(this)
            .subscribe({ dataBeans: List<SupportPhoneResponse.DataBean> ->
                if (dataBeans.size > 0) {
                    val userMobile = dataBeans[0].userMobile
                    if (null != userMobile) {
                        showPhone(userMobile)
                    }
                } else {
                    showPhone(getString(R.string.consumer_hotline))
                }
            }) { showPhone(getString(R.string.consumer_hotline)) }
    }

    private fun showPhone(phone: String) {
        val spanWidget = object : ClickableSpan() {
            override fun onClick(widget: View) {
            }
        }

        // Builds the text from a fixed prompt followed by the phone number, which alone gets the
        // main color and the click span.
        SpanUtils.with(binding.tvPhone)
            .append("没有注册手机号？请联系班主任重置密码\n或者联系客服电话")
            .append(phone)
            .setForegroundColor(colorOf(R.color.myMainColor))
            .setClickSpan(spanWidget)
            .create()
    }

    /**
     * Kept so any dialog still open is dismissed before a new one is shown.
     */
    var dialog : AuthDialogFragment? = null
    private fun getAndShowAuth( callback: (String) -> Unit){
        dialog?.dismiss()
        dialog = AuthDialogFragment(this)
        dialog?.show(this._mActivity.supportFragmentManager,"AuthDialogFragment")
        // Links the dialog to the callback that receives its result string.
        AuthHelper.setCallback(dialog,callback)
    }


    /**
     * Refreshes the Next button after every edit of the code field.
     */
    private  inner class AfterTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            checkButtonState()
        }
    }

    /**
     * Shared by all instances, so one fragment's stored phone and safety id are visible to the
     * next.
     */
    companion object {
        private const val TAG = "FindPasswordFragment"
        private var phoneNum: String? = null
        /**
         * Written by the code request chain and read by the Next handler, which rejects it while
         * it is empty.
         */
        var safeId: String = ""
        @JvmStatic
        fun newInstance(): FindPasswordFragment {
            val args = Bundle()
            val fragment = FindPasswordFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
