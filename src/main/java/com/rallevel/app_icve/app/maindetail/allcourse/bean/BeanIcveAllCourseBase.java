/*
 * Holds one page of course results, its paging numbers and a list of course entries, and lets both
 * the page and each entry travel inside Android Bundles and Parcels. Each class writes its fields
 * to a Parcel in a fixed order and reads them back in the same order in its protected Parcel
 * constructor, and the CREATOR objects call those constructors. The outer class writes its list as
 * a typed list and rebuilds it with the entry CREATOR, so the two classes must stay in step.
 */
package com.rallevel.app_icve.app.maindetail.allcourse.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BeanIcveAllCourseBase implements Parcelable {
    private int code;
    private String Msg;
    /**
     * IcveAllCourseFragment takes its current page from this value, so page 1 replaces the rows it
     * shows and any other value appends to them.
     */
    private int page;
    private String title;
    private int total;
    private int pageSize;
    /**
     * May be null; IcveAllCourseFragment treats a null list like a short page and turns load-more
     * off.
     */
    private List<BeanIcveAllCourse> list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<BeanIcveAllCourse> getList() {
        return list;
    }

    public void setList(List<BeanIcveAllCourse> list) {
        this.list = list;
    }

    public static class BeanIcveAllCourse implements Parcelable {
        public final static String TAG = "BeanIcveAllCourse";

        private String DateCreated;
        private String id;
        private String title;
        private String Cover;
        private String teacherdisplayname;
        private String unitname;
        /**
         * Held as a double and parcelled with writeDouble and readDouble, so the write and the
         * read must both keep that type.
         */
        private double StudyCount;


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
            return Cover;
        }

        public void setCover(String Cover) {
            this.Cover = Cover;
        }

        public double getStudyCount() {
            return StudyCount;
        }

        public void setStudyCount(double studyCount) {
            this.StudyCount = studyCount;
        }

        public String getDateCreated() {
            return DateCreated;
        }

        public void setDateCreated(String DateCreated) {
            this.DateCreated = DateCreated;
        }

        public String getTeacherdisplayname() {
            return teacherdisplayname;
        }

        public void setTeacherdisplayname(String TeacherDisplayname) {
            this.teacherdisplayname = TeacherDisplayname;
        }

        public String getUnitname() {
            return unitname;
        }

        public void setUnitname(String unitname) {
            this.unitname = unitname;
        }

        public BeanIcveAllCourse() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Fields are written as id, title, cover, study count, date, teacher and unit, which is
         * not the declaration order. The Parcel constructor must read them in exactly this order,
         * because parcel values carry no names and one mismatch shifts every later field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.title);
            dest.writeString(this.Cover);
            dest.writeDouble(this.StudyCount);
            dest.writeString(this.DateCreated);
            dest.writeString(this.teacherdisplayname);
            dest.writeString(this.unitname);
        }

        protected BeanIcveAllCourse(Parcel in) {
            this.id = in.readString();
            this.title = in.readString();
            this.Cover = in.readString();
            this.StudyCount = in.readDouble();
            this.DateCreated = in.readString();
            this.teacherdisplayname = in.readString();
            this.unitname = in.readString();
        }

        /**
         * Lets Parcel and createTypedArrayList rebuild entries; newArray only allocates an empty
         * array of the given size.
         */
        public static final Creator<BeanIcveAllCourse> CREATOR = new Creator<BeanIcveAllCourse>() {
            @Override
            public BeanIcveAllCourse createFromParcel(Parcel source) {
                return new BeanIcveAllCourse(source);
            }

            @Override
            public BeanIcveAllCourse[] newArray(int size) {
                return new BeanIcveAllCourse[size];
            }
        };
    }

    public BeanIcveAllCourseBase() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeInt(this.page);
        dest.writeInt(this.total);
        dest.writeInt(this.pageSize);
        dest.writeString(this.title);
        dest.writeString(this.Msg);
        dest.writeTypedList(this.list);
    }

    protected BeanIcveAllCourseBase(Parcel in) {
        this.code = in.readInt();
        this.page = in.readInt();
        this.total = in.readInt();
        this.pageSize = in.readInt();
        this.title = in.readString();
        this.Msg = in.readString();
        this.list = in.createTypedArrayList(BeanIcveAllCourse.CREATOR);
    }

    /**
     * Used when a whole page is placed in a Bundle or Parcel; it delegates to the protected Parcel
     * constructor.
     */
    public static final Creator<BeanIcveAllCourseBase> CREATOR = new Creator<BeanIcveAllCourseBase>() {
        @Override
        public BeanIcveAllCourseBase createFromParcel(Parcel source) {
            return new BeanIcveAllCourseBase(source);
        }

        @Override
        public BeanIcveAllCourseBase[] newArray(int size) {
            return new BeanIcveAllCourseBase[size];
        }
    };
}
