/*
 * Keeps the app's debug settings in one DebugModel and applies them to WebView debugging and
 * console logging. On first use it loads the model from its own SharedPreferences file. If that
 * fails, it uses the copy stored in the user info, and then defaults, and applies the result at
 * once. Saving writes the model to both stores so either can restore it later. The base-URL
 * helpers check the model's URL against the test, XwTest and server lists to pick the address to
 * use.
 */
package com.brasavia.common.config.environment

import android.content.Context
import android.content.Intent
import android.webkit.WebView

import com.brasavia.common.user.stuuser.UserInfoHelper
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.utils.AppUtils
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ProcessUtils
import com.drabelia.mkbase.utils.SPUtils
import com.drabelia.mkbase.utils.Utils

/**
 * 描述　跟环境切换相关
 *
 */
object EnvironmentSwitcher {

    /**
     * SharedPreferences file that holds the model as JSON under the "debugModel" key.
     */
    private const val SP_TEST = "SP_TEST_2"
    private const val TAG = "EnvironmentSwitcher"
    /**
     * The getters below read this on every call, so a new model affects them at once; the WebView
     * and logcat switches change only when refreshState runs.
     */
    var debugModel = DebugModel()

    init {
        // Must run before refreshState, which reads the loaded flags.
        reloadDebugModel()
        refreshState(true)
    }

    private fun reloadDebugModel() {
        // Preference order is the local SharedPreferences copy, then the copy inside user info,
        // then a fresh default model.
        debugModel = getLocalDebugModel() ?: UserInfoHelper.getDebugModel() ?: DebugModel()
    }

    /**
     * Saving a passed model does not replace the in-memory debugModel; callers such as resetAll
     * assign it separately.
     */
    fun saveDebugModelToLocal(debugModel: DebugModel = this.debugModel) {
        setLocalDebugModel(debugModel)
        // The SharedPreferences write above happens even without user info; in that case the
        // method returns here, before updating user info or logging.
        val uif = UserInfoHelper.getUserInfoModel(Utils.getApp()) ?: return
        uif.debugModel = debugModel
        UserInfoHelper.updataUserInfo(Utils.getApp(), uif)
        logInfo("保存dm")
    }

    fun refreshState(fromInit: Boolean) {
        Utils.runOnUiThread {
            try {
                // During init the WebView switch is set only when the model enables it; later
                // refreshes always set it, so turning the flag off also turns debugging off
                // outside debug builds.
                if (!fromInit || debugModel.canDebugWebView) {
                    // WebView 调试开关只在主进程设置
                    if (ProcessUtils.isAppMainProcess()) {
                        WebView.setWebContentsDebuggingEnabled(
                            debugModel.canDebugWebView || AppUtils.isAppDebug()
                        )
                    }
                }
                // Debug builds always log to the console, whatever the model says.
                LogUtils.config.mLog2ConsoleSwitch = debugModel.canLogcat || AppUtils.isAppDebug()
                logInfo("刷新dm")
            } catch (e: Exception) {
                // A failure in the WebView call also skips the logcat update, since both share
                // this try block.
                e.printStackTrace()
            }
        }
    }

    //域名相关开始
    @JvmStatic
    fun isServer() = EMTypeServer.match(modelUrl)

    @JvmStatic
    fun isTest() = EMTypeTest.match(modelUrl)

    @JvmStatic
    fun isXwTest() = EMTypeXwTest.match(modelUrl)

    /**
     * A model without a custom URL is classified by a fixed default address.
     */
    private val modelUrl get() = debugModel.customUrl ?: "https://studentservice.example/"

    @JvmStatic
    fun getBaseUrl() = when {
        // Test is checked before XwTest, so a URL found in both lists gives the test URL; anything
        // matching neither falls through to the server URL without consulting isServer.
        isTest() -> EMTypeTest.getUseUrl()
        isXwTest() -> EMTypeXwTest.getUseUrl()
        else -> EMTypeServer.getUseUrl()
    }
    //域名相关结束

    @JvmStatic
    fun useMinVersionCode() = debugModel.useMinVersionCode

    @JvmStatic
    fun canDebugResDb() =
        debugModel.canDebugResourceDb

    fun canDebugWebView() =
        debugModel.canDebugWebView

    fun autoUpload() = debugModel.autoUpload

    fun useNewHomePage() =
        debugModel.useCloudControl

    @JvmStatic
    fun addSSLParams() = debugModel.addSSLParams

    fun resetAll() {
        // The in-memory model is still the old one here, so the log line written during the save
        // shows the previous settings.
        saveDebugModelToLocal(DebugModel())
        debugModel = DebugModel()
        // Passing false forces the WebView switch to be set even though the reset flag is off, so
        // debugging is turned off again outside debug builds.
        refreshState(false)
    }

    //私有方法
    private fun getLocalDebugModel() =
        GsonUtil.json2Bean(
            SPUtils.getInstance(SP_TEST)
                .getString("debugModel"),
            DebugModel::class.java
        )

    private fun setLocalDebugModel(value: DebugModel?) {
        // Written under the same key that getLocalDebugModel reads.
        SPUtils.getInstance(SP_TEST)
            .put("debugModel", GsonUtil.jsonCreate(value))
        logInfo("保存sp的dm")
    }

    private fun logInfo(tag: String) {
        LogUtils.iTag(
            TAG,
            "$tag ${AppUtils.getAppName()} model = ${debugModel.toJson()}"
        )
    }

    //工具方法
    @JvmStatic
    fun startConfigActivity(context: Context) {
        context.startActivity(Intent(context, EnvironmentActivity::class.java))
    }
}
