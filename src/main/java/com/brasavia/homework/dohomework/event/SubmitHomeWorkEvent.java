/*
 * Event for one homework submission step: mState holds one of the five State constants, shwid and
 * submitType are stored as given, and the constructor chosen also fills either nothing else, the
 * result data, or msg.
 */
package com.brasavia.homework.dohomework.event;

import com.brasavia.homework.dohomework.model.HomeWorkSubmitResultResponse;

public class SubmitHomeWorkEvent {
    //提交回执
    /**
     * 0：invalid 未开始
     * 1：开始
     * 2：成功
     * 3：失败
     * 4：上传中
     */
    public static final int StateNull = 0;
    public static final int StateBeging = 1;
    public static final int StateSuccess = 2;
    public static final int StateFail = 3;
    public static final int StateLoading = 4;

    /**
     * One of StateNull through StateLoading; nothing here checks the range.
     */
    public int mState;
    public String shwid;
    /**
     * Set only by the constructor that takes a result; null otherwise.
     */
    public HomeWorkSubmitResultResponse.HomeWorkSubmitResult data;
    public int submitType;
    /**
     * Set only by the message constructor; null otherwise.
     */
    public String msg;

    public SubmitHomeWorkEvent(int mState, String shwid, int submitType) {
        this.mState = mState;
        this.shwid = shwid;
        this.submitType = submitType;
    }
    public SubmitHomeWorkEvent(int mState, String shwid, HomeWorkSubmitResultResponse.HomeWorkSubmitResult data, int submitType) {
        this.mState = mState;
        this.shwid = shwid;
        this.data = data;
        this.submitType = submitType;
    }
    public SubmitHomeWorkEvent(int mState, String shwid,String msg, int submitType) {
        this.mState = mState;
        this.shwid = shwid;
        this.msg = msg;
        this.submitType = submitType;
    }
}
