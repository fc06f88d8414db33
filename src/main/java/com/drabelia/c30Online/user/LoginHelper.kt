/*
 * Restores a login for a known user id by requesting the login record and then the user's details,
 * and merging the two. It saves the result as the current session and then launches
 * SplashActivity. An empty id, or a failure in either request, is logged and shown as a toast
 * instead.
 */
package com.drabelia.c30Online.user

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.drabelia.c30Online.SplashActivity
import com.brasavia.common.user.UserUtils
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.common.user.stuuser.UserInfoModel
import com.brasavia.common.user.tchuser.LoginUserBean
import com.drabelia.c30Online.main.http.LoginAPI
import com.drabelia.mkbase.MkBaseManager
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.RxTransformer
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.utils.Utils
import io.reactivex.Observable

object LoginHelper {
    fun loginFromCacheInBackstage(userId: String, activity: Activity) {
        if (TextUtils.isEmpty(userId)) {
            backLoginFail(Throwable("用户信息校验失败，请重新登录。"))
            return
        }
        // The details request starts only after the first response arrives. Its result is attached
        // to that first response, which is the value emitted downstream.
        val observable = LoginAPI.getLoginUserInfo(userId).flatMap { userResponse ->
            LoginAPI.getUserInfo(userId).flatMap { userDetailResponse ->
                userResponse.userDetailModel = userDetailResponse
                Observable.just(userResponse)
            }
        }.compose(RxTransformer.showLoading())
        observable.subscribe({ userResponse ->
            userResponse.loginUserInfoBean = UserInfoModel.LoginUserInfoBean().apply {
                this.userId = userId
            }
            userResponse.isLogin = true
            // Session state is written before SplashActivity is started.
            UserUtils.setLoginUserBean(LoginUserBean(userId))
            UserInfoHelper.updataUserInfo(Utils.getApp(), userResponse)

            LogUtils.iTag("getMkAccount",MkBaseManager.getMkAccount().toJson())
            LogUtils.iTag("UserUtils getMkAccount",UserUtils.getAccount().toJson())

            activity.startActivity(Intent(activity,
                SplashActivity::class.java))
        }, { throwable ->
            LogUtils.iTag("LoginHelper", "登录失败:" + throwable.localizedMessage)
            backLoginFail(throwable)
        }).isDisposed
    }

    private fun backLoginFail(throwable: Throwable) {
        LogUtils.iTag("LOGIN", "登录失败:" + throwable.localizedMessage)
        ToastUtil.showToast(throwable)
    }

}
