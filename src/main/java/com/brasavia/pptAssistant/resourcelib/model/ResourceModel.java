/*
 * Carries one document resource through the app and across components as a Parcelable. It holds
 * the file's type, title, local and remote locations, size, checksum, upload progress and status,
 * preview images, ids and conversion state. writeToParcel and the Parcel constructor must handle
 * the same fields in the same order with matching types, or every later field is read wrongly.
 * Enums travel as their ordinal, with -1 for null. getRealPath chooses the local path over the
 * remote one.
 */
package com.brasavia.pptAssistant.resourcelib.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.brasavia.pptAssistant.resourcelib.open_file.DocType;
import com.brasavia.pptAssistant.resourcelib.open_file.ResourceOpenHelper;
import com.renmenex.mango.model.MultiplexImage;

import java.util.ArrayList;
import java.util.List;

public class ResourceModel implements Parcelable {

    /**
     * Parcels store the ordinal, so reordering or inserting constants changes which status a given
     * parcel decodes to.
     */
    public enum UploadStatus {
        initial, uploading, complete
    }

    private DocType docType;  //文件类型
    private String title;   //标题
    private String localUrl;  //本地路径
    private String remoteUrl;   //远程路径
    private long size;    //总大小
    private long createTime;   //创建时间
    private String md5;    //MD5
    private float progress;   //上传进度
    private String timeLong;  //ppt 时长
    private String qid;      //远端对应的id
    /**
     * Starts empty. Unparceling replaces it, and a list written as null comes back as null.
     */
    private List<MultiplexImage> imgUrls = new ArrayList<>();
    private UploadStatus status = UploadStatus.initial;
    /**
     * Null until set; writeStringList and createStringArrayList carry a null list through as null.
     */
    private List<String> uploadUserIds;

    private int app_type;
    private String bk_type;
    /**
     * A fresh model holds 1, and parceling carries whatever value was set.
     */
    private int convertStatus = 1;  //转码状态（0：已完成，1：转码中，-1：转码失败，）

    private String microId;

    public ResourceModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding a field means changing
     * both methods at the same position.
     */
    protected ResourceModel(Parcel in) {
        int tmpDocType = in.readInt();
        // -1 means null. Any other value indexes DocType.values(), so the enum's order must be the
        // same on the writing and reading sides.
        this.docType = tmpDocType == -1 ? null : DocType.values()[tmpDocType];
        this.title = in.readString();
        this.localUrl = in.readString();
        this.remoteUrl = in.readString();
        this.size = in.readLong();
        this.createTime = in.readLong();
        this.md5 = in.readString();
        this.progress = in.readFloat();
        this.timeLong = in.readString();
        this.qid = in.readString();
        this.imgUrls = in.createTypedArrayList(MultiplexImage.CREATOR);
        int tmpStatus = in.readInt();
        this.status = tmpStatus == -1 ? null : UploadStatus.values()[tmpStatus];
        uploadUserIds = in.createStringArrayList();
        this.app_type = in.readInt();
        this.bk_type = in.readString();
        this.convertStatus = in.readInt();
        this.microId = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<ResourceModel> CREATOR = new Creator<ResourceModel>() {
        @Override
        public ResourceModel createFromParcel(Parcel source) {
            return new ResourceModel(source);
        }

        @Override
        public ResourceModel[] newArray(int size) {
            return new ResourceModel[size];
        }
    };

    public String getMicroId() {
        return microId;
    }

    public void setMicroId(String microId) {
        this.microId = microId;
    }



    /**
     * Lists most fields for logging; app_type, bk_type and convertStatus are not included.
     */
    @Override
    public String toString() {
        return "ResourceModel{" +
                "docType=" + docType +
                ", title='" + title + '\'' +
                ", localUrl='" + localUrl + '\'' +
                ", remoteUrl='" + remoteUrl + '\'' +
                ", size=" + size +
                ", createTime=" + createTime +
                ", md5='" + md5 + '\'' +
                ", progress=" + progress +
                ", timeLong='" + timeLong + '\'' +
                ", qid='" + qid + '\'' +
                ", imgUrls=" + imgUrls +
                ", status=" + status +
                ", uploadUserIds=" + uploadUserIds +
                ", microId='" + microId + '\'' +
                '}';
    }

    public List<String> getUploadUserIds() {
        return uploadUserIds;
    }

    public void setUploadUserIds(List<String> uploadUserIds) {
        this.uploadUserIds = uploadUserIds;
    }

    public List<MultiplexImage> getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(List<MultiplexImage> imgUrls) {
        this.imgUrls = imgUrls;
    }

    /**
     * Never returns null. Example: localUrl "" and remoteUrl "a.ppt" gives "a.ppt"; if both are
     * null or empty the result is "".
     */
    public String getRealPath() {
        if (!TextUtils.isEmpty(localUrl)) {
            return localUrl;
        } else if (!TextUtils.isEmpty(remoteUrl)) {
            return remoteUrl;
        }
        return "";
    }


    public DocType getDocType() {
        return docType;
    }

    public void setDocType(DocType docType) {
        this.docType = docType;
    }

    /**
     * Converts a type string through ResourceOpenHelper.getDocType. A bare null argument will not
     * compile, because it matches both setDocType overloads.
     */
    public void setDocType(String docType) {
        this.docType = ResourceOpenHelper.getDocType(docType);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public UploadStatus getStatus() {
        return status;
    }

    public void setStatus(UploadStatus status) {
        this.status = status;
    }

    public String getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(String timeLong) {
        this.timeLong = timeLong;
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public int getApp_type() {
        return app_type;
    }

    public void setApp_type(int app_type) {
        this.app_type = app_type;
    }

    public String getBk_type() {
        return bk_type;
    }

    public void setBk_type(String bk_type) {
        this.bk_type = bk_type;
    }

    public int getConvertStatus() {
        return convertStatus;
    }

    /**
     * 转码状态（0：已完成，1：转码中，-1：转码失败，）
     */
    public void setConvertStatus(int convertStatus) {
        this.convertStatus = convertStatus;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ordinals start at 0, so -1 can safely stand for null; the constructor reverses this.
        dest.writeInt(this.docType == null ? -1 : this.docType.ordinal());
        dest.writeString(this.title);
        dest.writeString(this.localUrl);
        dest.writeString(this.remoteUrl);
        dest.writeLong(this.size);
        dest.writeLong(this.createTime);
        dest.writeString(this.md5);
        dest.writeFloat(this.progress);
        dest.writeString(this.timeLong);
        dest.writeString(this.qid);
        // Pairs with createTypedArrayList(MultiplexImage.CREATOR) on the reading side.
        dest.writeTypedList(this.imgUrls);
        dest.writeInt(this.status == null ? -1 : this.status.ordinal());
        dest.writeStringList(this.uploadUserIds);
        dest.writeInt(this.app_type);
        dest.writeString(this.bk_type);
        dest.writeInt(this.convertStatus);
        dest.writeString(this.microId);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }
}
