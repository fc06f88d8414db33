/*
 * One discovered or connected device: its address, ports and identity, passed between Android
 * components as a Parcelable. signature() keys it in the discovery maps. The URL helpers build
 * endpoints from ip and ports, or from remote_url and classId when remote is set.
 */
package com.brasavia.pptAssistant.main.haveclass.connect.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class DeviceFindModel implements Parcelable, Cloneable {
    /**
     * Values for connectType; only SYNC_CLASS_CODE is checked here, by isClassCodeConnect.
     */
    public static final String SYNC_CLASS_CODE = "classcode";
    public static final String SYNC_MULTICAST = "multicast";
    public static final String SYNC_QRCODE = "qrcode";
    public String ip;                  //ip地址
    public String classname;           //班级名称，不是实际班级名
    public String device;              //老师台账号id
    public String http;                //http端口
    public String ws;                 //socket通信端口
    public String udp;                  // UDP端口
    public String im;               //是否支持IM功能
    public String ppt;     //  跳转Port端口
    public String timestamp;           //总机连接上当前主机的时间
    /**
     * Local clock in ms, set by MultiCastHelper.convert; MultiCastHelper.update removes the model
     * once this is more than 5000 ms old.
     */
    public long timeFind;              //自定义变量,找到当前变量的时间
    public Integer qrCodeType;
    public String connectType;
    public String version;
    public String steamId;
    public String version_android;
    public String rtspport;
    public boolean remote;
    public String remote_url;
    public boolean reqenter = true;
    public String classId;
    public String bv = "";

    public DeviceFindModel() {
        // convert never sets rtspport, so discovered models keep this default.
        rtspport = "555";
    }

    /**
     * Reads must follow writeToParcel's order exactly. rtspport is not in the parcel, so an
     * unparcelled copy gets the default again.
     */
    protected DeviceFindModel(Parcel in) {
        rtspport = "555";
        ip = in.readString();
        classname = in.readString();
        device = in.readString();
        http = in.readString();
        ws = in.readString();
        udp = in.readString();
        im = in.readString();
        ppt = in.readString();
        timestamp = in.readString();
        timeFind = in.readLong();
        // Paired with writeValue, so a null qrCodeType survives the round trip.
        qrCodeType = (Integer) in.readValue(Integer.class.getClassLoader());
        connectType = in.readString();
        version = in.readString();
        steamId = in.readString();
        version_android = in.readString();
        remote = in.readByte() != 0;
        remote_url = in.readString();
        reqenter = in.readByte() != 0;
        classId = in.readString();
        bv = in.readString();
    }

    public boolean isClassCodeConnect() {
        return TextUtils.equals(connectType, SYNC_CLASS_CODE);
    }

    /**
     * A null device or ip appears as "null" in the key.
     */
    public String signature() {
        return device + "_" + ip;
    }

    public String getRealUrl() {
        return remote && !TextUtils.isEmpty(remote_url) ? remote_url : "ws://" + ip + ":" + ws + "/chat";
    }

    /**
     * Falls back to "m_tea" unless remote is set and classId is non-empty.
     */
    public String getRealClassId() {
        return remote && !TextUtils.isEmpty(classId) ? "m_" + classId : "m_tea";
    }

    public String getQrySessionUrl() {
        return getRealUrl().replace("ws", "http").replace("chat", "qry") + "?method=get_sessions&id=" + getRealClassId();
    }

    public String getStudentStatisticsUrl(String user, String fileName) {
        // Uses ip and the ppt port even when remote is set; getQuestionPicUrl does the same.
        return "http://" + ip + ":" + ppt + "/userdata/" + user + "/" + fileName;
    }

    public String getQuestionPicUrl(String classId, String picId) {
        return "http://" + ip + ":" + ppt + "/upload/" + classId + "/" + picId;
    }

    public static final Creator<DeviceFindModel> CREATOR = new Creator<DeviceFindModel>() {

        @Override
        public DeviceFindModel createFromParcel(Parcel in) {
            return new DeviceFindModel(in);
        }

        @Override
        public DeviceFindModel[] newArray(int size) {
            return new DeviceFindModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ip);
        dest.writeString(classname);
        dest.writeString(device);
        dest.writeString(http);
        dest.writeString(ws);
        dest.writeString(udp);
        dest.writeString(im);
        dest.writeString(ppt);
        dest.writeString(timestamp);
        dest.writeLong(timeFind);
        dest.writeValue(qrCodeType);
        dest.writeString(connectType);
        dest.writeString(version);
        dest.writeString(steamId);
        dest.writeString(version_android);
        dest.writeByte((byte) (remote ? 1 : 0));
        dest.writeString(remote_url);
        dest.writeByte((byte) (reqenter ? 1 : 0));
        dest.writeString(classId);
        dest.writeString(bv);
    }

    @Override
    public String toString() {
        // Shows only classname.
        return "DeviceFindModel{" +
                "classname=" + classname +
                '}';
    }
}
