/*
 * Builds the teacher-login network calls as Observables, each sending a form to a path from
 * LoginWebPath or WebPath and parsing the reply into a typed result. Most requests share derived
 * fields: logintype is "3" when TeacherAPP.isApp and "24" otherwise, userType is "1" when
 * AppInfoHelper.isTeacher() and "2" otherwise, and deviceId is the MD5 of the stored device id.
 * Several logins turn a reply whose user_type is not 1 into an error. The object keeps no state;
 * these config values are read when a function is called, not when the result is subscribed.
 */
package com.drabelia.tchlogin.api

import com.brasavia.common.config.AppChannelHelper
import com.brasavia.common.config.AppInfoHelper
import com.brasavia.common.config.AppInfoHelper.TeacherAPP
import com.brasavia.common.config.WebPath
import com.brasavia.common.user.stuuser.UserInfoModel
import com.brasavia.common.user.tchuser.UserBean
import com.brasavia.common.utils.PreferenceHelper
import com.drabelia.mkbase.MkBaseManager
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.utils.RxTransformer
import com.drabelia.mkbase.utils.StringUtils
import com.drabelia.mkbase.utils.TDevice
import com.drabelia.tchlogin.TchLoginManager
import com.drabelia.tchlogin.constant.LoginWebPath

import io.reactivex.Observable

object LoginAPI {
    /**
     * 获取登录用户信息，非老师账号返回错误
     */
    fun getLoginUserInfo(userId: String): Observable<UserBean> {

        // Only user_type 1 passes; any other value becomes an error whose message asks for a
        // teacher account, so subscribers see it in onError rather than as a user.
        return MkHttp.postForm(LoginWebPath.getLoginUserInfo())
                .add("userId", userId)
                .asResponse(UserBean::class.java)
                .flatMap { userInfo ->
                    if (userInfo.user_type == 1)
                        Observable.just(userInfo)
                    else Observable.error(Exception("请使用老师账号登录。"))
                }
    }


    /**
     * 验证TGT
     */
    fun validateTgt(tgt: String, client: String, vendor: String): Observable<String> {
        // The raw device id is never sent here; only its MD5 hash from getContentMD5 goes out as
        // deviceId.
        return MkHttp.postForm(LoginWebPath.validateTgt())
                .add("tgt", tgt)
                .add("client", client)//终端类型
                .add("deviceId", StringUtils.getContentMD5(PreferenceHelper.getDeviceId()))//设备id
                .add("logintype", if (TeacherAPP.isApp) "3" else "24")
                .add("userType", if (AppInfoHelper.isTeacher()) "1" else "2")
                .add("vendor", vendor)//厂商
                .asResponseTry(String::class.java)
    }

    /**
     * 验证TGT（validateShenmuTgt 接口）
     */
    fun validateShenMuTgt(tgt: String, client: String): Observable<String> {
        // Same fields as validateTgt except that no vendor is sent.
        return MkHttp.postForm(LoginWebPath.validateShenmuTgt())
                .add("tgt", tgt)
                .add("client", client)//终端类型
                .add("deviceId", StringUtils.getContentMD5(PreferenceHelper.getDeviceId()))//设备id
                .add("logintype", if (TeacherAPP.isApp) "3" else "24")
                .add("userType", if (AppInfoHelper.isTeacher()) "1" else "2")
                .asResponseTry(String::class.java)
    }

    /**
     * @param account 账号。
     * @param passWord 密码。
     * 登录
     */
    fun baselogin(account: String, passWord: String): Observable<UserBean> {
        // Unlike pLlogin and xhwlLogin, no user_type check follows, so a non-teacher reply is
        // passed on as is.
        return MkHttp.postForm(LoginWebPath.getLogin())
                .add("account", account)
                .add("logintype", if (TeacherAPP.isApp) "3" else "24")
                .add("passWord", passWord)
                .add("userType", if (AppInfoHelper.isTeacher()) "1" else "2")
                .add("noticeDeviceId", TchLoginManager.pushDeviceId())
                .add("terminalType", AppChannelHelper.getTerminalType())//终端类型
                .setAssemblyEnabled(false)
                .asResponse(UserBean::class.java)
                .compose(RxTransformer.showLoading())
    }

    /**
     * 登录（gzzdUserLogin 接口）
     */
    fun gzzdlogin(account: String, passWord: String): Observable<UserBean> {
        // Same fields as baselogin, but the credentials go under "username" and "password" keys to
        // an endpoint from WebPath instead of LoginWebPath.
        return MkHttp.postForm(WebPath.gzzdUserLogin())
                .add("username", account)
                .add("logintype", if (TeacherAPP.isApp) "3" else "24")
                .add("password", passWord)
                .add("userType", if (AppInfoHelper.isTeacher()) "1" else "2")
                .add("noticeDeviceId", TchLoginManager.pushDeviceId())
                .add("terminalType", AppChannelHelper.getTerminalType())//终端类型
                .setAssemblyEnabled(false)
                .asResponse(UserBean::class.java)
                .compose(RxTransformer.showLoading())
    }

    /**
     * 登录（leZhiLogin 接口），非老师账号返回错误
     * @param account 账号。
     * @param passWord 密码。
     */
    fun pLlogin(account: String, passWord: String): Observable<UserBean> {
        // Only the credentials are sent, with no logintype or userType, so the role filter rests
        // on the flatMap check below.
        return MkHttp.postForm(LoginWebPath.leZhiLogin())
                .add("username", account)
                .add("password", passWord)
                .setAssemblyEnabled(false)
                .asResponse(UserBean::class.java)
                .flatMap { userInfo ->
                    if (userInfo.user_type == 1)
                        // The check runs before compose, so a rejected account fails inside the
                        // same stream the loading transformer wraps.
                        Observable.just(userInfo)
                    else Observable.error(Exception("请使用老师账号登录。"))
                }
                .compose(RxTransformer.showLoading())

    }

    /**
     * 登录（xhwlLogin 接口），非老师账号返回错误
     * @param account 账号。
     * @param passWord 密码。
     */
    fun xhwlLogin(account: String, passWord: String): Observable<UserBean> {
        // Unlike the other logins this is a GET, with credentials added as parameters and a
        // numeric deviceType.
        return MkHttp.get(LoginWebPath.xhwlLogin())
                .add("username", account)
                .add("password", passWord)
                .add("deviceType", 2)
                .setAssemblyEnabled(false)
                .asResponse(UserBean::class.java)
                .flatMap { userInfo ->
                    if (userInfo.user_type == 1)
                        Observable.just(userInfo)
                    else Observable.error(Exception("请使用老师账号登录。"))
                }
                .compose(RxTransformer.showLoading())

    }


    /**
     * 验证token是否有效，出错时返回false
     */
    fun validateToken(token: String): Observable<Boolean> {
        // The path is built by string concatenation onto the base URL rather than from a
        // LoginWebPath helper.
        return MkHttp.get("${LoginWebPath.getUrl()}/base/baselogin/validateToken")
                .add("token", token)
                .asResponse(Any::class.java)
                .flatMap {
                    // The body is ignored; any reply that parses without error maps to true.
                    Observable.just(true)
                }
                .onErrorReturn {
                    // Every error, whether from the network or the server, becomes false, so a
                    // caller cannot tell an offline device from an invalid token.
                    return@onErrorReturn false
                }
    }


    /**
     * 根据tokenId查找用户信息
     */
    fun getUserInfoByJlwxTokenId(toKenID: String): Observable<UserBean> {
        // No user_type check is applied, unlike getLoginUserInfo.
        return MkHttp.postForm(LoginWebPath.getUserInfoByJlwxTokenId())
                .add("tokenId", toKenID)
                .add("logintype", if (TeacherAPP.isApp) "3" else "24")
                .add("userType", if (AppInfoHelper.isTeacher()) "1" else "2")
                .asResponse(UserBean::class.java)

    }

    /**
     * 刷新TGT
     */
    fun refreshTgt(tgt: String, vendor: String): Observable<Any> {
        // The client type comes from screen orientation here (landscape gives "pad", otherwise
        // "app"), whereas validateTgt takes it from the caller.
        val client = if (TDevice.isLandscape()) "pad" else "app"
        return MkHttp.postForm(LoginWebPath.refreshTgt())
                .add("tgt", tgt)
                .add("client", client)
                .add("deviceId", StringUtils.getContentMD5(PreferenceHelper.getDeviceId()))
                .add("logintype", if (TeacherAPP.isApp) "3" else "24")
                .add("userType", if (AppInfoHelper.isTeacher()) "1" else "2")
                .add("vendor", vendor)

                .asResponse(Any::class.java)
    }

    /**
     * 刷新TGT（refreshShenmuTgt 接口）
     */
    fun refreshShenmuTgt(tgt: String, vendor: String): Observable<Any> {
        // Same derivation and fields as refreshTgt; only the endpoint differs.
        val client = if (TDevice.isLandscape()) "pad" else "app"
        return MkHttp.postForm(LoginWebPath.refreshShenmuTgt())
                .add("tgt", tgt)
                .add("client", client)
                .add("deviceId", StringUtils.getContentMD5(PreferenceHelper.getDeviceId()))
                .add("logintype", if (TeacherAPP.isApp) "3" else "24")
                .add("userType", if (AppInfoHelper.isTeacher()) "1" else "2")
                .add("vendor", vendor)
                .asResponse(Any::class.java)
    }

    /**
     * 绑定 用户和设备id
     */
    fun getBindPushId(userId: String, deviceId: String, userName: String): Observable<Any> {
        // The keys are lowercase "userid" and "deviceid", while unBindDevice sends "userId" and
        // "deviceId"; isios is always "0".
        return MkHttp.postForm(LoginWebPath.getBindPushId())
                .add("userid", userId)
                .add("deviceid", deviceId)
                .add("username", userName)
                .add("isios", "0")
                .apply {
                    // apply returns the same builder, so terminalType is added only when the
                    // expired strategy is on and the chain continues either way.
                    if (MkBaseManager.useExpiredStrategy()) {
                        add("terminalType", AppChannelHelper.getTerminalType())
                    }
                }
                .asResponse(Any::class.java)
    }

    /**
     * 解绑设备
     */
    fun unBindDevice(userId: String, deviceId: String): Observable<Any> {
        // No terminalType is sent, even when binding added one.
        return MkHttp.postForm(LoginWebPath.getUnBindPushId())
                .add("userId", userId)
                .add("deviceId", deviceId)
                .asResponse(Any::class.java)
    }

    /**
     * 判断用户是否还能可以使用
     * code:1 正常使用
     */
    fun checkUserEnabled(userId: String): Observable<String> {
        return MkHttp.get(LoginWebPath.checkUserEnabled())
                .add("userId", userId)
                .asClass(UserInfoModel::class.java)
                .flatMap {
                    // Code 1 is the only accepted value; any other code becomes an error carrying
                    // the server's msg, and success emits the userId that was passed in, not the
                    // parsed model.
                    if (it.code != 1) {
                        Observable.error(Throwable(it.msg))
                    } else Observable.just(userId)
                }
    }
}
