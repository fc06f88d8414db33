/*
 * Holds a status string and a set of URL strings for a resource: preview, download, and the
 * preview_oss_ori and preview_oss_gen variants. BeanResource nests it through writeParcelable. All
 * five fields are Strings, written and read with writeString/readString in declaration order. The
 * Parcel constructor must keep that order, or the values shift into the wrong fields.
 */
package com.drabelia.c30Online.screen.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BeanResourceUrls implements Parcelable{
    private String status;
    private String preview;
    private String download;
    private String preview_oss_ori;
    private String preview_oss_gen;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public String getPreview_oss_ori() {
        return preview_oss_ori;
    }

    public void setPreview_oss_ori(String preview_oss_ori) {
        this.preview_oss_ori = preview_oss_ori;
    }

    public String getPreview_oss_gen() {
        return preview_oss_gen;
    }

    public void setPreview_oss_gen(String preview_oss_gen) {
        this.preview_oss_gen = preview_oss_gen;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);
        dest.writeString(this.preview);
        dest.writeString(this.download);
        dest.writeString(this.preview_oss_ori);
        dest.writeString(this.preview_oss_gen);
    }

    /**
     * Leaves all five strings null.
     */
    public BeanResourceUrls() {
    }

    protected BeanResourceUrls(Parcel in) {
        this.status = in.readString();
        this.preview = in.readString();
        this.download = in.readString();
        this.preview_oss_ori = in.readString();
        this.preview_oss_gen = in.readString();
    }

    /**
     * readParcelable in BeanResource finds this CREATOR after reading the stored class name and
     * calls it to rebuild the object.
     */
    public static final Creator<BeanResourceUrls> CREATOR = new Creator<BeanResourceUrls>() {
        @Override
        public BeanResourceUrls createFromParcel(Parcel source) {
            return new BeanResourceUrls(source);
        }

        @Override
        public BeanResourceUrls[] newArray(int size) {
            return new BeanResourceUrls[size];
        }
    };
}
