/*
 * A Parcelable wrapper around one preview string, so an image entry can be passed in an Intent or
 * Bundle.
 */
package com.rallevel.resourcecenter.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 讨论附件图片（docJson 中的一项）
 */
public class FaceTeachImage implements Parcelable {

    private String docOssPreview;

    public String getDocOssPreview() {
        return docOssPreview;
    }

    public void setDocOssPreview(String docOssPreview) {
        this.docOssPreview = docOssPreview;
    }

    public FaceTeachImage() {
    }

    /**
     * Reads fields in the order writeToParcel writes them; a new field must be added to both
     * methods at the same position.
     */
    protected FaceTeachImage(Parcel in) {
        docOssPreview = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(docOssPreview);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns 0.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<FaceTeachImage> CREATOR = new Creator<FaceTeachImage>() {
        @Override
        public FaceTeachImage createFromParcel(Parcel source) {
            return new FaceTeachImage(source);
        }

        @Override
        public FaceTeachImage[] newArray(int size) {
            return new FaceTeachImage[size];
        }
    };
}
