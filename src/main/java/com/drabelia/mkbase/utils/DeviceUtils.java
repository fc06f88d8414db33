/*
 * Reads device identity values from Settings, Build and the network interfaces. getAndroidID and
 * getModel return an empty string instead of null. getMacAddress first looks for the wlan0
 * interface and formats its hardware bytes. If that fails it asks WifiManager, and it returns an
 * empty string when both paths give nothing. getModel supplies the trimmed Build.MODEL to the
 * crash log, getPhoneName's fallback and the HITV300C check, so all three see the same value.
 */
package com.drabelia.mkbase.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;

/**
 * 设备信息
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidID() {
        String id = Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * wlan0 的 MAC 地址（如 AA:BB:CC:DD:EE:FF），取不到时返回空字符串
     */
    @SuppressLint("HardwareIds")
    public static String getMacAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(ni.getName())) {
                    continue;
                }
                byte[] bytes = ni.getHardwareAddress();
                if (bytes == null || bytes.length == 0) {
                    // A wlan0 entry with no hardware address ends the interface scan at once and
                    // goes to the WifiManager path; other interfaces are not checked.
                    break;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : bytes) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // Each byte is masked to 0..255 before formatting, so byte -1 prints as FF
                    // rather than a sign-extended value. Six bytes give 17 characters with colons.
                    sb.append(String.format("%02X", b & 0xff));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            // Failures in the interface scan are only printed, and the WifiManager path still
            // runs.
            e.printStackTrace();
        }
        try {
            WifiManager wifi = (WifiManager) Utils.getApp().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            String mac = info == null ? null : info.getMacAddress();
            // This fixed address is treated the same as a missing one, which leaves the
            // empty-string result.
            if (mac != null && !"02:00:00:00:00:00".equals(mac)) {
                // Upper-casing with Locale.ROOT matches the %02X output of the first path on any
                // device locale.
                return mac.toUpperCase(Locale.ROOT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getModel() {
        String model = Build.MODEL;
        return model == null ? "" : model.trim();
    }

    /**
     * 设备名称：系统设置中的设备名，没有时为 品牌 + 型号
     */
    public static String getPhoneName() {
        String name = null;
        // The device-name setting is read only on API 25 (N_MR1) and above; on older devices the
        // name comes from brand and model.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            name = Settings.Global.getString(Utils.getApp().getContentResolver(), Settings.Global.DEVICE_NAME);
        }
        if (TextUtils.isEmpty(name)) {
            name = Build.BRAND + " " + getModel();
        }
        return name;
    }

    public static String getSDKVersionName() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 是否海信 HITV300C 设备
     */
    public static boolean isHisenceHITV300C() {
        // Case is ignored, and the model has already been trimmed by getModel.
        return "HITV300C".equalsIgnoreCase(getModel());
    }
}
