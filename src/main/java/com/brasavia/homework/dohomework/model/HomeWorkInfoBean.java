/*
 * Holds the summary of one homework assignment (ids, teacher, title, times, counts, correction and
 * revision states, subject) and lets it travel between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel must handle the same fields in the same order, because a
 * Parcel holds values without names. The CREATOR field is how the platform rebuilds an instance
 * from a Parcel. Apart from that, isEnglish is the only method with logic: it derives a yes/no
 * answer from subjectId.
 */
package com.brasavia.homework.dohomework.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class HomeWorkInfoBean implements Parcelable {

    private String workId;
    private String teaName;
    private int correctState;//0未批改，1已批改，2批改中
    private int hwDuration;
    private String anwserTime;
    private long endTimeStamp;
    private String shwId;
    private int isPublishAnswer;//是否发布
    private String endTime;
    private String title;
    private long anwserTimeStamp;
    private int quesCount;//总题数
    private String submitTime;
    private long submitTimeStamp;
    private int wrongCount;
    private int isRevise;//是否需要订正
    private int reviseState;//订正状态0未批改 1批改对 2批改错
    private int hwType;// 作业类型 1听听写 2背默写 3选择题 4解答题
    private int isSubmit;// 作业提交状态 0待完成 1作业待批改 2作业已批改
    private String hwTypeCode;
    private String subjectId;
    private int firstType;// 作业类型 1听听写 2背默写 3选择题 4解答题 5订正作业
    private float rightRate;
    private String remarks;//听写背默数据, json string
    /**
     * The "" defaults apply only to the no-arg constructor; the Parcel constructor overwrites them
     * with whatever was written, which is null if the sender had set null.
     */
    private String totalScore ="";//总分
    private String subjectName= "";//科目名称
    private int repulseNum = 0;//点赞数量
    private int photoConfig = 0;//听写背默拍照配置 0上传图片内容可选,1发布时需要上传拍照记录2.发布时需要添加对应图片 3发布时需要上传拍照记录前置
    public int getPhotoConfig() {
        return photoConfig;
    }
    public void setPhotoConfig(int photoConfig) {
        this.photoConfig = photoConfig;
    }

    public int getRepulseNum() {
        return repulseNum;
    }

    public void setRepulseNum(int repulseNum) {
        this.repulseNum = repulseNum;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * Leaves every field at its Java default (0, 0L, 0f, null) except totalScore and subjectName,
     * which start as "".
     */
    public HomeWorkInfoBean() {
    }

    /**
     * Reads values in write order, not declaration order: rightRate is read after remarks and
     * before isSubmit, matching writeToParcel. A new field must be appended at the same position
     * in both methods, or every later read shifts and gets the wrong value or type.
     */
    protected HomeWorkInfoBean(Parcel in) {
        workId = in.readString();
        teaName = in.readString();
        correctState = in.readInt();
        hwDuration = in.readInt();
        anwserTime = in.readString();
        endTimeStamp = in.readLong();
        shwId = in.readString();
        isPublishAnswer = in.readInt();
        endTime = in.readString();
        title = in.readString();
        anwserTimeStamp = in.readLong();
        quesCount = in.readInt();
        submitTime = in.readString();
        submitTimeStamp = in.readLong();
        wrongCount = in.readInt();
        isRevise = in.readInt();
        reviseState = in.readInt();
        hwType = in.readInt();
        hwTypeCode = in.readString();
        subjectId = in.readString();
        firstType = in.readInt();
        remarks = in.readString();
        rightRate = in.readFloat();
        isSubmit = in.readInt();
        totalScore = in.readString();
        subjectName = in.readString();
        repulseNum = in.readInt();
        photoConfig = in.readInt();
    }

    /**
     * The Parcelable contract needs a public static field named CREATOR; it rebuilds one bean via
     * the Parcel constructor, and newArray only allocates an array of null slots.
     */
    public static final Creator<HomeWorkInfoBean> CREATOR = new Creator<HomeWorkInfoBean>() {
        @Override
        public HomeWorkInfoBean createFromParcel(Parcel in) {
            return new HomeWorkInfoBean(in);
        }

        @Override
        public HomeWorkInfoBean[] newArray(int size) {
            return new HomeWorkInfoBean[size];
        }
    };

    public String getTeaName() {
        return teaName;
    }

    public void setTeaName(String teaName) {
        this.teaName = teaName;
    }

    public int getCorrectState() {
        return correctState;
    }

    public void setCorrectState(int correctState) {
        this.correctState = correctState;
    }

    public int getHwDuration() {
        return hwDuration;
    }

    public void setHwDuration(int hwDuration) {
        this.hwDuration = hwDuration;
    }

    public String getAnwserTime() {
        return anwserTime;
    }

    public void setAnwserTime(String anwserTime) {
        this.anwserTime = anwserTime;
    }

    public long getEndTimeStamp() {
        return endTimeStamp;
    }

    public void setEndTimeStamp(long endTimeStamp) {
        this.endTimeStamp = endTimeStamp;
    }

    public String getShwId() {
        return shwId;
    }

    public void setShwId(String shwId) {
        this.shwId = shwId;
    }

    public int getIsPublishAnswer() {
        return isPublishAnswer;
    }

    public void setIsPublishAnswer(int isPublishAnswer) {
        this.isPublishAnswer = isPublishAnswer;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getAnwserTimeStamp() {
        return anwserTimeStamp;
    }

    public void setAnwserTimeStamp(long anwserTimeStamp) {
        this.anwserTimeStamp = anwserTimeStamp;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public long getSubmitTimeStamp() {
        return submitTimeStamp;
    }

    public void setSubmitTimeStamp(long submitTimeStamp) {
        this.submitTimeStamp = submitTimeStamp;
    }

    public int getIsRevise() {
        return isRevise;
    }

    public void setIsRevise(int isRevise) {
        this.isRevise = isRevise;
    }

    public int getReviseState() {
        return reviseState;
    }

    public void setReviseState(int reviseState) {
        this.reviseState = reviseState;
    }

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public int getHwType() {
        return hwType;
    }

    public void setHwType(int hwType) {
        this.hwType = hwType;
    }

    public int getIsSubmit() {
        return isSubmit;
    }

    public void setIsSubmit(int isSubmit) {
        this.isSubmit = isSubmit;
    }

    public String getHwTypeCode() {
        return hwTypeCode;
    }

    public void setHwTypeCode(String hwTypeCode) {
        this.hwTypeCode = hwTypeCode;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public int getFirstType() {
        return firstType;
    }

    public void setFirstType(int firstType) {
        this.firstType = firstType;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    /**
     * Returns true when subjectId is null or empty. Otherwise it parses the id as an int and
     * matches it against 3, 12 or 25. For example, "12" gives true and "5" gives false. A
     * non-numeric id such as "abc" makes Integer.parseInt throw NumberFormatException, so callers
     * must keep subjectId numeric or empty.
     */
    public boolean isEnglish(){
        if (TextUtils.isEmpty(getSubjectId())) return true;
        // The string is parsed anew for each comparison, up to three times; the result is the same
        // each time.
        return Integer.parseInt(getSubjectId()) == 3 || Integer.parseInt(getSubjectId()) == 12 || Integer.parseInt(getSubjectId()) == 25;
    }

    public int getQuesCount() {
        return quesCount;
    }

    public void setQuesCount(int quesCount) {
        this.quesCount = quesCount;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }

    public float getRightRate() {
        return rightRate;
    }

    public void setRightRate(float rightRate) {
        this.rightRate = rightRate;
    }

    /**
     * Returns 0 because only strings and primitives are written, so the Parcel holds no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; every field is written unconditionally, even a null string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(workId);
        dest.writeString(teaName);
        dest.writeInt(correctState);
        dest.writeInt(hwDuration);
        dest.writeString(anwserTime);
        dest.writeLong(endTimeStamp);
        dest.writeString(shwId);
        dest.writeInt(isPublishAnswer);
        dest.writeString(endTime);
        dest.writeString(title);
        dest.writeLong(anwserTimeStamp);
        dest.writeInt(quesCount);
        dest.writeString(submitTime);
        dest.writeLong(submitTimeStamp);
        dest.writeInt(wrongCount);
        dest.writeInt(isRevise);
        dest.writeInt(reviseState);
        dest.writeInt(hwType);
        dest.writeString(hwTypeCode);
        dest.writeString(subjectId);
        dest.writeInt(firstType);
        dest.writeString(remarks);
        // rightRate comes after remarks and before isSubmit. The Parcel constructor reads it at
        // this same position.
        dest.writeFloat(rightRate);
        dest.writeInt(isSubmit);
        dest.writeString(totalScore);
        dest.writeString(subjectName);
        dest.writeInt(repulseNum);
        dest.writeInt(photoConfig);
    }
}
