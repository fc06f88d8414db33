/*
 * Holds a response made of a numeric code, a message, hkPageSize and a list of BeanStuListHomework
 * entries, each a flat set of strings, ints and booleans with getters and setters. Both the outer
 * class and the nested entry implement Parcelable, so the whole response can travel in an Intent
 * or Bundle and be rebuilt on the other side. The outer writeToParcel hands the list to
 * writeTypedList, which calls each entry's writeToParcel in turn. The outer Parcel constructor
 * rebuilds the list through the entry's CREATOR. In both classes the write order and the read
 * order must stay identical, field for field.
 */
package com.seltavex.compentservice.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Every field stays at its Java default (0 or null) until a setter or the Parcel constructor fills
 * it.
 */
public class BeanStuListHomeworkBase implements Parcelable {

    /**
     * code and msg are only stored and parceled here; nothing in this class checks their values.
     */
    private int code;
    private String msg;
    private int hkPageSize;
    /**
     * May be null: writeTypedList then writes a length of -1, and createTypedArrayList reads that
     * back as null rather than an empty list, so callers need a null check after unparceling as
     * well as before.
     */
    private List<BeanStuListHomework> homeworkList;

    public int getHkPageSize() {
        return hkPageSize;
    }

    public void setHkPageSize(int hkPageSize) {
        this.hkPageSize = hkPageSize;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }



    public List<BeanStuListHomework> getHomeworkList() {
        return homeworkList;
    }

    public void setHomeworkList(List<BeanStuListHomework> homeworkList) {
        this.homeworkList = homeworkList;
    }

    /**
     * Its parcel layout is a fixed sequence of 22 values: 9 strings, 11 ints and 2 booleans stored
     * as bytes. No count or version marker is written, so the code's write order is the only
     * description of the layout.
     */
    public static class BeanStuListHomework implements Parcelable {
        /**
         * Static, so it is neither parceled nor part of any instance's state.
         */
        public static final String TAG = "BeanStuListHomework";

        private boolean continueDo;

        private String homeworkId;
        private String homeworkTermTimeId;
        private String title;
        private int homeworkType;
        private int ztWay;
        private String remark;
        /**
         * startDate and endDate are kept as the strings given; nothing here parses or compares
         * them.
         */
        private String startDate;
        private String endDate;
        private int readStuCount;
        private int unReadStuCount;
        private int unSubmitCount;
        private int replyCount;
        private int stuAnwerHomeworkCount;
        private String stuHomeworkState;
        /**
         * Exposed through two accessor pairs, isIsTakeHomework/setIsTakeHomework and
         * isTakeHomework/setTakeHomework, which both read and write this one field, so each pair
         * sees changes made through the other.
         */
        private boolean isTakeHomework;
        /**
         * isSetTime, isForbid and IsGrouped are ints, not booleans, and are parceled as full ints,
         * so any value, not only 0 and 1, survives a round trip.
         */
        private int isSetTime;
        private int isForbid;
        private int IsGrouped;
        private String openClassId;
        private String courseOpenId;
        private int isShowStuEva;

        public boolean isContinueDo() {
            return continueDo;
        }

        public void setContinueDo(boolean continueDo) {
            this.continueDo = continueDo;
        }

        public String getHomeworkId() {
            return homeworkId;
        }

        public void setHomeworkId(String homeworkId) {
            this.homeworkId = homeworkId;
        }

        public String getHomeworkTermTimeId() {
            return homeworkTermTimeId;
        }

        public void setHomeworkTermTimeId(String homeworkTermTimeId) {
            this.homeworkTermTimeId = homeworkTermTimeId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getHomeworkType() {
            return homeworkType;
        }

        public void setHomeworkType(int homeworkType) {
            this.homeworkType = homeworkType;
        }

        public int getZtWay() {
            return ztWay;
        }

        public void setZtWay(int ztWay) {
            this.ztWay = ztWay;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public int getReadStuCount() {
            return readStuCount;
        }

        public void setReadStuCount(int readStuCount) {
            this.readStuCount = readStuCount;
        }

        public int getUnReadStuCount() {
            return unReadStuCount;
        }

        public void setUnReadStuCount(int unReadStuCount) {
            this.unReadStuCount = unReadStuCount;
        }

        public int getUnSubmitCount() {
            return unSubmitCount;
        }

        public void setUnSubmitCount(int unSubmitCount) {
            this.unSubmitCount = unSubmitCount;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

        public int getStuAnwerHomeworkCount() {
            return stuAnwerHomeworkCount;
        }

        public void setStuAnwerHomeworkCount(int stuAnwerHomeworkCount) {
            this.stuAnwerHomeworkCount = stuAnwerHomeworkCount;
        }

        public String getStuHomeworkState() {
            return stuHomeworkState;
        }

        public void setStuHomeworkState(String stuHomeworkState) {
            this.stuHomeworkState = stuHomeworkState;
        }

        /**
         * Same field as isTakeHomework() further down; see the comment on the field.
         */
        public boolean isIsTakeHomework() {
            return isTakeHomework;
        }

        public void setIsTakeHomework(boolean isTakeHomework) {
            this.isTakeHomework = isTakeHomework;
        }

        public int getIsSetTime() {
            return isSetTime;
        }

        public void setIsSetTime(int isSetTime) {
            this.isSetTime = isSetTime;
        }

        public int getIsForbid() {
            return isForbid;
        }

        public void setIsForbid(int isForbid) {
            this.isForbid = isForbid;
        }

        public int getIsGrouped() {
            return IsGrouped;
        }

        /**
         * Assigns without this. because the parameter is named grouped and does not shadow the
         * capitalised IsGrouped field.
         */
        public void setIsGrouped(int grouped) {
            IsGrouped = grouped;
        }

        public String getOpenClassId() {
            return openClassId;
        }

        public void setOpenClassId(String openClassId) {
            this.openClassId = openClassId;
        }

        public String getCourseOpenId() {
            return courseOpenId;
        }

        public void setCourseOpenId(String courseOpenId) {
            this.courseOpenId = courseOpenId;
        }

        /**
         * Second accessor pair for the isTakeHomework field.
         */
        public boolean isTakeHomework() {
            return isTakeHomework;
        }

        public void setTakeHomework(boolean takeHomework) {
            isTakeHomework = takeHomework;
        }

        public int getIsShowStuEva() {
            return isShowStuEva;
        }

        public void setIsShowStuEva(int isShowStuEva) {
            this.isShowStuEva = isShowStuEva;
        }

        /**
         * Leaves every field at its default: null strings, 0 ints and false booleans.
         */
        public BeanStuListHomework() {
        }

        /**
         * Must read in exactly the order writeToParcel writes: continueDo, then openClassId and
         * courseOpenId before homeworkId, which differs from the declaration order. Reading one
         * value out of place shifts every later read, so for example a readString placed where an
         * int was written would consume that int's bytes.
         */
        protected BeanStuListHomework(Parcel in) {
            // Any nonzero byte counts as true; writeToParcel only ever writes 1 or 0.
            this.continueDo = in.readByte() != 0;
            this.openClassId = in.readString();
            this.courseOpenId = in.readString();
            this.homeworkId = in.readString();
            this.homeworkTermTimeId = in.readString();
            this.title = in.readString();
            this.homeworkType = in.readInt();
            this.ztWay = in.readInt();
            this.remark = in.readString();
            this.startDate = in.readString();
            this.endDate = in.readString();
            this.readStuCount = in.readInt();
            this.unReadStuCount = in.readInt();
            this.unSubmitCount = in.readInt();
            this.replyCount = in.readInt();
            this.stuAnwerHomeworkCount = in.readInt();
            this.stuHomeworkState = in.readString();
            this.isTakeHomework = in.readByte() != 0;
            this.isSetTime = in.readInt();
            this.isForbid = in.readInt();
            this.IsGrouped = in.readInt();
            this.isShowStuEva = in.readInt();
        }

        /**
         * The flag argument is not used. Every field is written unconditionally, nulls included,
         * because writeString accepts null and readString returns it as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flag) {
            dest.writeByte(continueDo?(byte)1:(byte)0);
            dest.writeString(openClassId);
            dest.writeString(courseOpenId);
            dest.writeString(homeworkId);
            dest.writeString(homeworkTermTimeId);
            dest.writeString(title);
            dest.writeInt(homeworkType);
            dest.writeInt(ztWay);
            dest.writeString(remark);
            dest.writeString(startDate);
            dest.writeString(endDate);
            dest.writeInt(readStuCount);
            dest.writeInt(unReadStuCount);
            dest.writeInt(unSubmitCount);
            dest.writeInt(replyCount);
            dest.writeInt(stuAnwerHomeworkCount);
            dest.writeString(stuHomeworkState);
            dest.writeByte(isTakeHomework?(byte)1:(byte)0);
            dest.writeInt(isSetTime);
            dest.writeInt(isForbid);
            dest.writeInt(IsGrouped);
            dest.writeInt(isShowStuEva);

        }

        /**
         * The outer Parcel constructor's createTypedArrayList uses this to build each entry
         * through the protected constructor. newArray only allocates an array of nulls of the
         * given size.
         */
        public final static Creator<BeanStuListHomework> CREATOR = new Creator<BeanStuListHomework>() {
            @Override
            public BeanStuListHomework createFromParcel(final Parcel source) {
                return new BeanStuListHomework(source);
            }

            @Override
            public BeanStuListHomework[] newArray(final int size) {
                return new BeanStuListHomework[size];
            }
        };

        /**
         * Returns 0 because no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }



    }


    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Writes code, msg, the list and then hkPageSize. The Parcel constructor below reads the same
     * four values in the same order, so a new field must go in at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        // For each element, writeTypedList writes the size, then a presence marker, then that
        // element's own writeToParcel output, so a null element comes back as null.
        dest.writeTypedList(this.homeworkList);
        dest.writeInt(this.hkPageSize);
    }

    public BeanStuListHomeworkBase() {
    }

    protected BeanStuListHomeworkBase(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        // Rebuilds each entry through BeanStuListHomework.CREATOR, which calls the protected entry
        // constructor.
        this.homeworkList = in.createTypedArrayList(BeanStuListHomework.CREATOR);
        this.hkPageSize = in.readInt();
    }

    /**
     * Parcelable requires a static field with the name CREATOR; it is used when this object is
     * read back with readParcelable or out of a Bundle.
     */
    public static final Parcelable.Creator<BeanStuListHomeworkBase> CREATOR = new Parcelable.Creator<BeanStuListHomeworkBase>() {
        @Override
        public BeanStuListHomeworkBase createFromParcel(Parcel source) {
            return new BeanStuListHomeworkBase(source);
        }

        @Override
        public BeanStuListHomeworkBase[] newArray(int size) {
            return new BeanStuListHomeworkBase[size];
        }
    };
}
