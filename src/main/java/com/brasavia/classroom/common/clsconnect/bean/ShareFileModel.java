/*
 * Carries one shared file's details (sender id and name, file name, stream id, message source,
 * download value) as six strings that can be passed through a Parcel. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.brasavia.classroom.common.clsconnect.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareFileModel implements Parcelable {
    public String userid;
    public String username;
    public String filename;
    public String streamid;
    public String messagesrc;
    public String download;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userid);
        dest.writeString(this.username);
        dest.writeString(this.filename);
        dest.writeString(this.streamid);
        dest.writeString(this.messagesrc);
        dest.writeString(this.download);
    }

    public ShareFileModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; adding a field means changing both methods
     * the same way.
     */
    protected ShareFileModel(Parcel in) {
        this.userid = in.readString();
        this.username = in.readString();
        this.filename = in.readString();
        this.streamid = in.readString();
        this.messagesrc = in.readString();
        this.download = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<ShareFileModel> CREATOR = new Parcelable.Creator<ShareFileModel>() {
        @Override
        public ShareFileModel createFromParcel(Parcel source) {
            return new ShareFileModel(source);
        }

        @Override
        public ShareFileModel[] newArray(int size) {
            return new ShareFileModel[size];
        }
    };
}
