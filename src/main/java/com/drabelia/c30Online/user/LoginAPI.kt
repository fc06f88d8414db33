/*
 * Wraps three server calls as RxJava Observables built with MkHttp. Each response passes through a
 * private check inside flatMap, so a rejected response reaches subscribers as onError rather than
 * onNext. getLoginUserInfo and getUserInfo treat code 1 as success, while loginApp parses a raw
 * string and needs code 200.
 */
package com.drabelia.c30Online.user

import com.brasavia.common.config.WebPath
import com.brasavia.common.user.stuuser.UserInfoModel
import com.drabelia.c30Online.main.http.WebPath as C30WebPath
import com.drabelia.mkbase.http.MkHttp
import io.reactivex.Observable
import org.json.JSONObject

object LoginAPI {
    fun getLoginUserInfo(userId: String): Observable<UserInfoModel> {
        val url = WebPath.url + "/userMgr/baselogin/getLoginUserInfo" //请求地址

        // The code check runs before the user-type check, so a response whose code is not 1 fails
        // with the server's msg before user_type is read.
        return MkHttp.postForm(url)
            .add("userId", userId)
            .asClass(UserInfoModel::class.java)
            .flatMap { userInfoModel -> checkLoginUserCode(userInfoModel) }
            .flatMap { userInfoModel -> checkLoginUserType(userInfoModel) }
    }

    private fun checkLoginUserCode(userInfoModel: UserInfoModel): Observable<UserInfoModel> {
        return if (userInfoModel.code != 1) {
            Observable.error(Throwable(userInfoModel.msg))
        } else Observable.just(userInfoModel)
    }

    private fun checkLoginUserType(userInfoModel: UserInfoModel): Observable<UserInfoModel> {
        // Only user_type 2 passes. Any other value fails with an error asking the user to log in
        // with a student account.
        return if (userInfoModel.data.user_type == 2) {
            Observable.just(userInfoModel)
        } else Observable.error(Exception("请使用学生账号登录。"))
    }

    fun getUserInfo(userId: String): Observable<UserInfoModel.UserDetailModel> {
        val url = WebPath.url + "/userMgr/baselogin/getUserInfo"
        // Unlike getLoginUserInfo, this call uses GET and checks only the response code, not the
        // user type.
        return MkHttp.get(url)
            .add("userId", userId)
            .asClass(UserInfoModel.UserDetailModel::class.java)
            .flatMap { userDetailResponse -> checkUserDetailCode(userDetailResponse) }

    }

    private fun checkUserDetailCode(userDetailResponse: UserInfoModel.UserDetailModel): Observable<UserInfoModel.UserDetailModel> {
        return if (userDetailResponse.code != 1) {
            Observable.error(Throwable(userDetailResponse.msg))
        } else Observable.just(userDetailResponse)
    }

    /*
 用户登录
 */
    fun loginApp(userName: String, password: String): Observable<JSONObject> {

        val url = C30WebPath.loginApp() //请求地址

        // clientId is always sent as 4. The body is read as a plain String so that checkLoginApp
        // can parse it itself.
        return MkHttp.get(url)
            .add("userName", userName)
            .add("password", password)
            .add("clientId", 4)
            .asClass(String::class.java)
            .flatMap { result -> checkLoginApp(result) }
    }

    private fun checkLoginApp(result: String): Observable<JSONObject> {
        // Malformed text, or a missing "code", "msg" or "result" key, makes JSONObject throw.
        // Because this runs inside flatMap, RxJava delivers that exception as onError.
        val jsonObject = JSONObject(result)
        // This endpoint signals success with 200, whereas the other two use 1.
        return if (jsonObject.getInt("code") != 200) {
            Observable.error(Throwable(jsonObject.getString("msg")))
        } else Observable.just(jsonObject.getJSONObject("result"))
    }
}
