package com.sybelio.library.homework.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Type and size (bytes) of one file in an upload, sent as the file_info JSON.
 */
public class HomeworkUploadFileInfo {
    @SerializedName("type")
    private String type;

    @SerializedName("size")
    private long size;

    public void setType(String type) {
        this.type = type;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
