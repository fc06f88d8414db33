/*
 * Holds one page of discussion entries, with status fields, two URLs, the entry list and
 * pagination, so that it can be passed between Android components as a Parcel. Each of the three
 * classes writes its fields in a fixed order in writeToParcel, and its Parcel constructor reads
 * them back in the same order with matching types. The outer class delegates the entries to
 * BeanCellBBSList.CREATOR as a typed list and the pagination to PaginationBean as a nested
 * Parcelable. A new field must be added at the same position on both the write side and the read
 * side, or every field after it reads the wrong bytes.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.rallevel.resourcecenter.bean.FaceTeachImage;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 讨论区-讨论列表
 */
public class BeanCellBBSListBase implements Parcelable {

    /**
     * code : 1
     * msg : ok
     * isMainTeacher : 1
     * pagination : {"totalCount":2,"pageSize":20,"pageIndex":1}
     */

    private int code;
    private String msg;
    private int isMainTeacher;
    private String uploadUrl;
    private String previewUrl;
    /**
     * A null list is written as a -1 length by writeTypedList, and createTypedArrayList turns that
     * back into null, so null survives the round trip.
     */
    private List<BeanCellBBSList> list;
    /**
     * May be null; writeParcelable then writes a null class name and readParcelable returns null.
     */
    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getIsMainTeacher() {
        return isMainTeacher;
    }

    public void setIsMainTeacher(int isMainTeacher) {
        this.isMainTeacher = isMainTeacher;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public List<BeanCellBBSList> getList() {
        return list;
    }

    public void setList(List<BeanCellBBSList> list) {
        this.list = list;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * A single discussion entry. Besides the response fields it holds the entry's position and the
     * course identifiers it belongs to, and all of these travel through the parcel.
     */
    public static class BeanCellBBSList implements Parcelable {
        /**
         * Id : 8a8b1f41-6568-11ea-bdac-00163e0424a9
         * DateCreated : 2020-04-02 19:41:48
         * content : 回复
         * attachment :
         * star : 0.0
         * isAccept : 0
         * isPowerDelete : 0
         * replyCount : 0
         * cellId : 95ead7ad-8213-437b-bcaf-484bc7a286bf
         */

        private String Id;
        private String dateCreated;
        private String userId;
        private String displayName;
        private String avatorUrl;
        private String content;
        private double star;
        private int isAccept;
        private int isPowerDelete;
        private int replyCount;
        /**
         * Written with writeList, so each element goes through Parcel.writeValue and must be a
         * type Parcel can write.
         */
        private List<FaceTeachImage> docJson;
        private String cellId;
        /**
         * Not among the sample keys above; it is still written and read with the other fields, so
         * it keeps its value when the entry is parcelled.
         */
        private int mCurrentIndex;
        //回复对应的课操作
        private String CourseOpenId;
        private String OpenClassId;
        private int isMainTeacher;

        public int getIsMainTeacher() {
            return isMainTeacher;
        }

        public void setIsMainTeacher(int isMainTeacher) {
            this.isMainTeacher = isMainTeacher;
        }

        public String getCourseOpenId() {
            return CourseOpenId;
        }

        public void setCourseOpenId(String courseOpenId) {
            CourseOpenId = courseOpenId;
        }

        public String getOpenClassId() {
            return OpenClassId;
        }

        public void setOpenClassId(String openClassId) {
            OpenClassId = openClassId;
        }

        public String getCellId() {
            return cellId;
        }

        public void setCellId(String cellId) {
            this.cellId = cellId;
        }

        public int getmCurrentIndex() {
            return mCurrentIndex;
        }

        public void setmCurrentIndex(int mCurrentIndex) {
            this.mCurrentIndex = mCurrentIndex;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getDateCreated() {
            return dateCreated;
        }

        public void setDateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public String getAvatorUrl() {
            return avatorUrl;
        }

        public void setAvatorUrl(String avatorUrl) {
            this.avatorUrl = avatorUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public double getStar() {
            return star;
        }

        public void setStar(double star) {
            this.star = star;
        }

        public int getIsAccept() {
            return isAccept;
        }

        public void setIsAccept(int isAccept) {
            this.isAccept = isAccept;
        }

        public int getIsPowerDelete() {
            return isPowerDelete;
        }

        public void setIsPowerDelete(int isPowerDelete) {
            this.isPowerDelete = isPowerDelete;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

        public List<FaceTeachImage> getDocJson() {
            return docJson;
        }

        public void setDocJson(List<FaceTeachImage> docJson) {
            this.docJson = docJson;
        }

        public BeanCellBBSList() {
        }

        /**
         * The read order here must match writeToParcel one for one: seven strings, one double and
         * six ints, with the attachment list between replyCount and cellId.
         */
        protected BeanCellBBSList(Parcel in) {
            Id = in.readString();
            dateCreated = in.readString();
            userId = in.readString();
            displayName = in.readString();
            avatorUrl = in.readString();
            content = in.readString();
            star = in.readDouble();
            isAccept = in.readInt();
            isPowerDelete = in.readInt();
            replyCount = in.readInt();
            // readList adds into an existing list, so a fresh list is made first. A list written
            // as null has length -1 and nothing is added, so it comes back as an empty list, not
            // null.
            docJson = new ArrayList<>();
            // The FaceTeachImage class loader is used to rebuild each element read from the
            // parcel.
            in.readList(docJson, FaceTeachImage.class.getClassLoader());
            cellId = in.readString();
            mCurrentIndex = in.readInt();
            CourseOpenId = in.readString();
            OpenClassId = in.readString();
            isMainTeacher = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(Id);
            dest.writeString(dateCreated);
            dest.writeString(userId);
            dest.writeString(displayName);
            dest.writeString(avatorUrl);
            dest.writeString(content);
            dest.writeDouble(star);
            dest.writeInt(isAccept);
            dest.writeInt(isPowerDelete);
            dest.writeInt(replyCount);
            dest.writeList(docJson);
            dest.writeString(cellId);
            dest.writeInt(mCurrentIndex);
            dest.writeString(CourseOpenId);
            dest.writeString(OpenClassId);
            dest.writeInt(isMainTeacher);
        }

        /**
         * Returns 0 because none of the written fields is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcelable needs a static CREATOR; the outer class's createTypedArrayList uses this one
         * to rebuild each entry.
         */
        public static final Creator<BeanCellBBSList> CREATOR = new Creator<BeanCellBBSList>() {
            @Override
            public BeanCellBBSList createFromParcel(Parcel in) {
                return new BeanCellBBSList(in);
            }

            @Override
            public BeanCellBBSList[] newArray(int size) {
                return new BeanCellBBSList[size];
            }
        };
    }

    /**
     * The response's paging block as three ints. The sample values describe one page of 20 that
     * holds 2 entries; the class does no paging arithmetic of its own.
     */
    public static class PaginationBean implements Parcelable {
        /**
         * totalCount : 2
         * pageSize : 20
         * pageIndex : 1
         */

        private int totalCount;
        private int pageSize;
        private int pageIndex;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public PaginationBean() {
        }

        /**
         * Reads the three ints in the order writeToParcel writes them: total, page size, page
         * index.
         */
        protected PaginationBean(Parcel in) {
            totalCount = in.readInt();
            pageSize = in.readInt();
            pageIndex = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(totalCount);
            dest.writeInt(pageSize);
            dest.writeInt(pageIndex);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PaginationBean> CREATOR = new Creator<PaginationBean>() {
            @Override
            public PaginationBean createFromParcel(Parcel in) {
                return new PaginationBean(in);
            }

            @Override
            public PaginationBean[] newArray(int size) {
                return new PaginationBean[size];
            }
        };
    }

    public BeanCellBBSListBase() {
    }

    /**
     * Mirrors writeToParcel: code, msg, isMainTeacher, the two URLs, the entry list, then the
     * pagination.
     */
    protected BeanCellBBSListBase(Parcel in) {
        code = in.readInt();
        msg = in.readString();
        isMainTeacher = in.readInt();
        uploadUrl = in.readString();
        previewUrl = in.readString();
        // Rebuilds each entry through BeanCellBBSList.CREATOR. It relies on writeTypedList having
        // written a length followed by each element.
        list = in.createTypedArrayList(BeanCellBBSList.CREATOR);
        // writeParcelable writes the class name first; the class loader given here is used to find
        // that class when the object is read back.
        pagination = in.readParcelable(PaginationBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(msg);
        dest.writeInt(isMainTeacher);
        dest.writeString(uploadUrl);
        dest.writeString(previewUrl);
        dest.writeTypedList(list);
        // The flags received are passed through to the nested pagination object unchanged.
        dest.writeParcelable(pagination, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild the whole response, and arrays of it, from a Parcel through the
     * protected constructor.
     */
    public static final Creator<BeanCellBBSListBase> CREATOR = new Creator<BeanCellBBSListBase>() {
        @Override
        public BeanCellBBSListBase createFromParcel(Parcel in) {
            return new BeanCellBBSListBase(in);
        }

        @Override
        public BeanCellBBSListBase[] newArray(int size) {
            return new BeanCellBBSListBase[size];
        }
    };
}
