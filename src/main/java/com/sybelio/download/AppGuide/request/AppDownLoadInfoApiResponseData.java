/*
 * Turns raw response text into an AppDownLoadInfoApiResponseData that holds an AppDownLoadInfo
 * parsed by Gson, with error code 0 on success.
 */
package com.sybelio.download.AppGuide.request;

import com.google.gson.Gson;
import com.sybelio.logger.YrLogger;
import com.sybelio.network.api.ApiResponseData;
import com.sybelio.utils.GsonUtils;
import com.sybelio.utils.Utils;

public class AppDownLoadInfoApiResponseData extends ApiResponseData {

	private static YrLogger mYrLogger = new YrLogger(AppDownLoadInfoApiResponseData.class.getSimpleName());

	private AppDownLoadInfo mAppDownLoadInfo;

	/**
	 * 将文本转化为AppDownLoadInfoApiResponseData类型
	 * @param rawData
	 * @return
	 */
	public static AppDownLoadInfoApiResponseData parseRawData(String rawData) {
		mYrLogger.i(rawData);
		// Text that Utils.isStrValid rejects returns null rather than an object carrying an error
		// code.
		if (!Utils.isStrValid(rawData)) {
			return null;
		}
		AppDownLoadInfoApiResponseData responseData = new AppDownLoadInfoApiResponseData();
		try {
			Gson gson = GsonUtils.getGsson();
			AppDownLoadInfo appDownLoadInfo = gson.fromJson(rawData, AppDownLoadInfo.class);
			responseData.setAppDownLoadInfo(appDownLoadInfo);
			responseData.setErrorCode(0);
		} catch (Exception e) {
			responseData.setErrorCode(2002);
			e.printStackTrace();
		}
		return responseData;
	}

	public AppDownLoadInfo getAppDownLoadInfo() {
		return mAppDownLoadInfo;
	}

	public void setAppDownLoadInfo(AppDownLoadInfo appDownLoadInfo) {
		mAppDownLoadInfo = appDownLoadInfo;
	}

}
