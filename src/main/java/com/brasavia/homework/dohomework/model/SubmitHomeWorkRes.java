/*
 * Snapshot of a HomeWorkAnswerResBean for the submit payload: the constructor copies nine fields
 * and drops path, score, addButton and buttonType.
 */
package com.brasavia.homework.dohomework.model;

/**
 * 提交作业时 uploadJson / reviseJson 中的一项：已上传的作答资源
 */
public class SubmitHomeWorkRes {
    private String resId;
    private String url;
    private int resType;
    private int duration;
    private String bigId;
    private String smallId;
    private String smallSubId;
    private int index;
    private int reviseNumber;

    /**
     * Fields are assigned once at construction, so later setter calls on the bean do not change
     * this entry; a null bean throws.
     */
    public SubmitHomeWorkRes(HomeWorkAnswerResBean bean) {
        this.resId = bean.getResId();
        this.url = bean.getUrl();
        this.resType = bean.getResType();
        this.duration = bean.getDuration();
        this.bigId = bean.getBigId();
        this.smallId = bean.getSmallId();
        this.smallSubId = bean.getSmallSubId();
        this.index = bean.getIndex();
        this.reviseNumber = bean.getReviseNumber();
    }
}
