/*
 * Turns a response body into ProxyPolicyApiResponseData by reading its "result" field. "success"
 * hands the whole body to parseRawData. A numeric result becomes a business error code with the
 * server's message. Anything else yields error code 2002, and a body that is not JSON returns
 * null.
 */
package com.sybelio.network.proxy;

import com.sybelio.network.api.ApiDataParser;
import com.sybelio.network.api.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

public class ProxyPolicyDataParser<R extends ProxyPolicyApiResponseData> implements ApiDataParser<R> {

    private static final String RESULT_STATE_SUCCESS = "success";

    @Override
    public final R parse(String object) throws ApiException {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(object);
        } catch (JSONException e1) {
            e1.printStackTrace();
            return null;
        }

        String resultState = jsonObject.optString(CommonResponse.RES_RESULT_CODE.mText);
        R resultData = (R) new ProxyPolicyApiResponseData();
        // A missing "result" gives "" from optString; that fails the integer parse below and
        // yields 2002.
        if (resultState.equals(RESULT_STATE_SUCCESS)) {
            resultData = (R) ProxyPolicyApiResponseData.parseRawData(object);
        } else {
            int businessCode;
            try {
                businessCode = Integer.valueOf(resultState);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                resultData.setErrorCode(2002);
                return resultData;
            }
            // Error code 0 means the body was read; the failure is carried only by the business
            // code, and mProxyPolicy stays null.
            resultData.setErrorCode(0);
            resultData.setBusinessErrorCode(businessCode);

            resultData.setErrorMsg(jsonObject.optString(CommonResponse.RES_ERROR_MESSAGE.mText));
        }

        return resultData;
    }

    enum CommonResponse {
        RES_RESULT_CODE("result"),
        RES_ERROR_ERROR_CODE("error_code"),
        RES_ERROR_MESSAGE("message");

        public String mText;

        CommonResponse(String text) {
            mText = text;
        }
    }
}
