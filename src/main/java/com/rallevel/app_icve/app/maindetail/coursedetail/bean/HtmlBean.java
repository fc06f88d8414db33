/*
 * Carries one message from the assignment or exam page to native code: a type that picks the
 * handling, a flag that suppresses it, and the text to show.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.bean;

/**
 * 作业 / 考试 H5 页面发给原生的消息（JSON）：type 为消息类型（1、2 时提示 content），
 * flag 为 true 时不提示。
 */
public class HtmlBean {
    private int type;
    /**
     * A primitive boolean, so it is false unless set, which leaves the message to be shown.
     */
    private boolean flag;
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
