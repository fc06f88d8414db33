/*
 * Holds app-wide session and environment state; the login properties are stored through SPUtils,
 * so each getter reads the stored value and each setter writes it straight back. isTest picks
 * between the test and production hosts for every derived URL, and loginUrl adds a route chosen by
 * userType to the H5 host. login calls the password or mobile login API; on code 200 it fetches
 * the profile with the returned token and stores types, token, id and status before calling back.
 * A click throttle and a status-bar helper share the same object.
 */
package com.drabelia.c30Online.main.util

import android.annotation.SuppressLint
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.brasavia.common.user.tchuser.LoginUserBean
import com.brasavia.common.utils.PreferenceHelper
import com.drabelia.c30Online.main.http.LoginAPI
import com.drabelia.c30Online.user.UserModel
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.SPUtils

object C30Utils {

    /**
     * Throttle window for isFastClick, in milliseconds.
     */
    private const val DELAY = 1000
    /**
     * Time of the last click that passed the throttle; it changes only when a click passes.
     */
    private var lastClickTime:Long = 0L

    /**
     * Kept only in memory, so it goes back to false when the process restarts, unlike the
     * SPUtils-backed properties below.
     */
    var phoneLogin = false
    var isTest = false// 当前是否是测试环境
    var showTool = false//是否显示工具区域
    var token: String
        get() = SPUtils.getInstance().getString("token", "")
        set(value) {
            SPUtils.getInstance().put("token", value)
        }
    /**
     * Defaults to 1; loginUrl treats 2 as the student route and any other value as the teacher
     * route.
     */
    var userType: Int
        get() = SPUtils.getInstance().getInt("userType", 1)
        set(value) {
            SPUtils.getInstance().put("userType", value)
        }
    /**
     * Defaults to 2; login writes 2 after a password login and 4 after any other login type.
     */
    var loginStatus: Int
        get() = SPUtils.getInstance().getInt("loginStatus", 2)
        set(value) {
            SPUtils.getInstance().put("loginStatus", value)
        }
    /**
     * Stored as a JSON string, and an empty stored string gives a new empty list; changing the
     * returned list does not touch storage unless it is assigned back.
     */
    var userTypes: ArrayList<Int>
        get() {
            val utypes = SPUtils.getInstance().getString("userTypes", "")
            return if (utypes.isEmpty()) {
                ArrayList()
            } else {
                GsonUtil.json2List(utypes, Int::class.java) as ArrayList<Int>
            }
        }
        set(value) {
            SPUtils.getInstance().put("userTypes", value.toJson())
        }
    /**
     * Stored under the key "userId", not "selectUserId".
     */
    var selectUserId: String
        get() = SPUtils.getInstance().getString("userId", "")
        set(value) {
            SPUtils.getInstance().put("userId", value)
        }
    var deviceId: String
        get() = SPUtils.getInstance().getString("deviceId", "")
        set(value) {
            SPUtils.getInstance().put("deviceId", value)
        }

    fun set(types: ArrayList<Int>){
        userTypes=types;
        val list2=this.userTypes;
    }



    /**
     * Returns true when called no more than 1000 ms after the last accepted click. For example,
     * after an accepted click at t=5000, a call at 5800 gives 800, which is not above 1000, so it
     * returns true and keeps 5000. A call at 6001 gives 1001, so it returns false and records
     * 6001.
     */
    fun isFastClick(): Boolean {
        var flag = true
        val currentClickTime = System.currentTimeMillis()
        if ((currentClickTime - lastClickTime) > DELAY) {
            flag = false
            lastClickTime = currentClickTime
        }
        return flag
    }


    /**
     * Assigning systemUiVisibility replaces any flags set earlier. Both branches lay content out
     * behind the status bar; isDark picks dark icons, for a light background.
     */
    fun setStatusBarTransparent(isDark: Boolean, window: Window, color: Int) {
        // 清除半透明状态栏标志
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // 根据设置的主题模式来选择状态栏图标和文本颜色
        if (isDark) {
            // 设置状态栏图标和文本颜色为黑色
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            // 设置状态栏图标和文本颜色为白色
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }

        // 允许绘制系统栏背景
        window.addFlags(Int.MIN_VALUE)

        // 设置状态栏颜色
        window.statusBarColor = color
    }


    /**
     * Returns the bare host with no scheme, unlike baseUrl and h5BaseUrl.
     */
    val domainUrl: String
        get() {
            return if (isTest) {
                tH5BaseURl
            } else {
                h5BaseURl
            }
        }


    val baseUrl: String
        get() {
            return if (isTest) {
                "https://$tBaseURl"
            } else {
                "https://$baseURl"
            }
        }

    val h5BaseUrl: String
        get() {
            return if (isTest) {
                "https://$tH5BaseURl"
            } else {
                "https://$h5BaseURl"
            }
        }

    private const val baseURl: String = "service.learning.example"

    private const val h5BaseURl: String = "learning.example"

    private const val tBaseURl: String = "testservice.learning.example" //测试

    private const val tH5BaseURl: String = "test.learning.example" //测试

    val loginUrl: String
        get() {
            var finalUrl = h5BaseUrl
            finalUrl += if (userType == 2) {
                "/onlineC30/#/student/stuhome"
            } else {
                "/onlineC30/#/teacher/teahome"
            }

            return finalUrl

        }


    /**
     * loginType 1 uses the username and password API; any other value uses the mobile API with
     * guid.
     */
    @SuppressLint("CheckResult")
    suspend fun login(
        userName: String,
        password: String,
        userId: String = "",
        guid: String = "",
        loginType: Int = 1,
        callback: (UserModel) -> Unit
    ) {
        val model = if (loginType == 1) {
            LoginAPI.newLoginApp(userName, password, userId)
        } else {
            LoginAPI.loginByMobile(guid, userId, password, userName)
        }
        // A failed code reaches the callback before any stored state is changed.
        if (model.code != 200) {
            callback(model)
            return
        }
        // If the result can't be parsed into a UserBean, the method returns without calling the
        // callback.
        val userBean = GsonUtil.json2Bean(model.result?.toJson(), UserModel.UserBean::class.java) ?: return
        // The new token is used here before it is stored; the profile supplies the stored userName
        // and id.
        val myInfo = LoginAPI.getMyInfo(userBean.token)
        this.userTypes = userBean.userTypes
        this.userType = userBean.userType
        SPUtils.getInstance().put("userName", myInfo.userName)
        // The phone number is stored only for loginType 2, not for other values that are not 1.
        if (loginType == 2) {
            SPUtils.getInstance().put("phone", userName)
        }

        SPUtils.getInstance().put("password", if (loginType == 1) password else "")
        this.token = userBean.token
        this.selectUserId = myInfo.id
        this.token = userBean.token
        SPUtils.getInstance().put("loginType", loginType)
        // 账号密码登录以外均视为手机登录
        this.phoneLogin = loginType != 1
        this.loginStatus = if (loginType == 1) 2 else 4
        PreferenceHelper.saveLoginUserBean(
            LoginUserBean(
                userName,
                password,
                true,
                userId
            )
        )
        // Called after all writes, so the callback sees the new stored session.
        callback(model)
    }

    /**
     * Passes the API result straight to the callback and stores nothing; inside, token is the
     * parameter, not the stored property.
     */
    @SuppressLint("CheckResult")
    suspend fun sustainLogin(
        userId: String = "",
        terminalType: String = "app_teacher",
        token: String,
        callback: (UserModel) -> Unit
    ) {
        val model = LoginAPI.sustainLogin(userId, terminalType, token)
        callback(model)
    }

}
