/*
 * Turns the raw JSON reply into BaseCommonRequestApiResponseData according to its result field.
 * Text that is not a JSON object yields null. A result of "success" hands the whole raw string to
 * parseRawData. Any other value becomes the business error code, with the message taken from the
 * message field and an error code of 0.
 */
package com.sybelio.base.request;

import com.sybelio.network.api.ApiDataParser;
import com.sybelio.network.api.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseCommonRequestDataParse<R extends BaseCommonRequestApiResponseData> implements
        ApiDataParser<R> {
	private static final String RESULT_STATE_SUCCESS = "success";
    enum CommonResponse {
        RES_RESULT_CODE("result"),
        RES_ERROR_ERROR_CODE("error_code"),
        RES_ERROR_MESSAGE("message");

        public String mText;

        CommonResponse(String text) {
            this.mText = text;
        }
    }
    
    @Override
    public final R parse(String theRawJSONString) throws ApiException {
        JSONObject obj = null;
        try {
        	obj = new JSONObject(theRawJSONString);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        String result = obj.optString(CommonResponse.RES_RESULT_CODE.mText);
        R responseData = (R)new BaseCommonRequestApiResponseData();
        if(result.equals(RESULT_STATE_SUCCESS)){
        	responseData = (R)BaseCommonRequestApiResponseData.parseRawData(theRawJSONString);
        }else{
        	int error_code = -1;
        	try {
        		// E.g. result "1003" gives business code 1003, while "fail" or a missing result
        		// (optString yields "") fails to parse and leaves -1.
        		error_code = Integer.valueOf(result);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
        	responseData.setErrorCode(0);
        	responseData.setBusinessErrorCode(error_code);
        	responseData.setErrorMsg(obj.optString(CommonResponse.RES_ERROR_MESSAGE.mText));
        }
        
        return responseData;
    }
    
    
}
