/*
 * Groups the answers given within one section: a section id, a question index and a list of
 * AnswerInfoModel entries. It is parcelled in the order section id, list, index. The list goes
 * through writeTypedList and is rebuilt with AnswerInfoModel.CREATOR, so each entry uses that
 * class's own Parcel methods.
 */
package com.brasavia.word.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class WordAnswerModel implements Parcelable {

    private String sectionId;
    private int quesIndex;
    /**
     * Starts as an empty list, so a model built with the default constructor returns a non-null
     * list. A null passed to the setter is parcelled as null and comes back as null.
     */
    private List<AnswerInfoModel> answerInfoModelList=new ArrayList<>();

    public WordAnswerModel() {
    }

    protected WordAnswerModel(Parcel in) {
        sectionId = in.readString();
        // Must stay between the section id and the index to match writeToParcel.
        answerInfoModelList = in.createTypedArrayList(AnswerInfoModel.CREATOR);
        quesIndex = in.readInt();
    }

    public static final Creator<WordAnswerModel> CREATOR = new Creator<WordAnswerModel>() {
        @Override
        public WordAnswerModel createFromParcel(Parcel in) {
            return new WordAnswerModel(in);
        }

        @Override
        public WordAnswerModel[] newArray(int size) {
            return new WordAnswerModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sectionId);
        dest.writeTypedList(answerInfoModelList);
        dest.writeInt(quesIndex);
    }

    public int getQuesIndex() {
        return quesIndex;
    }

    public void setQuesIndex(int quesIndex) {
        this.quesIndex = quesIndex;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    /**
     * Returns the live list and not a copy, so callers that add to it change this model.
     */
    public List<AnswerInfoModel> getAnswerInfoModelList() {
        return answerInfoModelList;
    }

    public void setAnswerInfoModelList(List<AnswerInfoModel> answerInfoModelList) {
        this.answerInfoModelList = answerInfoModelList;
    }


}
