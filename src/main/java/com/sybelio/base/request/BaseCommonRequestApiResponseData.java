/*
 * Response data for the common requests, holding the raw response text plus a business error code
 * and message. parseRawData builds the success case: it logs the input, returns null for invalid
 * text, and otherwise stores the whole raw string as resultData with error code 0. On the failure
 * path the parser fills only the error fields and leaves resultData null, which
 * BaseCommonRequestManager treats as failure.
 */
package com.sybelio.base.request;

import com.sybelio.logger.YrLogger;
import com.sybelio.network.api.ApiResponseData;
import com.sybelio.utils.Utils;

/**
 * 作业数据解析类
 * 
 * 
 */
public class BaseCommonRequestApiResponseData extends ApiResponseData {
    private static YrLogger mYrLogger = new YrLogger("BaseCommonRequestApiResponseData");
    // 错误码
    private int mBusinessErrorCode;
    // 错误信息
    private String mErrorMsg = "";
    //返回结果
    private String resultData;
    

    
    
    /**
     * 
     * @return 原始数据无效时返回null
     */
    public static BaseCommonRequestApiResponseData parseRawData(String data) {
    	// Logging comes before the validity check, so rejected input is logged too.
    	mYrLogger.i(data);
        if(!Utils.isStrValid(data))
        	return null;
        BaseCommonRequestApiResponseData baseCommonRequestApiResponseData = new BaseCommonRequestApiResponseData();
       baseCommonRequestApiResponseData.setResultData(data);
       baseCommonRequestApiResponseData.setErrorCode(0);
        return baseCommonRequestApiResponseData;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }

    public void setErrorMsg(String mErrorMsg) {
        this.mErrorMsg = mErrorMsg;
    }

    public int getBusinessErrorCode() {
        return mBusinessErrorCode;
    }

    public void setBusinessErrorCode(int mBusinessErrorCode) {
        this.mBusinessErrorCode = mBusinessErrorCode;
    }

	public String getResultData() {
		return resultData;
	}

	public void setResultData(String resultData) {
		this.resultData = resultData;
	}

    
}
