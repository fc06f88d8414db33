/*
 * Sets up the application process: the base class starts it, and this subclass supplies the values
 * the base library asks for through a callback. In onCreate, isExtent picks where preInitApp and
 * initApp run: when false, which is its initial value, onCreate only sets the teacher-app flags
 * and leaves those calls to initRegister. initRegister and AppInitHelper.init run only once the
 * privacy agreement has been confirmed. A process-wide crash handler is installed last.
 */
package com.drabelia.c30Online

import android.util.Log
import com.brasavia.common.base.CommonApplication
import com.brasavia.common.config.AppChannelHelper
import com.brasavia.common.config.AppInfoHelper
import com.brasavia.common.config.WebPath
import com.brasavia.common.user.UserUtils
import com.brasavia.common.utils.PreferenceHelper
import com.drabelia.mkbase.MKAccount
import com.drabelia.mkbase.MkBaseManager
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.oss.OssHelper
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.SPUtils

class AppApplication : CommonApplication(false) {

    override fun onCreate() {
        super.onCreate()

        if(!isExtent){
            AppInfoHelper.TeacherAPP.isDrabeliaApp = true
            AppInfoHelper.TeacherAPP.isApp = true
        }else{
            preInitApp()
            initApp()
        }

        // Without a confirmed agreement nothing below runs, so the app-level setup and
        // AppInitHelper.init are skipped for this process. initRegister runs first, so preInitApp
        // and initApp finish before AppInitHelper.init.
        if(PreferenceHelper.getAgreementConfirm()){
            initRegister()
            AppInitHelper.init(this)
        }
        // This replaces any earlier default handler. Uncaught exceptions are logged and then
        // passed on to the previous handler.
        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            LogUtils.eTag("异常捕获", "线程名：${t.name},线程id：${t.id};异常信息：", e.toJson())
            previousHandler?.uncaughtException(t, e)
        }
    }

    /**
     * When false, preInitApp and initApp run from initRegister instead of onCreate. The shown code
     * never sets it, so they happen only after consent.
     */
    private var isExtent = false

    override fun initAppInfoHelper() {
        AppInfoHelper.StudentApp.initApp(false)
    }

    override fun initMkBaseManager() {
        //初始化基础库
        Log.i("AppApplication","initMkBaseManager")
        // The callback object supplies each value from the current state of the helpers it reads,
        // such as the product id, test flag, base URL and signed-in account.
        MkBaseManager.init(
                this,
                object : MkBaseManager.ParamCallback {
                    override fun onGetProductId(): String {
                        return AppChannelHelper.getProductId()
                    }

                    override fun onGetIsTest(): Boolean {
                        return WebPath.isTest
                    }

                    override fun onGetBaseUrl(): String {
                        return WebPath.url
                    }

                    override fun onGetMKAccount(): MKAccount {
                        return UserUtils.getAccount()
                    }

                    override fun onGetOssParam(): OssHelper.OssParam? {
                        return OssHelper.OssParam("YOUR_OSS_ACCESS_KEY_ID","YOUR_OSS_ACCESS_KEY_SECRET","https://oss-cn-hangzhou.aliyuncs.com")
                    }
                    override fun canSelectFromScreenShot(): Boolean {
                        return true
                    }

                    override fun onGetPointProductCode(): Int {
                        return 12
                    }

                    override fun onGetServiceVersion(): String {
                        return "8.0"
                    }
                }
        )
    }

    /**
     * 仅在确定了隐私政策同意后才执行
     */
    fun initRegister() {
        // The customized flag in the teacher preferences is reset to false each time this runs,
        // before initialization.
        val sp = SPUtils.getInstance("teacher")
        sp.put("customized", false)
        if(!isExtent){
            preInitApp()
            initApp()
        }
    }
}
