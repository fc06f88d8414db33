/*
 * Shows the login form, checks the entered name and password, and signs the user in through an Rx
 * chain. The chain picks a login API by channel, may stop on a weak password, and attaches
 * detailed user info before handling success. The channel comes from the arguments set by
 * newInstanceStart, and it chooses the layout, title, logo, password toggle and API. When
 * isLingChuangLogin is true, a successful result is held in loginUserBean and userModelTemper and
 * a broadcast is sent; the LoginReceiver registered in initView has this fragment as listener, and
 * loginSucc or loginFail then persists or clears that result. Otherwise the credentials and user
 * info are persisted at once, and network or server failures fall back to an offline check against
 * the stored credentials.
 */
package com.brasavia.login.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.brasavia.common.config.AppChannelHelper
import com.brasavia.common.config.AppInfoHelper
import com.brasavia.common.config.AppLoginChannel
import com.brasavia.common.config.OutLoginException
import com.brasavia.common.config.WebPath
import com.brasavia.common.config.environment.EnvironmentSwitcher
import com.brasavia.common.school.bean.SchoolSettingModel
import com.brasavia.common.user.ModifyPwdDialog
import com.brasavia.common.user.UserUtils
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.common.user.stuuser.UserInfoModel
import com.brasavia.common.user.tchuser.LoginUserBean
import com.brasavia.common.utils.UseRecordUtil
import com.brasavia.common.view.CommonHeaderView
import com.brasavia.login.BoardCastManager
import com.brasavia.login.LoginReceiver
import com.brasavia.login.R
import com.brasavia.login.api.LoginAPI
import com.brasavia.login.find_password.FindPasswordActivity
import com.brasavia.login.helper.LoginHelper
import com.brasavia.login.view.InputView
import com.drabelia.mkbase.ext.gone
import com.drabelia.mkbase.ext.isNetServerError
import com.drabelia.mkbase.ext.isNetWorkError
import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.RxTransformer
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.utils.Utils
import com.rxjava.rxlife.life
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * 名称：登录Fragment
 */
class DateduLoginFragment : BaseLoginFragment(), View.OnClickListener, LoginReceiver.OnLoginSuccessListener,
    View.OnTouchListener, View.OnLongClickListener {

  /**
   * Set in initView and read on the login click. They are null before the view exists, which the
   * ?. calls tolerate.
   */
  private var ll_NameInput: InputView? = null
  private var ll_PsdInput: InputView? = null
  private var tv_login: TextView? = null
  private var loginReceiver: LoginReceiver? = null
  /**
   * Assigned in onCreateView before cLayoutId is read; reading it any earlier throws because it is
   * lateinit.
   */
  internal lateinit var fromChannel: AppLoginChannel
  private var iv_open_close: ImageView? = null

  /**
   * isLingChuangLogin wins over the channel and always gives the land layout. Otherwise Nwfs and
   * Xhwl get their own layouts and every other channel gets the default one.
   */
  private val cLayoutId: Int
    get() = if (AppInfoHelper.StudentPad.isLingChuangLogin) {
      R.layout.fragment_datedu_login_land
    } else {
      if (fromChannel === AppLoginChannel.Nwfs) {
        R.layout.fragment_nwfs_login
      } else if (fromChannel === AppLoginChannel.Xhwl) {
        R.layout.fragment_xhwl_login
      } else R.layout.fragment_datedu_login
    }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // iClass30 is the default when the fragment has no arguments.
    fromChannel = AppLoginChannel.iClass30
    val args = arguments
    if (args != null) {
      // A missing key reads as 0 and is passed to valueInt as it is.
      fromChannel = AppLoginChannel.valueInt(args.getInt("LOGIN_CHANNEL"))
    }
    // The layout is chosen only here, after fromChannel is set, because cLayoutId reads it.
    return inflater.inflate(cLayoutId, container, false)
  }

  override fun initView() {
    // Marks any held login as logged out and stores it, then stores an empty UserInfoModel, so
    // opening the form drops the earlier session state.
    if (loginUserBean != null) {
      loginUserBean!!.isLogin = false
      UserUtils.setLoginUserBean(loginUserBean)
    }
    UserInfoHelper.updataUserInfo(Utils.getApp(), UserInfoModel())
    val header: CommonHeaderView? = findViewById(R.id.mCommonHeaderView)
    // iClass30 and Xhwl have their own titles; every other channel, Gzdjg included, gets the nwfs
    // title.
    if (fromChannel === AppLoginChannel.iClass30) {
      header?.setTitle(R.string.login_datedu)
    } else if (fromChannel === AppLoginChannel.Xhwl) {
      header?.setTitle(R.string.login_Xhwl)
    } else {
      header?.setTitle(R.string.login_nwfs)
    }
    // The views read with !! must exist in every layout that cLayoutId can return, or initView
    // throws.
    findViewById<View>(R.id.iv_back)!!.setOnClickListener(this)
    ll_NameInput = findViewById(R.id.ll_NameInput)
    ll_PsdInput = findViewById(R.id.ll_PsdInput)
    tv_login = findViewById(R.id.tv_login)
    tv_login!!.setOnClickListener(this)
    val mIvLogo = findViewById<ImageView>(R.id.iv_logo)!!
    mIvLogo.setOnLongClickListener(this)
    if (fromChannel === AppLoginChannel.Gzdjg) {
      mIvLogo.setImageResource(R.mipmap.icon_gddjg)
    }
    val viewById: View? = findViewById(R.id.tv_forget_password)
    viewById?.setOnClickListener(this)
    // Credentials handed over from the old package take precedence; the stored login user fills
    // the form only when there is no handover.
    if (!restoreLoginDataFromOldPackage()) {
      val userBean = UserUtils.getLoginUserBean()
      if (userBean != null) {
        setEditTextState(userBean.username, userBean.password)
      }
    }
    // 修改密码框显示形式
    if (fromChannel === AppLoginChannel.Xhwl) {
      val title: View? = findViewById(R.id.tv_LoginTitle)
      title?.gone()
      iv_open_close = findViewById(R.id.iv_open_close)
      // hide starts true (masked); each tap swaps both the icon and the transformation method. The
      // toggle is wired only for Xhwl.
      iv_open_close!!.setOnClickListener {
        if (hide) {
          iv_open_close!!.setImageResource(R.mipmap.icon_kaiqi)
          ll_PsdInput!!.editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
          hide = false
        } else {
          iv_open_close!!.setImageResource(R.mipmap.icon_mm)
          ll_PsdInput!!.editText.setTransformationMethod(PasswordTransformationMethod.getInstance())
          hide = true
        }
      }
    }
    // Registered here and unregistered in onDestroy.
    registerBroadcastReceiver()
  }

  /**
   * True while the password is masked; only the Xhwl toggle reads or writes it.
   */
  private var hide = true

  override fun onResume() {
    super.onResume()
  }

  override fun onPause() {
    super.onPause()
  }

  private fun setEditTextState(username: String?, password: String?) {
    ll_NameInput?.setText(username)
    ll_PsdInput?.setText(password)
    // An empty password moves focus to the password field, so the user can type it straight away.
    if (TextUtils.isEmpty(password)) {
      ll_PsdInput?.requestFocus()
    }
  }

  private fun registerBroadcastReceiver() {
    loginReceiver = LoginReceiver()
    loginReceiver!!.setOnLoginSuccessListener(this)
    // Registered on the host activity, so it must be unregistered on the same activity, which
    // onDestroy does.
    _mActivity.registerReceiver(loginReceiver, LoginReceiver.getFilter())
  }

  private fun unRegisterBroadcastReceiver() {
    // Guards the case where initView never ran; the listener is cleared before unregistering.
    if (loginReceiver != null) {
      loginReceiver!!.setOnLoginSuccessListener(null)
      _mActivity.unregisterReceiver(loginReceiver)
    }
  }

  /**
   * One-shot: the handover bean is cleared after it is applied, so a later initView falls back to
   * the stored user. Returns true whenever a handover existed.
   */
  fun restoreLoginDataFromOldPackage(): Boolean {
    if (LoginHelper.oldPackageLoginUserBean != null) {
      val oldPackageLoginUserBean = LoginHelper.oldPackageLoginUserBean
      if (oldPackageLoginUserBean != null) {
        setEditTextState(oldPackageLoginUserBean.username, oldPackageLoginUserBean.password)
      }
      LoginHelper.oldPackageLoginUserBean = null
      return true
    }
    return false
  }

  override fun onDestroy() {
    LogUtils.iTag("DateduLoginFragment", "onDestroy")
    super.onDestroy()
    unRegisterBroadcastReceiver()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // 4387 is the request code passed on the forget-password click; the result's phone name and
    // password are put into the fields.
    if (requestCode == 4387 && resultCode == Activity.RESULT_OK) {
      val phoneName = data!!.getStringExtra("PHONE_NAME")
      val password = data.getStringExtra("PASSWORD")
      ll_NameInput?.setText(phoneName)
      ll_PsdInput?.setText(password)
    }
  }

  override fun onClick(v: View) {
    val id = v.id
    if (id == R.id.iv_back) {
      pop()
    } else if (id == R.id.tv_login) {
      // Both inputs are trimmed, so a password of only spaces counts as empty.
      val name = ll_NameInput?.getText()?.trim() ?: ""
      val psd = ll_PsdInput?.getText()?.trim() ?: ""
      if (haveError(name, psd)) {
        return
      }
      // The button stays disabled with in-progress text until resetView runs from either
      // subscriber callback.
      tv_login!!.text = getString(R.string.login_ing)
      tv_login!!.isEnabled = false
      tryLogin(name, psd)
    } else if (id == R.id.tv_forget_password) {
      // started from this fragment, so that the reset's phone and password come back to its onActivityResult
      startActivityForResult(Intent(_mActivity, FindPasswordActivity::class.java), 4387)
    }
  }

  /**
   * Clears old errors, then flags only the first empty field. The name is checked first, so with
   * both fields empty only the name shows an error. Returns true when login must not go on.
   */
  private fun haveError(name: String, psd: String): Boolean {
    var haveError = false
    ll_NameInput?.setError(null)
    ll_PsdInput?.setError(null)
    if (TextUtils.isEmpty(name)) {
      ll_NameInput?.setError(getString(R.string.login_id_null))
      haveError = true
    } else if (TextUtils.isEmpty(psd)) {
      ll_PsdInput?.setError(getString(R.string.login_psd_null))
      haveError = true
    }
    return haveError
  }

  private fun tryLogin(name: String, psd: String) {
    // Xhwl and Gzdjg have their own endpoints; every other channel uses baselogin.
    var observable = if (fromChannel === AppLoginChannel.Xhwl) {
      LoginAPI.xhwlLogin(name, psd)
    } else if (fromChannel === AppLoginChannel.Gzdjg) {
      LoginAPI.gzzdUserLogin(name, psd)
    } else {
      LoginAPI.baselogin(name, psd)
    }
    // Weak passwords are checked against the school's cloud setting before continuing
    observable = observable.flatMap { userLogin: UserInfoModel ->
      if (ModifyPwdDialog.weakPwd.contains(psd)) {
        val context: Context = this.context ?: return@flatMap null
        UserInfoHelper.updataUserInfo(Utils.getApp(), userLogin)
        return@flatMap MkHttp.get(WebPath.getPublicConfigBySchoolInfo())
          .add("schoolId", userLogin.data.schoolid)
          .add("userId", userLogin.data.id)
          .add("dictCode", "100")
          .asResponseList(SchoolSettingModel::class.java)
          .flatMap(object : Function<List<SchoolSettingModel>, Observable<UserInfoModel>> {
            @Throws(Throwable::class)
            override fun apply(model: List<SchoolSettingModel>): Observable<UserInfoModel> {
              LogUtils.iTag("获取弱密码云端配置 ", model.toJson())
              if (model.size == 1 && model[0].state == "1") {
                ModifyPwdDialog(context, userLogin.data.id, false).show()
                throw OutLoginException("")
              }
              return Observable.just(userLogin)
            }
          })
      } else {
        return@flatMap Observable.just(userLogin)
      }
    }
    // The second step loads the detail model and attaches it to the login model, so the subscriber
    // receives both.
    observable
      .flatMap<UserInfoModel> { userLogin: UserInfoModel ->
        LoginAPI.getUserInfo(userLogin.data.id).flatMap(object : Function<UserInfoModel.UserDetailModel, Observable<UserInfoModel>> {
            @Throws(Throwable::class) override fun apply(userDetailResponse: UserInfoModel.UserDetailModel): Observable<UserInfoModel> {
              userLogin.userDetailModel = userDetailResponse
              return Observable.just(userLogin)
            }
          })
      }
      .compose(RxTransformer.showLoading())
      .life(this)
      .subscribe(
        object : Consumer<UserInfoModel> {
        @Throws(Throwable::class) override fun accept(userLogin: UserInfoModel) {
          // The entered credentials are stored with the model, not values from the server.
          userLogin.loginUserInfoBean =
            UserInfoModel.LoginUserInfoBean(name, psd)
          userLogin.isLogin = true
          AppChannelHelper.setAppLoginChannel(fromChannel)
          // With isLingChuangLogin, the result is only held and broadcast, and persisting waits
          // for loginSucc; otherwise it is persisted and the login finished here.
          if (AppInfoHelper.StudentPad.isLingChuangLogin) {
            loginUserBean = LoginUserBean(name, psd, true, userLogin.data.id)
            userModelTemper = userLogin
            BoardCastManager.sendLoginBoardCast(activity, userLogin, false)
          } else {
            UserUtils.setLoginUserBean(LoginUserBean(name, psd, true, userLogin.data.id))
            // Read before LoginHelper.onLoginSucceed runs, so recordLogin receives the earlier
            // user's name and id beside the new user's.
            val old = UserInfoHelper.getUserInfoModel(
              Utils.getApp()
            )
            UseRecordUtil.recordLogin(
              userLogin.data.user_name,
              userLogin.data.realname,
              userLogin.data.mobile,
              userLogin.data.id,
              userLogin.data.schoolid,
              old?.data?.user_name, old?.data?.id
            )
            LoginHelper.saveLoginPoint(userLogin)
            LoginHelper.onLoginSucceed(_mActivity, userLogin, false, true, "", false)
          }
          // Runs after both branches; the error consumer calls it too, so the button is always
          // re-enabled.
          resetView()
        }
      }, object : Consumer<Throwable> {
        @Throws(Throwable::class) override fun accept(throwable: Throwable) {
          LogUtils.eTag("error", throwable.toJson())
          resetView()
          // Only logged, since the weak-password step already showed its dialog.
          if (throwable is OutLoginException) {
            LogUtils.eTag("toLoginOnline", "脱离当前登录")
          } else if (throwable.isNetWorkError() || throwable.isNetServerError()) {
            // isLingChuangLogin never tries offline login; other modes show the error only when
            // loginOffLine returns false.
            if (AppInfoHelper.StudentPad.isLingChuangLogin) {
              throwable.show()
            } else {
              if (!loginOffLine(name, psd)) {
                throwable.show()
              }
            }
          } else {
            throwable.show()
          }
        }
      })
  }

  internal fun resetView() {
    tv_login!!.isEnabled = true
    tv_login!!.text = "登录"
  }

  /**
   * Returns false only when there is no stored login user or user info, and then the caller shows
   * the network error. Otherwise it returns true even on a mismatch, after its own toast: stored
   * "a"/"1" and typed "a"/"2" give the toast and true, so no second error appears.
   */
  private fun loginOffLine(name: String, psd: String): Boolean {
    if (UserUtils.getLoginUserBean() == null || UserInfoHelper.getUserInfoModel(Utils.getApp()) == null) {
      return false
    }
    val userInfoModel = UserInfoHelper.getUserInfoModel(Utils.getApp())
    if (userInfoModel != null) {
      if (TextUtils.equals(name, UserUtils.getLoginUserBean()!!.username)
        && TextUtils.equals(
          psd,
          UserUtils.getLoginUserBean()!!.password
        )
      ) {
        // Differs from the online onLoginSucceed call only in its last argument.
        LoginHelper.onLoginSucceed(_mActivity, userInfoModel, false, true, "", true)
      } else {
        ToastUtil.showToast("离线登陆账号或密码错误，请重新输入，或检查网络")
      }
    }
    return true
  }

  /**
   * Holds the online result between the broadcast and loginSucc, used only when isLingChuangLogin
   * is true.
   */
  var userModelTemper: UserInfoModel? = null
  var loginUserBean: LoginUserBean? = null
  override fun onTouch(v: View, event: MotionEvent): Boolean {
    // Passes the event on to the activity and returns false, so the view still handles it.
    _mActivity.onTouchEvent(event)
    return false
  }

  /**
   * With isLingChuangLogin, persists the held bean and model and repeats the non-LingChuang
   * success steps. In every case it finishes the host activity.
   */
  override fun loginSucc() {
    LogUtils.iTag("DateduLoginFragment", "loginSucc")
    if (AppInfoHelper.StudentPad.isLingChuangLogin) {
      if (loginUserBean != null) {
        UserUtils.setLoginUserBean(loginUserBean)
      }
      if (userModelTemper != null) {
        UserInfoHelper.updataUserInfo(Utils.getApp(), userModelTemper!!)
        val old = UserInfoHelper.getUserInfoModel(
          Utils.getApp()
        )
        UseRecordUtil.recordLogin(
          userModelTemper!!.data.user_name,
          userModelTemper!!.data.realname,
          userModelTemper!!.data.mobile,
          userModelTemper!!.data.id,
          userModelTemper!!.data.schoolid,
          old?.data?.user_name, old?.data?.id
        )
        LoginHelper.saveLoginPoint(userModelTemper!!)
        LoginHelper.onLoginSucceed(_mActivity, userModelTemper!!, false, true, "", false)
      }
      LogUtils.iTag("DateduLoginFragment", UserUtils.getLoginUserBean()?.userId)
    }
    _mActivity.finish()
  }

  /**
   * Acts only with isLingChuangLogin: shows a toast, marks the held bean logged out and clears the
   * stored user info. The activity stays open.
   */
  override fun loginFail() {
    LogUtils.iTag("DateduLoginFragment", "loginFail")
    if (AppInfoHelper.StudentPad.isLingChuangLogin) {
      ToastUtil.showToast("登录失败")
      if (loginUserBean != null) {
        loginUserBean!!.isLogin = false
        UserUtils.setLoginUserBean(loginUserBean)
      }
      UserInfoHelper.updataUserInfo(Utils.getApp(), UserInfoModel())
    }
  }

  override fun onLongClick(v: View): Boolean {
    if (v.id == R.id.iv_logo) {
      if (context != null) {
        // Opens the environment config screen on a long press of the logo.
        EnvironmentSwitcher.startConfigActivity(context!!)
      }
    }
    // Returns true for every view, so the long press counts as handled even when it is not on the
    // logo.
    return true
  }

  companion object {
    @JvmStatic
    fun newInstanceStart(openFromDialog: Boolean, fromChannel: AppLoginChannel): DateduLoginFragment {
      val fragment = DateduLoginFragment()
      val args = Bundle()
      args.putBoolean("isOpenStart", openFromDialog)
      args.putInt("LOGIN_CHANNEL", fromChannel.value)
      fragment.arguments = args
      return fragment
    }
  }
}
