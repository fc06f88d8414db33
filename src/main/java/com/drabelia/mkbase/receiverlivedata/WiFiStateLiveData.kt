package com.drabelia.mkbase.receiverlivedata

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.provider.Settings
import androidx.lifecycle.LiveData
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.Utils
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Singleton LiveData that posts false when the Wi-Fi radio is disabled and true once the Wi-Fi
 * network is connected. It listens for broadcasts only while it has active observers.
 */
object WiFiStateLiveData : LiveData<Boolean>() {

    private const val TAG = "WifiUtils"
    const val NO_NAME = "--"
    const val NONE = "未连接网络"
    /**
     * Both system services are fetched once, when the object is first initialised, so
     * Utils.getApp() must already return the application by the first access.
     */
    private val sWifiManager = (Utils.getApp().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager)
    private val sConnManger = (Utils.getApp().applicationContext.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
    /**
     * A single receiver instance lets onInactive unregister exactly the object that onActive
     * registered.
     */
    private val sWifiReceiver = WifiReceiver()

    override fun onActive() {
        super.onActive()
        // Runs when the first active observer appears. From then on, any action in filter starts
        // the receiver's retry sequence.
        Utils.getApp().registerReceiver(sWifiReceiver, filter)
    }

    override fun onInactive() {
        super.onInactive()
        Utils.getApp().unregisterReceiver(sWifiReceiver)
    }
    
    private val filter = IntentFilter().apply {
        addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION)
        addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
    }

    /**
     * Returns false when startActivity throws, for example when no activity handles the settings
     * action. The extras only ask the settings screen to show its button bar and a
     * connect-and-continue flow.
     */
    fun gotoWifiSetting(context: Context): Boolean {
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        intent.putExtra("extra_prefs_show_button_bar", true)
        intent.putExtra("extra_prefs_set_next_text", "完成")
        intent.putExtra("extra_prefs_set_back_text", "")
        intent.putExtra("wifi_enable_next_on_connect", true)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            LogUtils.e("wifi设置界面跳转失败")
            return false
        }
        return true
    }

    @Suppress("DEPRECATION")
    fun getCurrWifiName(): String {
        val wifiInfo = sWifiManager.connectionInfo ?: return NONE

        // The SSID is usually reported in quotes, so "\"Home\"" becomes Home. Every quote
        // character is removed, not only the surrounding pair.
        val wifiName = wifiInfo.ssid.replace("\"", "")
        // 获取不到ssid时，改从NetworkInfo的extraInfo或已保存的wifi配置中取名称
        if (isSSIDEmpty(wifiName)) {
            val activeNetworkInfo = sConnManger.getNetworkInfo(ConnectivityManager.TYPE_WIFI) ?: return NONE
            val extraInfo = activeNetworkInfo.extraInfo
            // Here at most one leading and one trailing quote are trimmed, unlike the replace
            // above.
            if (extraInfo?.isNotEmpty() == true) {
                var name = extraInfo
                if (name.startsWith("\"")) {
                    name = name.substring(1)
                }
                if (name.endsWith("\"")) {
                    name = name.substring(0, name.length-1)
                }
                return name
            } else {
                // 比对networkId，找出当前连接的wifi配置
                val currentWifiConfig = sWifiManager.configuredNetworks?.find { it.networkId == wifiInfo.networkId }
                if (currentWifiConfig != null) {
                    // Returned exactly as stored in the saved configuration, without quote
                    // stripping.
                    return currentWifiConfig.SSID
                }
            }
        }

        // If every source failed, the caller gets NONE rather than a placeholder SSID.
        return wifiName.takeIf { !isSSIDEmpty(it) } ?: NONE
    }

    /** 当前wifi名称，同getCurrWifiName() */
    val currWifiName: String
        @JvmName("currWifiName") get() = getCurrWifiName()

    /**
     * Treats null, the platform's unknown-SSID placeholder and "0x" all as no name.
     */
    private fun isSSIDEmpty(ssid: String?) = ssid == null || ssid == WifiManager.UNKNOWN_SSID || ssid == "0x"

    fun openWifi() {
        if (!sWifiManager.isWifiEnabled) {
            sWifiManager.isWifiEnabled = true
        }
    }

    fun isWifiEnabled() = sWifiManager.isWifiEnabled

    fun isStrictWifiEnabled(): Boolean {
        // Requires the radio to be enabled and a resolved name. getCurrWifiName runs once for each
        // comparison.
        return isWifiEnabled() && NONE != getCurrWifiName() && NO_NAME != getCurrWifiName()
    }

    fun isWifiConnected(): Boolean {
        // A null state, meaning no Wi-Fi NetworkInfo, compares unequal, so the result is false.
        return isWifiEnabled() && getWifiConnectState() == NetworkInfo.State.CONNECTED
    }

    fun getCurrWifiStateString(): String {
        return when (getCurrWifiState()) {
            WifiManager.WIFI_STATE_DISABLING -> "WIFI_STATE_DISABLING"
            WifiManager.WIFI_STATE_DISABLED -> "WIFI_STATE_DISABLED"
            WifiManager.WIFI_STATE_ENABLING -> "WIFI_STATE_ENABLING"
            WifiManager.WIFI_STATE_ENABLED -> "WIFI_STATE_ENABLED"
            WifiManager.WIFI_STATE_UNKNOWN -> "WIFI_STATE_UNKNOWN"
            else -> "WIFI_STATE_UNKNOWN"
        }
    }

    /**
     * Raw WifiManager int constant. getCurrWifiStateString maps it to a readable name and treats
     * any unlisted value as unknown.
     */
    fun getCurrWifiState() = sWifiManager.wifiState

    fun getWifiConnectState() = sConnManger.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.state
    
    private class WifiReceiver : BroadcastReceiver() {
        /**
         * MainScope runs the checks on the main thread. postValue is still used to publish the
         * result.
         */
        private val scope = MainScope()
        private var task: Job? = null
        /**
         * Delays between successive checks. Checks happen about 0.5, 1.5, 3.5 and 6.5 seconds
         * after the last broadcast.
         */
        private val delayTimes = longArrayOf(500, 1000, 2000, 3000)

        /**
         * Returns true only when a value was posted. If Wi-Fi is enabled but not yet connected,
         * nothing is posted and false keeps the retries going.
         */
        private fun checkAndSendWiFiState(): Boolean {
            val wifiName = getCurrWifiName()
            LogUtils.dTag(TAG, "wifiname = $wifiName, wifistate = ${
                getCurrWifiStateString()}, connectstate = ${getWifiConnectState()?.name}")
            var changed = false
            when {
                !isWifiEnabled() -> {
                    LogUtils.iTag(TAG, "wifi 不可用")
                    postValue(false)
                    changed = true
                }
                getWifiConnectState() == NetworkInfo.State.CONNECTED -> {
                    LogUtils.iTag(TAG, String.format("wifi 改变: %s", wifiName))
                    postValue(true)
                    changed = true
                }
            }
            return changed
        }
        
        private fun startTry() {
            // Each broadcast restarts the sequence instead of stacking parallel loops, so a burst
            // of broadcasts yields a single series of checks.
            task?.cancel()
            task = scope.launch {
                try {
                    // Stops at the first check that posts a value. If all four checks return
                    // false, the LiveData keeps its previous value.
                    delayTimes.forEach {
                        delay(it)
                        val check = checkAndSendWiFiState()
                        if (check) return@launch
                    }
                } catch (e: Exception) {
                    LogUtils.eTag(TAG, "error = ${e.message}")
                }
            }
        }

        override fun onReceive(context: Context, intent: Intent) {
            LogUtils.dTag(TAG, "收到wifi状态变化信息")
            startTry()
        }
    }

    /**
     * Declaration order matters, because wifiApState picks a constant by its ordinal.
     */
    enum class WIFI_AP_STATE {
        WIFI_AP_STATE_DISABLING,
        WIFI_AP_STATE_DISABLED,
        WIFI_AP_STATE_ENABLING,
        WIFI_AP_STATE_ENABLED,
        WIFI_AP_STATE_FAILED
    }

    /**
     * check Whether wifi hotspot on or off
     *
     * @return if wifi hotspot on return true else return false
     */
    fun isApOpen(): Boolean = wifiApState == WIFI_AP_STATE.WIFI_AP_STATE_ENABLED

    /**
     * get WifiManager's wifiApState
     *
     * @return WifiManager's wifiApState
     */
    private val wifiApState: WIFI_AP_STATE
        get() {
            try {
                // Reflection on a method outside the public API. A missing method, a failed cast
                // or an out-of-range index all end at the FAILED fallback below.
                val method = sWifiManager.javaClass.getMethod("getWifiApState")
                var tmp = method.invoke(sWifiManager) as Int
                // Values above 10 are shifted down by 10 before indexing. For example, 13 becomes
                // 3, giving WIFI_AP_STATE_ENABLED.
                return if (tmp > 10) {
                    tmp -= 10
                    WIFI_AP_STATE::class.java.enumConstants[tmp]
                } else {
                    WIFI_AP_STATE::class.java.enumConstants[tmp]
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return WIFI_AP_STATE.WIFI_AP_STATE_FAILED
        }
}
