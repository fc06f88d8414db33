/*
 * Parcelable model of one image in the browser: thumbnail path, original path, a type code, and
 * two mutable fields, the loading flag and rotation angle, that the viewer updates while it shows
 * the image. Both mutable fields are written to the parcel too, so an image passed through an
 * Intent keeps that state.
 */
package com.seltavex.lib_mango;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 浏览用的一张图片：缩略图地址、原图地址、类型（GIF 为 2）、是否正在/已经加载原图、旋转角度
 */
public class MultiplexImage implements Parcelable {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_GIF = 2;

    private String tPath;
    private String oPath;
    private int type = TYPE_IMAGE;
    private boolean loading;
    private int rotateAngle;

    public MultiplexImage(String tPath, String oPath, int type) {
        this.tPath = tPath;
        this.oPath = oPath;
        this.type = type;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: two strings, the type, one byte
     * for loading, then the angle. Changing either method alone shifts every later field.
     */
    protected MultiplexImage(Parcel in) {
        tPath = in.readString();
        oPath = in.readString();
        type = in.readInt();
        loading = in.readByte() != 0;
        rotateAngle = in.readInt();
    }

    public static final Creator<MultiplexImage> CREATOR = new Creator<MultiplexImage>() {
        @Override
        public MultiplexImage createFromParcel(Parcel in) {
            return new MultiplexImage(in);
        }

        @Override
        public MultiplexImage[] newArray(int size) {
            return new MultiplexImage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tPath);
        dest.writeString(oPath);
        dest.writeInt(type);
        // loading is stored as a single byte, 1 or 0, and the reader treats any nonzero byte as
        // true.
        dest.writeByte(loading ? (byte) 1 : (byte) 0);
        dest.writeInt(rotateAngle);
    }

    public String getTPath() {
        return tPath;
    }

    public String getOPath() {
        return oPath;
    }

    public int getType() {
        return type;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public int getRotateAngle() {
        return rotateAngle;
    }

    public void setRotateAngle(int rotateAngle) {
        this.rotateAngle = rotateAngle;
    }
}
