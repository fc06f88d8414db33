/*
 * Holds one page of a course-list response: a status code, page number, message and a list of
 * courses, each with ids, title, cover, progress and study figures. Both classes are Android
 * Parcelables, so they can travel in Bundles or Intents. The outer writeToParcel writes its list
 * through each course's own writeToParcel, and the protected Parcel constructor rebuilds that list
 * with the course CREATOR. Reading must follow the exact order of writing, field by field, in both
 * classes.
 */
package com.rallevel.app_icve.app.maindetail.course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BeanIcveMyCourseBase implements Parcelable {

    private int code;
    private int page;
    private String Msg;
    private List<BeanIcveCourse> list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<BeanIcveCourse> getList() {
        return list;
    }

    public void setList(List<BeanIcveCourse> list) {
        this.list = list;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, so no special contents flag is
        // needed.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order code, page, Msg, list is the parcel layout. The Parcel constructor below reads
        // the same four values in the same order, so reordering only one side would make every
        // later read pick up the wrong bytes.
        dest.writeInt(this.code);
        dest.writeInt(this.page);
        dest.writeString(this.Msg);
        // Each course is written by BeanIcveCourse.writeToParcel, so adding a course field means
        // changing that nested class, not this method.
        dest.writeTypedList(this.list);
    }

    public BeanIcveMyCourseBase() {
    }

    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel; CREATOR uses it.
     */
    protected BeanIcveMyCourseBase(Parcel in) {
        this.code = in.readInt();
        this.page = in.readInt();
        this.Msg = in.readString();
        // The course CREATOR has to be passed so the typed list reads back BeanIcveCourse objects
        // with their own field order.
        this.list = in.createTypedArrayList(BeanIcveCourse.CREATOR);
    }

    /**
     * Android looks up this static CREATOR field by name when unparcelling, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<BeanIcveMyCourseBase> CREATOR = new Parcelable.Creator<BeanIcveMyCourseBase>() {
        @Override
        public BeanIcveMyCourseBase createFromParcel(Parcel source) {
            return new BeanIcveMyCourseBase(source);
        }

        @Override
        public BeanIcveMyCourseBase[] newArray(int size) {
            // Array slots stay null until filled.
            return new BeanIcveMyCourseBase[size];
        }
    };

    /**
     * One course entry in the list. SCHEDULE, studyhours and StudyScore are doubles and CourseType
     * and sch are ints, so their parcel writes use writeDouble and writeInt to match.
     */
    public static class BeanIcveCourse implements Parcelable {
        public static final String TAG = "BeanIcveCourse";

        private String id;
        private String title;
        private String cover;
        private double SCHEDULE;
        private String userid;
        private int CourseType;
        private String DateCreated;
        private String unitname;
        private double studyhours;
        private double StudyScore;
        private int sch;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public double getSCHEDULE() {
            return SCHEDULE;
        }

        public void setSCHEDULE(double SCHEDULE) {
            this.SCHEDULE = SCHEDULE;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public int getCourseType() {
            return CourseType;
        }

        public void setCourseType(int CourseType) {
            this.CourseType = CourseType;
        }

        public String getDateCreated() {
            return DateCreated;
        }

        public void setDateCreated(String DateCreated) {
            this.DateCreated = DateCreated;
        }

        public String getUnitname() {
            return unitname;
        }

        public void setUnitname(String unitname) {
            this.unitname = unitname;
        }

        public double getStudyhours() {
            return studyhours;
        }

        public void setStudyhours(double studyhours) {
            this.studyhours = studyhours;
        }

        public double getStudyScore() {
            return StudyScore;
        }

        public void setStudyScore(double StudyScore) {
            this.StudyScore = StudyScore;
        }

        public int getSch() {
            return sch;
        }

        public void setSch(int sch) {
            this.sch = sch;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Eleven values go out in declaration order, with strings, doubles and ints
            // interleaved. The Parcel constructor must read them with the same types in the same
            // order. For example, the double after cover is SCHEDULE, and reading an int there
            // would shift every later field.
            dest.writeString(this.id);
            dest.writeString(this.title);
            dest.writeString(this.cover);
            dest.writeDouble(this.SCHEDULE);
            dest.writeString(this.userid);
            dest.writeInt(this.CourseType);
            dest.writeString(this.DateCreated);
            dest.writeString(this.unitname);
            dest.writeDouble(this.studyhours);
            dest.writeDouble(this.StudyScore);
            dest.writeInt(this.sch);
        }

        public BeanIcveCourse() {
        }

        /**
         * Mirrors writeToParcel, so a field added there needs a matching read at the same position
         * here.
         */
        protected BeanIcveCourse(Parcel in) {
            this.id = in.readString();
            this.title = in.readString();
            this.cover = in.readString();
            this.SCHEDULE = in.readDouble();
            this.userid = in.readString();
            this.CourseType = in.readInt();
            this.DateCreated = in.readString();
            this.unitname = in.readString();
            this.studyhours = in.readDouble();
            this.StudyScore = in.readDouble();
            this.sch = in.readInt();
        }

        /**
         * The outer class passes this to createTypedArrayList, and the platform finds it by name.
         */
        public static final Creator<BeanIcveCourse> CREATOR = new Creator<BeanIcveCourse>() {
            @Override
            public BeanIcveCourse createFromParcel(Parcel source) {
                return new BeanIcveCourse(source);
            }

            @Override
            public BeanIcveCourse[] newArray(int size) {
                return new BeanIcveCourse[size];
            }
        };
    }
}
