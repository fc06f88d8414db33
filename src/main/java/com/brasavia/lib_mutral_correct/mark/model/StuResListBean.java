/*
 * Plain Serializable holder whose getters and setters copy values with no checks or defaults.
 * Numbers left unset read as 0 and strings as null, so url and originalUrl must be checked before
 * either is loaded.
 */
package com.brasavia.lib_mutral_correct.mark.model;

import java.io.Serializable;

/**
 * 学生作答的一项资源（图片/音频）。originalUrl 为未批改的原图；
 * resSort / resCount 为该资源在本题资源中的序号和总数，由加载批改数据时填入。
 */
public class StuResListBean implements Serializable {
    private String resId;
    private int resType;
    private String url;
    private String originalUrl;
    private int duration;
    private int resSort;
    private int resCount;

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

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getResSort() {
        return resSort;
    }

    public void setResSort(int resSort) {
        this.resSort = resSort;
    }

    public int getResCount() {
        return resCount;
    }

    public void setResCount(int resCount) {
        this.resCount = resCount;
    }
}
