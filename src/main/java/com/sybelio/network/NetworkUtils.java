/*
 * Answers connectivity questions from the active NetworkInfo: whether a network is up, whether it
 * is mobile or Wi-Fi, and a coarse label such as "wifi" or "3g". On mobile networks it can read
 * the preferred APN's proxy host and port from the telephony content provider. updateNetwork
 * combines these to install that proxy on the shared HTTP client. All methods are static and keep
 * no state beyond the logger, so they can be called in any order.
 */
package com.sybelio.network;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.sybelio.logger.YrLogger;
import com.sybelio.utils.ContextProvider;

import java.net.InetSocketAddress;
import java.net.Proxy;

public class NetworkUtils {

    private static final String PREFER_APN_URI = "content://telephony/carriers/preferapn";
    private static final String APN_PROXY = "proxy";
    private static final String APN_PORT = "port";

    private static YrLogger sLogger = new YrLogger("NetworkUtils");

    /**
     * 判断是否联网了
     *
     * @param context
     * @return
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        }
        NetworkInfo networkinfo = connectivity.getActiveNetworkInfo();
        return networkinfo != null && networkinfo.isConnected();

    }

    /**
     * Same check, run against the application context from ContextProvider.
     */
    public static boolean isNetworkAvailable() {
        return isNetworkAvailable(ContextProvider.getApplicationContext());
    }

    /**
     * A proxy is looked up only on a connected mobile network. When none is found, the client's
     * existing proxy setting is left untouched rather than cleared.
     */
    public static void updateNetwork(final Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return;
        }
        NetworkInfo networkinfo = connectivity.getActiveNetworkInfo();
        InetSocketAddress proxyObj = null;
        if (networkinfo != null && networkinfo.isConnected()) {
            if (networkinfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                proxyObj = queryAPNProxy(context);
            }
            sLogger.d("Network APN Proxy: " + proxyObj);
            if (proxyObj != null) {
                HttpManager.getHttpClient().proxy(new Proxy(Proxy.Type.HTTP, proxyObj));
            }
        }
    }

    public static InetSocketAddress queryAPNProxy(final Context context) {
        // From API 17 on, this returns null at once, so every caller, including isUsingAPNProxy
        // and updateNetwork, behaves as if no APN proxy exists.
        if (Integer.valueOf(Build.VERSION.SDK) >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            YrLogger.w("NetworkUtils", "The app runs on a phone whose api level is bigger than android 4.2, which means queryAPNProxy doesn't work!!!");
            return null;
        }

        final Uri uri = Uri.parse(PREFER_APN_URI);
        Cursor mCursor = null;

        // An IllegalStateException from the query is logged and leaves the cursor null, which
        // falls through to the final null return.
        try {
            mCursor = context.getContentResolver().query(uri, null, null, null, null);
        } catch (IllegalStateException e) {
            sLogger.e(e.toString());
        }
        if (mCursor != null && mCursor.moveToFirst()) {
            String proxyStr = null;
            // Port defaults to 80 when the column is null or unparsable. For example, "8080" gives
            // 8080, while "abc" throws NumberFormatException, which is caught, and the port stays
            // 80.
            int port = 80;
            // Each column is read in its own try block, so a failed proxy read still lets the port
            // be read, and the reverse.
            try {
                proxyStr = mCursor.getString(mCursor.getColumnIndex(APN_PROXY));
                sLogger.d("APN Proxy: " + proxyStr);
            } catch (Exception e) {
                sLogger.e("Query APN Proxy failed" + e);
            }
            try {
                final String portStr = mCursor.getString(mCursor.getColumnIndex(APN_PORT));
                if (portStr != null) {
                    port = Integer.valueOf(portStr);
                }
                sLogger.d("APN Port: " + portStr);
            } catch (Exception e) {
                sLogger.e("Query APN Proxy failed" + e);
            }
            // An empty or all-whitespace host counts as no proxy. The cursor is closed on both
            // branches before leaving.
            if (proxyStr != null && proxyStr.trim().length() > 0) {
                sLogger.d("APN Proxy: " + port);
                mCursor.close();
                return new InetSocketAddress(proxyStr, port);
            } else {
                mCursor.close();
            }
        } else if (mCursor != null) {
            mCursor.close();
        }
        sLogger.d("Query APN Proxy FAILED");
        return null;
    }

    /**
     * The && chain short-circuits, so the APN content query runs only on a connected mobile
     * network.
     */
    public static boolean isUsingAPNProxy(final Context context) {
        return isNetworkAvailable(context) && isUsingMobileNetwork(context)
                && queryAPNProxy(context) != null;
    }

    public static boolean isUsingMobileNetwork(Context context) {
        if (context == null || !isNetworkAvailable(context)) {
            return false;
        }
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        }
        NetworkInfo networkinfo = connectivity.getActiveNetworkInfo();
        // Reached only after isNetworkAvailable returned true, which required a non-null,
        // connected active network.
        return (networkinfo.getType() == ConnectivityManager.TYPE_MOBILE);
    }

    public static boolean isUsingWifiNetwork(Context context) {
        if (context == null || !isNetworkAvailable(context)) {
            return false;
        }

        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        }
        // The active network is read again here, separately from the read inside
        // isNetworkAvailable.
        NetworkInfo networkinfo = connectivity.getActiveNetworkInfo();
        if (networkinfo == null) {
            return false;
        }
        return (networkinfo.getType() == ConnectivityManager.TYPE_WIFI);
    }

    /***
     * 获取当前网络值
     * @param ctx
     * @return 空字符串表示没有网络或未知网络, 否则为 wifi / 2g / 3g / 4g
     */
    public static String getCurrentNetType(Context ctx){
        // The empty string is returned for a null context, no active network, a type that is
        // neither Wi-Fi nor mobile, or a mobile subtype not listed below.
        String type = "";
        if(ctx == null){
            return type;
        }

        ConnectivityManager cm = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null) {
            type = "";
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            type = "wifi";
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            int subType = info.getSubtype();
            // Branches are tested in order and the first match sets the label; listed subtypes map
            // to "2g" or "3g".
            if (subType == TelephonyManager.NETWORK_TYPE_CDMA
                    || subType == TelephonyManager.NETWORK_TYPE_GPRS
                    || subType == TelephonyManager.NETWORK_TYPE_1xRTT
                    || subType == 11  /* TelephonyManager.NETWORK_TYPE_IDEN */
                    || subType == 2   /* TelephonyManager.NETWORK_TYPE_EDGE */
            ) {
                type = "2g";
            } else if (subType == TelephonyManager.NETWORK_TYPE_UMTS
                    || subType == TelephonyManager.NETWORK_TYPE_HSDPA
                    || subType == TelephonyManager.NETWORK_TYPE_HSPA
                    || subType == TelephonyManager.NETWORK_TYPE_EVDO_0
                    || subType == TelephonyManager.NETWORK_TYPE_EVDO_A
                    || subType == 12  /* TelephonyManager.NETWORK_TYPE_EVDO_B */
                    || subType == 9  /* TelephonyManager.NETWORK_TYPE_HSUPA */
                    || subType == 10 /* TelephonyManager.NETWORK_TYPE_HSPA */
                    || subType == 14 /* TelephonyManager.NETWORK_TYPE_EHRPD */
                    || subType == 15 /* TelephonyManager.NETWORK_TYPE_HSPAP */
            ) {
                type = "3g";
            }else if(subType == TelephonyManager.NETWORK_TYPE_LTE){
                type = "4g";
            }
        }
        return type;
    }
}
