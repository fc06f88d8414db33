/*
 * Entry points for pre-initialising and registering phone login at app start; each only writes an
 * info log under the shared tag.
 */
package com.brasavia.login

import android.app.Application
import android.content.Context
import com.drabelia.mkbase.utils.LogUtils

/**
 * 友盟初始化工具类
 */
object UmengSDKInitHelper {
    private const val TAG = "UmengSDKInitHelper"

    /**
     * 友盟初始化key
     */
    private const val UMENG_APP_KEY = "YOUR_UMENG_APP_KEY"


    fun preInitPhone(applicationContext: Context) {
        LogUtils.iTag(TAG, "友盟 预初始化Phone")
    }

    fun registerPhone(application: Application) {
        LogUtils.iTag(TAG, "友盟 注册Phone")
    }
}
