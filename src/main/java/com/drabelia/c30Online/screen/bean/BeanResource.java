/*
 * Describes one resource cell: its title and ids, student viewing progress, type, extension and
 * category, a URL set, media arguments, H5 preview data, download and question flags, and an
 * optional list of video questions. Instances travel between Android components as Parcelables.
 * writeToParcel and the protected Parcel constructor share one field order; they nest
 * BeanResourceUrls and ArgsBean with writeParcelable and the question list with writeTypedList.
 * ArgsBean maps the JSON keys 360p, 480p and 720p onto Java fields through Gson's SerializedName.
 */
package com.drabelia.c30Online.screen.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.seltavex.compentservice.bean.BeanMoocRes;

import java.util.List;

public class BeanResource implements Parcelable {

public static final String TAG="BeanResource";
    private String title;
    private String cellId;
    private String cellLogId;
    private long stuCellViewTime;
    private int stuCellPicCount;
    /**
     * Kept as a double and parceled with writeDouble, while stuCellViewTime is a long parceled
     * with writeLong.
     */
    private double stuStudyNewlyTime;
    private int stuStudyNewlyPicNum;
    private String token;

    private boolean isFinish;
    private String moduleId;
    private int type;
    private String extension;
    private String category;
    private BeanResourceUrls urls;
    private ArgsBean args;
    private String h5PreviewUrl;
    private int isH5;
    private int status;
    private boolean isAllowDownLoad;

    //主播间h5课件 检测 1可更新 0不可更新
    private int isNeedUpdate;
    private String linkUrl;
    private double audioVideoLong;

    private boolean isHasQuestion;
    private double studyCellPercent;

    public double getStudyCellPercent() {
        return studyCellPercent;
    }

    public void setStudyCellPercent(double studyCellPercent) {
        this.studyCellPercent = studyCellPercent;
    }

    public boolean isHasQuestion() {
        return isHasQuestion;
    }

    public void setHasQuestion(boolean hasQuestion) {
        isHasQuestion = hasQuestion;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public BeanResourceUrls getUrls() {
        return urls;
    }

    public void setUrls(BeanResourceUrls urls) {
        this.urls = urls;
    }

    public ArgsBean getArgs() {
        return args;
    }

    public void setArgs(ArgsBean args) {
        this.args = args;
    }

    public String getH5PreviewUrl() {
        return h5PreviewUrl;
    }

    public void setH5PreviewUrl(String h5PreviewUrl) {
        this.h5PreviewUrl = h5PreviewUrl;
    }

    public int getIsH5() {
        return isH5;
    }

    public void setIsH5(int isH5) {
        this.isH5 = isH5;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCellLogId() {
        return cellLogId;
    }

    public void setCellLogId(String cellLogId) {
        this.cellLogId = cellLogId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCellId() {
        return cellId;
    }

    public void setCellId(String cellId) {
        this.cellId = cellId;
    }

    public boolean isAllowDownLoad() {
        return isAllowDownLoad;
    }

    public void setAllowDownLoad(boolean allowDownLoad) {
        isAllowDownLoad = allowDownLoad;
    }

    public long getStuCellViewTime() {
        return stuCellViewTime;
    }

    public void setStuCellViewTime(long stuCellViewTime) {
        this.stuCellViewTime = stuCellViewTime;
    }

    public int getStuCellPicCount() {
        return stuCellPicCount;
    }

    public void setStuCellPicCount(int stuCellPicCount) {
        this.stuCellPicCount = stuCellPicCount;
    }

    public double getStuStudyNewlyTime() {
        return stuStudyNewlyTime;
    }

    public void setStuStudyNewlyTime(double stuStudyNewlyTime) {
        this.stuStudyNewlyTime = stuStudyNewlyTime;
    }

    public int getStuStudyNewlyPicNum() {
        return stuStudyNewlyPicNum;
    }

    public void setStuStudyNewlyPicNum(int stuStudyNewlyPicNum) {
        this.stuStudyNewlyPicNum = stuStudyNewlyPicNum;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getIsNeedUpdate() {
        return isNeedUpdate;
    }

    public void setIsNeedUpdate(int isNeedUpdate) {
        this.isNeedUpdate = isNeedUpdate;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public double getAudioVideoLong() {
        return audioVideoLong;
    }

    public void setAudioVideoLong(double audioVideoLong) {
        this.audioVideoLong = audioVideoLong;
    }

    /**
     * No setter exists, and the Parcel constructor is the only code here that assigns it, so an
     * instance built with the no-argument constructor returns null from the getter.
     */
    private List<BeanMoocRes.VideoQuestionListBean> videoQuestionList;

    public List<BeanMoocRes.VideoQuestionListBean> getVideoQuestionList() {
        return videoQuestionList;
    }

    /**
     * Leaves every field at its default; urls, args and videoQuestionList start null.
     */
    public BeanResource() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from declaration order (for instance isAllowDownLoad comes right
        // after token). The Parcel constructor must read the same sequence with matching types, or
        // each later value is read misaligned.
        dest.writeString(this.title);
        dest.writeString(this.cellId);
        dest.writeString(this.cellLogId);
        dest.writeLong(this.stuCellViewTime);
        dest.writeInt(this.stuCellPicCount);
        dest.writeDouble(this.stuStudyNewlyTime);
        dest.writeInt(this.stuStudyNewlyPicNum);
        dest.writeString(this.token);
        dest.writeByte(this.isAllowDownLoad ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
        dest.writeString(this.moduleId);
        dest.writeByte(this.isFinish ? (byte) 1 : (byte) 0);
        dest.writeString(this.extension);
        dest.writeString(this.category);
        // writeParcelable records the object's class name ahead of its contents and writes a null
        // marker when the field is null, so urls and args may be absent and come back as null.
        dest.writeParcelable(this.urls, flags);
        dest.writeParcelable(this.args, flags);
        dest.writeString(this.h5PreviewUrl);
        dest.writeInt(this.isH5);
        dest.writeInt(this.status);
        dest.writeInt(this.isNeedUpdate);
        dest.writeDouble(this.audioVideoLong);
        dest.writeString(this.linkUrl);
        dest.writeByte(this.isHasQuestion ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.studyCellPercent);
        // writeTypedList writes a length prefix and then each element's contents without its class
        // name; a null list is written as -1 and comes back as null from createTypedArrayList.
        dest.writeTypedList(this.videoQuestionList);
    }

    protected BeanResource(Parcel in) {
        this.title = in.readString();
        this.cellId = in.readString();
        this.cellLogId = in.readString();
        this.stuCellViewTime = in.readLong();
        this.stuCellPicCount = in.readInt();
        this.stuStudyNewlyTime = in.readDouble();
        this.stuStudyNewlyPicNum = in.readInt();
        this.token = in.readString();
        this.isAllowDownLoad = in.readByte() != 0;
        this.type = in.readInt();
        this.moduleId = in.readString();
        this.isFinish = in.readByte() != 0;
        this.extension = in.readString();
        this.category = in.readString();
        // Passes the class loader of the expected type so the stored class name can be resolved to
        // the nested class when it is read back.
        this.urls = in.readParcelable(BeanResourceUrls.class.getClassLoader());
        this.args = in.readParcelable(ArgsBean.class.getClassLoader());
        this.h5PreviewUrl = in.readString();
        this.isH5 = in.readInt();
        this.status = in.readInt();
        this.isNeedUpdate = in.readInt();
        this.audioVideoLong = in.readDouble();
        this.linkUrl = in.readString();
        this.isHasQuestion = in.readByte() != 0;
        this.studyCellPercent = in.readDouble();
        // Needs the element type's CREATOR because writeTypedList stored no class names.
        this.videoQuestionList = in.createTypedArrayList(BeanMoocRes.VideoQuestionListBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BeanResource> CREATOR = new Creator<BeanResource>() {
        @Override
        public BeanResource createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor so the read order is kept in one
            // place.
            return new BeanResource(source);
        }

        @Override
        public BeanResource[] newArray(int size) {
            return new BeanResource[size];
        }
    };

    /**
     * Holds a resource's args object: three resolution flags and page_count. JSON keys such as
     * 360p begin with a digit and cannot be Java identifiers, so SerializedName binds them to
     * is360p, is480p and is720p. A key missing from the JSON leaves its flag false.
     */
    public static class ArgsBean implements Parcelable {
        /**
         "args": {
         "480p": true,
         "360p": true,
         "page_count": 1
         }
         */
        @SerializedName("360p")
        private boolean is360p;
        @SerializedName("480p")
        private boolean is480p;
        @SerializedName("720p")
        private boolean is720p;
        private int page_count;

        public int getPage_count() {
            return page_count;
        }

        public void setPage_count(int page_count) {
            this.page_count = page_count;
        }

        public boolean is_$360p() {
            return is360p;
        }

        public void set_$360p(boolean is360p) {
            this.is360p = is360p;
        }

        public boolean is_$480p() {
            return is480p;
        }

        public void set_$480p(boolean is480p) {
            this.is480p = is480p;
        }

        public boolean is_$720p() {
            return is720p;
        }

        public void set_$720p(boolean is720p) {
            this.is720p = is720p;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // page_count is written before the flags, not in declaration order; ArgsBean(Parcel)
            // reads in the same sequence.
            dest.writeInt(this.page_count);
            dest.writeByte(this.is360p ? (byte) 1 : (byte) 0);
            dest.writeByte(this.is480p ? (byte) 1 : (byte) 0);
            dest.writeByte(this.is720p ? (byte) 1 : (byte) 0);
        }

        public ArgsBean() {
        }

        /**
         * Reads page_count and then the three flags, with each nonzero byte meaning true.
         */
        protected ArgsBean(Parcel in) {
            this.page_count = in.readInt();
            this.is360p = in.readByte() != 0;
            this.is480p = in.readByte() != 0;
            this.is720p = in.readByte() != 0;
        }

        public static final Creator<ArgsBean> CREATOR = new Creator<ArgsBean>() {
            @Override
            public ArgsBean createFromParcel(Parcel source) {
                return new ArgsBean(source);
            }

            @Override
            public ArgsBean[] newArray(int size) {
                return new ArgsBean[size];
            }
        };
    }
}
