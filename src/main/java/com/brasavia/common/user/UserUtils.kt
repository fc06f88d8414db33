/*
 * Chooses between a teacher source and a student source of login and profile data on every call,
 * then exposes them through one MKAccount and a set of static getters. The teacher side reads
 * UserHelper and PreferenceHelper. The student side reads UserInfoHelper, whose UserInfoModel is
 * used as a fallback for, and kept in step with, the LoginUserBean stored through
 * PreferenceHelper. getLoginUserBean drives isLogin, isUnLogin and the teacher account's isLogin,
 * while getUserBean drives the id, name, school, phase and token getters. Nothing is cached here,
 * so each call re-reads the helpers.
 */
package com.brasavia.common.user

import android.content.Context
import android.util.Log

import com.brasavia.common.config.AppInfoHelper
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.common.user.stuuser.UserInfoModel
import com.brasavia.common.user.tchuser.LoginUserBean
import com.brasavia.common.user.tchuser.UserBean
import com.brasavia.common.user.tchuser.UserHelper
import com.brasavia.common.utils.PreferenceHelper
import com.drabelia.mkbase.MKAccount
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.Utils

/**
 * 功能： 判断是否登陆的帮助类
 */
object UserUtils {

    /**
     * Forwards to UserHelper except in three places: login state comes from getLoginUserBean, and
     * class id and class ids are always empty strings.
     */
    private val teacherAccount = object : MKAccount() {
        override fun isLogin(): Boolean = getLoginUserBean()?.isLogin ?: false
        override fun getAvatar(): String = UserHelper.getAvatar()
        override fun getRealName(): String = UserHelper.getRealname()
        override fun getUserName(): String = UserHelper.getUserName()
        override fun getUserType(): Int = UserHelper.getUserType()
        override fun getSubjectId(): String = UserHelper.getSubjectId()
        override fun getUserId(): String = UserHelper.getUserId()
        override fun getSchoolId(): String = UserHelper.getSchoolId()
        override fun getToken(): String = UserHelper.getToken()
        override fun setToken(token: String) = UserHelper.setToken(token)
        override fun getClassId(): String = ""
        override fun getClassIds(): String = ""
    }

    /**
     * Forwards to UserInfoHelper. A null avatar becomes "". The user type string is parsed, so "2"
     * gives 2, while "" or "abc" gives 0.
     */
    private val studentAccount = object : MKAccount() {
        override fun isLogin(): Boolean = UserInfoHelper.isUserLogin(Utils.getApp())
        override fun getAvatar(): String = UserInfoHelper.getAvatar() ?: ""
        override fun getRealName(): String = UserInfoHelper.getRealname()
        override fun getUserName(): String = UserInfoHelper.getUserName()
        override fun getClassId(): String = UserInfoHelper.getStuClassId()
        override fun getClassIds(): String = UserInfoHelper.getStuClassIds()
        override fun getUserType(): Int = UserInfoHelper.getUserType().toIntOrNull() ?: 0
        override fun getSubjectId(): String = UserInfoHelper.getSubjectId()
        override fun getUserId(): String = UserInfoHelper.getUserId()
        override fun getSchoolId(): String = UserInfoHelper.getSchoolId()
        override fun getToken(): String = UserInfoHelper.getToken()
        override fun setToken(token: String) = UserInfoHelper.setToken(token)
    }

    /**
     * Only when isTeacher() is false is UserInfoHelper started with the context; in teacher mode
     * this does nothing.
     */
    @JvmStatic
    fun start(context: Context) {
        if (!AppInfoHelper.isTeacher()) {
            UserInfoHelper.start(context)
        }
    }

    /**
     * Both account objects exist once, but the choice is made per call, so the result follows
     * whatever isTeacher() returns at that moment.
     */
    fun getAccount(): MKAccount = if (AppInfoHelper.isTeacher()) teacherAccount else studentAccount

    /**
     * 获取登录信息
     */
    @JvmStatic
    fun getLoginUserBean(): LoginUserBean? {
        // The stored bean wins. An empty or null userId on it is filled from UserHelper on the
        // returned object only; this method never calls saveLoginUserBean.
        return if (AppInfoHelper.isTeacher()) {
            val loginUserBean = PreferenceHelper.getLoginUserBean()
            if (loginUserBean != null) {
                //userId为空时再取一次
                if (loginUserBean.userId.isNullOrEmpty()) {
                    loginUserBean.userId = UserHelper.getUserId()
                }
                loginUserBean
            } else {
                // With no stored bean, only the pad app builds a substitute from the
                // UserInfoModel; any other teacher app gets null.
                if (AppInfoHelper.TeacherPad.isPadApp) {
                    //若是pad的app 则创建一个对象 去兼容
                    val userInfoModel: UserInfoModel? = UserInfoHelper.getUserInfoModel(Utils.getApp())
                    var loginUser: LoginUserBean? = null
                    if (userInfoModel != null) {
                        val userInfoBean: UserInfoModel.LoginUserInfoBean? = userInfoModel.loginUserInfoBean
                        if (userInfoBean != null) {
                            // The password comes from reallyPassword, and isLogin comes from the
                            // model rather than the inner bean. Unlike the student branch,
                            // isRememberPassword is not copied here.
                            loginUser = LoginUserBean(userInfoBean.userId)
                            loginUser.tokenID = userInfoBean.TokenID
                            loginUser.userId = userInfoBean.userId
                            loginUser.tgt = userInfoBean.tgt
                            loginUser.loginName = userInfoBean.loginName
                            loginUser.username = userInfoBean.username
                            loginUser.password = userInfoBean.reallyPassword
                            loginUser.isLogin = userInfoModel.isLogin
                        }
                    }
                    // The bean still has no userId, so UserInfoHelper.getUserId() is tried. If the
                    // model or its inner bean was missing, loginUser stays null and null is
                    // returned.
                    if (loginUser?.userId.isNullOrEmpty() && loginUser != null) {
                        loginUser.userId = UserInfoHelper.getUserId()
                    }
                    loginUser
                } else {
                    null
                }
            }
        } else {
            // The student order is the same as the teacher one: the stored bean first, then the
            // UserInfoModel. Each stage logs the userId it ends with.
            var loginUserBean = PreferenceHelper.getLoginUserBean()
            Log.i("UserUtils", "登录 loginUserBean0 = ${loginUserBean?.userId}")
            if (loginUserBean != null) {
                //userId为空时再取一次
                if (loginUserBean.userId.isNullOrEmpty()) {
                    loginUserBean.userId = UserInfoHelper.getUserId()
                }
                Log.i("UserUtils", "登录 loginUserBean = ${loginUserBean?.userId}")
                loginUserBean
            } else {
                //pad的登陆相关信息
                val userInfoModel: UserInfoModel? = UserInfoHelper.getUserInfoModel(Utils.getApp())
                if (userInfoModel != null) {
                    val userInfoBean: UserInfoModel.LoginUserInfoBean? = userInfoModel.loginUserInfoBean
                    if (userInfoBean != null) {
                        // Unlike the teacher pad branch, this copy also carries
                        // isRememberPassword.
                        loginUserBean = LoginUserBean(userInfoBean.userId)
                        loginUserBean.tokenID = userInfoBean.TokenID
                        loginUserBean.userId = userInfoBean.userId
                        loginUserBean.tgt = userInfoBean.tgt
                        loginUserBean.loginName = userInfoBean.loginName
                        loginUserBean.username = userInfoBean.username
                        loginUserBean.password = userInfoBean.reallyPassword
                        loginUserBean.isRememberPassword = userInfoBean.isRememberPassword
                        loginUserBean.isLogin = userInfoModel.isLogin
                    }
                }
                // The same userId fallback as above. loginUserBean is still null only when the
                // model or its inner bean was absent.
                if (loginUserBean?.userId.isNullOrEmpty() && loginUserBean != null) {
                    loginUserBean.userId = UserInfoHelper.getUserId()
                }
                Log.i("UserUtils", "登录 loginUserBean1 = ${loginUserBean?.userId}")
                loginUserBean
            }
        }
    }

    /**
     * 设置登录信息
     */
    @JvmStatic
    fun setLoginUserBean(value: LoginUserBean?) {
        // In teacher mode the value, null included, goes straight to PreferenceHelper.
        if (AppInfoHelper.isTeacher()) {
            PreferenceHelper.saveLoginUserBean(value)
        } else {
            Log.i("UserUtils", "登录用户更新 userId = ${value?.userId}")
            // In student mode the new values are first mirrored into the LoginUserInfoBean held by
            // UserInfoHelper's model, so a later getLoginUserBean fallback sees them. The value is
            // then saved to preferences as well.
            val userInfoModel: UserInfoModel? = UserInfoHelper.getUserInfoModel(Utils.getApp())
            if (userInfoModel != null) {
                val userInfoBean: UserInfoModel.LoginUserInfoBean? = userInfoModel.loginUserInfoBean
                if (userInfoBean != null && value != null) {
                    // A null value skips this copy and just goes on to be saved.
                    value!!
                    userInfoBean.TokenID = value.tokenID
                    userInfoBean.userId = value.userId
                    userInfoBean.tgt = value.tgt
                    userInfoBean.loginName = value.loginName
                    userInfoBean.username = value.username
                    userInfoBean.isRememberPassword = value.isRememberPassword
                    // A null password becomes "", so initNewPassword always gets a non-null
                    // string.
                    val newPasswd = value.password ?: ""
                    userInfoBean.initNewPassword(newPasswd)
                    userInfoModel.isLogin = value.isLogin
                }
            }
            PreferenceHelper.saveLoginUserBean(value)
        }
    }

    /**
     * 获取登录用户信息
     */
    @JvmStatic
    fun getUserBean(): UserBean? {
        // This test uses TeacherAPP.isApp or TeacherPad.isLauncher, not isTeacher(). Any other
        // case reads the profile from the UserInfoModel.
        return if (AppInfoHelper.TeacherAPP.isApp || AppInfoHelper.TeacherPad.isLauncher) {
            UserHelper.getUserBean()
        } else {
            val userInfoModel: UserInfoModel? = UserInfoHelper.getUserInfoModel(Utils.getApp())
            if (userInfoModel != null) {
                // The model's data is written to JSON and read back as a UserBean. A missing model
                // gives null.
                GsonUtil.json2Bean(GsonUtil.jsonCreate(userInfoModel.data), UserBean::class.java)
            } else {
                null
            }
        }
    }

    /**
     * 获取教育平台的用户id
     */
    @JvmStatic
    fun getUserId(): String = getUserBean()?.id ?: ""

    /**
     * 获取统一平台的用户id(易企平台)
     */
    @JvmStatic
    fun getYiQiUserId(): String = getUserBean()?.center_id ?: ""

    /**
     * 获取用户头像
     */
    @JvmStatic
    fun getAvatar(): String = getUserBean()?.avatar ?: ""

    /**
     * 获取用户名字
     */
    @JvmStatic
    fun getUserName(): String = getUserBean()?.user_name ?: ""

    /**
     * Returns "" when there is no UserBean or its realname is null, the same rule as the other
     * profile getters.
     */
    @JvmStatic
    fun getUserRealName(): String = getUserBean()?.realname ?: ""

    /**
     * 获取用户schoolId
     */
    @JvmStatic
    fun getSchoolId(): String = getUserBean()?.schoolid ?: ""

    /**
     * 获取用户schoolName
     */
    @JvmStatic
    fun getSchoolName(): String = getUserBean()?.school_name ?: ""

    /**
     * 获取学段
     */
    @JvmStatic
    fun getPhase(): String = getUserBean()?.phase ?: ""

    /**
     * 获取accessToken
     */
    @JvmStatic
    fun getToken(): String = getUserBean()?.token ?: ""

    /**
     * A missing login bean counts as not logged in.
     */
    @JvmStatic
    fun isLogin() = getLoginUserBean()?.isLogin ?: false

    /**
     * Always the exact negation of isLogin(), so a null bean gives true.
     */
    @JvmStatic
    fun isUnLogin() = !(getLoginUserBean()?.isLogin ?: false)

    @Deprecated("判断用户登录的 为了兼容老版本桌面 此处只用来判断是否有登录信息.", ReplaceWith("UserUtils.isUnLogin()"), DeprecationLevel.WARNING)
    fun isNeedReLogin(): Boolean {
        // This is the same app test as getUserBean. That side reads the stored bean directly,
        // without the userId or UserInfoModel fallbacks of getLoginUserBean; every other case is
        // decided by UserInfoHelper.isNeedReLogin.
        return if (AppInfoHelper.TeacherAPP.isApp || AppInfoHelper.TeacherPad.isLauncher) {
            !(PreferenceHelper.getLoginUserBean()?.isLogin ?: false)
        } else {
            UserInfoHelper.isNeedReLogin(Utils.getApp())
        }
    }
}
