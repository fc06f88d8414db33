/*
 * Wraps a result carrying a status code, a message and a list of face teach entries, and both
 * levels are Parcelable. The outer writeToParcel stores code and msg and then the list through
 * writeTypedList. The Parcel constructor reads them back in that order and rebuilds each entry
 * with BeanStuFaceTeach.CREATOR. Each entry holds ids, course and class names, a title, dates, a
 * section and an address as strings, followed by two ints: state and mFilterType.
 */
package com.seltavex.compentservice.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BeanStuFaceTeachBase implements Parcelable {

    private int code;
    private String msg;
    /**
     * The list may be null. It then goes through the parcel as null and comes back as null, not as
     * an empty list.
     */
    private List<BeanStuFaceTeach> dataList;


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

    public List<BeanStuFaceTeach> getDataList() {
        return dataList;
    }

    public void setDataList(List<BeanStuFaceTeach> dataList) {
        this.dataList = dataList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeTypedList(this.dataList);
    }

    public BeanStuFaceTeachBase() {
    }

    protected BeanStuFaceTeachBase(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        // createTypedArrayList builds an ArrayList by calling BeanStuFaceTeach.CREATOR once per
        // stored entry.
        this.dataList = in.createTypedArrayList(BeanStuFaceTeach.CREATOR);
    }

    /**
     * Android's Parcelable contract requires this CREATOR to rebuild the wrapper from a Parcel.
     */
    public static final Creator<BeanStuFaceTeachBase> CREATOR = new Creator<BeanStuFaceTeachBase>() {
        @Override
        public BeanStuFaceTeachBase createFromParcel(Parcel source) {
            return new BeanStuFaceTeachBase(source);
        }

        @Override
        public BeanStuFaceTeachBase[] newArray(int size) {
            return new BeanStuFaceTeachBase[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    public static class BeanStuFaceTeach implements Parcelable {
        public static final String TAG = "BeanStuFaceTeach";

        private String Id;
        private String courseOpenId;
        private String courseName;
        private String className;
        private String Title;
        private String openClassId;
        private String dateCreated;
        private String teachDate;
        private String classSection;
        private String Address;
        private int state;
        /**
         * mFilterType has no counterpart in the other string fields. It is still parcelled, last
         * after state, so its value survives a round trip.
         */
        private int mFilterType;

        public int getmFilterType() {
            return mFilterType;
        }

        public void setmFilterType(int filterType) {
            this.mFilterType = filterType;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getCourseOpenId() {
            return courseOpenId;
        }

        public void setCourseOpenId(String courseOpenId) {
            this.courseOpenId = courseOpenId;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getOpenClassId() {
            return openClassId;
        }

        public void setOpenClassId(String openClassId) {
            this.openClassId = openClassId;
        }

        public String getDateCreated() {
            return dateCreated;
        }

        public void setDateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
        }

        public String getTeachDate() {
            return teachDate;
        }

        public void setTeachDate(String teachDate) {
            this.teachDate = teachDate;
        }

        public String getClassSection() {
            return classSection;
        }

        public void setClassSection(String classSection) {
            this.classSection = classSection;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The ten strings are written in declaration order, followed by the two ints, and
            // BeanStuFaceTeach(Parcel) reads them in the same order.
            dest.writeString(this.Id);
            dest.writeString(this.courseOpenId);
            dest.writeString(this.courseName);
            dest.writeString(this.className);
            dest.writeString(this.Title);
            dest.writeString(this.openClassId);
            dest.writeString(this.dateCreated);
            dest.writeString(this.teachDate);
            dest.writeString(this.classSection);
            dest.writeString(this.Address);
            // state and mFilterType are both ints. If they were swapped on only one side, no error
            // would occur, but the two values would silently trade places.
            dest.writeInt(this.state);
            dest.writeInt(this.mFilterType);
        }

        public BeanStuFaceTeach() {
        }

        /**
         * Reads each value at the position where writeToParcel stored it. Any string the writer
         * stored as null comes back as null.
         */
        protected BeanStuFaceTeach(Parcel in) {
            this.Id = in.readString();
            this.courseOpenId = in.readString();
            this.courseName = in.readString();
            this.className = in.readString();
            this.Title = in.readString();
            this.openClassId = in.readString();
            this.dateCreated = in.readString();
            this.teachDate = in.readString();
            this.classSection = in.readString();
            this.Address = in.readString();
            this.state = in.readInt();
            this.mFilterType = in.readInt();
        }

        /**
         * The outer Parcel constructor calls this CREATOR through createTypedArrayList to build
         * each entry of dataList.
         */
        public static final Creator<BeanStuFaceTeach> CREATOR = new Creator<BeanStuFaceTeach>() {
            @Override
            public BeanStuFaceTeach createFromParcel(Parcel source) {
                return new BeanStuFaceTeach(source);
            }

            @Override
            public BeanStuFaceTeach[] newArray(int size) {
                // Returns an array of the given size whose slots are all null.
                return new BeanStuFaceTeach[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
