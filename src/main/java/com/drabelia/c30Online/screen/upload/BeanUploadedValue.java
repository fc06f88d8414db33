package com.drabelia.c30Online.screen.upload;

/**
 * Result of one file upload: the body the upload callback URL returns (parsed with Gson), or the
 * stored record when the server already holds a file with the same MD5 (see OBSHelper).
 * An empty md5 (or key) means the upload failed and msg then carries the server's message.
 */
public class BeanUploadedValue {
    private String url = "";
    private String ossOriUrl = "";
    private String key = "";
    private String md5 = "";
    private String msg = "";
    private String docType = "";
    private String fileName = "";
    private String title = "";
    private int size;

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOssOriUrl() {
        return ossOriUrl == null ? "" : ossOriUrl;
    }

    public void setOssOriUrl(String ossOriUrl) {
        this.ossOriUrl = ossOriUrl;
    }

    public String getKey() {
        return key == null ? "" : key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getMd5() {
        return md5 == null ? "" : md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getDocType() {
        return docType == null ? "" : docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public String getFileName() {
        return fileName == null ? "" : fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
