/*
 * Receiver that turns cross-app logout broadcasts into an exit of this app, and login broadcasts
 * into a user restart plus a LoginEvent; getIntentFilter supplies the actions it is registered for
 * at runtime.
 */
package com.brasavia.common.broadcast.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import com.brasavia.common.config.AppInfoHelper
import com.brasavia.common.event.LoginEvent
import com.brasavia.common.user.UserUtils
import com.drabelia.mkbase.utils.AppUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.Utils
import org.greenrobot.eventbus.EventBus

/**
 * Des ：退出、登录广播
 */
class LogoutBroadcastReceiver : BroadcastReceiver() {

    /**
     * desc: 创建IntentFilter用于动态注册广播
     */
    fun getIntentFilter(): IntentFilter {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        filter.addAction("com.brasavia.launcher.logout")
        filter.addAction("com.brasavia.launcher.teacher.logout")
        filter.addAction("com.brasavia.login")
        filter.addAction("com.brasavia.launcher.teacher.login")
        return filter
    }

    override fun onReceive(context: Context, intent: Intent?) {
        intent ?: return
        if (TextUtils.equals(intent.action, "com.brasavia.launcher.logout")
                || TextUtils.equals(intent.action, "com.brasavia.launcher.teacher.logout")) {
            // 桌面应用不响应注销广播
            if (AppInfoHelper.StudentPad.isLingChuangLauncher || AppInfoHelper.StudentPad.isLauncher || AppInfoHelper.TeacherPad.isLauncher) {
                return
            }
            LogUtils.w("收到广播", AppUtils.getAppName() + "收到注销登录广播" + "com.brasavia.launcher.logout")
            val from = intent.getStringExtra("from")
            // Exits unless the sender named this same package: a null or empty from, or any other
            // package name, calls exitApp, so only the app that sent the logout keeps running.
            if (TextUtils.isEmpty(from) || from != AppUtils.getAppPackageName()) {
                AppUtils.exitApp()
            }
        } else if (TextUtils.equals(intent.action, "com.brasavia.login")
                || TextUtils.equals(intent.action, "com.brasavia.launcher.teacher.login")) {
            LogUtils.w("收到广播", AppUtils.getAppName() + "com.brasavia.login")
            // The context parameter is shadowed by the application object, so UserUtils.start gets
            // the same kind of context as in CommonApplication.initApp.
            val context = Utils.getApp()
            UserUtils.start(context)
            // Posted after UserUtils.start returns; unlike the logout branch, this one checks
            // neither the from extra nor the launcher flags, so any sender's login broadcast
            // triggers it.
            EventBus.getDefault().post(LoginEvent(true))
        }
    }
}
