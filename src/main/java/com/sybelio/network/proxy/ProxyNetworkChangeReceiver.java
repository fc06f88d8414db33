/*
 * Tracks whether the device is on mobile data or Wi-Fi and asks NetConnManHelper to refresh the
 * proxy's IP stack when that changes. The constructor records the current connection type from
 * ConnectivityManager, so the first broadcast only triggers a refresh on a real change. onReceive
 * compares each connectivity broadcast with the stored type and, for Wi-Fi, with the stored
 * network id, so moving between two Wi-Fi networks also triggers a refresh.
 */
package com.sybelio.network.proxy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.sybelio.network.NetConnManHelper;

/**
 * Keeps its state in instance fields, so one registered instance must receive every broadcast for
 * the comparisons to hold.
 */
public class ProxyNetworkChangeReceiver extends BroadcastReceiver {

    private static final int NETWORK_TYPE_UNKNOWN = 0;
    private static final int NETWORK_TYPE_MOBILE  = 1;
    private static final int NETWORK_TYPE_WIFI    = 2;

    private WifiManager mWifiMgr;
    private ConnectivityManager mConnectivityManager;
    /**
     * Network id of the last Wi-Fi connection seen; -1 until Wi-Fi is recorded, and also the value
     * used when the id cannot be read.
     */
    private int mWifiNetworkId = -1;
    private int mNetworkType = NETWORK_TYPE_UNKNOWN;

    public ProxyNetworkChangeReceiver(Context context) {
        mWifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileNetworkInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetworkInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (mobileNetworkInfo != null && mobileNetworkInfo.isConnected()) {
            mNetworkType = NETWORK_TYPE_MOBILE;
        }
        // The Wi-Fi check runs second, so Wi-Fi wins when both networks report connected.
        if (wifiNetworkInfo != null && wifiNetworkInfo.isConnected()) {
            mNetworkType = NETWORK_TYPE_WIFI;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            NetworkInfo mobileNetworkInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNetworkInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            // If both networks report connected while the stored type is Wi-Fi, this branch
            // switches the type to mobile and refreshes, then the Wi-Fi branch switches it back
            // and refreshes again, so updateProxyIPStack runs twice for that broadcast.
            if (mobileNetworkInfo != null && mobileNetworkInfo.isConnected()) {
                if (mNetworkType != NETWORK_TYPE_MOBILE) {
                    mNetworkType = NETWORK_TYPE_MOBILE;
                    NetConnManHelper.updateProxyIPStack();
                }
            }

            if (wifiNetworkInfo != null && wifiNetworkInfo.isConnected()) {
                WifiInfo wifiInfo = null;
                // A failure to read the connection info is only printed, and networkId then falls
                // back to -1.
                try {
                    wifiInfo = mWifiMgr == null ? null : mWifiMgr.getConnectionInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                int networkId = wifiInfo == null ? -1 : wifiInfo.getNetworkId();
                if (mNetworkType != NETWORK_TYPE_WIFI) {
                    mWifiNetworkId = networkId;
                    mNetworkType = NETWORK_TYPE_WIFI;
                    NetConnManHelper.updateProxyIPStack();
                } else {
                    // Same type but a different network: for example, stored id 3 and current id 5
                    // stores 5 and refreshes once; a repeated broadcast for id 5 then does
                    // nothing.
                    if (mWifiNetworkId != networkId) {
                        mWifiNetworkId = networkId;
                        NetConnManHelper.updateProxyIPStack();
                    }
                }
            }
        }
    }
}
