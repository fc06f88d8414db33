/*
 * Fetches a main URL and a child URL through the CacheResource singleton and reports them to one
 * observer as a single download keyed by the child URL. Progress is the average of both,
 * completion is forwarded once both have finished without error, and only the first error is
 * forwarded.
 */
package com.sybelio.download;

import com.sybelio.statuscode.StatusMessage;
import com.sybelio.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class MultiDownEntity implements GetResourcesObserver {
	/**
	 * Number of URLs tracked, used as the completion target and the divisor for averaged progress.
	 */
	private static final int LOAD_SIZE_CNT = 2;
	/** 主url */
	private String mMianUrl = "";
	/** 子url */
	private String mChildUrl = "";
	/** 保存各url的下载进度 */
	private Map<String, Integer> mProgressMap = new HashMap<String, Integer>();
	/** 用来保存完成的任务个数 */
	private Integer mCountCompleted = 0;
	private GetResourcesObserver mObserver;
	private boolean mIsError = false;
	
	public MultiDownEntity(String mainUrl,String childUrl)
	{
		mMianUrl = mainUrl;
		mChildUrl = childUrl;
		mProgressMap.put(mMianUrl, 0);
		mProgressMap.put(mChildUrl, 0);
	}
	
	public void startDown(GetResourcesObserver observer)
	{
		mObserver = observer;
		CacheResource.getInstance().getCacheResource(this, mMianUrl);
		CacheResource.getInstance().getCacheResource(this, mChildUrl);
	}

	@Override
	public void onResourcesCompleted(String resourcesUrl, CompletedResource resources) {
		synchronized (mCountCompleted) {
			mCountCompleted++;
			mProgressMap.put(resourcesUrl, 100);
			if(mCountCompleted == LOAD_SIZE_CNT && !mIsError)
			{
				// Passes the resource from whichever download finished second, which may be the
				// main URL's.
				mObserver.onResourcesCompleted(mChildUrl, resources);
			}
		}
		
	}

	@Override
	public void onResourcesError(String resourcesUrl, StatusMessage errorMessage) {
		// A failure of the main URL is relabelled with code 2009 and its own message before being
		// forwarded.
		if(Utils.isStringEquals(resourcesUrl, mMianUrl)){
			errorMessage.setStatusCode(2009);
			errorMessage.setStatusMessage("依赖包下载失败！");
		}
		if(!mIsError){
			mIsError = true;
			mObserver.onResourcesError(mChildUrl, errorMessage);
		}	
	}

	@Override
	public void onProgress(int progress, String resourcesUrl) {
		synchronized (mProgressMap) {
			mProgressMap.put(resourcesUrl, progress);
			if(!mIsError)
			{
				// Averages the two percentages; for example, child 40 and main 80 report 60.
				mObserver.onProgress((mProgressMap.get(mChildUrl) + mProgressMap.get(mMianUrl))/LOAD_SIZE_CNT, mChildUrl);
			}
		}
		
	}
	
	public String getMainUrl(){
	    return mMianUrl;
	}

}
