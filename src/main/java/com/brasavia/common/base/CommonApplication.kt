/*
 * Base Application that subclasses extend, supplying app-specific setup through two abstract
 * hooks. When isExtentInit is true, onCreate runs the subclass hooks before the framework
 * onCreate. After it, onCreate runs the shared startup: log config, broadcast receivers, user
 * start, crash handling, theme colour, device info and log cleanup. When the flag is false, only
 * the flag is passed to MkBaseManager and the base onCreate runs.
 */
package com.brasavia.common.base

import android.annotation.SuppressLint
import android.content.Context
import androidx.multidex.MultiDexApplication
import com.brasavia.common.broadcast.receiver.ClearCacheBroadcastReceiver
import com.brasavia.common.broadcast.receiver.LogoutBroadcastReceiver
import com.brasavia.common.config.AppInfoHelper
import com.brasavia.common.config.ThemeHelper
import com.brasavia.common.user.UserUtils
import com.brasavia.common.utils.ToolUtils
import com.drabelia.mkbase.MkBaseManager
import com.drabelia.mkbase.utils.AppUtils
import com.drabelia.mkbase.utils.CrashHandler
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.view.CommonLoadView
import io.reactivex.plugins.RxJavaPlugins

/**
 * Des ：MkBase方式进行初始化的Application
 */
abstract class CommonApplication(var isExtentInit: Boolean = true) : MultiDexApplication() {

    override fun onCreate() {
        //扩展MkBase
        MkBaseManager.setInit(this.isExtentInit)
        // Runs before super.onCreate and so before initApp, so the subclass's initAppInfoHelper
        // and initMkBaseManager have already run when initApp reads the AppInfoHelper flags.
        if(isExtentInit){
            //预初始化
            preInitApp()
        }
        super.onCreate()
        if (this.isExtentInit){
            //初始化
            initApp()
        }
    }

    /**
     * 初始化App之前
     */
    fun preInitApp() {
        //初始化AppInfoHelper
        initAppInfoHelper()
        //初始化MkBaseManager
        initMkBaseManager()
    }

    /**
     * 初始化App
     */
    fun initApp() {
        //设置MkBaseUtil的配置信息
        if(!AppInfoHelper.TeacherAPP.isDrabeliaApp && !AppInfoHelper.StudentApp.isDrabeliaApp){
            // Set only when the app is neither the teacher nor the student variant flagged by
            // isDrabeliaApp; in those two variants the flag is left as the library holds it.
            LogUtils.getConfig().isAgreementConfirm = true
        }
        com.coorchice.library.utils.LogUtils.DEBUG = false
        //注册广播
        initBroadcastReceiver(this)
        //启动用户
        UserUtils.start(this)
        //初始化异常处理
        initErrorHandler()
        CommonLoadView.initDefaultColor(ThemeHelper.mainColor())
        ToolUtils.printDeviceInfo()
        //清除多于的日志
        LogUtils.cleanLogs()
    }

    /**
     * 初始化异常处理
     */
    private fun initErrorHandler() {
        // The crash handler and the RxJava global error handler are installed only in non-debug
        // builds; in debug builds, errors reaching RxJavaPlugins keep RxJava's default handling.
        if (!AppUtils.isAppDebug()) {
            CrashHandler.getInstance().init()
            RxJavaPlugins.setErrorHandler {
                LogUtils.t(it)
            }
        }
    }

    /**
     * 初始化AppInfoHelper
     */
    protected abstract fun initAppInfoHelper()

    /**
     * 初始化MkBaseManager
     */
    protected abstract fun initMkBaseManager()

    companion object {
        private const val TAG = "CommonApplication"

        /**
         * 注册广播
         */
        @SuppressLint("UnspecifiedRegisterReceiverFlag")
        fun initBroadcastReceiver(context: Context) {
            // Each call creates and registers new receiver instances and never unregisters them,
            // so they live as long as the given context; calling this twice would handle every
            // broadcast twice.
            val logoutBroadcast = LogoutBroadcastReceiver()
            context.registerReceiver(logoutBroadcast, logoutBroadcast.getIntentFilter())
            val clearBroadcast = ClearCacheBroadcastReceiver()
            context.registerReceiver(clearBroadcast, clearBroadcast.getFilter())
        }
    }

}
