/*
 * JSON shape of a discovery datagram, parsed in MultiCastThread and mapped field by field onto
 * DeviceFindModel by MultiCastHelper.convert. The one-letter field names are the keys Gson reads
 * from the packet.
 */
package com.brasavia.pptAssistant.main.haveclass.connect.model;

import java.util.List;

public class DeviceFindWithIpListModel {
    /**
     * 班级名称
     */
    public String a;
    /**
     * 设备id
     */
    public String b;
    /**
     * ip地址列表
     */
    public List<String> c;
    /**
     * Neither d nor type is read by convert; they appear only in toString.
     */
    public List<String> d;
    /**
     * 班级id
     */
    public String e;
    /**
     * http端口号
     */
    public String f;
    /**
     * ws端口号
     */
    public String g;
    /**
     * udp端口号
     */
    public String h;
    /**
     * ppt端口号
     */
    public String i;
    /**
     * 是否支持im
     */
    public String key;
    /**
     * 总机版本号
     */
    public String j;
    /**
     * 流id
     */
    public String k;
    /**
     * The initializer gives bv a value when the key is absent, and convert calls isEmpty on it
     * without a null check.
     */
    public String bv = "";
    public String type;
    /**
     * 总机安卓版本
     */
    public String m;
    /**
     * 远程链接地址
     */
    public String n;

    @Override
    public String toString() {
        // Leaves out j, k, bv, m and n.
        return "DeviceFindWithIpListModel{" +
                "a='" + a + '\'' +
                ", b='" + b + '\'' +
                ", c=" + c +
                ", d=" + d +
                ", e='" + e + '\'' +
                ", f='" + f + '\'' +
                ", g='" + g + '\'' +
                ", h='" + h + '\'' +
                ", i='" + i + '\'' +
                ", key='" + key + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
