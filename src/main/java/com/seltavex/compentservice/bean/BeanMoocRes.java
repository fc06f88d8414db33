/*
 * Holds a course resource result: a status code and message, course name and title, several URLs,
 * a download flag, a playback position, a completion flag, attached documents and in-video
 * questions. The two nested types are Parcelable. The outer writeToParcel stores them with
 * writeTypedList, and the Parcel constructor rebuilds them with each nested CREATOR. On
 * RarListBean, @SerializedName binds the JSON keys title and downUrl to the fields titleX and
 * downUrlX for Gson.
 */
package com.seltavex.compentservice.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BeanMoocRes implements Parcelable {

    public static final String TAG = "BeanMoocRes";

    private int code;
    private String msg;
    private String courseName;
    private String title;
    private String resUrl;
    private String resourceUrl;
    private boolean isDownLoad;
    private String downUrl;
    private int currentTime;
    private String content;
    private boolean isFinish;
    private String cellId;
    private boolean isHasQuestion;
    /**
     * Both lists may be null. writeTypedList records a null list, and createTypedArrayList then
     * returns null rather than an empty list.
     */
    private List<VideoQuestionListBean> videoQuestionList;
    private List<RarListBean> rarList;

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

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getResUrl() {
        return resUrl;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public boolean isDownLoad() {
        return isDownLoad;
    }

    public void setDownLoad(boolean downLoad) {
        isDownLoad = downLoad;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<RarListBean> getRarList() {
        return rarList;
    }

    public void setRarList(List<RarListBean> rarList) {
        this.rarList = rarList;
    }

    public String getCellId() {
        return cellId;
    }

    public void setCellId(String cellId) {
        this.cellId = cellId;
    }

    public boolean isIsHasQuestion() {
        return isHasQuestion;
    }

    public void setIsHasQuestion(boolean isHasQuestion) {
        this.isHasQuestion = isHasQuestion;
    }

    public List<VideoQuestionListBean> getVideoQuestionList() {
        return videoQuestionList;
    }

    public void setVideoQuestionList(List<VideoQuestionListBean> videoQuestionList) {
        this.videoQuestionList = videoQuestionList;
    }

    public BeanMoocRes() {
    }

    /**
     * The Parcel layout starts with cellId, although the fields are declared in a different order.
     * Only write and read order matter, and they must stay identical. isHasQuestion and
     * videoQuestionList are written last, after rarList.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cellId);
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeString(this.courseName);
        dest.writeString(this.title);
        dest.writeString(this.resUrl);
        dest.writeString(this.resourceUrl);
        dest.writeByte(this.isDownLoad ? (byte) 1 : (byte) 0);
        dest.writeString(this.downUrl);
        dest.writeInt(this.currentTime);
        dest.writeString(this.content);
        dest.writeByte(this.isFinish ? (byte) 1 : (byte) 0);
        // writeTypedList writes the list's size and then each RarListBean through its own
        // writeToParcel. The matching read uses RarListBean.CREATOR, so the nested class's field
        // order is part of this parcel's layout.
        dest.writeTypedList(this.rarList);
        dest.writeByte(this.isHasQuestion ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.videoQuestionList);
    }

    /**
     * Each read must mirror the write at the same position. For example, if isHasQuestion were
     * moved in front of rarList on only one side, the boolean and the list size would be read from
     * each other's slots, and every later value would shift.
     */
    protected BeanMoocRes(Parcel in) {
        this.cellId = in.readString();
        this.code = in.readInt();
        this.msg = in.readString();
        this.courseName = in.readString();
        this.title = in.readString();
        this.resUrl = in.readString();
        this.resourceUrl = in.readString();
        this.isDownLoad = in.readByte() != 0;
        this.downUrl = in.readString();
        this.currentTime = in.readInt();
        this.content = in.readString();
        this.isFinish = in.readByte() != 0;
        // The list of attachments is rebuilt element by element with RarListBean.CREATOR, which
        // calls the nested Parcel constructor.
        this.rarList = in.createTypedArrayList(RarListBean.CREATOR);
        this.isHasQuestion = in.readByte() != 0;
        this.videoQuestionList = in.createTypedArrayList(VideoQuestionListBean.CREATOR);
    }

    /**
     * Android's Parcelable contract requires this CREATOR; readers of a BeanMoocRes in a Parcel
     * rebuild it through createFromParcel.
     */
    public static final Creator<BeanMoocRes> CREATOR = new Creator<BeanMoocRes>() {
        @Override
        public BeanMoocRes createFromParcel(Parcel source) {
            return new BeanMoocRes(source);
        }

        @Override
        public BeanMoocRes[] newArray(int size) {
            return new BeanMoocRes[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    public static class RarListBean implements Parcelable {

        /**
         * The outer class has fields named title and downUrl. Here the annotations let the JSON
         * keys title and downUrl fill titleX and downUrlX.
         */
        @SerializedName("title")
        private String titleX;
        @SerializedName("downUrl")
        private String downUrlX;
        /**
         * url, preview and docType have no annotation, so Gson binds each to a JSON key with the
         * same name as the field.
         */
        private String url;
        private String preview;
        // 文档类型
        private String docType;
        public String getDocType() {
            return docType;
        }

        public void setDocType(String docType) {
            this.docType = docType;
        }

        public String getTitleX() {
            return titleX;
        }

        public void setTitleX(String titleX) {
            this.titleX = titleX;
        }

        public String getDownUrlX() {
            return downUrlX;
        }

        public void setDownUrlX(String downUrlX) {
            this.downUrlX = downUrlX;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPreview() {
            return preview;
        }

        public void setPreview(String preview) {
            this.preview = preview;
        }

        public RarListBean() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The five strings are written in declaration order, and RarListBean(Parcel) reads
            // them in the same order.
            dest.writeString(this.titleX);
            dest.writeString(this.downUrlX);
            dest.writeString(this.url);
            dest.writeString(this.preview);
            dest.writeString(this.docType);
        }

        protected RarListBean(Parcel in) {
            this.titleX = in.readString();
            this.downUrlX = in.readString();
            this.url = in.readString();
            this.preview = in.readString();
            this.docType = in.readString();
        }

        public static final Creator<RarListBean> CREATOR = new Creator<RarListBean>() {
            @Override
            public RarListBean createFromParcel(Parcel source) {
                return new RarListBean(source);
            }

            @Override
            public RarListBean[] newArray(int size) {
                return new RarListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Describes one question attached to the video. QuestionId and QuestionTime keep their
     * capitalised names, so with Gson's default field naming they match JSON keys spelled exactly
     * that way.
     */
    public static class VideoQuestionListBean implements Parcelable {
        private boolean doItBefore;
        private String QuestionId;
        private int QuestionTime;

        public boolean isDoItBefore() {
            return doItBefore;
        }

        public void setDoItBefore(boolean doItBefore) {
            this.doItBefore = doItBefore;
        }

        public String getQuestionId() {
            return QuestionId;
        }

        public void setQuestionId(String QuestionId) {
            this.QuestionId = QuestionId;
        }

        public int getQuestionTime() {
            return QuestionTime;
        }

        public void setQuestionTime(int QuestionTime) {
            this.QuestionTime = QuestionTime;
        }

        public VideoQuestionListBean() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order differs from the declaration order: QuestionId, then QuestionTime,
            // then doItBefore as a byte. The Parcel constructor reads them in that same order.
            dest.writeString(this.QuestionId);
            dest.writeInt(this.QuestionTime);
            dest.writeByte(this.doItBefore ? (byte) 1 : (byte) 0);
        }

        protected VideoQuestionListBean(Parcel in) {
            this.QuestionId = in.readString();
            this.QuestionTime = in.readInt();
            // A stored byte of 1 becomes true; any nonzero byte counts as true.
            this.doItBefore = in.readByte() != 0;
        }

        public static final Creator<VideoQuestionListBean> CREATOR = new Creator<VideoQuestionListBean>() {
            @Override
            public VideoQuestionListBean createFromParcel(Parcel source) {
                return new VideoQuestionListBean(source);
            }

            @Override
            public VideoQuestionListBean[] newArray(int size) {
                return new VideoQuestionListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
