/*
 * Pairs a record id with a list of voice entries, which Gson writes out under the keys recordId
 * and records.
 */
package com.sybelio.library.homework.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HomeworkCallBackJSVoiceItem {

    @SerializedName("recordId")
    private String            recordId    = "";

    /**
     * The Java field is called voices, but its JSON key is records.
     */
    @SerializedName("records")
    private List<HomeworkJSVoice> voices   = new ArrayList<HomeworkJSVoice>();

    /**
     * Stores the given list reference directly, with no copy and no null check.
     */
    public HomeworkCallBackJSVoiceItem(String recordId, List<HomeworkJSVoice> voices) {
        this.recordId = recordId;
        this.voices = voices;
    }

}
