/*
 * Turns the raw scheme reply into a SchemeApiResponseData by reading its "result" field. A value
 * of "success" hands the whole body to SchemeApiResponseData.parseRawData, and any other value
 * becomes a business error.
 */
package com.sybelio.scheme;

import com.sybelio.network.api.ApiDataParser;
import com.sybelio.network.api.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

public class SchemeDataParser<R extends SchemeApiResponseData>
        implements ApiDataParser<R> {
    private static final String RESULT_STATE_SUCCESS = "success";

    enum CommonResponse {
        RES_RESULT_CODE("result"),
        RES_ERROR_ERROR_CODE("error_code"),
        RES_ERROR_MESSAGE("message");

        public String mText;

        private CommonResponse(String text) {
            mText = text;
        }
    }

    @Override
    public final R parse(String rawData) throws ApiException {
        // Malformed JSON returns null instead of throwing ApiException.
        JSONObject json = null;
        try {
            json = new JSONObject(rawData);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        String resultStr = json
                .optString(CommonResponse.RES_RESULT_CODE.mText);
        R result = (R) new SchemeApiResponseData();
        if (resultStr.equals(RESULT_STATE_SUCCESS)) {
            result = (R) SchemeApiResponseData.parseRawData(rawData);
        } else {
            // A numeric result such as "403" becomes business code 403; a missing or non-numeric
            // result leaves -1.
            int errorCode = -1;
            try {
                errorCode = Integer.valueOf(resultStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // Error code 0 marks the exchange itself as handled, while the failure travels in the
            // business code and message.
            result.setErrorCode(0);
            result.setBusinessErrorCode(errorCode);
            result.setErrorMsg(json.optString(CommonResponse.RES_ERROR_MESSAGE.mText));
        }

        return result;
    }

}
