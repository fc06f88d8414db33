/*
 * Runs the first registration step: the user enters a phone number, passes a verification dialog,
 * receives an SMS code and submits it for checking. A tap on the get-code button validates the
 * phone, shows the auth dialog, and its callback chains two requests: fetch a safe id, then ask
 * for the SMS with that id. The phone and safe id are stored in the activity-scoped
 * RegisterViewModel so later steps and the code check can read them. A countdown, matched by the
 * tag "RegisterMainFragment" and delivered through EventBus, drives the resend button's label and
 * enabled state.
 */
package com.drabelia.tchlogin.register

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.ext.errorCode
import com.drabelia.mkbase.ext.isRunning
import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.RegexUtils
import com.drabelia.mkbase.utils.RxTransformer
import com.drabelia.mkbase.utils.StringUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.view.dialog
import com.drabelia.tchlogin.R
import com.drabelia.tchlogin.auth.AuthDialogFragment
import com.drabelia.tchlogin.auth.AuthHelper
import com.drabelia.tchlogin.base.BaseFullScreenFragment
import com.drabelia.tchlogin.constant.LoginWebPath
import com.drabelia.tchlogin.databinding.FragmentRegisterMainBinding
import com.drabelia.tchlogin.fragment.LoginFragment
import com.drabelia.tchlogin.register.viewmodel.RegisterViewModel
import com.brasavia.login.view.InputView
import com.rxjava.rxlife.lifeOnMain
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Locale

/**
 * 注册第一步，填手机号并获取验证码
 */
class RegisterMainFragment : BaseFullScreenFragment(), View.OnClickListener, InputView.TextChangeListener, InputView.IOnClearListener {
  override fun getLayoutId() = R.layout.fragment_register_main
  /**
   * Shared with the activity, so the phone and safe id written here survive navigation to the
   * password step.
   */
  private val viewModel by activityViewModels<RegisterViewModel>()

  // Dispose
  private var getCheckCodeDispose: Disposable? = null
  /**
   * Kept so a second tap on Next while a check is in flight returns early instead of sending a
   * duplicate request.
   */
  private var validateCheckCodeDispose: Disposable? = null
  /**
   * Holds the current auth dialog so a new tap can dismiss the previous one before opening
   * another.
   */
  var dialog: AuthDialogFragment? = null

  /**
   * 控件 binding
   */
  private val binding: FragmentRegisterMainBinding by FragmentViewBinding(FragmentRegisterMainBinding::class.java, this)

  override fun initView() {
    // init view
    binding.llPhoneNum.setTextChangeListener(this)
    binding.edtCheckCode.addTextChangedListener(AfterTextWatcher())
    // Called before data is read below, so the restored phone comes from the prepared view model.
    viewModel.init()

    binding.llPhoneNum.text = viewModel.data.value?.phone
    binding.llPhoneNum.onClearListener = this

    findViewById<View>(R.id.iv_back)?.setOnClickListener(this)
    binding.tvGetCheckCode.setOnClickListener(this)
    binding.tvNext.setOnClickListener(this)

    // Marks this screen as step 1 in the progress view.
    binding.svFlow.setStep(1)

    checkButtonState()
    // Pairs with the unregister in onDestroy; countdown events only arrive while registered.
    EventBus.getDefault().register(this)
  }

  override fun onClick(v: View) {
    when (v.id) {
      R.id.iv_back -> {
        pop()
      }
      R.id.tv_Get_CheckCode -> { // get check code
        // A null text becomes an empty string, which fails the mobile regex and shows the phone
        // error toast.
        val phoneNum = binding.llPhoneNum.text?.trim() ?: ""
        if (!RegexUtils.isMobileExact(phoneNum)) {
          ToastUtil.showToast(R.string.find_password_error_phone_num)
          return
        }
        // The SMS request is sent only from the dialog's callback, with the string it hands back
        // as the verification code.
        getAndShowAuth {
          sendGetCheckCodeRequestNew(phoneNum, it)
        }
      }
      R.id.tv_Next -> { // to next
        sendCheckCodeRequest()
      }
      else -> {
      }
    }
  }

  private fun isCheckCodeValid(password: String): Boolean {
    return true
  }

  private fun isSafeIdValid(safeId: String?): Boolean {
    return !TextUtils.isEmpty(safeId)
  }

  /**
   * Returns true after toasting the first failing rule, in the order phone, code, safe id. An
   * empty safe id means no successful get-code request has stored one yet.
   */
  private fun checkError(phoneNum: String, checkCode: String, safeId: String?): Boolean {
    if (!RegexUtils.isMobileExact(phoneNum)) {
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

  private fun checkButtonState() {
    // Enables Next once both fields are non-empty; formats are only checked when it is tapped.
    binding.tvNext.isEnabled = (!TextUtils.isEmpty(binding.edtCheckCode.text) &&
      !TextUtils.isEmpty(binding.llPhoneNum.text))
  }

  /**
   * 显示输入验证码弹窗
   * @param callback     校验成功回调
   */
  private fun getAndShowAuth(callback: (String) -> Unit) {
    dialog?.dismiss()
    dialog = AuthDialogFragment(this)
    dialog?.show(_mActivity.supportFragmentManager, "AuthDialogFragment")
    // The non-null assertion holds because the field was assigned two lines above on the same
    // thread.
    AuthHelper.setCallback(dialog!!, callback)
  }

  /**
   * 发送获取验证码请求
   */
  private fun sendGetCheckCodeRequestNew(phoneNum: String, verificationCode: String) {
    // Ignores taps while the previous safe-id and SMS chain is still running.
    if (getCheckCodeDispose.isRunning) {
      return
    }
    disableInputView()
    viewModel.data.value?.phone = phoneNum // gen param
    // Clearing the old safe id means a failed request leaves checkError rejecting Next until a new
    // id is stored.
    viewModel.data.value?.safeId = ""

    // get
    getCheckCodeDispose = MkHttp.get(LoginWebPath.getsafetyid())
      .asResponse(String::class.java)
      .flatMap { safeCodeResponse ->
        // 获取安全码成功后，发送获取验证码
        LogUtils.i("安全码获取成功")
        // Saved before the SMS request, so even if that request fails the code check can still see
        // this id.
        viewModel.data.value?.safeId = safeCodeResponse
        // Sent with assembly disabled; guidEncrypted is the uppercased MD5 of the safe id joined
        // with a fixed suffix.
        MkHttp.get(LoginWebPath.findsmscodebymobile())
          .add("mobile", phoneNum)
          .add("guid", safeCodeResponse)
          .add("isRegister", "1")
          .add("userType", "1")
          .add("guidEncrypted",
            StringUtils.getContentMD5("${safeCodeResponse}<SAFE_CODE>").uppercase())
          .add("verificationCode", verificationCode)
          .add("type", "ali")
          .setAssemblyEnabled(false)
          .asResponse(Any::class.java)
      }
      .compose(RxTransformer.showLoading())
      .doFinally {
        // 释放锁
        resetView()
      }
      .lifeOnMain(this)
      .subscribe({
        // 验证码请求成功，开启重新获取验证码倒计时
        LogUtils.i("短信验证码请求成功")
        ToastUtil.showToast("验证码已发送")
        // Starts the resend countdown; its ticks come back to subscribeCountDownEvent under the
        // same tag.
        CountDownUtil.getInstance().registerEvent("RegisterMainFragment")
        showSoftInput(binding.edtCheckCode)
      }, {
        // An error code of -1 sends the user to the login dialog with this phone; any other error
        // is shown as is.
        if (it.errorCode == -1) {
          // 注册过去登陆，弹出登录弹窗
          showLoginDialog(phoneNum)
        } else {
          it.show()
        }
      })
  }

  /**
   * 发送获取验证码请求
   */
  private fun sendGetCheckCodeRequest(phoneNum: String, ticket: String, randstr: String) {
    if (getCheckCodeDispose.isRunning) {
      return
    }
    disableInputView()
    viewModel.data.value?.phone = phoneNum // gen param
    viewModel.data.value?.safeId = ""

    // get
    getCheckCodeDispose = MkHttp.get(LoginWebPath.getSafeId())
      .asResponse(String::class.java)
      .flatMap { safeCodeResponse ->
        // 获取安全码成功后，发送获取验证码
        LogUtils.i("安全码获取成功")
        viewModel.data.value?.safeId = safeCodeResponse
        // Same two-step chain as the method above, but the digest is not uppercased and the
        // captcha ticket and randstr are sent instead.
        MkHttp.get(LoginWebPath.getCheckCode())
          .add("mobile", phoneNum)
          .add("guid", safeCodeResponse)
          .add("isRegister", "1")
          .add("userType", "1")
          .add("guidEncrypted",
            StringUtils.getContentMD5("${safeCodeResponse}<SAFE_CODE>"))
          .add("verificationCode", ticket)
          .add("randstr", randstr)
          .setAssemblyEnabled(false)
          .asResponse(Any::class.java)
      }
      .compose(RxTransformer.showLoading())
      .doFinally {
        // 释放锁
        resetView()
      }
      .lifeOnMain(this)
      .subscribe({
        // 验证码请求成功，开启重新获取验证码倒计时
        LogUtils.i("短信验证码请求成功")
        ToastUtil.showToast("验证码已发送")
        CountDownUtil.getInstance().registerEvent("RegisterMainFragment")
        showSoftInput(binding.edtCheckCode)
      }, {
        if (it.errorCode == -1) {
          // 注册过去登陆，弹出登录弹窗
          showLoginDialog(phoneNum)
        } else {
          it.show()
        }
      })
  }

  /**
   * 发送检查验证码请求
   */
  private fun sendCheckCodeRequest() {
    if (validateCheckCodeDispose.isRunning) {
      return
    }
    val phoneNum = binding.llPhoneNum.text?.trim() ?: ""
    val checkCode = binding.edtCheckCode.text.toString().trim()
    if (checkError(phoneNum, checkCode, viewModel.data.value?.safeId)) {
      return
    }
    // Posts the stored safe id, phone and typed code as a form; resetView in doFinally re-enables
    // the inputs either way.
    validateCheckCodeDispose = MkHttp.postForm(LoginWebPath.validateCheckCode())
      .add("guid", viewModel.data.value?.safeId)
      .add("mobile", phoneNum)
      .add("mobilecode", checkCode)
      .asResponse(Any::class.java)
      .doFinally {
        resetView()
      }
      .lifeOnMain(this)
      .subscribe({
        // 验证码检查成功，跳转输入密码
        LogUtils.i("短信验证码验证成功")
        // Stops this screen's countdown before moving on to the password step.
        CountDownUtil.getInstance().unRegisterEvent("RegisterMainFragment")
        start(RegisterPasswordFragment.newInstance())
      }, {
        LogUtils.e("短信验证码验证失败" + it.message)
        it.show()
      })
  }

  override fun lazyInit() {
    super.lazyInit()
    // Set up here rather than in initView, so it runs when the fragment's lazy init fires.
    AuthHelper.init(requireContext(), this)
  }

  override fun onInvisible() {
    hideSoftInput()
    super.onInvisible()
  }

  override fun onDestroy() {
    EventBus.getDefault().unregister(this)
    super.onDestroy()
  }

  @Subscribe
  fun subscribeCountDownEvent(event: CountDownUtil.Event) {
    if ("RegisterMainFragment" == event.tag) {
      // Example: time 45 disables the button and shows "重新获取(45s)"; time 0 or less re-enables it
      // with the default label.
      if (event.time > 0) {
        binding.tvGetCheckCode.isEnabled = false
        binding.tvGetCheckCode.text = String.format(Locale.CHINA, "重新获取(%ds)", event.time)
      } else {
        binding.tvGetCheckCode.isEnabled = true
        binding.tvGetCheckCode.setText(R.string.find_password_get_check_code)
      }
    }
  }

  private fun disableInputView() {
    // The Next state is recomputed before both inputs are locked for the request.
    checkButtonState()
    binding.llPhoneNum.isEnabled = false
    binding.edtCheckCode.isEnabled = false
  }

  private fun resetView() {
    // Called from doFinally of both request chains, so inputs unlock after success, failure or
    // disposal.
    checkButtonState()
    binding.llPhoneNum.isEnabled = true
    binding.edtCheckCode.isEnabled = true
  }

  private fun showLoginDialog(phone: String) {
    dialog(getString(R.string.register_registered_to_login), okDialogBtn = {
      startLoginFragment(phone)
    })
  }

  fun startLoginFragment(phone: String) {
    // Reuses the LoginFragment found by findFragment and passes the phone under "PHONE_NAME"
    // through putNewBundle before starting it.
    val loginFragment = findFragment(LoginFragment::class.java)
    val bundle = Bundle()
    bundle.putString("PHONE_NAME", phone)
    loginFragment.putNewBundle(bundle)
    start(loginFragment, 2)
  }

  override fun onTextChange(input: String?) {
    checkButtonState()
  }

  override fun onClear() {
    // Clearing the stored phone stops initView from restoring it when this screen is built again.
    viewModel.data.value?.phone = ""
  }

  /**
   * TextWatcher.
   */
  private inner class AfterTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) {
      // Keeps Next in step with the code field on every edit, as onTextChange does for the phone
      // field.
      checkButtonState()
    }
  }

  companion object {
    private const val TAG = "RegisterMainFragment"
  }
}
