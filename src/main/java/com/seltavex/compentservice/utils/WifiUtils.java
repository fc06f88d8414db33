/*
 * Wraps the system Wi-Fi and connectivity services in static helpers and watches for Wi-Fi
 * changes. init must run first to cache both managers. The name and enabled checks fall back
 * without them, while the state getters use them directly. registerWifiReceiver attaches one
 * receiver to the application context. Each broadcast schedules a delayed check on the main
 * thread, which posts a WifiMessageEvent on the default EventBus saying whether Wi-Fi is usable
 * and connected, retrying a few times while the link comes up. unRegisterWifiReceiver removes the
 * receiver and cancels any pending check.
 */
package com.seltavex.compentservice.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/***
 * 获取wifi信息的工具类
 */
public class WifiUtils {

    /**
     * Sentinel for "no usable name". isWifiEnabled compares against it, so it also stands for
     * Wi-Fi that is off or not associated.
     */
    public static final  String   NONE = "未连接网络";
    private static final  String   TAG  = "WifiUtils";
    private static ConnectivityManager  sConnManger;
    private static WifiManager sWifiManager;
    private static WifiReceiver sWifiReceiver;

    /**
     * Caches managers from the application context so no activity is held. Later calls keep the
     * first managers.
     */
    public static void init(Context context) {
        if (sWifiManager == null) {
            sWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        }

        if (sConnManger == null) {
            sConnManger = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        }
    }

    /**
     * 跳转到wifi设置
     *
     * @param context activity
     * @return success or failure
     */
    public static boolean gotoWifiSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        intent.putExtra("extra_prefs_show_button_bar", true);
        intent.putExtra("extra_prefs_set_next_text", "完成");
        intent.putExtra("extra_prefs_set_back_text", "");
        intent.putExtra("wifi_enable_next_on_connect", true);
        // Returns false instead of throwing when startActivity fails, for example when no activity
        // handles the settings action.
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "wifi设置界面跳转失败");
            return false;
        }
    }

    /***
     * 获取wifi名字
     */
    public static String getCurrWifiName() {
        if (sWifiManager == null) {
            return NONE;
        }
        String current = null;
        WifiInfo info = sWifiManager.getConnectionInfo();
        // A null info yields the sentinel, which matches none of the checks below and ends at the
        // final return.
        String ssid = info != null ? info.getSSID() : NONE;
        if (ssid != null) {
            // SSIDs come wrapped in double quotes, so "\"Lab\"" becomes "Lab".
            current = ssid.replace("\"", "");
        }
        // When the SSID is hidden as "<unknown ssid>", the Wi-Fi network info's extra info is used
        // instead, with its surrounding quotes trimmed the same way.
        if (current != null && current.equals("<unknown ssid>")) {
            String extraInfo = sConnManger.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getExtraInfo();
            if (!TextUtils.isEmpty(extraInfo)) {
                if (extraInfo.startsWith("\"")) {
                    extraInfo = extraInfo.substring(1);
                }
                if (extraInfo.endsWith("\"")) {
                    extraInfo = extraInfo.substring(0, extraInfo.length() - 1);
                }
                return extraInfo;
            }
        }
        // "0x" is also treated as having no name, like the unknown marker.
        if (current != null && !current.equals("<unknown ssid>") && !current.equals("0x")) {
            return current;
        }
        return NONE;
    }

    /***
     * 打开wifi
     */
    public static void openWifi() {
        if (sWifiManager == null) {
            return;
        }
        // 当wifi未打开，就打开它
        if (!sWifiManager.isWifiEnabled()) {
            sWifiManager.setWifiEnabled(true);
        }
    }

    /**
     * Besides the radio being on, this requires a known network name, so Wi-Fi that is on but not
     * associated counts as not enabled.
     */
    public static boolean isWifiEnabled() {
        return sWifiManager != null && sWifiManager.isWifiEnabled() && !NONE.equals(getCurrWifiName());
    }

    public static boolean isWifiConnected() {
        return isWifiEnabled() && getWifiConnectState() == NetworkInfo.State.CONNECTED;
    }

    /**
     * This and the next two getters dereference the cached managers, so init must have run.
     */
    public static String getCurrWifiStateString() {
        return parseWIfiStateString(sWifiManager.getWifiState());
    }

    public static int getCurrWifiState() {
        return sWifiManager.getWifiState();
    }

    public static NetworkInfo.State getWifiConnectState() {
        return sConnManger.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
    }

    /**
     * The static field makes repeated calls register only one receiver, on the application context
     * so it outlives any activity.
     */
    public static void registerWifiReceiver(Context context) {
        if (sWifiReceiver == null) {
            Log.i(TAG, "register wifi receiver");
            sWifiReceiver = new WifiReceiver();
            IntentFilter wifiStateFilter = new IntentFilter();
            wifiStateFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            wifiStateFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            wifiStateFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            wifiStateFilter.addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION);
            wifiStateFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
            context.getApplicationContext().registerReceiver(sWifiReceiver, wifiStateFilter);
        } else {
            Log.e(TAG, "already register wifi receiver");
        }
    }

    /**
     * After unregistering, destroy cancels a check still waiting, so no event is posted once the
     * receiver is gone.
     */
    public static void unRegisterWifiReceiver(Context context) {
        if (sWifiReceiver != null) {
            Log.i(TAG, "unRegister wifi receiver");
            context.getApplicationContext().unregisterReceiver(sWifiReceiver);
            sWifiReceiver.destroy();
            sWifiReceiver = null;
        } else {
            Log.e(TAG, "already unRegister wifi receiver");
        }
    }

    /**
     * Gives readable names for the receiver's log line; any value outside the four states maps to
     * WIFI_STATE_UNKNOWN.
     */
    private static String parseWIfiStateString(int state) {
        String str = "";
        switch (state) {
            case WifiManager.WIFI_STATE_DISABLING:
                str = "WIFI_STATE_DISABLING";
                break;
            case WifiManager.WIFI_STATE_DISABLED:
                str = "WIFI_STATE_DISABLED";
                break;
            case WifiManager.WIFI_STATE_ENABLING:
                str = "WIFI_STATE_ENABLING";
                break;
            case WifiManager.WIFI_STATE_ENABLED:
                str = "WIFI_STATE_ENABLED";
                break;
            default:
                str = "WIFI_STATE_UNKNOWN";
                break;
        }
        return str;
    }

    /**
     * 网络状态发生变化
     */
    public static class WifiMessageEvent {
        private boolean isConnected;
        public WifiMessageEvent(boolean isConnected) {
            this.isConnected = isConnected;
        }
        public boolean isConnected() {return isConnected;}
    }

    /**
     * 监听wifi状态变化
     */
    public static class WifiReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "收到wifi状态变化信息， reset tryCount = 0");
            tryCount = 0;
            startTry(100); // 延迟100毫秒后检查wifi状态
        }

        public void destroy() {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }

        private static final String TAG       = "multicast-wifi_state";
        /**
         * Counts retries in the current chain of checks; onReceive resets it to zero.
         */
        private              int    tryCount  = 0;
        private              Disposable disposable;

        private void startTry(int delayMillis) {
            // Cancelling first keeps at most one timer pending at a time.
            destroy();
            disposable = Observable.timer(delayMillis, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(tick -> {
                                   String wifiName      = getCurrWifiName();
                                   String wifiState     = getCurrWifiStateString();
                                   String connectstate = getWifiConnectState().name();
                                   Log.d(TAG, String.format("wifiname = %s, wifistate = %s, connectstate = %s", wifiName, wifiState, connectstate));
                                   // Off or unnamed Wi-Fi posts false at once, without retries.
                                   if (!isWifiEnabled()) {
                                       Log.i(TAG, "wifi 不可用");
                                       EventBus.getDefault().post(new WifiMessageEvent(false));
                                   } else if (getWifiConnectState() == NetworkInfo.State.CONNECTED) {
                                       Log.i(TAG, String.format("wifi 改变: %s, begin restart multicast", wifiName));
                                       EventBus.getDefault().post(new WifiMessageEvent(true));
                                   } else {
                                       // Enabled but not connected: the check is retried after
                                       // 1000, 2000 and 3000 ms. If the fourth check still finds
                                       // no connection, the chain stops without posting any event.
                                       if (++tryCount <= 3) {
                                           startTry(1000 * tryCount);
                                           Log.d(TAG, "延迟检查wifi状态 " + tryCount);
                                       }
                                   }
                               },
                               e -> Log.e(TAG, "error = " + e.getMessage()));
        }
    }

}
