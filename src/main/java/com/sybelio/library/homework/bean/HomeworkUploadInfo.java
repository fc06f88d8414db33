package com.sybelio.library.homework.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Upload result: the uploaded file urls by type ("IMAGE", "AUDIO") and an error code (0 = success).
 */
public class HomeworkUploadInfo {
    @SerializedName("files")
    private Map<String, List<String>> files;

    @SerializedName("errorCode")
    private int errorCode;

    public Map<String, List<String>> getFiles() {
        return files;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
