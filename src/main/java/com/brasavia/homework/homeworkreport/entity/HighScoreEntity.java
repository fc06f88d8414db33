/*
 * Holds one student's entry in a high-score list as a Parcelable bean. HighScoreAdapter reads
 * avatar, displayName, submitTimeStamp, totalScore and totalLevel from it. The other fields are
 * only stored and copied through the parcel. writeToParcel and the Parcel constructor must keep
 * the same field order and types.
 */
package com.brasavia.homework.homeworkreport.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HighScoreEntity implements Parcelable {

    private String classId;
    private String submitTime;
    private String stuId;
    private String displayName;
    private int hwDuration;
    private int rowNum;
    private String shwId;
    /**
     * HighScoreAdapter reads this as milliseconds. It is separate from the submitTime string,
     * which the adapter does not use.
     */
    private long submitTimeStamp;
    private String avatar;
    /**
     * Kept as text, so the adapter prints it unchanged before the unit character; 95.5 stays 95.5.
     */
    private String totalScore;
    private String workId;
    /**
     * Shown instead of totalScore when HomeWorkGlobalVar.isShowWorkLevel is true.
     */
    private String totalLevel;
    private String hwTypeCode;
    private String cardId;

    /**
     * cardId and hwTypeCode have their accessors first but are declared, written and read last.
     */
    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getHwTypeCode() {
        return hwTypeCode;
    }

    public void setHwTypeCode(String hwTypeCode) {
        this.hwTypeCode = hwTypeCode;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getStuId() {
        return stuId;
    }

    public void setStuId(String stuId) {
        this.stuId = stuId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getHwDuration() {
        return hwDuration;
    }

    public void setHwDuration(int hwDuration) {
        this.hwDuration = hwDuration;
    }

    public int getRowNum() {
        return rowNum;
    }

    public void setRowNum(int rowNum) {
        this.rowNum = rowNum;
    }

    public String getShwId() {
        return shwId;
    }

    public void setShwId(String shwId) {
        this.shwId = shwId;
    }

    public long getSubmitTimeStamp() {
        return submitTimeStamp;
    }

    public void setSubmitTimeStamp(long submitTimeStamp) {
        this.submitTimeStamp = submitTimeStamp;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public String getTotalLevel() {
        return totalLevel;
    }

    public void setTotalLevel(String totalLevel) {
        this.totalLevel = totalLevel;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 14 values. submitTimeStamp is the only long and must be read back with readLong, or
     * it and every field after it would be misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.classId);
        dest.writeString(this.submitTime);
        dest.writeString(this.stuId);
        dest.writeString(this.displayName);
        dest.writeInt(this.hwDuration);
        dest.writeInt(this.rowNum);
        dest.writeString(this.shwId);
        dest.writeLong(this.submitTimeStamp);
        dest.writeString(this.avatar);
        dest.writeString(this.totalScore);
        dest.writeString(this.workId);
        dest.writeString(this.totalLevel);
        dest.writeString(this.hwTypeCode);
        dest.writeString(this.cardId);
    }

    /**
     * Leaves strings null and numbers zero. With a null avatar, HighScoreAdapter falls back to the
     * default image.
     */
    public HighScoreEntity() {
    }

    /**
     * Reads in write order. Strings written as null come back as null.
     */
    protected HighScoreEntity(Parcel in) {
        this.classId = in.readString();
        this.submitTime = in.readString();
        this.stuId = in.readString();
        this.displayName = in.readString();
        this.hwDuration = in.readInt();
        this.rowNum = in.readInt();
        this.shwId = in.readString();
        this.submitTimeStamp = in.readLong();
        this.avatar = in.readString();
        this.totalScore = in.readString();
        this.workId = in.readString();
        this.totalLevel = in.readString();
        this.hwTypeCode = in.readString();
        this.cardId = in.readString();
    }

    /**
     * Android looks up this field by the name CREATOR when unparceling. newArray returns arrays
     * filled with null.
     */
    public static final Parcelable.Creator<HighScoreEntity> CREATOR = new Parcelable.Creator<HighScoreEntity>() {
        @Override
        public HighScoreEntity createFromParcel(Parcel source) {
            return new HighScoreEntity(source);
        }

        @Override
        public HighScoreEntity[] newArray(int size) {
            return new HighScoreEntity[size];
        }
    };
}
