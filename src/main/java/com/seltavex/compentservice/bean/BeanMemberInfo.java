/*
 * Carries one member's record: ids, name, student number, contact and avatar strings, a sign-in
 * status code, list selection flags, performance score data, and homework or exam student ids. It
 * is Parcelable, so instances can be flattened into a Parcel and rebuilt from one. writeToParcel
 * and the Parcel constructor walk the same 24 fields in the same order. getSignTypeText turns a
 * status code supplied by the caller into display text.
 */
package com.seltavex.compentservice.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BeanMemberInfo implements Parcelable {

    // 签到类型 0=>缺勤 1=>签到 2=>迟到  3=>事假 4=>早退 5=>病假 6=>公假

    private String id;
    private String StuGroupId;
    private String name;
    private String stuNo;
    private String mobile;
    private String qq;
    private String avator;
    private String avatarUrlDoNotUse;
    private String dateCreated;
    /**
     * This field holds the sign-in code described above (0 to 6). getSignTypeText does not read
     * it; the caller passes a code in.
     */
    private int type;
    private String signStuId;//签到id
    /**
     * Starts false for both constructors. It and showCheckBox are plain per-item UI state that is
     * carried through the parcel as single bytes.
     */
    private boolean isChecked = false;
    private boolean showCheckBox;
    //------------------小组满分新增字段------------------------
    private boolean performanceFlag;
    /**
     * The performance score is kept as a String, not a number, and is parcelled with writeString.
     */
    private String performanceScore;
    private int index;

    //----
    private String className;
    private String score;
    private String count;
    /**
     * The flag is an int, not a boolean, so it is written and read with writeInt and readInt.
     */
    private int isScore;
    private String time;

    //学生反馈对应的更新表现分接口 stuId，值可能会为空，这里比较特殊  作业-homeworkid 考试-examid
    private String homeworkStuId;
    /**
     * Either id may be null. Parcel.writeString accepts null, and readString gives null back, so
     * the null survives a round trip.
     */
    private String examStuId;

    private String openClassId;



    public int getIsScore() {
        return isScore;
    }

    public void setIsScore(int isScore) {
        this.isScore = isScore;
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
        // The string lists most fields but leaves out StuGroupId, avatarUrlDoNotUse, showCheckBox
        // and openClassId.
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

    /**
     * 根据签到类型返回文字
     */
    public String getSignTypeText(int statePosition){
        // The default text is returned for any code outside 0 to 6. For example,
        // getSignTypeText(2) gives the late text, while 7 or -1 match no case and return the
        // default.
        String signType = "未知";
        switch (statePosition){
            case 0:
                signType = "缺勤";
                break;
            case 1:
                signType = "已签到";
                break;
            case 2:
                signType = "迟到";
                break;
            case 3:
                signType = "事假";
                break;
            case 4:
                signType = "早退";
                break;
            case 5:
                signType = "病假";
                break;
            case 6:
                signType = "公假";
                break;
        }
        return signType;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the parcel format. Each value written here must be read at the same
        // position by BeanMemberInfo(Parcel), and a new field must be added at the same point in
        // both methods.
        dest.writeString(this.id);
        dest.writeString(this.StuGroupId);
        dest.writeString(this.name);
        dest.writeString(this.stuNo);
        dest.writeString(this.mobile);
        dest.writeString(this.qq);
        dest.writeString(this.avator);
        dest.writeString(this.avatarUrlDoNotUse);
        dest.writeString(this.dateCreated);
        dest.writeInt(this.type);
        dest.writeString(this.signStuId);
        // Booleans travel as one byte, 1 for true and 0 for false. The reader restores them with
        // != 0.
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

    public BeanMemberInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote. If one field is skipped or reordered, every
     * later field is read from the wrong slot.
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
     * Android's Parcelable contract requires this CREATOR; Parcel reads such as readParcelable and
     * createTypedArrayList use it to rebuild instances.
     */
    public static final Creator<BeanMemberInfo> CREATOR = new Creator<BeanMemberInfo>() {
        @Override
        public BeanMemberInfo createFromParcel(Parcel source) {
            return new BeanMemberInfo(source);
        }

        @Override
        public BeanMemberInfo[] newArray(int size) {
            // Returns an array of the given size whose elements are all null.
            return new BeanMemberInfo[size];
        }
    };
}
