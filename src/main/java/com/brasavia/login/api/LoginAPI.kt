/*
 * Wraps the login server calls as RxJava Observables built on MkHttp form or GET requests. Most
 * methods pick a login type and user type from AppInfoHelper flags and parse the reply into
 * UserInfoModel. A reply code other than 1 becomes an error carrying the server's msg, so business
 * failures reach subscribers on the error path. getClassProductEnable takes a model produced by a
 * login call and either returns it unchanged or fails. The ticket methods send an MD5 of the
 * stored device ID and hand back the raw response without checking a code.
 */
package com.brasavia.login.api

import com.brasavia.common.config.AppChannelHelper
import com.brasavia.common.config.AppInfoHelper
import com.brasavia.common.config.WebPath
import com.brasavia.common.user.stuuser.UserInfoModel
import com.brasavia.common.utils.DesCyUtils
import com.brasavia.common.utils.PreferenceHelper
import com.brasavia.login.constant.LoginWebPath
import com.drabelia.mkbase.MkBaseManager
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.utils.StringUtils
import com.drabelia.mkbase.utils.TDevice

import io.reactivex.Observable

/**
 * Stateless singleton. Every call builds a new request, so each result depends on the
 * AppInfoHelper flags at the moment of the call.
 */
object LoginAPI {
    /**
     * 获取登录用户信息，仅允许学生账号
     */
    fun getLoginUserInfo(userId: String): Observable<UserInfoModel> {
        // Two checks run in order. The server code must be 1, then data.user_type must be 2. A
        // reply that passes the first check but fails the second ends with the student-account
        // error rather than the server's msg.
        return MkHttp.postForm(LoginWebPath.getLoginUserInfo())
                .add("userId", userId)
                .asClass(UserInfoModel::class.java)
                .flatMap { model ->
                    if (model.code != 1) {
                        Observable.error<UserInfoModel>(Throwable(model.msg))
                    } else {
                        Observable.just(model)
                    }
                }
                .flatMap { model ->
                    if (model.data.user_type == 2) {
                        Observable.just(model)
                    } else {
                        Observable.error<UserInfoModel>(Exception("请使用学生账号登录。"))
                    }
                }
    }

    /**
     * 基础登录
     */
    fun baselogin(account: String, passWord: String): Observable<UserInfoModel> {
        // Launcher builds are rejected up front with an error observable. Because of this, the
        // method only ever sends logintype 13 or 21, and the launcher flag needs no branch below.
        if (AppInfoHelper.StudentPad.isLauncher) {
            return Observable.error(Throwable("丰豆桌面登录使用loginc模块，请检查代码"))
        }
        // Either LingChuang flag switches the URL, password encoding, logintype and isCheckProduct
        // together. For example, isLingChuangLogin true gives the learning-machine URL, an
        // encrypted password, 13 and 1. Both flags false give WebPath.getLogin(), the plain
        // password, 21 and 0.
        val isLLearingLogin = AppInfoHelper.StudentPad.isLingChuangLogin || AppInfoHelper.StudentPad.isLingChuangLauncher
        val url = if (isLLearingLogin) { //学习机登陆url
            WebPath.getLearningmachineLogin()
        } else {
            WebPath.getLogin()
        }
        val pass = if (isLLearingLogin) {//学习机登陆密码加密
            // An encryption failure is printed and returned as an error observable instead of
            // being thrown, so callers only handle the stream's error path.
            try {
                DesCyUtils().encrypt(passWord)
            } catch (e: Exception) {
                e.printStackTrace()
                return Observable.error(e)
            }
        } else {
            passWord
        }
        val httpMk = MkHttp.postForm(url)
                .add("account", account)
                .add("logintype", if (isLLearingLogin) "13" else "21") //登陆类型
                .add("passWord", pass) //用户密码
                .add("userType", if (AppInfoHelper.isTeacher()) "1" else "2") //用户类型
                .add("isCheckProduct", if (isLLearingLogin) "1" else "0") //是否校验产品
        // noticeDeviceId and terminalType are added only when the expiry strategy is on. They go
        // on the same builder before asClass issues the request.
        if (MkBaseManager.useExpiredStrategy()) {
            httpMk.add("noticeDeviceId", MkBaseManager.getNoticeDeviceId())
            httpMk.add("terminalType", AppChannelHelper.getTerminalType())
        }
        // Only a reply with code 1 reaches subscribers. Any other code becomes an error whose
        // message is the server's msg.
        return httpMk.asClass(UserInfoModel::class.java)
                .flatMap { model ->
                    if (model.code != 1) {
                        Observable.error(Throwable(model.msg))
                    } else {
                        Observable.just(model)
                    }
                }
    }

    /**
     * Follows the unencrypted path of baselogin against WebPath.gzzdUserLogin(), using
     * username/password field names. It has no launcher guard, never encrypts the password and
     * always sends isCheckProduct 0.
     */
    fun gzzdUserLogin(account: String, passWord: String): Observable<UserInfoModel> {
        val httpMk = MkHttp.postForm(WebPath.gzzdUserLogin())
                .add("username", account)
                .add("logintype",
                        if (AppInfoHelper.StudentPad.isLingChuangLauncher ||
                                AppInfoHelper.StudentPad.isLingChuangLogin) "13" else "21"
                )
                .add("password", passWord)
                .add("userType", if (AppInfoHelper.isTeacher()) "1" else "2")
                .add("isCheckProduct", "0") //是否校验产品
        if (MkBaseManager.useExpiredStrategy()) {
            httpMk.add("noticeDeviceId", MkBaseManager.getNoticeDeviceId())
            httpMk.add("terminalType", AppChannelHelper.getTerminalType())
        }
        return httpMk
                .asClass(UserInfoModel::class.java)
                .flatMap { model ->
                    if (model.code != 1) {
                        Observable.error(Throwable(model.msg))
                    } else {
                        Observable.just(model)
                    }
                }
    }

    /**
     * 验证token 是否有效
     */
    fun validateToken(token: String): Observable<Boolean> {
        // Calls a fixed path appended to WebPath.url rather than an entry from LoginWebPath.
        return MkHttp.get(WebPath.url + "/base/baselogin/validateToken")
                .add("token", token)
                .asResponse(Any::class.java)
                .flatMap {
                    // The response body is ignored, so any successful reply maps to true.
                    // onErrorReturn turns every upstream error into false, which means this stream
                    // emits a value instead of erroring.
                    Observable.just(true)
                }
                .onErrorReturn {
                    //验证失败返回false
                    false
                }
    }

    /**
     * 获取用户信息
     */
    fun getUserInfoByJlwxTokenId(toKenID: String): Observable<UserInfoModel> {
        // logintype has three cases, checked in order: either LingChuang flag gives 13, otherwise
        // the launcher flag gives 20, otherwise 21. The same selection is repeated in the ticket
        // methods below.
        return MkHttp.postForm(LoginWebPath.getUserInfoByJlwxTokenId())
                .add("tokenId", toKenID)
                .add("logintype",
                        if (AppInfoHelper.StudentPad.isLingChuangLauncher ||
                                AppInfoHelper.StudentPad.isLingChuangLogin) "13"
                        else if (AppInfoHelper.StudentPad.isLauncher) "20" else "21"
                )
                .add("userType", if (AppInfoHelper.isTeacher()) "1" else "2") //用户类型
                .asClass(UserInfoModel::class.java)
                .flatMap { model ->
                    if (model.code != 1) {
                        Observable.error<UserInfoModel>(Throwable(model.msg))
                    } else {
                        Observable.just(model)
                    }
                }
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(userId: String): Observable<UserInfoModel.UserDetailModel> {
        // Unlike the login calls, this is a GET that parses into UserDetailModel. Its code and msg
        // are checked the same way as the others.
        return MkHttp.get(LoginWebPath.getUserInfo())
                .add("userId", userId)
                .asClass(UserInfoModel.UserDetailModel::class.java)
                .flatMap {
                    if (it.code != 1) {
                        Observable.error<UserInfoModel.UserDetailModel>(Throwable(it.msg))
                    } else {
                        Observable.just(it)
                    }
                }
    }

    /**
     * On LingChuang or launcher builds, the class must have product XSJ enabled. On any other
     * build the model passes straight through without a request.
     */
    fun getClassProductEnable(userInfoModel: UserInfoModel): Observable<UserInfoModel> {
        if (AppInfoHelper.StudentPad.isLingChuangLauncher ||
                AppInfoHelper.StudentPad.isLingChuangLogin ||
                AppInfoHelper.StudentPad.isLauncher) { //是否为凌创课堂（学生）
            return MkHttp.postForm(LoginWebPath.getClassProductEnable())
                    .add("classId", userInfoModel.userDetailModel?.data?.classId ?: "")
                    .add("productId", "XSJ")
                    .asResponse(Any::class.java)
                    .flatMap {
                        // The response value is cast to Double and compared with 1. A match lets
                        // the original userInfoModel through; any other value ends with a
                        // no-permission error.
                        if ((it as Double).toInt() == 1 || (it as Number).toDouble() == 1.0) {
                            Observable.just(userInfoModel)
                        } else {
                            Observable.error(Throwable("此帐号无权限登录，请联系管理员。"))
                        }
                    }
        }
        return Observable.just(userInfoModel)
    }

    /**
     * 检查用户是否已启用
     */
    fun checkUserEnabled(userId: String): Observable<String> {
        // On code 1 the stream emits the userId that was passed in, not the model, so a chain can
        // continue with the id.
        return MkHttp.get(LoginWebPath.checkUserEnabled())
                .add("userId", userId)
                .asClass(UserInfoModel::class.java)
                .flatMap {
                    if (it.code == 1) {
                        Observable.just(userId)
                    } else {
                        Observable.error(Throwable(it.msg))
                    }
                }
    }

    /**
     * 刷新票据
     */
    fun refreshTgt(tgt: String, vendor: String): Observable<Any> {
        // client is pad in landscape and app otherwise, and deviceId is the MD5 of the stored
        // device ID. The raw response is returned without a code check, so the subscriber must
        // judge success.
        return MkHttp.postForm(LoginWebPath.refreshTgt())
                .add("tgt", tgt)
                .add("client", if (TDevice.isLandscape()) "pad" else "app")
                .add("deviceId", StringUtils.getContentMD5(PreferenceHelper.getDeviceId()))
                .add("logintype",
                        if (AppInfoHelper.StudentPad.isLingChuangLauncher ||
                                AppInfoHelper.StudentPad.isLingChuangLogin) "13"
                        else if (AppInfoHelper.StudentPad.isLauncher) "20" else "21"
                )
                .add("userType", if (AppInfoHelper.isTeacher()) "1" else "2") //用户类型

                .add("vendor", vendor)
                .asResponse(Any::class.java)
    }

    /**
     * 刷新 shenmu 票据
     */
    fun refreshShenmuTgt(tgt: String, vendor: String): Observable<Any> {
        // Sends the same fields as refreshTgt, but to the shenmu refresh endpoint.
        return MkHttp.postForm(LoginWebPath.refreshShenmuTgt())
                .add("tgt", tgt)
                .add("client", if (TDevice.isLandscape()) "pad" else "app")
                .add("deviceId", StringUtils.getContentMD5(PreferenceHelper.getDeviceId()))
                .add("logintype",
                        if (AppInfoHelper.StudentPad.isLingChuangLauncher ||
                                AppInfoHelper.StudentPad.isLingChuangLogin) "13"
                        else if (AppInfoHelper.StudentPad.isLauncher) "20" else "21"
                )
                .add("userType", if (AppInfoHelper.isTeacher()) "1" else "2") //用户类型

                .add("vendor", vendor)
                .asResponse(Any::class.java)
    }


    /**
     * 验证票据
     */
    fun validateTgt(tgt: String, client: String, vendor: String): Observable<String> {
        // Here the caller supplies client instead of it being derived from orientation. The reply
        // is parsed as a String through asResponseTry.
        return MkHttp.postForm(LoginWebPath.validateTgt())
                .add("tgt", tgt)
                .add("client", client)
                .add("deviceId", StringUtils.getContentMD5(PreferenceHelper.getDeviceId()))
                .add("logintype",
                        if (AppInfoHelper.StudentPad.isLingChuangLauncher ||
                                AppInfoHelper.StudentPad.isLingChuangLogin) "13"
                        else if (AppInfoHelper.StudentPad.isLauncher) "20" else "21"
                )
                .add("userType", if (AppInfoHelper.isTeacher()) "1" else "2") //用户类型
                .add("vendor", vendor)
                .asResponseTry(String::class.java)
    }

    /**
     * 验证 shenmu 票据
     */
    fun validateShenMuTgt(tgt: String, client: String): Observable<String> {
        // Same as validateTgt but against the shenmu endpoint, and without a vendor field.
        return MkHttp.postForm(LoginWebPath.validateShenmuTgt())
                .add("tgt", tgt)
                .add("client", client)
                .add("deviceId", StringUtils.getContentMD5(PreferenceHelper.getDeviceId()))
                .add("logintype",
                        if (AppInfoHelper.StudentPad.isLingChuangLauncher ||
                                AppInfoHelper.StudentPad.isLingChuangLogin) "13"
                        else if (AppInfoHelper.StudentPad.isLauncher) "20" else "21"
                )
                .add("userType", if (AppInfoHelper.isTeacher()) "1" else "2") //用户类型
                .asResponseTry(String::class.java)
    }


    /**
     * xhwl 登录
     */
    fun xhwlLogin(account: String, passWord: String): Observable<UserInfoModel> {
        // Uses GET, username/password field names and a numeric deviceType, and sends no logintype
        // or userType. The reply code is checked as in the other login calls.
        return MkHttp.get(LoginWebPath.xhwlLogin())
                .add("username", account)//用户账号
                .add("password", passWord)//用户密码
                .add("deviceType", 2)
                .asClass(UserInfoModel::class.java)
                .flatMap { model ->
                    if (model.code != 1) {
                        Observable.error(Throwable(model.msg))
                    } else {
                        Observable.just(model)
                    }
                }
    }

}
