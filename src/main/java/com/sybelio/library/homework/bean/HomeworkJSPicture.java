package com.sybelio.library.homework.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One uploaded picture as reported to the page: id, url and thumbnail url.
 */
public class HomeworkJSPicture {
    @SerializedName("id")
    private String id = "";

    @SerializedName("url")
    private String url = "";

    @SerializedName("thumbUrl")
    private String thumbUrl = "";

    public HomeworkJSPicture(String id, String url, String thumbUrl) {
        this.id = id;
        this.url = url;
        this.thumbUrl = thumbUrl;
    }
}
