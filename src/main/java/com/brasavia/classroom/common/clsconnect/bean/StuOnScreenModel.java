/*
 * Describes one student's on-screen entry (user id, start flag, stream id, port, message source,
 * image URL, IP and segment lists, group) in a form that can be passed through a Parcel.
 * writeToParcel and the Parcel constructor must keep the same field order, with the two string
 * lists in the middle.
 */
package com.brasavia.classroom.common.clsconnect.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 学生上屏实体类
 */

public class StuOnScreenModel implements Parcelable {
    public String userid;
    public String isstart;
    public String streamid;
    public String port;
    public String messagesrc;
    public String imgurl;
    public List<String> iplist;
    public List<String> seglist;
    public String group;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userid);
        dest.writeString(this.isstart);
        dest.writeString(this.streamid);
        dest.writeString(this.port);
        dest.writeString(this.messagesrc);
        dest.writeString(this.imgurl);
        // writeStringList writes a marker for a null list, and createStringArrayList then returns
        // null, so null lists survive the round trip.
        dest.writeStringList(this.iplist);
        dest.writeStringList(this.seglist);
        dest.writeString(this.group);
    }

    public StuOnScreenModel() {
    }

    /**
     * Mirrors writeToParcel field by field; any change in order corrupts every field read after
     * it.
     */
    protected StuOnScreenModel(Parcel in) {
        this.userid = in.readString();
        this.isstart = in.readString();
        this.streamid = in.readString();
        this.port = in.readString();
        this.messagesrc = in.readString();
        this.imgurl = in.readString();
        this.iplist = in.createStringArrayList();
        this.seglist = in.createStringArrayList();
        this.group = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<StuOnScreenModel> CREATOR = new Parcelable.Creator<StuOnScreenModel>() {
        @Override
        public StuOnScreenModel createFromParcel(Parcel source) {
            return new StuOnScreenModel(source);
        }

        @Override
        public StuOnScreenModel[] newArray(int size) {
            return new StuOnScreenModel[size];
        }
    };
}
