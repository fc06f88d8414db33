package com.prinono.widget.ninegridnew.zjy;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * describe ：资源中心九宫格的一项资源
 */
public class ZjyNineGridBean implements Parcelable {
    private String thumbnail;
    private String categoryName;
    private String ssyUrl;

    public ZjyNineGridBean() {
    }

    protected ZjyNineGridBean(Parcel in) {
        thumbnail = in.readString();
        categoryName = in.readString();
        ssyUrl = in.readString();
    }

    public static final Creator<ZjyNineGridBean> CREATOR = new Creator<ZjyNineGridBean>() {
        @Override
        public ZjyNineGridBean createFromParcel(Parcel in) {
            return new ZjyNineGridBean(in);
        }

        @Override
        public ZjyNineGridBean[] newArray(int size) {
            return new ZjyNineGridBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(thumbnail);
        dest.writeString(categoryName);
        dest.writeString(ssyUrl);
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getSsyUrl() {
        return ssyUrl;
    }

    public void setSsyUrl(String ssyUrl) {
        this.ssyUrl = ssyUrl;
    }
}
