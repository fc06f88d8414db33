package com.drabelia.c30Online.screen.upload;

/**
 * An uploaded document (on the blackboard, or attached to a discussion): docUrl is the local path (or
 * remote URL) of the file, previewUrl / docOssPreview the URLs the server gives back for showing it;
 * a discussion hands title, size, type and md5 to the server with it.
 */
public class BeanDocBase {
    private String docUrl = "";
    private String previewUrl = "";
    private String docOssPreview;
    private String docTitle;
    private int docSize;
    private String docType;
    private String md5;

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

    public String getDocOssPreview() {
        return docOssPreview;
    }

    public String getDocTitle() {
        return docTitle;
    }

    public void setDocTitle(String docTitle) {
        this.docTitle = docTitle;
    }

    public int getDocSize() {
        return docSize;
    }

    public void setDocSize(int docSize) {
        this.docSize = docSize;
    }

    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
