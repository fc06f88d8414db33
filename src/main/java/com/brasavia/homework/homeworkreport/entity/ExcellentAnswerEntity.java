/*
 * Carries one excellent answer between screens as a Parcelable. It holds the student's id, name,
 * avatar, score and resource list, plus question fields (index, title, questionId, typeid, qs)
 * that are filled in through setters. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, and the list getters hide null lists.
 */
package com.brasavia.homework.homeworkreport.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 一份优秀作答：学生信息和作答资源；题目信息（标题、题目 id、题型、小题列表）
 * 由优秀作答列表按所属题目补上。
 */
public class ExcellentAnswerEntity implements Parcelable {
    private String stuId;
    private String stuDisplayName;
    private String avatar;
    private String stuScore;
    /**
     * Starts as an empty list, but the Parcel constructor replaces it with whatever
     * createTypedArrayList returns. That is null when a null list was written, and getResourceList
     * covers that case.
     */
    private List<ResourceListBean> resourceList = new ArrayList<>();

    private int index;
    private String title;
    private String questionId;
    private String typeid;
    private List<ExcellentBigBigEntity> qs = new ArrayList<>();

    public ExcellentAnswerEntity() {
    }

    /**
     * Reads must match writeToParcel field for field. Adding, removing or reordering a field on
     * only one side makes every later field read from the wrong slot.
     */
    protected ExcellentAnswerEntity(Parcel in) {
        stuId = in.readString();
        stuDisplayName = in.readString();
        avatar = in.readString();
        stuScore = in.readString();
        resourceList = in.createTypedArrayList(ResourceListBean.CREATOR);
        index = in.readInt();
        title = in.readString();
        questionId = in.readString();
        typeid = in.readString();
        qs = in.createTypedArrayList(ExcellentBigBigEntity.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(stuId);
        dest.writeString(stuDisplayName);
        dest.writeString(avatar);
        dest.writeString(stuScore);
        dest.writeTypedList(resourceList);
        dest.writeInt(index);
        dest.writeString(title);
        dest.writeString(questionId);
        dest.writeString(typeid);
        dest.writeTypedList(qs);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild instances from a Parcel, for example one taken back out of an Intent or
     * Bundle.
     */
    public static final Creator<ExcellentAnswerEntity> CREATOR = new Creator<ExcellentAnswerEntity>() {
        @Override
        public ExcellentAnswerEntity createFromParcel(Parcel in) {
            return new ExcellentAnswerEntity(in);
        }

        @Override
        public ExcellentAnswerEntity[] newArray(int size) {
            return new ExcellentAnswerEntity[size];
        }
    };

    public String getStuId() {
        return stuId;
    }

    public String getStuDisplayName() {
        return stuDisplayName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getStuScore() {
        return stuScore;
    }

    public List<ResourceListBean> getResourceList() {
        return resourceList == null ? new ArrayList<>() : resourceList;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    /**
     * A null typeid comes back as an empty string, so callers can compare it without a null check.
     */
    public String getTypeid() {
        return typeid == null ? "" : typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    /**
     * A null qs, whether set through setQs(null) or read back from a Parcel, yields a new unstored
     * empty list, so adding to it does not change the entity.
     */
    public List<ExcellentBigBigEntity> getQs() {
        return qs == null ? new ArrayList<>() : qs;
    }

    public void setQs(List<ExcellentBigBigEntity> qs) {
        this.qs = qs;
    }

    /**
     * 作答资源：resType 2 图片，3 音频（duration 为秒）
     */
    public static class ResourceListBean implements Parcelable {
        private String fileUrl;
        private int resType;
        private int duration;

        /**
         * Only this Parcel constructor is declared, so in the shown code instances are made by
         * CREATOR. Its reads follow writeToParcel's order: fileUrl, resType, duration.
         */
        protected ResourceListBean(Parcel in) {
            fileUrl = in.readString();
            resType = in.readInt();
            duration = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(fileUrl);
            dest.writeInt(resType);
            dest.writeInt(duration);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ResourceListBean> CREATOR = new Creator<ResourceListBean>() {
            @Override
            public ResourceListBean createFromParcel(Parcel in) {
                return new ResourceListBean(in);
            }

            @Override
            public ResourceListBean[] newArray(int size) {
                return new ResourceListBean[size];
            }
        };

        public String getFileUrl() {
            return fileUrl;
        }

        public int getResType() {
            return resType;
        }

        public int getDuration() {
            return duration;
        }
    }
}
