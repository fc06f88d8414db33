/*
 * Wraps the app's login and account HTTP calls in one singleton, where each method builds a MkHttp
 * request with query or form parameters and headers, then parses the response. The two Observable
 * methods turn any response whose code is not 1 into an error. The other methods are suspend
 * functions that await the parsed body. Many requests add the device id from C30Utils and
 * sourceType 2. loginApp hashes the password with encode before sending it, while newLoginApp
 * sends it unchanged.
 */
package com.drabelia.c30Online.main.http

import com.brasavia.common.user.stuuser.UserInfoModel
import com.drabelia.c30Online.main.update.VersionBean
import com.drabelia.c30Online.main.util.C30Utils
import com.drabelia.c30Online.user.UserModel
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.utils.AppUtils
import io.reactivex.Observable
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object LoginAPI {

    /**
     * 获取学生基础信息，如果接口返回的code不为1,则返回Throwable类型的Observable，所以使用时注意接收code
     */
    fun getLoginUserInfo(userId: String): Observable<UserInfoModel> {
        return MkHttp.postForm(com.brasavia.common.config.WebPath.url + "/userMgr/baselogin/getLoginUserInfo").add("userId", userId)
            .asClass(UserInfoModel::class.java)

            .flatMap {
                // A code other than 1 becomes an error whose message is the server's msg, so
                // callers see failures through onError rather than by checking code themselves;
                // code 1 passes the model through as it is.
                if (it.code != 1) {
                    Observable.error(Throwable(it.msg))
                } else {
                    Observable.just(it)
                }
            }
            .flatMap {
                Observable.just(it)
            }
    }

    /**
     * 获取用户信息
     * @return Observable<UserInfoModel.UserDetailModel>
     */
    fun getUserInfo(userId: String): Observable<UserInfoModel.UserDetailModel> {
        return MkHttp.get(com.brasavia.common.config.WebPath.url + "/userMgr/baselogin/getUserInfo")
            .add("userId", userId)
            .asClass(UserInfoModel.UserDetailModel::class.java)
            .flatMap {
                // Same check as getLoginUserInfo: only a response with code 1 reaches subscribers,
                // and any other code arrives as an error carrying msg.
                if (it.code != 1) {
                    Observable.error(Throwable(it.msg))
                } else {
                    Observable.just(it)
                }
            }
    }


    /**
     * 登录接口
     * @param userName 用户名
     * @param password 密码
     */
    suspend fun loginApp(userName: String, password: String): UserModel.UserBean {
        return MkHttp.get(WebPath.loginApp())
            .add("userName", userName)
            .add("password", encode(password))
            .add("passwordAgain", "${password}PASSWORD_SALT_PLACEHOLDER")
            .add("clientId", 4)
            .add("deviceId", C30Utils.deviceId)
            .add("sourceType", 2)
            .toAwaitResponse<UserModel.UserBean>()
            .await()
    }

    /**
     * Unlike loginApp, the password goes out unchanged, userId defaults to empty, and the app's
     * version name and the fixed terminal type app_student are added.
     */
    suspend fun newLoginApp(userName: String, password: String, userId: String = ""): com.drabelia.c30Online.user.UserModel {
        return MkHttp.get(WebPath.newLoginApp())
            .add("userName", userName)
            .add("password", password)
            .add("deviceId", C30Utils.deviceId)
            .add("userId", userId)
            .add("versionNumber", AppUtils.getAppVersionName().toString())
            .add("sourceType", 2)
            .add("terminalType", "app_student")
            .toAwait<com.drabelia.c30Online.user.UserModel>()
            .await()
    }

    suspend fun getHeadInfo(token: String): com.drabelia.c30Online.user.UserModel.HeadInfo {
        // The token travels only as a request header here, not as a parameter.
        return MkHttp.get(WebPath.headInfo)
            .addHeader("token", token)
            .toAwait<com.drabelia.c30Online.user.UserModel.HeadInfo>()
            .await()
    }


    /**
     * MD5 摘要，返回小写十六进制字符串
     */
    fun encode(text: String): String {
        return try {
            val messageDigest = MessageDigest.getInstance("MD5")
            // Kotlin's toByteArray encodes the text as UTF-8 before hashing.
            val digest = messageDigest.digest(text.toByteArray())
            val buffer = StringBuffer()
            digest.forEach {
                // Masking with 0xff reads the byte as unsigned: byte -1 gives 255, written as
                // "ff", while byte 10 gives "a", which the next step pads to "0a", so every byte
                // adds exactly two characters.
                var hex = Integer.toHexString(0xff and it.toInt())
                if (hex.length < 2) {
                    hex = "0$hex"
                }
                buffer.append(hex)
            }
            buffer.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 获取最新的版本
     */
    suspend fun getNewVersion(): VersionBean {
        return MkHttp.get(WebPath.newVersion)
            .add("versionCode", AppUtils.getAppVersionName())
            .add("sourceType", 2)
            .addHeader("token", C30Utils.token)
            .toAwaitResponse<VersionBean>()
            .await()
    }

    suspend fun getSafetyId(): String {
        return MkHttp.get(WebPath.safetyId)
            .toAwaitResponse<String>()
            .await()
    }

    suspend fun getSMSCodeByMobileNotVerifyCode(guid: String, guidEncrypted: String, mobile: String): String {
        return MkHttp.get(WebPath.sMSCodeByMobileNotVerifyCode)
            .add("guid", guid)
            .add("guidEncrypted", guidEncrypted)
            .add("mobile", mobile)
            .toAwaitResponse<String>()
            .await()
    }

    suspend fun loginByMobile(
        guid: String,
        userId: String = "",
        mobileVerifyCode: String,
        mobile: String
    ): UserModel {
        // Posts a form rather than using query parameters, with terminalType fixed to android;
        // guid and the code are passed through as given.
        return MkHttp.postForm(WebPath.loginByMobile())
            .add("guid", guid)
            .add("userId", userId)
            .add("mobileVerifyCode", mobileVerifyCode)
            .add("terminalType", "android")
            .add("mobile", mobile)
            .add("deviceId", C30Utils.deviceId)
            .add("sourceType", 2)
            .toAwait<UserModel>()
            .await()
    }

    /**
     * terminalType defaults to app_teacher, while newLoginApp always sends app_student, so student
     * callers must pass it explicitly.
     */
    suspend fun sustainLogin(userId: String = "", terminalType: String = "app_teacher", token: String): UserModel {
        return MkHttp.postForm(WebPath.sustainLogin())
            .add("userId", userId)
            .add("terminalType", terminalType)
            .add("deviceId", C30Utils.deviceId)
            .add("sourceType", 2)
            .add("token", token)
            .toAwait<UserModel>()
            .await()
    }


    suspend fun getMyInfo(token: String): UserModel.UserInfo {
        // The same token is sent twice, once as a form field and once as a header.
        return MkHttp.postForm(WebPath.myInfo)
            .add("token", token)
            .addHeader("token", token)
            .toAwaitResponse<UserModel.UserInfo>()
            .await()
    }

}
