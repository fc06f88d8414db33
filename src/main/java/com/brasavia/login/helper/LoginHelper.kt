/*
 * Restores a cached login, on launch or in the background, by running the chain of LoginAPI calls
 * that fits the current login type, then stores the result and handles success and failure.
 * loginFromCacheInBackstage reads the cached LoginUserBean and picks a branch by
 * loginChannel.loginType(). Each branch checks the cached fields it needs, builds an Observable
 * chain and subscribes with onLoginSucceed or backLoginFail as the end points. The stored day
 * string gates background logins: needDayFirstLoginInBackstage(false) only checks it, and
 * onLoginSucceed saves it only after a background success. logout and backLoginFail both keep the
 * cached bean and clear only its isLogin flag.
 */
package com.brasavia.login.helper

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.brasavia.common.broadcast.send.DateduBroadcastManager
import com.brasavia.common.config.AppChannelHelper
import com.brasavia.common.config.AppInfoHelper
import com.brasavia.common.config.AppLoginChannel
import com.brasavia.common.config.AppLoginType
import com.brasavia.common.config.environment.EnvironmentSwitcher
import com.brasavia.common.user.UserUtils
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.common.user.stuuser.UserInfoModel
import com.brasavia.common.user.tchuser.LoginUserBean
import com.brasavia.common.utils.PreferenceHelper
import com.brasavia.common.utils.UseRecordUtil
import com.brasavia.login.BoardCastManager
import com.brasavia.login.CommLoginActivity
import com.brasavia.login.api.LoginAPI
import com.drabelia.mkbase.ext.errorMsg
import com.drabelia.mkbase.ext.isNetServerError
import com.drabelia.mkbase.ext.isNetWorkError
import com.drabelia.mkbase.permission.PermissionUtils
import com.drabelia.mkbase.pointreport.model.PointNormal
import com.drabelia.mkbase.utils.ActivityUtils
import com.drabelia.mkbase.utils.AppUtils
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.RxTransformer
import com.drabelia.mkbase.utils.TimeUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.utils.Utils
import com.drabelia.mkbase.view.CommonDialog
import com.drabelia.mkbase.view.dialog
import io.reactivex.Observable

object LoginHelper {
    /**
     * Set to true only in the iClass30 branch, just before baselogin is requested, and set back to
     * false in that branch's success and error callbacks; the other branches never touch it.
     */
    var isLogining = false
    /**
     * APP启动时，是否缓存了登录信息
     */
    val isCacheLoginWhenLaunch: Boolean
        get() {
            // A missing cached bean counts as not logged in, so this is false until some bean has
            // been saved with isLogin true.
            val tokenModel = UserUtils.getLoginUserBean()
            return tokenModel?.isLogin ?: false
        }


    /**
     * 后台登录完以后，是否要进行换天登录。
     * @param updateDate 是否更新天数
     */
    fun needDayFirstLoginInBackstage(updateDate: Boolean): Boolean {
        // Both values are compared as plain "yyyy-MM-dd" text, so any change of calendar day
        // counts as a new day.
        val date = TimeUtils.getNowString("yyyy-MM-dd")
        // On the same day this returns false and writes nothing; a different or absent stored
        // value falls through and returns true.
        if (TextUtils.equals(date, PreferenceHelper.getTodayDateString())) return false
        // The launch check passes false, so the new day is saved only when a background login
        // succeeds (onLoginSucceed passes true). After a failed background login the next
        // background call tries again.
        if (updateDate) {
            PreferenceHelper.saveTodayDateString(date)
        }
        return true
    }
    var oldPackageLoginUserBean: LoginUserBean? = null
    /**
     * 代码登录
     * 自动登录
     *
     */
    fun loginFromCacheInBackstage(activity: Activity, isBackGround: Boolean, loginChannel: AppLoginChannel = AppChannelHelper.getAppLoginChannel()
    ) {
        //是否要进行换天登录
        if (isBackGround && !needDayFirstLoginInBackstage(false)) return
        // A background call reaches this point only on a new day; a foreground call always does.
        val loginUserBean = UserUtils.getLoginUserBean()
        // With no cached bean there is nothing to log in with, so control goes straight to the
        // failure path with a fixed message.
        if (loginUserBean == null) {
            backLoginFail(Throwable("用户信息校验失败，请重新登录。"), isBackGround, activity)
            return
        }
        // The ShenMu and iClass30 branches end with return, and the other types form one
        // if/else-if/else chain, so exactly one chain is started per call.
        if (loginChannel.loginType() == AppLoginType.ShenMu) {
            //深目登录
            if(TextUtils.isEmpty(loginUserBean.loginName)|| TextUtils.isEmpty(loginUserBean.tgt)
              || TextUtils.isEmpty(loginUserBean.userId)) {
                backLoginFail(Throwable("用户信息校验失败，请重新登录。"), isBackGround, activity)
                return
            }
            // The client tag is "telit" only for the AhjyglTelit channel and "iclass" for every
            // other channel. Each step starts when the one before it emits: refresh tgt, check the
            // cached userId is enabled, fetch login info, attach details, check class products. An
            // error at any step skips to backLoginFail.
            LoginAPI.refreshShenmuTgt(loginUserBean.tgt!!, if(loginChannel != AppLoginChannel.AhjyglTelit)"iclass" else "telit" )
              .flatMap { LoginAPI.checkUserEnabled(loginUserBean.userId!!) }
              .flatMap { LoginAPI.getLoginUserInfo(it) }
              .flatMap { userInfoModel ->
                  LoginAPI.getUserInfo(loginUserBean.userId!!).flatMap {
                      // The inner flatMap sets the detail on the outer model and emits that same
                      // model, so later steps see one object that carries both responses.
                      userInfoModel.userDetailModel = it
                      Observable.just(userInfoModel)
                  }
              }
              .flatMap{ LoginAPI.getClassProductEnable(it) }
              .compose(if (isBackGround) RxTransformer.empty()else RxTransformer.showLoading())
              .subscribe({ model: UserInfoModel ->
                  if (!isBackGround) {
                      // Read before onLoginSucceed stores the new model, so recordLogin gets the
                      // new user's fields and the previously stored realname and id. These can be
                      // null, hence the safe calls.
                      val userInfoModel = UserInfoHelper.getUserInfoModel(Utils.getApp())
                      UseRecordUtil.recordLogin(
                        model.data.user_name, model.data.realname,
                        model.data.mobile, model.data.id, model.data.schoolid,
                        userInfoModel?.data?.realname, userInfoModel?.data?.id)
                      // The login point is saved only for foreground logins; background success
                      // records a day-first-open below instead.
                      saveLoginPoint(model)
                  }
                  // The cached loginName and tgt are carried forward. The refresh call's result is
                  // not read by any later step.
                  model.loginUserInfoBean = UserInfoModel.LoginUserInfoBean()
                  model.loginUserInfoBean?.loginName = loginUserBean.loginName
                  model.loginUserInfoBean?.tgt = loginUserBean.tgt
                  model.isLogin = true
                  // The new bean is keyed by the server's model.data.id, not by the cached userId.
                  val bean = LoginUserBean(model.data.id)
                  bean.loginName = loginUserBean.loginName
                  bean.tgt = loginUserBean.tgt
                  bean.isLogin = true
                  UserUtils.setLoginUserBean(bean)
                  // sendLinspireBroad is !isBackGround, so the toast and login broadcast happen
                  // only for foreground logins. type is "" and isOffline is false.
                  onLoginSucceed(activity, model, isBackGround, !isBackGround, "", false)
                  if (isBackGround) {
                      // Read after onLoginSucceed has passed the new model to updataUserInfo.
                      val userInfoModel = UserInfoHelper.getUserInfoModel(Utils.getApp())
                      UseRecordUtil.recordDayFirstOpen(
                        userInfoModel.data.user_name, userInfoModel.data.realname,
                        userInfoModel.data.mobile, userInfoModel.data.id,
                        userInfoModel.data.schoolid
                      )
                  }
              }, { throwable: Throwable ->
                  backLoginFail(throwable, isBackGround, activity)
              }).isDisposed
            return
        }
        // iClass30 needs the cached username and password instead of a tgt, because it logs in
        // again with them.
        if (loginChannel.loginType() == AppLoginType.iClass30) {
            //新ICLASS
            if (TextUtils.isEmpty(loginUserBean.password) || TextUtils.isEmpty(loginUserBean.username)) {
                backLoginFail(Throwable("用户信息校验失败，请重新登录。"), isBackGround, activity)
                return
            }

            val tgt = UserInfoHelper.getToken()
            LoginAPI.validateToken(tgt)
              .flatMap {
                  // Only a valid token leads to baselogin. An invalid one gives
                  // Observable.empty(), which completes without calling either subscribe callback:
                  // no success or failure handling runs and isLogining stays false.
                  if (it) {
                      isLogining = true
                      LoginAPI.baselogin(loginUserBean.username!!, loginUserBean.password!!)
                  } else {
                      Observable.empty()
                  }
              }
              .flatMap { userInfoModel ->
                  LoginAPI.getUserInfo(userInfoModel.data.id).flatMap {
                      userInfoModel.userDetailModel = it
                      Observable.just(userInfoModel)
                  }
              }
              .compose(if (isBackGround) RxTransformer.empty()else RxTransformer.showLoading())
              .subscribe({ userInfoModel: UserInfoModel ->

                  userInfoModel.loginUserInfoBean =
                    UserInfoModel.LoginUserInfoBean(loginUserBean.username!!, loginUserBean.password!!)
                  userInfoModel.isLogin = true
                  // The bean is rebuilt with the same credentials, isLogin true and the server id,
                  // so the next launch can repeat this branch.
                  val cacheLoginUserBean = LoginUserBean(loginUserBean.username, loginUserBean.password, true, userInfoModel.data.id)
                  UserUtils.setLoginUserBean(cacheLoginUserBean)
                  onLoginSucceed(activity, userInfoModel, isBackGround, !isBackGround, "", false)
                  if (isBackGround) {
                      val userInfoModel = UserInfoHelper.getUserInfoModel(Utils.getApp())
                      UseRecordUtil.recordDayFirstOpen(
                        userInfoModel.data.user_name,
                        userInfoModel.data.realname, userInfoModel.data.mobile, userInfoModel.data.id, userInfoModel.data.schoolid
                      )
                  }
                  // Cleared here and in the error callback so that a finished attempt never leaves
                  // the flag set.
                  isLogining = false

              }, { throwable ->
                  backLoginFail(throwable, isBackGround, activity)
                  isLogining = false

              }).isDisposed
            return
        }
        // Ahjygl follows the same steps and storage as ShenMu; only the refresh call differs
        // (refreshTgt).
        if (loginChannel.loginType() == AppLoginType.Ahjygl) {
            //安徽登录
            if(TextUtils.isEmpty(loginUserBean.loginName)||
              TextUtils.isEmpty(loginUserBean.tgt) || TextUtils.isEmpty(loginUserBean.userId)) {
                backLoginFail(Throwable("用户信息校验失败，请重新登录。"), isBackGround, activity)
                return
            }
            LoginAPI.refreshTgt(loginUserBean.tgt!!, if(loginChannel != AppLoginChannel.AhjyglTelit)"iclass" else "telit" )
              .flatMap { LoginAPI.checkUserEnabled(loginUserBean.userId!!) }
              .flatMap { LoginAPI.getLoginUserInfo(it) }
              .flatMap { userInfoModel ->
                  LoginAPI.getUserInfo(loginUserBean.userId!!).flatMap {
                      userInfoModel.userDetailModel = it
                      Observable.just(userInfoModel)
                  }
              }
              .flatMap{ LoginAPI.getClassProductEnable(it) }
              .compose(if (isBackGround) RxTransformer.empty()else RxTransformer.showLoading())
              .subscribe({ model: UserInfoModel ->
                  if (!isBackGround) {
                      val userInfoModel = UserInfoHelper.getUserInfoModel(Utils.getApp())
                      UseRecordUtil.recordLogin(
                        model.data.user_name, model.data.realname,
                        model.data.mobile, model.data.id, model.data.schoolid,
                        userInfoModel?.data?.realname, userInfoModel?.data?.id)
                      saveLoginPoint(model)
                  }
                  model.loginUserInfoBean = UserInfoModel.LoginUserInfoBean()
                  model.loginUserInfoBean?.loginName = loginUserBean.loginName
                  model.loginUserInfoBean?.tgt = loginUserBean.tgt
                  model.isLogin = true
                  val bean = LoginUserBean(model.data.id)
                  bean.loginName = loginUserBean.loginName
                  bean.tgt = loginUserBean.tgt
                  bean.isLogin = true
                  UserUtils.setLoginUserBean(bean)
                  onLoginSucceed(activity, model, isBackGround, !isBackGround, "", false)
                  if (isBackGround) {
                      val userInfoModel = UserInfoHelper.getUserInfoModel(Utils.getApp())
                      UseRecordUtil.recordDayFirstOpen(
                        userInfoModel.data.user_name, userInfoModel.data.realname,
                        userInfoModel.data.mobile, userInfoModel.data.id,
                        userInfoModel.data.schoolid
                      )
                  }
              }, { throwable: Throwable ->
                  backLoginFail(throwable, isBackGround, activity)
              }).isDisposed
        } else if(loginChannel.loginType() == AppLoginType.Njedu){
            //南京登录
            if(TextUtils.isEmpty(loginUserBean.tokenID) || TextUtils.isEmpty(loginUserBean.userId)) {
                backLoginFail(Throwable("用户信息校验失败，请重新登录。"), isBackGround, activity)
                return
            }

            // Njedu has no refresh step: the chain starts at checkUserEnabled, and the cached
            // tokenID is only copied into the stored model and bean.
            LoginAPI.checkUserEnabled(loginUserBean.userId!!)
              .flatMap { LoginAPI.getLoginUserInfo(it) }
              .flatMap { userInfoModel ->
                  LoginAPI.getUserInfo(loginUserBean.userId!!).flatMap {
                      userInfoModel.userDetailModel = it
                      Observable.just(userInfoModel)
                  }
              }
              .flatMap{ LoginAPI.getClassProductEnable(it) }
              .compose(if (isBackGround) RxTransformer.empty()else RxTransformer.showLoading())
              .subscribe({ userResponse ->

                  if (!isBackGround) {
                      val userInfoModel = UserInfoHelper.getUserInfoModel(Utils.getApp())
                      UseRecordUtil.recordLogin(
                        userResponse.data.user_name, userResponse.data.realname,
                        userResponse.data.mobile, userResponse.data.id, userResponse.data.schoolid,
                        userInfoModel?.data?.realname, userInfoModel?.data?.id)
                      saveLoginPoint(userResponse)
                  }
                  userResponse.loginUserInfoBean = UserInfoModel.LoginUserInfoBean()
                  userResponse.loginUserInfoBean?.TokenID = loginUserBean.tokenID
                  userResponse.isLogin = true
                  val cacheUserBean = LoginUserBean(userResponse.data.id)
                  cacheUserBean.tokenID = loginUserBean.tokenID
                  cacheUserBean.isLogin = true
                  UserUtils.setLoginUserBean(cacheUserBean)
                  onLoginSucceed(activity, userResponse, isBackGround, !isBackGround, "", false)
                  if (isBackGround) {
                      val userInfo = UserInfoHelper.getUserInfoModel(Utils.getApp())
                      UseRecordUtil.recordDayFirstOpen(
                        userInfo.data.user_name, userInfo.data.realname, userInfo
                          .data.mobile, userInfo.data.id, userInfo.data.schoolid
                      )
                  }

              }, { throwable ->
                  backLoginFail(throwable, isBackGround, activity)
              }).isDisposed
        }else{
            // Every other login type needs only a cached userId.
            if (TextUtils.isEmpty(loginUserBean.userId)) {
                backLoginFail(Throwable("用户信息校验失败，请重新登录。"), isBackGround, activity)
                return
            }
            LoginAPI.checkUserEnabled(loginUserBean.userId!!)
              .flatMap { LoginAPI.getLoginUserInfo(it) }
              .flatMap { userInfoModel ->
                  LoginAPI.getUserInfo(loginUserBean.userId!!).flatMap {
                      userInfoModel.userDetailModel = it
                      Observable.just(userInfoModel)
                  }
              }
              .flatMap{ LoginAPI.getClassProductEnable(it) }
              .compose(if (isBackGround) RxTransformer.empty()else RxTransformer.showLoading())
              .subscribe({ userResponse ->
                  if (!isBackGround) {
                      val userInfoModel = UserInfoHelper.getUserInfoModel(Utils.getApp())
                      UseRecordUtil.recordLogin(
                        userResponse.data.user_name, userResponse.data.realname,
                        userResponse.data.mobile, userResponse.data.id, userResponse.data.schoolid,
                        userInfoModel?.data?.realname, userInfoModel?.data?.id)
                      saveLoginPoint(userResponse)
                  }
                  userResponse.loginUserInfoBean = UserInfoModel.LoginUserInfoBean()
                  userResponse.loginUserInfoBean?.userId = loginUserBean.userId
                  userResponse.isLogin = true
                  // Keyed by the cached userId rather than the server id, and the bean holds no
                  // credentials.
                  val cacheUserBean = LoginUserBean(loginUserBean.userId)
                  cacheUserBean.isLogin = true
                  UserUtils.setLoginUserBean(cacheUserBean)
                  onLoginSucceed(activity, userResponse, isBackGround, !isBackGround, "", false)
                  if (isBackGround) {
                      val userInfo = UserInfoHelper.getUserInfoModel(Utils.getApp())
                      UseRecordUtil.recordDayFirstOpen(
                        userInfo.data.user_name, userInfo.data.realname, userInfo
                          .data.mobile, userInfo.data.id, userInfo.data.schoolid
                      )
                  }
              }, { throwable ->
                  backLoginFail(throwable, isBackGround, activity)
              }).isDisposed
        }
    }
    /**
     * 登录成功
     */
    fun onLoginSucceed(
      activity: Activity, userInfoModel: UserInfoModel?, isBackGround: Boolean,
      sendLinspireBroad: Boolean, type: String, isOffline: Boolean
    ) {
        // The current debugModel is attached before the model is stored. userInfoModel may be
        // null, and then this step is skipped.
        userInfoModel?.debugModel = EnvironmentSwitcher.debugModel
        UserInfoHelper.updataUserInfo(Utils.getApp(), userInfoModel)
        //发送灵创广播
        if (sendLinspireBroad && AppInfoHelper.StudentPad.isLingChuangLogin) {
            // Runs only when the caller asked for the broadcast and the pad uses LingChuang login;
            // isOffline chooses the toast text and is passed on to the broadcast.
            if (isOffline) {
                ToastUtil.showToast("离线登录成功，正在跳转，请稍等~")
            } else {
                ToastUtil.showToast("登录成功，正在跳转桌面，请稍等~")
            }
            BoardCastManager.sendLoginBoardCast(activity, userInfoModel, isOffline)
        }
        // Sent on every success, foreground or background.
        DateduBroadcastManager.sendDateduLoginSuccess()
        // The login activity closes only after a foreground login on a device that is not a
        // control pad.
        if (!AppInfoHelper.isControlPad && !isBackGround) {
            activity.finish()
        }
        // Saving today's date here makes later background calls on the same day return at once.
        if (isBackGround) needDayFirstLoginInBackstage(true)
        // Logs only the environment debug model, not the user data.
        Log.i("jqjq", "登录成功 model = ${GsonUtil.jsonCreate(EnvironmentSwitcher.debugModel)}")
    }

    /**
     * Background failures caused by network or server errors are only logged, so a temporary
     * outage does not log the user out. Any other background failure marks the user logged out and
     * offers a dialog. Foreground failures show a toast.
     */
    private fun backLoginFail(
      throwable: Throwable,
      isBackGround: Boolean,
      activity: Activity
    ) {
        LogUtils.iTag("LOGIN", "登录失败:" + throwable.localizedMessage)
        if (isBackGround) {
            if (!throwable.isNetWorkError() && !throwable.isNetServerError()) {
                // info.data is read without a null check, so a stored user model is expected here.
                val info = UserInfoHelper.getUserInfoModel(Utils.getApp())
                UseRecordUtil.recordLogout(
                  info.data.user_name, info.data.realname, info.data.mobile, info.data.id,
                  info.data.schoolid
                )
                //退出登录log
                PointNormal.save("0091")
                // The cached credentials are kept as they are. A bean holding only the user id is
                // created if none exists, and isLogin is cleared.
                val bean = UserUtils.getLoginUserBean() ?: LoginUserBean(info.data.id)
                bean.isLogin = false
                UserUtils.setLoginUserBean(bean)
                // Open dialogs are closed first so that only this error dialog shows. Its button
                // opens CommLoginActivity.
                CommonDialog.dismissAll()
                activity.dialog(
                  throwable.errorMsg, null, "去登录", null,
                  cancelable = true
                ) {
                    CommLoginActivity.starter(activity)
                }
            }
        } else {
            // In the foreground the cached login state is left unchanged.
            ToastUtil.showToast(throwable)
        }
    }
    /**
     * 正常退出登录
     */
    fun logout(activity: Activity) {
        // Logout uses the same record and point code "0091" as a background failure.
        val info = UserInfoHelper.getUserInfoModel(Utils.getApp())
        UseRecordUtil.recordLogout(
          info.data.user_name, info.data.realname, info.data.mobile, info.data.id,
          info.data.schoolid
        )
        PointNormal.save("0091")
        // The stored user model is marked not logged in and written back; with no stored model
        // this step is skipped.
        UserInfoHelper.getUserInfoModel(Utils.getApp())?.let {
            UserInfoHelper.getUserInfoModel(Utils.getApp()).isLogin = false
            UserInfoHelper.updataUserInfo(Utils.getApp(), it)
        }
        // As in backLoginFail, cached credentials stay in the bean. An id-only bean is created if
        // none exists, and only isLogin is cleared.
        val bean = UserUtils.getLoginUserBean() ?: LoginUserBean(info.data.id)
        bean.isLogin = false
        UserUtils.setLoginUserBean(bean)
        // The login screen opens, but the calling activity is not finished here.
        CommLoginActivity.starter(activity)
    }

    fun useRecordInfo(activity: Activity) {
        // From API 31, reading the adapter name also needs the runtime BLUETOOTH_CONNECT
        // permission, so it is requested as well as BLUETOOTH.
        val permission31 = Build.VERSION.SDK_INT >= 31
        if (permission31) {
            PermissionUtils.requestXXP(
              ActivityUtils.getTopActivity(), false, {
                  // The adapter is null on devices without Bluetooth, and its name can be null.
                  // deviceName is set only when both exist and the permission is granted; denial
                  // does nothing.
                  if (BluetoothAdapter.getDefaultAdapter() != null && BluetoothAdapter.getDefaultAdapter()
                      .name != null
                  ) {
                      val deviceName = BluetoothAdapter.getDefaultAdapter().name
                      UseRecordUtil.deviceName = deviceName
                  }
              }, {},
              Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT
            )
        } else {
            // Below API 31 only BLUETOOTH is requested; the grant callback is the same as above.
            PermissionUtils.requestXXP(
              ActivityUtils.getTopActivity(), false, {
                  if (BluetoothAdapter.getDefaultAdapter() != null && BluetoothAdapter.getDefaultAdapter()
                      .name != null
                  ) {
                      val deviceName = BluetoothAdapter.getDefaultAdapter().name
                      UseRecordUtil.deviceName = deviceName
                  }
              }, {},
              Manifest.permission.BLUETOOTH
            )
        }
    }

    /**
     * 保存登录打点接口
     */
    fun saveLoginPoint(userInfoModel: UserInfoModel?) {
        // userInfoModel!! throws if it is null, so callers must pass a loaded model.
        val dyData: HashMap<String, Any> = hashMapOf()
        dyData["userId"] = userInfoModel!!.data.id
        // Location fields come from whatever UseRecordUtil.locationModel holds at this moment.
        dyData["province"] = UseRecordUtil.locationModel.province
        dyData["city"] = UseRecordUtil.locationModel.city
        dyData["area"] = UseRecordUtil.locationModel.area
        // Null school and phase become "" so that every key is always present in dy_data.
        dyData["school"] = userInfoModel.data.school_name ?: ""
        dyData["phase"] = userInfoModel.data.phase ?: ""
        // Version code and channel value are sent as strings.
        dyData["versionCode"] = "${AppUtils.getAppVersionCode()}"
        dyData["channel"] = "${AppChannelHelper.defaultAppChannel.value}"
        // Saved as point "0001", with the map attached as dy_data.
        PointNormal.save("0001") {
            dy_data = dyData
        }
    }
}
