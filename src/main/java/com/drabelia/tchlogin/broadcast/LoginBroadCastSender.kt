/*
 * Announces teacher login and logout by sending an implicit broadcast from the application
 * context, logging each send with this app's package name.
 */
package com.drabelia.tchlogin.broadcast

import android.content.Intent
import com.drabelia.mkbase.utils.AppUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.Utils

object LoginBroadCastSender {
    private const val TAG = "LoginBroadCastSender"
    
    /**
     * 发送登录广播
     */
    fun sendLoginEvent() {
        LogUtils.w(TAG, "${AppUtils.getAppPackageName()} 发送广播 LoginConstant.DATEDU_TEACHER_LOGIN_ACTION")
        // Only the action is set, with no extras or target package.
        Utils.getApp().sendBroadcast(Intent("com.brasavia.launcher.teacher.login"))
    }
    
    /**
     * 发送登出广播
     */
    fun sendLogoutBroadcast() {
        LogUtils.w(TAG, "${AppUtils.getAppPackageName()} 发送广播 LoginConstant.TEACHER_LAUNCHER_LOGOUT_ACTION")
        Utils.getApp().sendBroadcast(Intent("com.brasavia.launcher.teacher.logout"))
    }
}
