/*
 * Holds one option of an objective question as a key and its display content. It is Parcelable so
 * lists of options can be written with writeTypedList.
 */
package com.brasavia.homework.dotikuhomework.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 在线选择题的选项
 */

public class TikuWebObjQuesOptModel implements Parcelable {


    /**
     * Option key such as "A", or "-" past the 26th letter. Content holds the option html or a
     * label such as T.
     */
    private String opt;
    private String content;

    public TikuWebObjQuesOptModel(String opt, String content) {
        this.opt = opt;
        this.content = content;
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the same order the Parcel constructor reads.
        dest.writeString(this.opt);
        dest.writeString(this.content);
    }

    protected TikuWebObjQuesOptModel(Parcel in) {
        this.opt = in.readString();
        this.content = in.readString();
    }

    public static final Parcelable.Creator<TikuWebObjQuesOptModel> CREATOR = new Parcelable.Creator<TikuWebObjQuesOptModel>() {
        @Override
        public TikuWebObjQuesOptModel createFromParcel(Parcel source) {
            return new TikuWebObjQuesOptModel(source);
        }

        @Override
        public TikuWebObjQuesOptModel[] newArray(int size) {
            return new TikuWebObjQuesOptModel[size];
        }
    };
}
