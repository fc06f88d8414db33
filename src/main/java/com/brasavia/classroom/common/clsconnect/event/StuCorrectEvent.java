/*
 * Parcelable record of one student correction: the topic id, an optional shwId, the ids of the
 * correcting and corrected students, and the list of corrected question indices. It is built with
 * the no-arg constructor and setters. It is written to a Parcel field by field and rebuilt through
 * CREATOR, which reads the fields back in the same order.
 */
package com.brasavia.classroom.common.clsconnect.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @className: StuCorrectEvent
 * @packageName: com.brasavia.classroom.common.clsconnect.event
 * @description: 学生批改事件
 */
public class StuCorrectEvent implements Parcelable {
    private String topicid;
    private String shwId;
    /**
     * 批改者学生id
     */
    private String correction_stuid;
    /**
     * 作业批改的学生id
     */
    private String accept_stuid;
    /**
     * 学生作业批改题目所在下标
     */
    private List<String> accept_studata;

    public String getCorrection_stuid() {
        return correction_stuid;
    }

    public void setCorrection_stuid(String correction_stuid) {
        this.correction_stuid = correction_stuid;
    }

    public String getAccept_stuid() {
        return accept_stuid;
    }

    public void setAccept_stuid(String accept_stuid) {
        this.accept_stuid = accept_stuid;
    }

    /**
     * Lazily creates an empty list, so callers never get null, even after a parcel read has left
     * the field null.
     */
    public List<String> getAccept_studata() {
        if (accept_studata == null) {
            accept_studata = new ArrayList<>();
        }
        return accept_studata;
    }

    public void setAccept_studata(List<String> accept_studata) {
        this.accept_studata = accept_studata;
    }

    public String getTopicid() {
        return topicid;
    }

    public void setTopicid(String topicid) {
        this.topicid = topicid;
    }

    public String getShwId() {
        return shwId;
    }

    public void setShwId(String shwId) {
        this.shwId = shwId;
    }

    /**
     * True for any non-empty shwId; null or "" gives false.
     */
    public boolean isMixture() {
        return !TextUtils.isEmpty(shwId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels are read by position, so this write order must match the read order in the
        // Parcel constructor. A new field has to be added at the same position in both places.
        dest.writeString(this.topicid);
        dest.writeString(this.shwId);
        dest.writeString(this.correction_stuid);
        dest.writeString(this.accept_stuid);
        dest.writeStringList(this.accept_studata);
    }

    public StuCorrectEvent() {
    }

    protected StuCorrectEvent(Parcel in) {
        this.topicid = in.readString();
        this.shwId = in.readString();
        this.correction_stuid = in.readString();
        this.accept_stuid = in.readString();
        this.accept_studata = in.createStringArrayList();
    }

    public static final Parcelable.Creator<StuCorrectEvent> CREATOR = new Parcelable.Creator<StuCorrectEvent>() {
        @Override
        public StuCorrectEvent createFromParcel(Parcel source) {
            return new StuCorrectEvent(source);
        }

        @Override
        public StuCorrectEvent[] newArray(int size) {
            return new StuCorrectEvent[size];
        }
    };
}
