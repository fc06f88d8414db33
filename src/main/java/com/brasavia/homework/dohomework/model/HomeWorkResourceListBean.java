/*
 * Describes one homework attachment as received from the server, plus a local download path that
 * the app fills in itself. It is Parcelable, and the Parcel constructor reads the ten fields in
 * exactly the order writeToParcel writes them. getFileUrl and getFileType turn null into an empty
 * string, while every other getter returns its raw field.
 */
package com.brasavia.homework.dohomework.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 作业资源（题目附件 / 答案附件）。fileType: 1 课件文档, 2 视频, 3 音频, 4 图片。
 * 课件转换成功（convertState == 1）后，resultUrl 下按页存放 imgCount 张图片。
 */
public class HomeWorkResourceListBean implements Parcelable {
    private String id;
    private String fileName;
    private String fileUrl;
    /**
     * Held as a String, so the type codes in the class comment arrive as text; getFileType returns
     * an empty string when this is unset.
     */
    private String fileType;
    private String imgUrl;
    private String resultUrl;
    private int imgCount;
    private int convertState;
    private long timeLength;
    /**
     * 本地下载路径，不来自服务器
     */
    private String fileLocalPath;

    /**
     * Leaves every field null or zero; the fields are then filled through the setters.
     */
    public HomeWorkResourceListBean() {
    }

    /**
     * Field order and types here must match writeToParcel one for one; reading a long where an int
     * was written would shift every later field.
     */
    protected HomeWorkResourceListBean(Parcel in) {
        id = in.readString();
        fileName = in.readString();
        fileUrl = in.readString();
        fileType = in.readString();
        imgUrl = in.readString();
        resultUrl = in.readString();
        imgCount = in.readInt();
        convertState = in.readInt();
        timeLength = in.readLong();
        fileLocalPath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(fileName);
        dest.writeString(fileUrl);
        dest.writeString(fileType);
        dest.writeString(imgUrl);
        dest.writeString(resultUrl);
        dest.writeInt(imgCount);
        dest.writeInt(convertState);
        dest.writeLong(timeLength);
        dest.writeString(fileLocalPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable so that instances and arrays can be rebuilt from a Parcel.
     */
    public static final Creator<HomeWorkResourceListBean> CREATOR = new Creator<HomeWorkResourceListBean>() {
        @Override
        public HomeWorkResourceListBean createFromParcel(Parcel in) {
            return new HomeWorkResourceListBean(in);
        }

        @Override
        public HomeWorkResourceListBean[] newArray(int size) {
            return new HomeWorkResourceListBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUrl() {
        // Never returns null: a missing url comes back as an empty string, so callers can use
        // string methods on it directly.
        return fileUrl == null ? "" : fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileType() {
        // Never returns null: a missing type comes back as an empty string, which matches none of
        // the listed codes.
        return fileType == null ? "" : fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getResultUrl() {
        return resultUrl;
    }

    public void setResultUrl(String resultUrl) {
        this.resultUrl = resultUrl;
    }

    public int getImgCount() {
        return imgCount;
    }

    public void setImgCount(int imgCount) {
        this.imgCount = imgCount;
    }

    public int getConvertState() {
        return convertState;
    }

    public void setConvertState(int convertState) {
        this.convertState = convertState;
    }

    public long getTimeLength() {
        return timeLength;
    }

    public void setTimeLength(long timeLength) {
        this.timeLength = timeLength;
    }

    public String getFileLocalPath() {
        return fileLocalPath;
    }

    public void setFileLocalPath(String fileLocalPath) {
        // Parcelled together with the server fields, so a downloaded path survives passing the
        // bean between screens.
        this.fileLocalPath = fileLocalPath;
    }
}
