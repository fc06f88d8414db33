package com.seltavex.compentservice.upload;

/**
 * 讨论里附带的一份已上传文档：docUrl 为文件地址，previewUrl / docOssPreview 为预览图地址，
 * 连同标题、大小、类型与 md5 以 JSON（DocJson）交给服务器。
 */
public class BeanDocBase {
    private String docUrl;
    private String previewUrl;
    private String docOssPreview;
    private String docTitle;
    private int docSize;
    private String docType;
    private String md5;

    public String getDocUrl() {
        return docUrl;
    }

    public void setDocUrl(String docUrl) {
        this.docUrl = docUrl;
    }

    public String getPreviewUrl() {
        return previewUrl;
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
