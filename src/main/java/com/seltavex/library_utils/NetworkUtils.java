/*
 * Reports whether a network is connected. It uses the Context set by onInitContext or, until then,
 * the one from Util.getContext(). isNetworkAvailable gives false when there is no
 * ConnectivityManager or no active network, and otherwise reports whether that network is
 * connected.
 */
package com.seltavex.library_utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {
    private static Context sContext;

    private NetworkUtils() {
    }

    public static void onInitContext(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return sContext != null ? sContext : Util.getContext();
    }

    public static boolean haveInternet() {
        return isNetworkAvailable(getApplicationContext());
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
