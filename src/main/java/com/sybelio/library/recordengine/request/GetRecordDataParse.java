/*
 * Turns a raw response body into a GetRecordResponseData by checking the "result" field: "success"
 * is handed to GetRecordResponseData.parseRawData, and anything else becomes an error response
 * carrying a business code and a message.
 */
package com.sybelio.library.recordengine.request;

import com.sybelio.network.api.ApiDataParser;
import com.sybelio.network.api.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

public class GetRecordDataParse<R extends GetRecordResponseData> implements ApiDataParser<R> {
    private static final String RESULT_STATE_SUCCESS = "success";

    @Override
    public final R parse(String rawData) throws ApiException {
        JSONObject json;
        try {
            json = new JSONObject(rawData);
        } catch (JSONException e) {
            e.printStackTrace();
            // A body that is not JSON yields null rather than an ApiException.
            return null;
        }
        String resultStatus = json.optString(CommonResponse.RES_RESULT_CODE.mText);
        R result = (R) new GetRecordResponseData();
        if (resultStatus.equals(RESULT_STATE_SUCCESS)) {
            // parseRawData parses the same raw string a second time to read the record fields.
            result = (R) GetRecordResponseData.parseRawData(rawData);
        } else {
            // A non-numeric result such as "fail" leaves the business code at -1.
            int code = -1;
            try {
                code = Integer.valueOf(resultStatus);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // The error code stays 0 on a business failure; callers tell failures apart by the
            // business code and the message.
            result.setErrorCode(0);
            result.setBusinessErrorCode(code);
            result.setErrorMsg(json.optString(CommonResponse.RES_ERROR_MESSAGE.mText));
        }
        return result;
    }

    /**
     * Maps each constant to the JSON key it reads from the response.
     */
    enum CommonResponse {
        RES_RESULT_CODE("result"), RES_ERROR_ERROR_CODE("error_code"), RES_ERROR_MESSAGE(
                "message");

        public String mText;

        CommonResponse(String text) {
            mText = text;
        }
    }

}
