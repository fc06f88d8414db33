/*
 * Holds one page of filter options for the all-courses screen, with its page number and page size.
 * Each option is a BeanIcveFilter, which is Parcelable, so a chosen option can be put into a
 * Bundle under TAG and rebuilt on the other side. For that round trip to return the same values,
 * writeToParcel and the Parcel constructor must keep the same field order: id, projectName, type.
 */
package com.rallevel.app_icve.app.maindetail.allcourse.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.seltavex.compentservice.bean.BeanBase;

import java.util.List;

/**
 * 全部课程的筛选项列表（项目或院校 / 企业，分页）。
 */
public class BeanIcveFilterBase extends BeanBase {
    /** 选中的筛选项在 Bundle 里的键 */
    public final static String TAG = "BeanIcveFilter";

    private int page;
    private int pageSize;
    /**
     * Has no initializer, so it stays null until setList is called; a caller should allow for null
     * as well as an empty list.
     */
    private List<BeanIcveFilter> list;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<BeanIcveFilter> getList() {
        return list;
    }

    public void setList(List<BeanIcveFilter> list) {
        this.list = list;
    }

    /**
     * 一个筛选项：type 为 "project"（项目）或 "school"（院校 / 企业），projectName 为显示名。
     */
    public static class BeanIcveFilter implements Parcelable {
        private String id;
        private String projectName;
        private String type;

        public BeanIcveFilter() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public int describeContents() {
            // Returns 0 because none of the three fields is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same order as BeanIcveFilter(Parcel).
            dest.writeString(this.id);
            dest.writeString(this.projectName);
            dest.writeString(this.type);
        }

        /**
         * Reads the strings back in the order writeToParcel wrote them. If one read were moved,
         * the values would shift; for example, projectName would land in id.
         */
        protected BeanIcveFilter(Parcel in) {
            this.id = in.readString();
            this.projectName = in.readString();
            this.type = in.readString();
        }

        /**
         * Parcelable requires this static field. It rebuilds one option through the Parcel
         * constructor, or allocates an empty array of the given size.
         */
        public static final Creator<BeanIcveFilter> CREATOR = new Creator<BeanIcveFilter>() {
            @Override
            public BeanIcveFilter createFromParcel(Parcel source) {
                return new BeanIcveFilter(source);
            }

            @Override
            public BeanIcveFilter[] newArray(int size) {
                return new BeanIcveFilter[size];
            }
        };
    }
}
