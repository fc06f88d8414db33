/*
 * Gson model of a voice recording request: a record id, how many recordings, the minimum and
 * maximum size, the upload URL and two flags.
 */
package com.sybelio.library.homework.bean;

import com.google.gson.annotations.SerializedName;

public class HomeworkFromJSVoiceItem {

    /**
     * The JSON keys differ from the field names, so renaming the fields leaves parsing unchanged
     * but changing a key string breaks it.
     */
    @SerializedName("recordId")
    private String  id;
    @SerializedName("recordNum")
    private int     num;
    @SerializedName("recordMaxSize")
    private long    maxSize;
    @SerializedName("recordMinSize")
    private long    minSize;
    @SerializedName("uploadUrl")
    private String  uploadUrl;
    @SerializedName("show")
    private boolean isShow = false;
    @SerializedName("modal")
    private boolean modal;

    public boolean isModal() {
        return modal;
    }

    /**
     * setModal is the only setter, so modal is the only value callers can change after parsing.
     */
    public void setModal(boolean modal) {
        this.modal = modal;
    }

    public boolean isShow() {
        return isShow;
    }

    public String getId() {
        return id;
    }

    public int getNum() {
        return num;
    }

    public long getMaxSize() {
        return maxSize;
    }

    public long getMinSize() {
        return minSize;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }
}
