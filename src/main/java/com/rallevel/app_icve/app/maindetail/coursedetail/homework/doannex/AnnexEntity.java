/*
 * Holds one uploaded attachment's title, type, url and md5 for submission. All four are set only
 * in the constructor and no setters exist, so an entry stays unchanged once built.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.doannex;

/**
 * 提交附件作业时的一个附件，整张列表以 JSON 随作答一起提交。
 */
public class AnnexEntity {
    private String title;
    private String type;
    private String url;
    private String md5;

    public AnnexEntity(String title, String type, String url, String md5) {
        this.title = title;
        this.type = type;
        this.url = url;
        this.md5 = md5;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }
}
