/*
 * Plain holder with no logic for a notification's title and content; TAG is a public string
 * constant exposed with the class.
 */
package com.seltavex.compentservice.bean;

/**
 * 系统通知栏要显示的推送：标题与正文（其余字段来自推送附加参数）。
 */
public class PushNotifyBean {

    public static final String TAG = "PushNotifyBean";

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
