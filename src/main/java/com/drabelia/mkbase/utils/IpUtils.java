/*
 * Reads the device's IPv4 address and checks whether two addresses share a subnet. Wi-Fi lookups
 * go through wifiManager, which uses the application from Utils when no context is passed. When
 * Wi-Fi reports no address, the code falls back to scanning network interfaces. Addresses are
 * converted between dotted strings, the low-byte-first int form taken from WifiManager and
 * DhcpInfo, and a high-byte-first long that is used for masking.
 */
package com.drabelia.mkbase.utils;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;

/**
 * IP 地址相关工具
 */
public final class IpUtils {

    private IpUtils() {
    }

    /**
     * 本机第一个非回环的 IPv4 地址，没有时返回空字符串
     */
    public static String getIPAddress() {
        try {
            // Returns the first IPv4 address on an interface that is up and not loopback, in
            // enumeration order. Any exception during the scan is printed and "" is returned.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 当前 Wi-Fi 分配到的 IPv4 地址；未连接 Wi-Fi（如开热点）时取本机地址
     */
    public static String getWifiIp(Context context) {
        WifiManager wifi = wifiManager(context);
        int ip = 0;
        if (wifi != null && wifi.getConnectionInfo() != null) {
            ip = wifi.getConnectionInfo().getIpAddress();
        }
        // An ip of 0 means Wi-Fi gave no address, for example when it is not connected, so the
        // interface scan is used instead.
        return ip == 0 ? getIPAddress() : int2Ip(ip);
    }

    /**
     * 两个 IP 是否在同一网段：按当前 Wi-Fi 的子网掩码比较，取不到掩码时按 255.255.255.0
     */
    public static boolean isIPAtSameSection(Context context, String ip1, String ip2) {
        long a = ip2Long(ip1);
        long b = ip2Long(ip2);
        // ip2Long returns -1 for malformed input, so an address that cannot be parsed is never
        // reported as in the same section.
        if (a < 0 || b < 0) {
            return false;
        }
        long mask = 0xFFFFFF00L;
        WifiManager wifi = wifiManager(context);
        DhcpInfo dhcp = wifi == null ? null : wifi.getDhcpInfo();
        if (dhcp != null && dhcp.netmask != 0) {
            // DhcpInfo 中的掩码为小端序
            mask = ip2Long(int2Ip(dhcp.netmask));
        }
        return (a & mask) == (b & mask);
    }

    private static WifiManager wifiManager(Context context) {
        Context ctx = context != null ? context : Utils.getApp();
        return (WifiManager) ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    private static String int2Ip(int ip) {
        return String.format(Locale.ROOT, "%d.%d.%d.%d",
                ip & 0xff, (ip >> 8) & 0xff, (ip >> 16) & 0xff, (ip >> 24) & 0xff);
    }

    private static long ip2Long(String ip) {
        if (ip == null) {
            return -1;
        }
        String[] parts = ip.trim().split("\\.");
        if (parts.length != 4) {
            return -1;
        }
        long value = 0;
        try {
            for (String part : parts) {
                int n = Integer.parseInt(part);
                if (n < 0 || n > 255) {
                    return -1;
                }
                value = (value << 8) | n;
            }
        } catch (NumberFormatException e) {
            return -1;
        }
        return value;
    }
}
