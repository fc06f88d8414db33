/*
 * Holds one member record: an id, name, stuNo and contact strings, sign-in, score and submission
 * ids, and the UI flags isChecked and showCheckBox. The record can be passed between Android
 * components as a Parcelable. writeToParcel and the protected Parcel constructor list the fields
 * in identical order and types, and CREATOR routes unparcelling through that constructor.
 * getSignTypeText is a lookup from a numeric sign code to a display label and uses none of the
 * instance's fields.
 */
package com.drabelia.c30Online.screen.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BeanMemberInfo implements Parcelable {


    private String id;
    private String name;
    private String stuNo;
    private String mobile;
    private String qq;
    private String avator;
    private String dateCreated;
    private int type;
    private String signStuId;
    private String StuGroupId;
    /**
     * Starts false from the no-argument constructor; the Parcel constructor overwrites it with the
     * stored byte, so a selection survives parcelling.
     */
    private boolean isChecked = false;
    private boolean performanceFlag;
    private String performanceScore;
    private int index;
    private String className;
    private String score;
    private String count;
    //是否评分 0 未评分 1 已评分
    private int isScore;
    //考试结束时间
    private String time;
    //作业提交人id
    private String homeworkStuId;
    //考试提交人id
    private String examStuId;
    //提交时的开课id
    private String openClassId;
    //弃用
    private String avatarUrlDoNotUse;
    //显示 checkbox 图标
    private boolean showCheckBox;

    public int getIsScore() {
        return isScore;
    }

    public void setIsScore(int isScore) {
        this.isScore = isScore;
    }

    /**
     * Leaves every field at its Java default (null strings, zero numbers, false flags); callers
     * fill it through the setters.
     */
    public BeanMemberInfo() {
    }

    public String getName() {
        return name;
    }

    public String getStuNo() {
        return stuNo;
    }

    public String getMobile() {
        return mobile;
    }

    public String getQq() {
        return qq;
    }

    public String getAvator() {
        return avator;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStuNo(String stuNo) {
        this.stuNo = stuNo;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getStuGroupId() {
        return StuGroupId;
    }

    /**
     * The field name starts with a capital letter and so differs in case from the parameter, which
     * is why the assignment needs no this qualifier.
     */
    public void setStuGroupId(String stuGroupId) {
        StuGroupId = stuGroupId;
    }

    public boolean isPerformanceFlag() {
        return performanceFlag;
    }

    public void setPerformanceFlag(boolean performanceFlag) {
        this.performanceFlag = performanceFlag;
    }

    public String getPerformanceScore() {
        return performanceScore;
    }

    public void setPerformanceScore(String performanceScore) {
        this.performanceScore = performanceScore;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSignStuId() {
        return signStuId;
    }

    public void setSignStuId(String signStuId) {
        this.signStuId = signStuId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getHomeworkStuId() {
        return homeworkStuId;
    }

    public void setHomeworkStuId(String homeworkStuId) {
        this.homeworkStuId = homeworkStuId;
    }

    public String getExamStuId() {
        return examStuId;
    }

    public void setExamStuId(String examStuId) {
        this.examStuId = examStuId;
    }


    public String getOpenClassId() {
        return openClassId;
    }

    public void setOpenClassId(String openClassId) {
        this.openClassId = openClassId;
    }

    public boolean isShowCheckBox() {
        return showCheckBox;
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    public String getAvatarUrlDoNotUse() {
        return avatarUrlDoNotUse;
    }

    public void setAvatarUrlDoNotUse(String avatarUrlDoNotUse) {
        this.avatarUrlDoNotUse = avatarUrlDoNotUse;
    }

    @Override
    public String toString() {
        // Omits StuGroupId, openClassId, avatarUrlDoNotUse and showCheckBox, so two instances can
        // print identically while differing in those fields.
        return "BeanMemberInfo{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", stuNo='" + stuNo + '\'' +
                ", mobile='" + mobile + '\'' +
                ", qq='" + qq + '\'' +
                ", avator='" + avator + '\'' +
                ", dateCreated='" + dateCreated + '\'' +
                ", type=" + type +
                ", signStuId='" + signStuId + '\'' +
                ", isChecked=" + isChecked +
                ", performanceFlag=" + performanceFlag +
                ", performanceScore='" + performanceScore + '\'' +
                ", index=" + index +
                ", className='" + className + '\'' +
                ", score='" + score + '\'' +
                ", count='" + count + '\'' +
                ", isScore=" + isScore +
                ", time='" + time + '\'' +
                ", homeworkStuId='" + homeworkStuId + '\'' +
                ", examStuId='" + examStuId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id and then StuGroupId, which is not declaration order. The Parcel constructor
        // below must read in this exact sequence with matching calls (writeString/readString,
        // writeInt/readInt, writeByte/readByte), otherwise every later field is read from the
        // wrong position.
        dest.writeString(this.id);
        dest.writeString(this.StuGroupId);
        dest.writeString(this.name);
        dest.writeString(this.stuNo);
        dest.writeString(this.mobile);
        dest.writeString(this.qq);
        dest.writeString(this.avator);
        // avatarUrlDoNotUse is still parceled, so removing it means deleting it from the reader at
        // the same position as well.
        dest.writeString(this.avatarUrlDoNotUse);
        dest.writeString(this.dateCreated);
        dest.writeInt(this.type);
        dest.writeString(this.signStuId);
        // Each boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showCheckBox ? (byte) 1 : (byte) 0);
        dest.writeByte(this.performanceFlag ? (byte) 1 : (byte) 0);
        dest.writeString(this.performanceScore);
        dest.writeInt(this.index);
        dest.writeString(this.className);
        dest.writeString(this.score);
        dest.writeString(this.count);
        dest.writeInt(this.isScore);
        dest.writeString(this.time);
        dest.writeString(this.homeworkStuId);
        dest.writeString(this.examStuId);
        dest.writeString(this.openClassId);
    }

    /**
     * Reads values in the order writeToParcel wrote them: the first readString yields id, the
     * second StuGroupId, and so on down to openClassId.
     */
    protected BeanMemberInfo(Parcel in) {
        this.id = in.readString();
        this.StuGroupId = in.readString();
        this.name = in.readString();
        this.stuNo = in.readString();
        this.mobile = in.readString();
        this.qq = in.readString();
        this.avator = in.readString();
        this.avatarUrlDoNotUse = in.readString();
        this.dateCreated = in.readString();
        this.type = in.readInt();
        this.signStuId = in.readString();
        // Any nonzero byte is taken as true, matching the 1/0 written above.
        this.isChecked = in.readByte() != 0;
        this.showCheckBox = in.readByte() != 0;
        this.performanceFlag = in.readByte() != 0;
        this.performanceScore = in.readString();
        this.index = in.readInt();
        this.className = in.readString();
        this.score = in.readString();
        this.count = in.readString();
        this.isScore = in.readInt();
        this.time = in.readString();
        this.homeworkStuId = in.readString();
        this.examStuId = in.readString();
        this.openClassId = in.readString();
    }

    /**
     * The Android runtime uses this to rebuild single instances and arrays of this type from a
     * Parcel; the Parcelable contract requires the field name CREATOR.
     */
    public static final Parcelable.Creator<BeanMemberInfo> CREATOR = new Parcelable.Creator<BeanMemberInfo>() {
        @Override
        public BeanMemberInfo createFromParcel(Parcel source) {
            return new BeanMemberInfo(source);
        }

        @Override
        public BeanMemberInfo[] newArray(int size) {
            return new BeanMemberInfo[size];
        }
    };

    //  "   signType  0:缺勤    1:已签到    2:迟到       3:事假        4:早退 5:病假   6:公假"
    public String getSignTypeText(int type) {
        // Uses only the argument, not this object's type field. For example getSignTypeText(2)
        // returns 迟到, and getSignTypeText(7), like any code outside 0 to 6, falls to the default
        // and returns 未知.
        String text;
        switch (type) {
            case 0:
                text = "缺勤";
                break;
            case 1:
                text = "已签到";
                break;
            case 2:
                text = "迟到";
                break;
            case 3:
                text = "事假";
                break;
            case 4:
                text = "早退";
                break;
            case 5:
                text = "病假";
                break;
            case 6:
                text = "公假";
                break;
            default:
                text = "未知";
                break;
        }
        return text;
    }

}
