/*
 * Holds a new comment or reply on its way to the server. Gson takes its key names from the
 * SerializedName annotations, and the same object can travel between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must read and write the fields in the same
 * order, including position. Callers fill it with setters, pass it around by Parcel, and turn it
 * into the JSON string that addCellReply takes.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 新增评论/回复的提交内容，以 JSON 发给服务器（字段名为服务器要求的大写开头形式）。
 * replyType：1 评论，2 回复；position 为所在讨论页序号，只在本地传递，不提交。
 */
public class BeanAddCellBBSReplyItem implements Parcelable {
    /**
     * Each SerializedName maps a field to the server's capitalised key; for example, courseOpenId
     * is written as CourseOpenId. Renaming the Java field alone does not change the JSON.
     */
    @SerializedName("CourseOpenId")
    private String courseOpenId;
    @SerializedName("OpenClassId")
    private String openClassId;
    @SerializedName("CellId")
    private String cellId;
    @SerializedName("UserId")
    private String userId;
    @SerializedName("ResId")
    private String resId;
    @SerializedName("ReplyToUserId")
    private String replyToUserId;
    @SerializedName("ReplyToDisplayName")
    private String replyToDisplayName;
    /**
     * replyType and sourceType are 0 when never set, and that 0 is sent as it is.
     */
    @SerializedName("ReplyType")
    private int replyType;
    @SerializedName("SourceType")
    private int sourceType;
    @SerializedName("Content")
    private String content;
    /**
     * transient keeps position out of the Gson output, yet it is still written to and read from
     * the Parcel, so it survives being passed between screens.
     */
    private transient int position;

    /**
     * No-argument constructor for building a reply with setters; Gson can also use it.
     */
    public BeanAddCellBBSReplyItem() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them: seven strings, two ints, one
     * string, one int. Adding a field means changing both methods together.
     */
    protected BeanAddCellBBSReplyItem(Parcel in) {
        courseOpenId = in.readString();
        openClassId = in.readString();
        cellId = in.readString();
        userId = in.readString();
        resId = in.readString();
        replyToUserId = in.readString();
        replyToDisplayName = in.readString();
        replyType = in.readInt();
        sourceType = in.readInt();
        content = in.readString();
        position = in.readInt();
    }

    /**
     * A Parcel holds no field names, so this order is the only thing that ties each value to its
     * field; position goes last, after content.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(courseOpenId);
        dest.writeString(openClassId);
        dest.writeString(cellId);
        dest.writeString(userId);
        dest.writeString(resId);
        dest.writeString(replyToUserId);
        dest.writeString(replyToDisplayName);
        dest.writeInt(replyType);
        dest.writeInt(sourceType);
        dest.writeString(content);
        dest.writeInt(position);
    }

    @Override
    public int describeContents() {
        // No field is a file descriptor, so no content flags are reported.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild the object from a Parcel.
     */
    public static final Creator<BeanAddCellBBSReplyItem> CREATOR = new Creator<BeanAddCellBBSReplyItem>() {
        @Override
        public BeanAddCellBBSReplyItem createFromParcel(Parcel in) {
            return new BeanAddCellBBSReplyItem(in);
        }

        @Override
        public BeanAddCellBBSReplyItem[] newArray(int size) {
            // Returns an array of the requested size, filled with nulls.
            return new BeanAddCellBBSReplyItem[size];
        }
    };

    public String getCourseOpenId() {
        return courseOpenId;
    }

    public void setCourseOpenId(String courseOpenId) {
        this.courseOpenId = courseOpenId;
    }

    public String getOpenClassId() {
        return openClassId;
    }

    public void setOpenClassId(String openClassId) {
        this.openClassId = openClassId;
    }

    public String getCellId() {
        return cellId;
    }

    public void setCellId(String cellId) {
        this.cellId = cellId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public String getReplyToUserId() {
        return replyToUserId;
    }

    public void setReplyToUserId(String replyToUserId) {
        this.replyToUserId = replyToUserId;
    }

    public String getReplyToDisplayName() {
        return replyToDisplayName;
    }

    public void setReplyToDisplayName(String replyToDisplayName) {
        this.replyToDisplayName = replyToDisplayName;
    }

    public int getReplyType() {
        return replyType;
    }

    public void setReplyType(int replyType) {
        this.replyType = replyType;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * position is 0 when never set, and it is lost once the object is turned into JSON.
     */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
