/*
 * Carries one download notification: a state code from the constants below, plus optional download
 * data, message, progress and media type. Each constructor fills a different subset of fields, and
 * the rest keep their Java defaults of null or 0.
 */
package com.brasavia.common.download;

/**
 * 下载数据通知类
 */

public class DownLoadEvent {

	public final static int SEND_PRO = 0x2000;
	public final static int START_SERVICE = 0X1000;
	public final static int END_SERVICE = 0X1001;
	public final static int DOWN_ERROR = 0X4000;
	public final static int DOWN_OVER = 0X3000;
	public final static int DOWN_START = 0X5000;//下载开始

    public int mState;
    private IDownloadData mIDownloadData;
    public String msg;
    public int mProgress;
    public type mType;

    public DownLoadEvent(int state) {
	mState = state;
    }

    public DownLoadEvent(int state, IDownloadData d) {
    mState = state;
	mIDownloadData = d;
    }

    public DownLoadEvent(int state, IDownloadData d,type type) {
	mState = state;
	mIDownloadData = d;
	mType = type;
    }

    public DownLoadEvent(int state, IDownloadData d,int progress) {
	mState = state;
	mIDownloadData = d;
	mProgress = progress;
    }

    /**
     * Returns this, so a message can be chained straight onto a constructor call.
     */
    public DownLoadEvent setMsg(String msg) {
    this.msg = msg;
	return this;
    }

    public IDownloadData getDownloadData() {
	return mIDownloadData;
    }

	public enum type {
	image, video, other
	}
}
