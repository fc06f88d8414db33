/*
 * Runs the app's startup steps once the user has agreed, and opens the app's notification settings
 * on request. init configures the fragment stack, registers the phone lock, and sends every
 * message from the classroom connection into the command dispatcher. It then starts cloud push
 * registration, hands the Application to the framework base, and starts the screen and init
 * services in that order. A successful push registration stores the push device id in C30Utils.
 */
package com.drabelia.c30Online

import android.app.Application
import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.brasavia.classroom.common.clsconnect.command.CommandDispatcher
import com.brasavia.classroom.common.phone.lock.PhoneLockManager
import com.brasavia.lib_connect.manger.ClsConnectManger
import com.brasavia.pptAssistant.InitIntentService
import com.drabelia.c30Online.main.util.C30Utils
import com.drabelia.c30Online.screen.ScreenUtil
import com.drabelia.mkbase.utils.LogUtils
import com.weikaiyun.fragmentation.Fragmentation
import com.seltavex.libraryframework.BaseApplication

object AppInitHelper {

    fun init(applicationContext: Context) {
        //fragmentation框架配置
        Fragmentation.builder()
                // 设置 栈视图 模式
                .stackViewMode(2)
                .debug(false)
                .install()

        //注册托盘锁屏功能
        PhoneLockManager.instance().register(applicationContext)

        // Each received content string is queued unchanged on the shared dispatcher, so commands
        // are handled there and not here.
        ClsConnectManger.getInstance().setReceiverListener { content ->
            CommandDispatcher.instance().putCommand(content)
        }
        initCloudChannel(applicationContext)
        initZjy(applicationContext)
        ScreenUtil.getInstance().initService(applicationContext)
        InitIntentService.startApplicationInit(applicationContext)
    }

    private fun initZjy(applicationContext: Context) {
        // The cast needs an Application context; any other Context throws ClassCastException.
        // AppApplication passes itself.
        BaseApplication.setApplication(applicationContext as Application)
    }

    private fun initCloudChannel(applicationContext: Context) {
        // 初始化SDK
        PushServiceFactory.init(applicationContext)
        val pushService = PushServiceFactory.getCloudPushService()
        // Registration is asynchronous. C30Utils.deviceId stays unset until onSuccess runs, and a
        // failure leaves it unset.
        pushService.register(applicationContext, object : CommonCallback {
            override fun onSuccess(response: String) {
                C30Utils.deviceId = pushService.deviceId
                LogUtils.iTag("", "云推送初始化成功 response=$response 设备Id=${pushService.deviceId}")
                initSupportChannal()
            }

            // Only logs a message; no auxiliary channel is actually registered here.
            private fun initSupportChannal() {
                LogUtils.iTag("", "注册辅助通道")
            }

            override fun onFailed(errorCode: String, errorMessage: String) {
                LogUtils.eTag("", "云推送初始化失败$errorCode $errorMessage")
            }
        })
    }

    fun toAppInfo(context: Context) {
        val localIntent = Intent()
        // The package is passed under both the literal keys and Settings.EXTRA_APP_PACKAGE,
        // together with the uid, so either set of extras can be read.
        localIntent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        localIntent.putExtra("app_package", context.packageName)
        localIntent.putExtra("app_uid", context.applicationInfo.uid)
        localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        // No new-task flag is added, so the context passed in should be an Activity.
        context.startActivity(localIntent)

    }
}
