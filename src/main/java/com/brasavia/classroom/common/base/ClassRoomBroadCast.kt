/*
 * Sends one-shot broadcasts that ask an external launcher package to do things for this app: allow
 * it to start, begin or end a class lock, and show or hide the status bar and recent tasks. Each
 * method builds a fresh Intent, sends it through the application from Utils.getApp(), and logs the
 * action. The methods come in pairs (set/clear, disable/enable, begin/over), so a restriction is
 * undone by calling its partner. No state is kept between calls.
 */
package com.brasavia.classroom.common.base

import android.content.Intent
import com.drabelia.mkbase.utils.AppUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.Utils
import kotlin.jvm.JvmStatic

object ClassRoomBroadCast {
    private val TAG = "ClassRoomBroadCast"

    /**
     * 允许启动包名
     */
    @JvmStatic
    fun sendAllowStartSetCast() {
        val intent = Intent()
        // Setting a package limits delivery to receivers inside that package, and this holds for
        // every method here that sets it.
        intent.setPackage("com.android.launcher3")
        intent.action = "com.linspirer.edu.allowstart.set"
        // The extra is a one-element list holding only this app's own package name.
        intent.putStringArrayListExtra("allowapps", arrayListOf(AppUtils.getAppPackageName()))
        Utils.getApp().sendBroadcast(intent)
        // Reads the list back from the intent only to log it, and the ?. call yields null if the
        // extra were absent.
        LogUtils.iTag(TAG, "发送广播  sendBroadcast =  ${intent.action}" + " - ${intent.getStringArrayListExtra("allowapps")?.joinToString(",")}")
    }

    /**
     * 清除允许启动包名
     */
    @JvmStatic
    fun sendAllowStartClearCast() {
        val intent = Intent()
        intent.setPackage("com.android.launcher3")
        intent.action =
            "com.linspirer.edu.allowstart.clear"
        Utils.getApp().sendBroadcast(intent)
        LogUtils.iTag(TAG, "发送广播  sendBroadcast =  ${intent.action}")
    }

    /**
     * 禁止状态栏
     */
    @JvmStatic
    fun sendDisableStatusbarCast() {
        val intent = Intent()
        intent.setPackage("com.android.launcher3")
        intent.action = "com.linspirer.edu.disablestatusbar"
        Utils.getApp().sendBroadcast(intent)
        LogUtils.iTag(TAG, "发送广播  sendBroadcast =  ${intent.action}")
    }

    /**
     * 启用状态栏
     */
    @JvmStatic
    fun sendEnableStatusbarCast() {
        val intent = Intent()
        intent.setPackage("com.android.launcher3")
        intent.action = "com.linspirer.edu.enablestatusbar"
        Utils.getApp().sendBroadcast(intent)
        LogUtils.iTag(TAG, "发送广播  sendBroadcast =  ${intent.action}")
    }


    /**
     * 连堂锁
     */
    @JvmStatic
    fun sendLinLock() {
        val intent = Intent()
        intent.setPackage("com.android.launcher3")
        intent.action = "com.linspirer.edu.class.begin"
        // The value 100 is sent as-is under classLast, while the matching sendLinUnLock carries no
        // extra.
        intent.putExtra("classLast", 100)
        Utils.getApp().sendBroadcast(intent)
        LogUtils.iTag(TAG, "发送广播  sendBroadcast =  ${intent.action}")
    }


    /**
     * 连堂锁解锁
     */
    @JvmStatic
    fun sendLinUnLock() {
        val intent = Intent()
        intent.setPackage("com.android.launcher3")
        intent.action = "com.linspirer.edu.class.over"
        Utils.getApp().sendBroadcast(intent)
        LogUtils.iTag(TAG, "发送广播  sendBroadcast =  ${intent.action}")
    }

    /**
     * 隐藏多任务栏
     */
    @JvmStatic
    fun sendHideRecent() {
        val intent = Intent()
        intent.setPackage("com.android.launcher3")
        intent.action = "com.linspirer.edu.disablerecent"
        Utils.getApp().sendBroadcast(intent)
        LogUtils.iTag(TAG, "发送广播  sendBroadcast =  ${intent.action}")
    }

    /**
     * 显示多任务栏
     */
    @JvmStatic
    fun sendShowRecent() {
        val intent = Intent()
        intent.setPackage("com.android.launcher3")
        intent.action = "com.linspirer.edu.enablerecent"
        Utils.getApp().sendBroadcast(intent)
        LogUtils.iTag(TAG, "发送广播  sendBroadcast =  ${intent.action}")
    }

    /**
     * 发送隐藏导航栏广播
     */
    @JvmStatic
    fun sendKeepAppBoardCast() {
        try {
            // Unlike the other methods, this intent names no target package, so any receiver
            // registered for the action can get it, and it carries this app's package name.
            val intent = Intent("com.fundot.p4bu.nav-hide")
            intent.putExtra("packagename", AppUtils.getAppPackageName())
            Utils.getApp().sendBroadcast(intent)
            LogUtils.iTag(
                TAG, "发送广播  sendBroadcast =  ${intent.action}" + ",sendKeepAppBoardCast"
            )
        } catch (e: Exception) {
            // Exceptions thrown while sending are printed and not rethrown to the caller.
            e.printStackTrace()
        }
    }

}
