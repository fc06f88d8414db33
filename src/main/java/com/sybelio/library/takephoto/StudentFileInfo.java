package com.sybelio.library.takephoto;

import com.google.gson.annotations.SerializedName;

/**
 * Type and size (bytes) of one picture in an upload, sent as the file_info JSON.
 */
public class StudentFileInfo {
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
