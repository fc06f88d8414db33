/*
 * Holds the app-wide channel selection and derives login, company and product identifiers from it
 * together with the role flags in AppInfoHelper. defaultAppChannel is the compiled-in channel,
 * while the login channel is persisted in SharedPreferences under appLoginChannel2021 and read
 * back from there on each get. Product and terminal strings combine AppInfoHelper's
 * teacher/student and app/pad flags, so its init methods must run before these are read.
 */
package com.brasavia.common.config

import com.brasavia.common.config.AppInfoHelper.StudentApp
import com.brasavia.common.config.AppInfoHelper.StudentPad
import com.brasavia.common.config.AppInfoHelper.TeacherAPP
import com.brasavia.common.config.AppInfoHelper.TeacherPad
import com.brasavia.common.utils.PreferenceHelper
import com.drabelia.mkbase.utils.SPUtils

//app 渠道
object AppChannelHelper {
    //默认系统
    @JvmField
    var defaultAppChannel: AppChannel = AppChannel.iClass30DateduToB

    //app 登录渠道
    private var appLoginChannel: AppLoginChannel = defaultAppChannel.loginChannel()

    /**
     * 获取app登录渠道
     */
    @JvmStatic
    fun getAppLoginChannel(): AppLoginChannel {
        // A missing preference yields the default channel's login value; a stored int with no
        // matching constant resolves through AppLoginChannel.valueInt to that same default.
        return AppLoginChannel.valueInt(
            SPUtils.getInstance(PreferenceHelper.SP_NAME_PACKAGENAME)
                .getInt("appLoginChannel2021", defaultAppChannel.loginChannel().value)
        )
    }

    /**
     * 设置APP 登录渠道
     */
    @JvmStatic
    fun setAppLoginChannel(value: AppLoginChannel) {
        // Updates both the in-memory field and the stored int, but getAppLoginChannel reads only
        // the stored one.
        appLoginChannel = value
        SPUtils.getInstance(PreferenceHelper.SP_NAME_PACKAGENAME).put("appLoginChannel2021", appLoginChannel.value)
    }

    /**
     * 获取app登录类型
     */
    @JvmStatic
    fun getAppLoginType(): AppLoginType {
        return getAppLoginChannel().loginType()
    }

    /**
     * 获取公司类型
     */
    @JvmStatic
    fun getAppCompanyType(): AppCompanyType {
        return defaultAppChannel.companyType()
    }

    /**
     * 产品名称 android pad
     */
    @JvmStatic
    fun getProductName(): String {
        return if (AppInfoHelper.isTeacher) {
            if (TeacherAPP.isApp) {
                "android_teacher"
            } else {
                return "pad_teacher"
            }
        } else {
            if (StudentApp.isApp || StudentPad.isClassRoom || StudentPad.isTencentLiveRoom || StudentPad.isNeteaseLiveRoom) {
                "android_student"
            } else {
                return "pad_student"
            }
        }
    }

    /**
     * 产品Id, 各个机型根据需求定制
     */
    @JvmStatic
    fun getProductId(): String {
        // Example: a teacher app with TeacherAPP.isApp on channel Gzdjg yields
        // "android_teacher-gzdh"; a student pad with no app or room flags on the default channel
        // yields "pad_student-iclass".
        return getProductName() + "-" + when (defaultAppChannel) {
            AppChannel.iClass30DateduToC -> "c30toc"
            AppChannel.AhjyglTelit -> "telit_ahjyg"
            AppChannel.iClass30Telit -> "telit"
            AppChannel.AhjyglDatedu -> "iclass_ahjyg"
            AppChannel.NjeduJlwx -> "jlwx"
            AppChannel.Gzdjg -> "gzdh"
            AppChannel.Nwfs -> "nwfs"
            AppChannel.Boya -> "boya"
            else -> "iclass"
        }
    }


    /**
     * 系统类型
     */
    @JvmStatic
    fun getTerminalType(): String {
        // The first matching flag wins, with the teacher app checked before the student app; with
        // no flag set the result is empty.
        return when {
            TeacherAPP.isApp -> "app_teacher"
            StudentApp.isApp -> "app_student"
            TeacherPad.isLauncher -> "pad_teacher"
            StudentPad.isLauncher -> "pad_student"
            StudentPad.isLingChuangLauncher -> "pad_student"
            StudentPad.isLingChuangLogin -> "pad_student"
            else -> ""
        }
    }
}
