/*
 * Serializable holder for one resource attached to a student's homework answer. It keeps an id, a
 * numeric type, a URL and a duration, each behind a plain getter and setter with no checks, so
 * unset fields stay null or zero.
 */
package com.brasavia.classroom.interaction.homework.model;

import java.io.Serializable;

/**
 * One resource of a student's answer to a homework question (filled from the answer JSON).
 */
public class StuResListBean implements Serializable {
    private String resId;
    private int resType;
    private String url;
    private int duration;

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public int getResType() {
        return resType;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
