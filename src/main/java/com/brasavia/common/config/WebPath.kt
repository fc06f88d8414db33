/*
 * Supplies server endpoint addresses and normalizes image paths. Each endpoint method appends a
 * fixed path to url, and url, isTest and isXwTest are read again from EnvironmentSwitcher on every
 * access, so results follow whichever environment is current when called. addAliYunUrlIfNeed turns
 * a relative image path into a full one by adding one of two image hosts in front, and
 * removeAliRootUrl strips those hosts off again.
 */
package com.brasavia.common.config

import android.text.TextUtils
import com.brasavia.common.config.environment.EnvironmentSwitcher
import kotlin.jvm.JvmStatic

/**
 * description：服务配置
 */
object WebPath {
    val isTest: Boolean
        get() = EnvironmentSwitcher.isTest()
    val isXwTest: Boolean
        get() = EnvironmentSwitcher.isXwTest()

    @JvmStatic
    val url: String
        get() = EnvironmentSwitcher.getBaseUrl()

    /**
     * 通用图片域名
     */
    val ossUrl: String
        get() = "https://fs.classfiles.example/"

    /**
     * 老图片域名
     */
    val ossUrlOld: String
        get() = "http://fs.oldfiles.example/"

    @JvmStatic
    fun addAliYunUrlIfNeed(isHttps: Boolean, url: String?): String {
        var url = url
        // Null or empty input yields an empty string, never null.
        if (TextUtils.isEmpty(url)) return ""
        if (!url!!.startsWith("http") && !url.startsWith("www.")
            && !url.startsWith("fs.oldfiles")
            && !url.startsWith("fs.classfiles")
        ) {
            // Example: isHttps true with "img/a.png" gives ossUrl followed by "img/a.png", while
            // false uses ossUrlOld instead.
            url = (if (isHttps) ossUrl else ossUrlOld) + url
        }
        return url
    }

    @JvmStatic
    fun addAliYunUrlIfNeed(url: String?): String {
        return addAliYunUrlIfNeed(true, url)
    }

    /**
     * 阿里云图片名
     */
    @JvmStatic
    fun getAliyunImgNameFromResultUrl(index: Int): String {
        // Example: index 3 gives "/0.0.3.png".
        return "/0.0.$index.png"
    }

    @JvmStatic
    fun removeAliRootUrl(url: String): String {
        // Strips ossUrlOld first, then ossUrl, and text containing neither comes back unchanged.
        return url.replace(ossUrlOld, "").replace(ossUrl, "")
    }

    @JvmStatic
    fun refreshToken(): String {
        // Each path here starts with a slash, so url is joined without adding one.
        return url + "/base/token/refreshToken"
    }

    /**
     * 上传日志接口
     */
    @JvmStatic
    fun record_device_log(): String {
        return url + "/log/log_service/save_device_log"
    }

    /**
     * 根据包名获取应用信息
     */
    @JvmStatic
    fun getAppInfoByProductIdPackageName(): String {
        return url + "/appmgr/school/getAppinfoByPackageName"
    }

    /**
     * 获取技术支持电话
     */
    @JvmStatic
    fun getSupportPhone(): String {
        return url + "/public/commonPublic/getTechnicalSupport"
    }

    /**
     * 登录接口
     */
    @JvmStatic
    fun getLogin(): String {
        return url + "/base/baselogin/login"
    }

    /**
     * 学习机登录
     */
    @JvmStatic
    fun getLearningmachineLogin(): String {
        return url + "/learningmachine/user/login"
    }

    /**
     * gzzd登录
     */
    fun gzzdUserLogin(): String {
        return url + "/userMgr/baselogin/gzzdUserLogin"
    }

    /**
     * 获取用户信息
     */
    @JvmStatic
    fun getUserInfo(): String {
        return url + "/base/baselogin/getUserInfo"
    }

    /**
     * 学科接口
     */
    @JvmStatic
    fun getSubjectListByPhase(): String {
        return url + "/base/basesubject/getSubjectListByPhase"
    }

    /**
     * 获取学校配置
     */
    @JvmStatic
    fun getPublicConfigBySchoolInfo(): String {
        return url + "/public/config/getPublicConfigBySchoolInfo"
    }

    @JvmStatic
    fun getModifypasswordUrl(): String {
        return url + "/base/baselogin/modifyPassWord"
    }

}
