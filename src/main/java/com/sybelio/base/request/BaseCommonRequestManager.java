/*
 * Single entry point that sends a common request and reports its outcome through
 * OnCommonRequestCallBack. The instance is created lazily under a class lock. The shorter
 * requestCode overloads default to sending the session key and to POST. The full one wraps the
 * callback in a ResponseListener, builds a BaseCommonRequest for the URL, and sends a
 * BaseCommonRequestApiParameter built from the caller's map.
 */
package com.sybelio.base.request;

import com.sybelio.network.HttpUtils;
import com.sybelio.network.api.NetworkError;
import com.sybelio.network.api.NetworkResponse;
import com.sybelio.network.api.ResponseListener;
import com.sybelio.utils.Utils;

import java.util.HashMap;

public class BaseCommonRequestManager {
    private static BaseCommonRequestManager sPopUpManager;

    public static synchronized BaseCommonRequestManager getInstance() {
        if (sPopUpManager == null) {
        	sPopUpManager = new BaseCommonRequestManager();
        }

        return sPopUpManager;
    }
    
    public void requestCode(String url,HashMap<String, String> parmas,final OnCommonRequestCallBack lintener) {
    	requestCode(url, true, parmas, lintener);
    }
    
    public void requestCode(String url,boolean needSessiontKey,HashMap<String, String> parmas,final OnCommonRequestCallBack lintener) {
    	requestCode(url, needSessiontKey, parmas, lintener,HttpUtils.HttpMethod.HTTP_METHOD_POST);
    }
    
	    public void requestCode(String url,boolean needSessiontKey,HashMap<String, String> parmas,final OnCommonRequestCallBack lintener,HttpUtils.HttpMethod method) {
	    	HttpUtils.HttpMethod realMethod = method;
	    	// A null method also falls back to POST.
	    	if(realMethod == null)
	    		realMethod = HttpUtils.HttpMethod.HTTP_METHOD_POST;
	    	ResponseListener mResponseListener = new ResponseListener() {
	            @Override
	            public void onApiCompleted(NetworkResponse response) {
	            	// When the data is missing or of another type, the call ends without reaching
	            	// the callback.
	            	if(response.getApiResponseData() == null || !(response.getApiResponseData() instanceof BaseCommonRequestApiResponseData))
	                	return;
	            	BaseCommonRequestApiResponseData apiResponseData = (BaseCommonRequestApiResponseData)response.getApiResponseData();
	            	if(lintener != null){
	            		// Success is judged by whether resultData is non-empty, which the parser
	            		// sets only on success; a business failure reports the parsed message and
	            		// getErrorCode().
	            		if(Utils.isStringEmpty(apiResponseData.getResultData()))
	            			lintener.callbackMessage(false, apiResponseData.getErrorMsg(),apiResponseData.getErrorCode());
	            		else
	            			lintener.callbackMessage(true, apiResponseData.getResultData(),0);
	            	}
	            }
	
	            @Override
	            public void onApiError(NetworkError error) {
	            	// Transport errors reach the callback as a failure carrying the error's own
	            	// message and code.
	            	if(lintener != null)
	            		lintener.callbackMessage(false, error.getMessage(), error.getErrorCode());
	            }
	        };
	        
	        BaseCommonRequest<BaseCommonRequestApiParameter, BaseCommonRequestApiResponseData> request = 
	        		new BaseCommonRequest<BaseCommonRequestApiParameter, BaseCommonRequestApiResponseData>(url,mResponseListener);
	        request.request(new BaseCommonRequestApiParameter(needSessiontKey, parmas), true, realMethod);
	    }
    
    
    public interface OnCommonRequestCallBack{
    	public void callbackMessage(boolean isSuccess,String message,int error_code);
    }
}
