package com.drabelia.c30Online.screen.upload;

/**
 * A document put on the blackboard: docUrl is the local path (or remote URL) of the file to
 * upload, previewUrl the URL the server gives back for showing it.
 */
public class BeanDocBase {
    private String docUrl = "";
    private String previewUrl = "";

    public String getDocUrl() {
        return docUrl == null ? "" : docUrl;
    }

    public void setDocUrl(String docUrl) {
        this.docUrl = docUrl;
    }

    public String getPreviewUrl() {
        return previewUrl == null ? "" : previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }
}
