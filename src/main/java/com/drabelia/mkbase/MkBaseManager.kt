/*
 * Holds the configuration supplied by the host app. init stores a required ParamCallback and an
 * optional TokenCallback, then sets up utilities, OSS on a background thread, HTTP and point
 * reporting. After that, each getter forwards to the stored callback on every call, so values are
 * never cached. Any getter backed by callback must run after init, because the lateinit field
 * throws until it is assigned.
 */
package com.drabelia.mkbase

import android.app.Application

import com.drabelia.mkbase.http.RxHttpManager
import com.drabelia.mkbase.oss.OssHelper
import com.drabelia.mkbase.pointreport.PointManager
import com.drabelia.mkbase.utils.SPUtils
import com.drabelia.mkbase.utils.Utils

import kotlin.jvm.JvmStatic

object MkBaseManager {

    /**
     * This is required. Every ParamCallback-backed getter and the OSS thread read it.
     */
    lateinit private var callback:ParamCallback
    private var tokenCallback: TokenCallback? = null

    /**
     * Set true by init or by setInit. setInit changes nothing else, so isInit can be true while
     * callback is still unassigned.
     */
    var isInit: Boolean = false
        private set

    /**
     * 只改初始化标记，不做初始化（由扩展的 Application 自己决定何时 init）
     */
    fun setInit(init: Boolean) {
        isInit = init
    }


    fun init(application: Application, callback:ParamCallback, tokenCallback: TokenCallback? = null) {
        isInit = true
        this.callback = callback
        this.tokenCallback = tokenCallback
        Utils.init(application)

        //线程创建OSS
        Thread {
            // 重置OSS上传STS的上次获取Token时间
            SPUtils.getInstance("OSS").put("time", 0L)
            // Runs after the time reset. When onGetOssParam returns null, OssHelper is not
            // initialized. Because this runs on a separate thread, OSS may still be unset when
            // init returns.
            this.callback.onGetOssParam()?.let { OssHelper.init(it) }
        }.start()

        RxHttpManager.init(this.callback.useSSLParams())

        PointManager.initDbListener()
    }

    interface ParamCallback{
        /**
         * Service版本
         */
        fun onGetServiceVersion():String
        /**
         * 获取线上Url
         */
        fun onGetBaseUrl():String

        /**
         * 当前使用的服务器环境 true：测试
         */
        fun onGetIsTest():Boolean

        /**
         * 上报用的产品代码
         */
        fun onGetPointProductCode():Int
        /**
         * 上报用的产品Id
         */
        fun onGetProductId():String

        /**
         * 获取OSS对象存储相关参数，用于上传图片等
         */
        fun onGetOssParam():OssHelper.OssParam?
        /**
         * 获取当前账户
         */
        fun onGetMKAccount():MKAccount

        /**
         * 是否可以从屏幕截图
         */
        fun canSelectFromScreenShot():Boolean

        /**
         * Defaults to false so implementers need not override it; init passes the result to
         * RxHttpManager.
         */
        fun useSSLParams():Boolean{
            return false
        }

    }

    interface TokenCallback{
        /**
         * 返回true表示TokenExpired业务已经走完，框架OSS上传和上报功能只要取对应定义的TokenExpired的返回值，true框架什么也不做，false会做一些处理
         */
        fun onLoginExpired(code:String,token:String):Boolean

        /**
         *是否使用新的过期策略
         */
        fun useExpiredStrategy():Boolean


        /**
         * 重新上报需要使用的 NoticeDeviceID
         */
        fun onGetNoticeDeviceId(): String?
        /**
         *是否登出过期处理框架的上传和上报
         */
        fun onLogoutExpired():Boolean
    }

    @JvmStatic
    fun getMkAccount(): MKAccount {
        return callback.onGetMKAccount()
    }

    /**
     * Gives the same result as getMkAccount; both query the callback again on every access.
     */
    val mkAccount: MKAccount
        @JvmName("mkAccount")
        get() = callback.onGetMKAccount()



    fun canSelectFromScreenShot():Boolean{
        return callback.canSelectFromScreenShot()
    }

    val baseUrl: String
        get() = callback.onGetBaseUrl()
    fun getIsTest():Boolean{
        return callback.onGetIsTest()
    }


    val productId: String
        get() = callback.onGetProductId()

    internal val serverVersion: String
        get() = callback.onGetServiceVersion()
    internal fun getPointProductCode():Int{
        return callback.onGetPointProductCode()
    }

    /**
     * Without a TokenCallback, this method and those below return false, or null for the device
     * id.
     */
    internal fun onLoginExpired(code: String, token: String): Boolean {
        return tokenCallback?.onLoginExpired(code,token) ?: false
    }

    fun useExpiredStrategy():Boolean{
        return tokenCallback?.useExpiredStrategy() ?: false
    }
    fun getNoticeDeviceId(): String? {
        return tokenCallback?.onGetNoticeDeviceId()
    }

    fun onLogoutExpired():Boolean{
        return tokenCallback?.onLogoutExpired() ?: false
    }


}
