package com.sybelio.library.homework.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One uploaded recording as reported to the page: id, url and duration in ms.
 */
public class HomeworkJSVoice {
    @SerializedName("id")
    private String id = "";

    @SerializedName("url")
    private String url = "";

    @SerializedName("duration")
    private long duration;

    public HomeworkJSVoice(String id, String url, long duration) {
        this.id = id;
        this.url = url;
        this.duration = duration;
    }
}
