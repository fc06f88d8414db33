package com.brasavia.classroom.interaction.model;

import android.text.TextUtils;

import com.brasavia.classroom.common.clsconnect.bean.QuestionTypeBean;
import com.brasavia.lib_connect.model.NsUploadFile;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * One question's answer as a respond view reports it for submitting.
 */
public class AnswerResultInfo {
    public String questionId;
    public QuestionTypeBean type;
    public boolean raiseHands;
    public int quesgroup = 1;
    /**
     * 1 for a right answer, 0 for a wrong one (only where a key exists).
     */
    public float scoreRate;
    /**
     * Option text (vote).
     */
    public String content;
    /**
     * Images of a subjective answer; they are uploaded under their NsUploadFile name.
     */
    public List<NsUploadFile> photos = new ArrayList<>();
    /**
     * Null when nothing was answered.
     */
    private String ans;
    private int sort;

    public String getAns() {
        return ans;
    }

    public void setAns(String ans) {
        this.ans = ans;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Answered when there is answer text or at least one image.
     */
    public boolean hasAns() {
        return !TextUtils.isEmpty(ans) || (photos != null && !photos.isEmpty());
    }

    /**
     * The uploaded image names as a JSON array, "[]" without images.
     */
    public String getPhotoJsonString() {
        JSONArray array = new JSONArray();
        if (photos != null) {
            for (NsUploadFile photo : photos) {
                array.put(photo.getName());
            }
        }
        return array.toString();
    }
}
