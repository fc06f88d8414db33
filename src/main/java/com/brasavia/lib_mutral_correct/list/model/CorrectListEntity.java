/*
 * Holds one row of a correction list as plain fields with getters and setters, and lets that row
 * be passed between Android components as a Parcelable. Three getters, for the answer, create and
 * end times, replace a null or zero-length value with TimeUtils.getNowString() on first read and
 * store it, so every later read returns that same string. writeToParcel and the Parcel constructor
 * must handle the same fields in the same order and with the same types. CREATOR uses that
 * constructor to rebuild instances on the receiving side.
 */
package com.brasavia.lib_mutral_correct.list.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.drabelia.mkbase.utils.TimeUtils;

public class CorrectListEntity implements Parcelable {

    /**
     * Declared first but written to and read from the parcel last, after teaid; the parcel layout
     * follows writeToParcel, not the declaration order, and it is kept apart from revise_state.
     */
    private int isRevise;
    private String stuid;
    private String correct_name;
    private String hw_type_code;
    private String tea_name;
    private String anwser_time;
    private String workid;
    private String correct_time;
    private String bankid;
    private String cardid;
    private int rowNum;
    private String bank_name;
    private String revise_time;
    private String id;
    private int hw_type;
    private String correctid;
    private String create_time;
    private String submit_time;
    private int issubmit;
    private String end_time;
    private String work_title;
    private String display_name;
    private int revise_state;
    private int correct_state;
    private String schoolid;
    private String teaid;
    private String ownHwId;

    public String getStuid() {
        return stuid;
    }

    public void setStuid(String stuid) {
        this.stuid = stuid;
    }

    public String getCorrect_name() {
        return correct_name;
    }

    public void setCorrect_name(String correct_name) {
        this.correct_name = correct_name;
    }

    public String getHw_type_code() {
        return hw_type_code;
    }

    public void setHw_type_code(String hw_type_code) {
        this.hw_type_code = hw_type_code;
    }

    public String getTea_name() {
        return tea_name;
    }

    public void setTea_name(String tea_name) {
        this.tea_name = tea_name;
    }

    public String getAnwser_time() {
        // TextUtils.isEmpty is true for both null and zero length, so either case gets the current
        // time string. The getter writes it back into the field, so the first call fixes the value
        // that all later calls and any later writeToParcel see.
        if (TextUtils.isEmpty(anwser_time)) {
            anwser_time = TimeUtils.getNowString();
        }
        return anwser_time;
    }

    public void setAnwser_time(String anwser_time) {
        this.anwser_time = anwser_time;
    }

    public String getWorkid() {
        return workid;
    }

    public void setWorkid(String workid) {
        this.workid = workid;
    }

    public String getCorrect_time() {
        return correct_time;
    }

    public void setCorrect_time(String correct_time) {
        this.correct_time = correct_time;
    }

    public String getBankid() {
        return bankid;
    }

    public void setBankid(String bankid) {
        this.bankid = bankid;
    }

    public String getCardid() {
        return cardid;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }

    public int getRowNum() {
        return rowNum;
    }

    public void setRowNum(int rowNum) {
        this.rowNum = rowNum;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getRevise_time() {
        return revise_time;
    }

    public void setRevise_time(String revise_time) {
        this.revise_time = revise_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getHw_type() {
        return hw_type;
    }

    public void setHw_type(int hw_type) {
        this.hw_type = hw_type;
    }

    public String getCorrectid() {
        return correctid;
    }

    public void setCorrectid(String correctid) {
        this.correctid = correctid;
    }

    public String getCreate_time() {
        // The same lazy fill as the answer time: an empty create time becomes the time of the
        // first read and stays fixed after that.
        if (TextUtils.isEmpty(create_time)) {
            create_time = TimeUtils.getNowString();
        }
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getSubmit_time() {
        return submit_time;
    }

    public void setSubmit_time(String submit_time) {
        this.submit_time = submit_time;
    }

    public int getIssubmit() {
        return issubmit;
    }

    public void setIssubmit(int issubmit) {
        this.issubmit = issubmit;
    }

    public String getEnd_time() {
        // An empty end time is likewise filled and stored on first read, so the end time can equal
        // the moment the row was first displayed or parcelled.
        if (TextUtils.isEmpty(end_time)) {
            end_time = TimeUtils.getNowString();
        }
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getWork_title() {
        return work_title;
    }

    public void setWork_title(String work_title) {
        this.work_title = work_title;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public int getRevise_state() {
        return revise_state;
    }

    public void setRevise_state(int revise_state) {
        this.revise_state = revise_state;
    }

    public int getCorrect_state() {
        return correct_state;
    }

    public void setCorrect_state(int correct_state) {
        this.correct_state = correct_state;
    }

    public String getSchoolid() {
        return schoolid;
    }

    public void setSchoolid(String schoolid) {
        this.schoolid = schoolid;
    }

    public String getTeaid() {
        return teaid;
    }

    public void setTeaid(String teaid) {
        this.teaid = teaid;
    }

    public int getIsRevise() {
        return isRevise;
    }

    public void setIsRevise(int isRevise) {
        this.isRevise = isRevise;
    }

    public String getOwnHwId() {
        return ownHwId;
    }

    public void setOwnHwId(String ownHwId) {
        this.ownHwId = ownHwId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only strings and ints and no special objects such
        // as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw fields, not the getters, so an unread empty time travels as it is and the
        // receiving copy fills it with its own current time on first read. Reading must follow
        // this exact sequence: writing rowNum before cardid, for example, would make the reader
        // take an int where it expects a string and shift every value after it.
        dest.writeString(this.stuid);
        dest.writeString(this.correct_name);
        dest.writeString(this.hw_type_code);
        dest.writeString(this.tea_name);
        dest.writeString(this.anwser_time);
        dest.writeString(this.workid);
        dest.writeString(this.correct_time);
        dest.writeString(this.bankid);
        dest.writeString(this.cardid);
        dest.writeInt(this.rowNum);
        dest.writeString(this.bank_name);
        dest.writeString(this.revise_time);
        dest.writeString(this.id);
        dest.writeInt(this.hw_type);
        dest.writeString(this.correctid);
        dest.writeString(this.create_time);
        dest.writeString(this.submit_time);
        dest.writeInt(this.issubmit);
        dest.writeString(this.end_time);
        dest.writeString(this.work_title);
        dest.writeString(this.display_name);
        dest.writeInt(this.revise_state);
        dest.writeInt(this.correct_state);
        dest.writeString(this.schoolid);
        dest.writeString(this.teaid);
        dest.writeInt(this.isRevise);
        dest.writeString(this.ownHwId);
    }

    /**
     * Leaves all strings null and all ints 0, so the three time getters will fill their fields on
     * first read.
     */
    public CorrectListEntity() {
    }

    /**
     * Reads in the same order and with the same types as writeToParcel. It is protected so that
     * CREATOR, and subclasses, can rebuild an instance from a parcel.
     */
    protected CorrectListEntity(Parcel in) {
        this.stuid = in.readString();
        this.correct_name = in.readString();
        this.hw_type_code = in.readString();
        this.tea_name = in.readString();
        this.anwser_time = in.readString();
        this.workid = in.readString();
        this.correct_time = in.readString();
        this.bankid = in.readString();
        this.cardid = in.readString();
        this.rowNum = in.readInt();
        this.bank_name = in.readString();
        this.revise_time = in.readString();
        this.id = in.readString();
        this.hw_type = in.readInt();
        this.correctid = in.readString();
        this.create_time = in.readString();
        this.submit_time = in.readString();
        this.issubmit = in.readInt();
        this.end_time = in.readString();
        this.work_title = in.readString();
        this.display_name = in.readString();
        this.revise_state = in.readInt();
        this.correct_state = in.readInt();
        this.schoolid = in.readString();
        this.teaid = in.readString();
        this.isRevise = in.readInt();
        this.ownHwId = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to unparcel the class; createFromParcel delegates
     * to the Parcel constructor.
     */
    public static final Creator<CorrectListEntity> CREATOR = new Creator<CorrectListEntity>() {
        @Override
        public CorrectListEntity createFromParcel(Parcel source) {
            return new CorrectListEntity(source);
        }

        @Override
        public CorrectListEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size, used when a typed array of these
            // rows is read from a parcel.
            return new CorrectListEntity[size];
        }
    };
}
