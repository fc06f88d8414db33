/*
 * Keeps the teacher login state in two stores: the cached login record (a LoginUserBean with the
 * login flag, the user id, and per channel a username and password or a tgt) and the current
 * UserBean. loginFromCacheInBackstage rebuilds a login request from the cached record according to
 * the channel's login type. Its success path stores the channel and ends in onLoginSucceed, which
 * saves both stores and broadcasts the login. Every failure goes to loginFail. isBackGround
 * decides whether the user sees a loading dialog, toasts and the login page closing.
 */
package com.drabelia.tchlogin.helper

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.os.Build
import android.text.TextUtils
import com.brasavia.common.config.AppChannelHelper
import com.brasavia.common.config.AppLoginChannel
import com.brasavia.common.config.AppLoginType
import com.brasavia.common.user.UserUtils
import com.brasavia.common.user.tchuser.LoginUserBean
import com.brasavia.common.user.tchuser.UserBean
import com.brasavia.common.user.tchuser.UserHelper
import com.brasavia.common.utils.PreferenceHelper
import com.brasavia.common.utils.UseRecordUtil
import com.drabelia.mkbase.permission.PermissionUtils
import com.drabelia.mkbase.pointreport.model.PointNormal
import com.drabelia.mkbase.utils.ActivityUtils
import com.drabelia.mkbase.utils.AppUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.RxTransformer
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.utils.Utils
import com.drabelia.tchlogin.LoginActivity
import com.drabelia.tchlogin.api.LoginAPI
import com.drabelia.tchlogin.broadcast.LoginBroadCastSender
import com.drabelia.tchlogin.provider.TeacherProviderHelper
import io.reactivex.Observable

/**
 * 教师端登录状态的保存与恢复
 */
object LoginHelper {
    /**
     * 旧版本应用传过来的账号密码，登录页用过一次后清空
     */
    var accountFromOld: String? = null
    var passwordFromOld: String? = null

    /**
     * 已登录：缓存的登录信息标记为已登录，且有用户信息
     */
    fun isLogin(): Boolean = UserUtils.isLogin() && UserHelper.getUserBean() != null

    /**
     * 只改缓存登录信息里的登录状态，账号密码保留，下次打开登录页还能回填
     */
    fun saveLoginStatus(isLogin: Boolean) {
        // With no cached record this returns without creating one, unlike onLoginSucceed, which
        // builds a fresh record when none exists.
        val bean = PreferenceHelper.getLoginUserBean() ?: return
        bean.isLogin = isLogin
        PreferenceHelper.saveLoginUserBean(bean)
    }

    /**
     * 登录成功：保存用户信息和登录状态，通知桌面，前台登录时关闭登录页
     */
    fun onLoginSucceed(userBean: UserBean, isBackGround: Boolean) {
        UserHelper.setUserBean(userBean)
        // Reuses the cached record so its saved credentials or tgt stay. A new record is built
        // from the user id only when none is cached, and userId is reassigned either way.
        val bean = UserUtils.getLoginUserBean() ?: LoginUserBean(userBean.id)
        bean.userId = userBean.id
        bean.isLogin = true
        UserUtils.setLoginUserBean(bean)
        TeacherProviderHelper.saveUserInfoToContent(Utils.getApp(), userBean)
        LoginBroadCastSender.sendLoginEvent()
        if (!isBackGround) {
            ToastUtil.showToast("登录成功")
            // Only a foreground login shows the toast and finishes LoginActivity. A background
            // login leaves whatever activity is open as it is.
            ActivityUtils.finishActivity(LoginActivity::class.java)
        }
    }

    /**
     * 用缓存的登录信息重新登录（不用再输入账号密码）
     */
    fun loginFromCacheInBackstage(isBackGround: Boolean, loginChannel: AppLoginChannel, activity: Activity) {
        val loginUserBean = UserUtils.getLoginUserBean()
        if (loginUserBean == null) {
            loginFail(Throwable("用户信息校验失败，请重新登录。"), isBackGround)
            return
        }
        // Only AhjyglTelit sends telit. Every other channel, ShenMu included, sends iclass, and
        // the value is used only by the two tgt refresh calls.
        val vendor = if (loginChannel != AppLoginChannel.AhjyglTelit) "iclass" else "telit"
        // Each branch yields null when the cached record lacks what that login type needs, for
        // example an iClass30 record with an empty password. The elvis below turns that null into
        // the same failure message used for a missing record.
        val observable: Observable<UserBean> = when (loginChannel.loginType()) {
            AppLoginType.iClass30 -> {
                if (TextUtils.isEmpty(loginUserBean.username) || TextUtils.isEmpty(loginUserBean.password)) null
                else LoginAPI.baselogin(loginUserBean.username!!, loginUserBean.password!!)
            }
            // The tgt is refreshed first, then the cached user id is checked as enabled, and then
            // the user info is loaded from that result. Each step starts only after the previous
            // one emits, so a failure stops the chain and reaches loginFail.
            AppLoginType.Ahjygl -> {
                if (TextUtils.isEmpty(loginUserBean.tgt) || TextUtils.isEmpty(loginUserBean.userId)) null
                else LoginAPI.refreshTgt(loginUserBean.tgt!!, vendor)
                    .flatMap { LoginAPI.checkUserEnabled(loginUserBean.userId!!) }
                    .flatMap { LoginAPI.getLoginUserInfo(it) }
            }
            AppLoginType.ShenMu -> {
                if (TextUtils.isEmpty(loginUserBean.tgt) || TextUtils.isEmpty(loginUserBean.userId)) null
                else LoginAPI.refreshShenmuTgt(loginUserBean.tgt!!, vendor)
                    .flatMap { LoginAPI.checkUserEnabled(loginUserBean.userId!!) }
                    .flatMap { LoginAPI.getLoginUserInfo(it) }
            }
            else -> {
                // Every remaining login type needs only the cached user id, and no credentials or
                // tgt are replayed.
                if (TextUtils.isEmpty(loginUserBean.userId)) null
                else LoginAPI.checkUserEnabled(loginUserBean.userId!!)
                    .flatMap { LoginAPI.getLoginUserInfo(it) }
            }
        } ?: run {
            loginFail(Throwable("用户信息校验失败，请重新登录。"), isBackGround)
            return
        }
        // The loading transformer is composed in only for a foreground login. A background login
        // runs with the empty transformer.
        observable
            .compose(if (isBackGround) RxTransformer.empty() else RxTransformer.showLoading())
            .subscribe({ userBean ->
                AppChannelHelper.setAppLoginChannel(loginChannel)
                // The channel above is stored on every success. The usage record and the login
                // point are kept only for foreground logins.
                if (!isBackGround) {
                    UseRecordUtil.recordLogin(
                        userBean.user_name, userBean.realname, userBean.mobile, userBean.id,
                        userBean.schoolid, UserHelper.getUserName(), UserHelper.getUserId()
                    )
                    saveLoginPoint(userBean)
                }
                onLoginSucceed(userBean, isBackGround)
            }, { throwable ->
                loginFail(throwable, isBackGround)
            }).isDisposed
    }

    private fun loginFail(throwable: Throwable, isBackGround: Boolean) {
        // Failures are always logged, but only a foreground login shows the message, so a failed
        // background relogin is not shown to the user.
        LogUtils.iTag("LOGIN", "登录失败:" + throwable.localizedMessage)
        if (!isBackGround) {
            ToastUtil.showToast(throwable.message)
        }
    }

    /**
     * 保存登录打点
     */
    fun saveLoginPoint(userBean: UserBean) {
        // A null user id, school or phase becomes an empty string. The location fields are copied
        // from UseRecordUtil.locationModel as they are.
        val dyData: HashMap<String, Any> = hashMapOf()
        dyData["userId"] = userBean.id ?: ""
        dyData["province"] = UseRecordUtil.locationModel.province
        dyData["city"] = UseRecordUtil.locationModel.city
        dyData["area"] = UseRecordUtil.locationModel.area
        dyData["school"] = userBean.school_name ?: ""
        dyData["phase"] = userBean.phase ?: ""
        dyData["versionCode"] = "${AppUtils.getAppVersionCode()}"
        dyData["channel"] = "${AppChannelHelper.defaultAppChannel.value}"
        // Saves the payload as the dy_data of a point with the event id 0001.
        PointNormal.save("0001") {
            dy_data = dyData
        }
    }

    /**
     * 使用记录里带上设备（蓝牙）名称，需要蓝牙权限
     */
    fun useRecordInfo(activity: Activity) {
        // From API 31 on, reading the adapter name needs BLUETOOTH_CONNECT, which is a runtime
        // permission there. Earlier versions request only BLUETOOTH.
        val permissions = if (Build.VERSION.SDK_INT >= 31) {
            arrayOf(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            arrayOf(Manifest.permission.BLUETOOTH)
        }
        PermissionUtils.requestXXP(activity, false, {
            // When the callback runs, a missing adapter or a null name leaves
            // UseRecordUtil.deviceName unchanged.
            BluetoothAdapter.getDefaultAdapter()?.name?.let {
                UseRecordUtil.deviceName = it
            }
        }, {}, *permissions)
    }
}
