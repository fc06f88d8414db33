/*
 * Holds one homework entry of a list as a mutable bean that Android can pass between components
 * through a Parcel. It can be built empty, from shwId alone, or from a full set of column values,
 * and every field then changes through plain setters. Five getters turn long timestamps into
 * display strings through TimeUtils.millis2String on first read and keep the result in a field, so
 * later timestamp changes are not reflected until the cached string is set to null. writeToParcel
 * and the Parcel constructor must move the fields in the same order and with the same types.
 */
package com.brasavia.homework.stuhomeworklist.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.drabelia.mkbase.utils.TimeUtils;

/**
 * Implements Parcelable: writeToParcel flattens an instance and CREATOR rebuilds it through the
 * protected Parcel constructor, so these three pieces must change together.
 */
public class HomeWorkListBean implements Parcelable {
    private int correctState;
    /**
     * 作业标题
     */
    private String workTitle;
    /**
     * 创建时间
     */
    private long createTimeStamp;
    private String bankName;

    /**
     * isSubmit and the other is-prefixed ints are stored and returned as given; nothing in this
     * class reads or checks their values.
     */
    private int isSubmit;
    private long anwserTimeStamp;
    private float totalScore;
    /**
     * 班级Id
     */
    private String classId;
    /**
     * 作业库Id
     */
    private String bankId;
    private String teaName;
    /**
     * createTime, endTime, anwserTime and sendTime are separate text fields; the formatting
     * getters below never read them, only the long stamps.
     */
    private String createTime;
    private int rowNum;
    private String shwId;
    private String anwserTime;
    private long endTimeStamp;
    private String teaId;
    private int isOver;
    private String endTime;
    private int isRevise;
    private int reviseState;
    private int hwType;
    private int isRepulse;
    private String workId;
    private String cardId;

    private int objOrSub;
    private int isPublishAnswer;
    /**
     * createTimeString, endTimeString, anwserTimeString, sendTimeString and startTimeString act as
     * caches: null means not yet formatted, and the matching getter fills the field on its first
     * call.
     */
    private String createTimeString;
    /**
     * Unlike the string fields around it, showCreateTime is never derived; it only changes through
     * its setter, the full constructor or the parcel.
     */
    private boolean showCreateTime;
    private String endTimeString;
    private String anwserTimeString;

    private int submitState;

    private String sendTime;
    private long sendTimeStamp;
    private String sendTimeString;

    private int submitType;

    private int correctType;

    private int isAutoSubmit;
    /**
     * remainingTime is only stored and parceled as a long; no method here counts it down.
     */
    private long remainingTime;

    private String totalLevel;

    /**
     * Both start at 0, the same as Java's int default; the full constructor overwrites firstType
     * but leaves isExpire at 0.
     */
    private int firstType = 0;
    private int isExpire = 0;

    private String hwTypeCode;
    private String startTimeString;

    /**
     * Starts as "2" in every constructor except the Parcel one, which replaces it with the written
     * string, null included.
     */
    private String reportConfigState = "2";

    /**
     * Leaves every field at its default, so the time getters on such an instance format a
     * timestamp of 0 unless the stamps are set first.
     */
    public HomeWorkListBean() {
    }

    /**
     * Sets shwId only; all other fields keep their defaults, as with the empty constructor.
     */
    public HomeWorkListBean(String shwId) {
        this.shwId = shwId;
    }

    /**
     * All columns of the greenDAO table, in the order of HomeWorkListBeanDao.Properties; used by
     * the DAO to build an entity from a row. workId, cardId, isExpire and reportConfigState are
     * not stored and keep their defaults.
     */
    public HomeWorkListBean(int correctState,
            String workTitle,
            long createTimeStamp,
            String bankName,
            int isSubmit,
            long anwserTimeStamp,
            float totalScore,
            String classId,
            String bankId,
            String teaName,
            String createTime,
            int rowNum,
            String shwId,
            String anwserTime,
            long endTimeStamp,
            String teaId,
            int isOver,
            String endTime,
            String sendTime,
            long sendTimeStamp,
            int objOrSub,
            int isPublishAnswer,
            int isRevise,
            int reviseState,
            int hwType,
            String hwTypeCode,
            String totalLevel,
            int isRepulse,
            int correctType,
            int isAutoSubmit,
            long remainingTime,
            String createTimeString,
            boolean showCreateTime,
            String endTimeString,
            String anwserTimeString,
            String sendTimeString,
            String startTimeString,
            int submitState,
            int submitType,
            int firstType) {
        // Copies each argument as given; a non-null cached time string passed here is returned by
        // its getter without formatting, while a null one is formatted on first read.
        this.correctState = correctState;
        this.workTitle = workTitle;
        this.createTimeStamp = createTimeStamp;
        this.bankName = bankName;
        this.isSubmit = isSubmit;
        this.anwserTimeStamp = anwserTimeStamp;
        this.totalScore = totalScore;
        this.classId = classId;
        this.bankId = bankId;
        this.teaName = teaName;
        this.createTime = createTime;
        this.rowNum = rowNum;
        this.shwId = shwId;
        this.anwserTime = anwserTime;
        this.endTimeStamp = endTimeStamp;
        this.teaId = teaId;
        this.isOver = isOver;
        this.endTime = endTime;
        this.sendTime = sendTime;
        this.sendTimeStamp = sendTimeStamp;
        this.objOrSub = objOrSub;
        this.isPublishAnswer = isPublishAnswer;
        this.isRevise = isRevise;
        this.reviseState = reviseState;
        this.hwType = hwType;
        this.hwTypeCode = hwTypeCode;
        this.totalLevel = totalLevel;
        this.isRepulse = isRepulse;
        this.correctType = correctType;
        this.isAutoSubmit = isAutoSubmit;
        this.remainingTime = remainingTime;
        this.createTimeString = createTimeString;
        this.showCreateTime = showCreateTime;
        this.endTimeString = endTimeString;
        this.anwserTimeString = anwserTimeString;
        this.sendTimeString = sendTimeString;
        this.startTimeString = startTimeString;
        this.submitState = submitState;
        this.submitType = submitType;
        this.firstType = firstType;
    }

    /**
     * Returns "2" unless a setter call or the parcel replaced the initial value.
     */
    public String getReportConfigState() {
        return reportConfigState;
    }

    public void setReportConfigState(String reportConfigState) {
        this.reportConfigState = reportConfigState;
    }

    /**
     * cardId is null until setCardId or the parcel gives it a value, since no constructor besides
     * the Parcel one assigns it.
     */
    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public int getObjOrSub() {
        return objOrSub;
    }

    public void setObjOrSub(int objOrSub) {
        this.objOrSub = objOrSub;
    }

    public int getIsPublishAnswer() {
        return isPublishAnswer;
    }

    public void setIsPublishAnswer(int isPublishAnswer) {
        this.isPublishAnswer = isPublishAnswer;
    }

    public int getCorrectState() {
        return correctState;
    }

    public void setCorrectState(int correctState) {
        this.correctState = correctState;
    }

    public String getWorkTitle() {
        return workTitle;
    }

    public void setWorkTitle(String workTitle) {
        this.workTitle = workTitle;
    }

    public long getCreateTimeStamp() {
        return createTimeStamp;
    }

    public void setCreateTimeStamp(long createTimeStamp) {
        this.createTimeStamp = createTimeStamp;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public int getIsSubmit() {
        return isSubmit;
    }

    public void setIsSubmit(int isSubmit) {
        this.isSubmit = isSubmit;
    }

    public long getAnwserTimeStamp() {
        return anwserTimeStamp;
    }

    public void setAnwserTimeStamp(long anwserTimeStamp) {
        this.anwserTimeStamp = anwserTimeStamp;
    }

    public float getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(float totalScore) {
        this.totalScore = totalScore;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getTeaName() {
        return teaName;
    }

    public void setTeaName(String teaName) {
        this.teaName = teaName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public String getTeaId() {
        return teaId;
    }

    public void setTeaId(String teaId) {
        this.teaId = teaId;
    }

    public int getIsOver() {
        return isOver;
    }

    public void setIsOver(int isOver) {
        this.isOver = isOver;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }


    public int getIsRevise() {
        return this.isRevise;
    }

    public void setIsRevise(int isRevise) {
        this.isRevise = isRevise;
    }

    public int getReviseState() {
        return this.reviseState;
    }

    public void setReviseState(int reviseState) {
        this.reviseState = reviseState;
    }

    public int getHwType() {
        return hwType;
    }

    public void setHwType(int hwType) {
        this.hwType = hwType;
    }

    public int getIsRepulse() {
        return this.isRepulse;
    }

    public void setIsRepulse(int isRepulse) {
        this.isRepulse = isRepulse;
    }

    /**
     * Like cardId, workId is only set through its setter or the parcel.
     */
    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    /**
     * Formats createTimeStamp with the date-only pattern on the first call and stores the text;
     * later calls return it even after setCreateTimeStamp changes the stamp.
     */
    public String getCreateTimeString() {
        if (createTimeString == null) {
            createTimeString = TimeUtils.millis2String(getCreateTimeStamp(), "yyyy-MM-dd");
        }
        return createTimeString;
    }

    /**
     * Setting null clears the cache so the next get formats createTimeStamp afresh; any non-null
     * text is returned as given.
     */
    public void setCreateTimeString(String createTimeString) {
        this.createTimeString = createTimeString;
    }

    public boolean isShowCreateTime() {
        return showCreateTime;
    }

    /**
     * Uses a pattern with hours and minutes, unlike the date-only create and send strings; like
     * the others it is computed once and then reused.
     */
    public String getEndTimeString() {
        if (endTimeString == null) {
            endTimeString = TimeUtils.millis2String(getEndTimeStamp(), "yyyy-MM-dd HH:mm");
        }
        return endTimeString;
    }

    public void setEndTimeString(String endTimeString) {
        this.endTimeString = endTimeString;
    }

    /**
     * Same lazy pattern as the end time, reading anwserTimeStamp.
     */
    public String getAnwserTimeString() {
        if (anwserTimeString == null) {
            anwserTimeString = TimeUtils.millis2String(getAnwserTimeStamp(), "yyyy-MM-dd HH:mm");
        }
        return anwserTimeString;
    }

    public void setAnwserTimeString(String anwserTimeString) {
        this.anwserTimeString = anwserTimeString;
    }

    public int getSubmitState() {
        return submitState;
    }

    public void setSubmitState(int submitState) {
        this.submitState = submitState;
    }

    public void setShowCreateTime(boolean showCreateTime) {
        this.showCreateTime = showCreateTime;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public long getSendTimeStamp() {
        return sendTimeStamp;
    }

    public void setSendTimeStamp(long sendTimeStamp) {
        this.sendTimeStamp = sendTimeStamp;
    }

    /**
     * Date-only text of sendTimeStamp, cached on first read like the other formatted times.
     */
    public String getSendTimeString() {
        if (sendTimeString == null) {
            sendTimeString = TimeUtils.millis2String(getSendTimeStamp(), "yyyy-MM-dd");
        }
        return sendTimeString;
    }

    /**
     * Built from sendTimeStamp, since the bean has no separate start stamp, using the pattern with
     * minutes, whereas getSendTimeString uses the date-only pattern on the same stamp. The parcel
     * does not carry this field, so a bean rebuilt from a parcel recomputes it here on first read.
     */
    public String getStartTimeString() {
        if (startTimeString == null) {
            startTimeString = TimeUtils.millis2String(getSendTimeStamp(), "yyyy-MM-dd HH:mm");
        }
        return startTimeString;
    }

    public void setSendTimeString(String sendTimeString) {
        this.sendTimeString = sendTimeString;
    }

    public String getHwTypeCode() {
        return hwTypeCode;
    }

    public void setHwTypeCode(String hwTypeCode) {
        this.hwTypeCode = hwTypeCode;
    }

    public String getTotalLevel() {
        return totalLevel;
    }

    public void setTotalLevel(String totalLevel) {
        this.totalLevel = totalLevel;
    }

    public int getSubmitType() {
        return submitType;
    }

    public void setSubmitType(int submitType) {
        this.submitType = submitType;
    }

    public int getCorrectType() {
        return correctType;
    }

    public void setCorrectType(int correctType) {
        this.correctType = correctType;
    }

    public int getIsAutoSubmit() {
        return isAutoSubmit;
    }

    public void setIsAutoSubmit(int isAutoSubmit) {
        this.isAutoSubmit = isAutoSubmit;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public int getFirstType() {
        return firstType;
    }

    public void setFirstType(int firstType) {
        this.firstType = firstType;
    }

    /**
     * isExpire is not among the full constructor's arguments, so it stays 0 unless set here or
     * read from a parcel.
     */
    public int getIsExpire() {
        return isExpire;
    }

    public void setIsExpire(int isExpire) {
        this.isExpire = isExpire;
    }

    /**
     * Returns 0 because none of the written values is a file descriptor, the only case that needs
     * a flag here.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel data carries no field names, so the Parcel constructor reads values back purely by
     * position; adding, removing or reordering a write here without the matching read there shifts
     * every later field. startTimeString is the one field left out.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.correctState);
        dest.writeString(this.workTitle);
        dest.writeLong(this.createTimeStamp);
        dest.writeString(this.bankName);
        dest.writeInt(this.isSubmit);
        dest.writeLong(this.anwserTimeStamp);
        dest.writeFloat(this.totalScore);
        dest.writeString(this.classId);
        dest.writeString(this.bankId);
        dest.writeString(this.teaName);
        dest.writeString(this.createTime);
        dest.writeInt(this.rowNum);
        dest.writeString(this.shwId);
        dest.writeString(this.anwserTime);
        dest.writeLong(this.endTimeStamp);
        dest.writeString(this.teaId);
        dest.writeInt(this.isOver);
        dest.writeString(this.endTime);
        dest.writeString(this.sendTime);
        dest.writeLong(this.sendTimeStamp);
        dest.writeInt(this.objOrSub);
        dest.writeInt(this.isPublishAnswer);
        dest.writeInt(this.isRevise);
        dest.writeInt(this.reviseState);
        dest.writeInt(this.hwType);
        dest.writeString(this.hwTypeCode);
        dest.writeString(this.totalLevel);
        dest.writeInt(this.isRepulse);

        dest.writeInt(this.correctType);
        dest.writeInt(this.isAutoSubmit);
        dest.writeLong(this.remainingTime);

        // Cached time strings go out as they are, nulls included, so the receiver shows the same
        // text the sender had or formats it itself if none was cached.
        dest.writeString(this.createTimeString);
        // Written as one byte, 1 for true and 0 for false, which the reader turns back with a
        // non-zero test.
        dest.writeByte(this.showCreateTime ? (byte) 1 : (byte) 0);
        dest.writeString(this.endTimeString);
        dest.writeString(this.anwserTimeString);
        dest.writeString(this.sendTimeString);
        dest.writeInt(this.submitState);
        dest.writeInt(this.submitType);

        dest.writeInt(this.firstType);
        dest.writeInt(this.isExpire);

        // These three are absent from the full constructor but still travel through the parcel, so
        // the receiver keeps any values set by setters.
        dest.writeString(this.workId);
        dest.writeString(this.cardId);

        dest.writeString(this.reportConfigState);
    }

    public void setStartTimeString(String startTimeString) {
        this.startTimeString = startTimeString;
    }

    /**
     * Reads exactly in writeToParcel's order. Field initializers run first, so reportConfigState
     * briefly holds "2" before the read replaces it, and startTimeString stays null until
     * getStartTimeString rebuilds it from the read sendTimeStamp.
     */
    protected HomeWorkListBean(Parcel in) {
        this.correctState = in.readInt();
        this.workTitle = in.readString();
        this.createTimeStamp = in.readLong();
        this.bankName = in.readString();
        this.isSubmit = in.readInt();
        this.anwserTimeStamp = in.readLong();
        this.totalScore = in.readFloat();
        this.classId = in.readString();
        this.bankId = in.readString();
        this.teaName = in.readString();
        this.createTime = in.readString();
        this.rowNum = in.readInt();
        this.shwId = in.readString();
        this.anwserTime = in.readString();
        this.endTimeStamp = in.readLong();
        this.teaId = in.readString();
        this.isOver = in.readInt();
        this.endTime = in.readString();
        this.sendTime = in.readString();
        this.sendTimeStamp = in.readLong();
        this.objOrSub = in.readInt();
        this.isPublishAnswer = in.readInt();
        this.isRevise = in.readInt();
        this.reviseState = in.readInt();
        this.hwType = in.readInt();
        this.hwTypeCode = in.readString();
        this.totalLevel = in.readString();
        this.isRepulse = in.readInt();
        this.correctType = in.readInt();
        this.isAutoSubmit = in.readInt();
        this.remainingTime = in.readLong();

        this.createTimeString = in.readString();
        // Any non-zero byte counts as true, matching the 1 or 0 written.
        this.showCreateTime = in.readByte() != 0;
        this.endTimeString = in.readString();
        this.anwserTimeString = in.readString();
        this.sendTimeString = in.readString();
        this.submitState = in.readInt();
        this.submitType = in.readInt();

        this.firstType = in.readInt();
        this.isExpire = in.readInt();

        this.workId = in.readString();
        this.cardId = in.readString();
        this.reportConfigState = in.readString();
    }

    /**
     * Android looks up this static field by name when unparceling; newArray returns an array of
     * the given size with every slot null.
     */
    public static final Creator<HomeWorkListBean> CREATOR = new Creator<HomeWorkListBean>() {
        @Override
        public HomeWorkListBean createFromParcel(Parcel source) {
            // Delegates to the protected constructor so the read order lives in one place.
            return new HomeWorkListBean(source);
        }

        @Override
        public HomeWorkListBean[] newArray(int size) {
            return new HomeWorkListBean[size];
        }
    };
}
