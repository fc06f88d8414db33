/*
 * Snapshot of device, telephony and network facts gathered once when an instance is built, plus a
 * screen size held in static fields shared by all instances. initInfo fills the per-instance
 * fields, pulling the persistent device ID, MAC address and app UUID from DeviceIdentification;
 * the screen size comes from an Activity or from setScreenSize. toJsonObject gives a compact form
 * with single-letter keys, and toString gives a labelled multi-line form, as written into crash
 * reports.
 */
package com.sybelio.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {
    private String mOperatorName;
    private String mPhoneBrand;
    private String mSDKVersion;
    private String mPhoneNum;
    private String mNetworkType;
    private String mMacAddres;
    private String mAndroidVersion;
    private static int sScreenHeight = 0;
    private static int sScreenWidth = 0;
    private static float sScreenDensity = 0;
    private String mDeviceID;
    private String mDeviceName;
    private String mIMSI;
    private String mApplicationUniqueID;
    private String mIP;

    /**
     * A null context returns early, leaving every field null.
     */
    public DeviceInfo(Context context) {
        if (context == null)
            return;
        initInfo(context.getApplicationContext());
    }

    /**
     * Also records screen metrics, but only if they were not set before.
     */
    public DeviceInfo(Activity activity) {
        if (activity == null)
            return;
        initInfo(activity.getApplicationContext());
        initScreenInfo(activity);
    }

    /**
     * Overwrites both sizes unconditionally; once both are nonzero, later initScreenInfo calls
     * keep these values. Density is left unchanged.
     */
    public static void setScreenSize(int screenWidth, int screenHeight) {
        sScreenHeight = screenHeight;
        sScreenWidth = screenWidth;
    }
    
    public static void setScreenInfo(Activity mActivity) {
        initScreenInfo(mActivity);
    }

    public String getOperatorName() {
        return mOperatorName;
    }

    public String getPhoneBrand() {
        return mPhoneBrand;
    }

    public String getSDKVersion() {
        return mSDKVersion;
    }

    public String getPhoneNum() {
        return mPhoneNum;
    }

    public String getNetworkType() {
        return mNetworkType;
    }

    public String getMacAddress() {
        return mMacAddres;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public String getAndroidVersion() {
        return mAndroidVersion;
    }

    public static int getScreenHeight() {
        return sScreenHeight;
    }

    public static int getScreenWidth() {
        return sScreenWidth;
    }

    public static float getScreenDensity() {
        return sScreenDensity;
    }

    public String getDeviceId() {
        return mDeviceID;
    }

    public String getDeviceIMSI() {
        return mIMSI;
    }

    public String getApplicationUniqueID() {
        return mApplicationUniqueID;
    }

    public String getIP() {
        return mIP;
    }

    /**
     * 生成Json对象数据
     */
    public JSONObject toJsonObject() {
        try {
            JSONObject DevInfo = new JSONObject();
            DevInfo.put("a", mDeviceID);
            DevInfo.put("b", mOperatorName);
            DevInfo.put("c", mNetworkType);
            DevInfo.put("d", mAndroidVersion);
            DevInfo.put("e", mDeviceName);
            DevInfo.put("f", mMacAddres);
            DevInfo.put("g", mIMSI);
            // Key h appears only when both sizes are positive, formatted width X height, e.g.
            // 1080X1920.
            if (sScreenHeight > 0 && sScreenWidth > 0)
                DevInfo.put("h", sScreenWidth + "X" + sScreenHeight);
            DevInfo.put("j", mIP);
            DevInfo.put("k", mApplicationUniqueID);
            return DevInfo;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only if a put throws JSONException, so callers can get null.
        return null;
    }

    /**
     * 获取第一个非回环的IPv4地址 注意：在多网卡等特殊情况可能不精确
     * 
     * @return
     */
    private static String getIP(Context mContext) {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (inetAddress instanceof Inet4Address && !inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (Exception ex) {
        }
        return "127.0.0.1";
    }

    /**
     * 获得设备信息字符
     */
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("Android Version=");
        result.append(mAndroidVersion);
        result.append('\n');
        result.append("operator=");
        result.append(mOperatorName);
        result.append('\n');
        result.append("network=");
        result.append(mNetworkType);
        result.append('\n');
        result.append("device name=");
        result.append(mDeviceName);
        result.append('\n');
        result.append("MAC Address=");
        result.append(mMacAddres);
        result.append('\n');
        result.append("IMSI=");
        result.append(mIMSI);
        result.append('\n');
        result.append("IMEI=");
        // Labelled IMEI, but this holds the persistent unique ID from DeviceIdentification, which
        // falls back to the IMEI only when no stored ID exists.
        result.append(mDeviceID);
        if (sScreenHeight > 0 && sScreenWidth > 0) {
            // Unlike the JSON form, this prints height first, e.g. 1920X1080 for a 1080-wide
            // screen.
            String resolution = "\nresolution = " + sScreenHeight + "X" + sScreenWidth;
            result.append(resolution);
        }
        result.append("\nip=" + mIP);
        result.append("\nappuid=" + mApplicationUniqueID);
        return result.toString();
    }

    private void initInfo(Context context) {

        mAndroidVersion = android.os.Build.VERSION.RELEASE;
        mDeviceID = DeviceIdentification.getDeviceUniqueID();
        mDeviceName = Build.MODEL;
        mPhoneBrand = Build.MANUFACTURER;
        // Build.VERSION.SDK is the API level as a string.
        mSDKVersion = Build.VERSION.SDK; 

        // One try covers telephony and connectivity. If anything throws, such as no active network
        // making info null, the network type becomes empty and the later fields in the block, IMSI
        // and phone number, stay unset.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            mOperatorName = tm.getNetworkOperatorName();

            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            mNetworkType = info.getTypeName();
            // 如果是wifi的话就记为wifi，否则取网络的附加信息
            if (!mNetworkType.equalsIgnoreCase("wifi")) {
                mNetworkType = info.getExtraInfo().toLowerCase();
            }

            mIMSI = tm.getSubscriberId();
            mPhoneNum = tm.getLine1Number();
        } catch (Exception e) {
            mNetworkType = "";
        }
        // These run after the try, so they are filled even when the telephony block failed.
        mMacAddres = DeviceIdentification.getMacAddress();

        mIP = getIP(context);
        mApplicationUniqueID = DeviceIdentification.getUniqueRandomUUID();
    }

    /**
     * 获取屏幕分辨率等信息
     * 
     * @param mActivity
     */
    private static void initScreenInfo(Activity mActivity) {
        // Runs only while a dimension is still zero, so the first Activity to report fixes the
        // static size unless setScreenSize changes it.
        if (sScreenWidth == 0 || sScreenHeight == 0) {
            WindowManager manage = mActivity.getWindowManager();
            Display display = manage.getDefaultDisplay();
            DisplayMetrics localDisplayMetrics = new DisplayMetrics();
            manage.getDefaultDisplay().getMetrics(localDisplayMetrics);
            sScreenWidth = display.getWidth();
            sScreenHeight = display.getHeight();
            // Width and height are read from Display directly, and density from the DisplayMetrics
            // filled from the same display.
            sScreenDensity = localDisplayMetrics.density;
        }
    }
}
