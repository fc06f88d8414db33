/*
 * Turns raw reply text into SourceDownloadApiResponseData, choosing the path by the reply's
 * "result" field.
 */
package com.sybelio.library.source;

import com.sybelio.network.api.ApiDataParser;
import com.sybelio.network.api.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

public class SourceDownloadDataParser<R extends SourceDownloadApiResponseData> implements ApiDataParser<R> {

    private static final String RESULT_STATE_SUCCESS = "success";

    /**
     * Unparsable JSON returns null. A "success" result hands the full text to parseRawData. Any
     * other result must be an integer: for example, "result":"403" gives error code 0, business
     * code 403 and the "message" text, while a missing or non-numeric result gives error code
     * 2002.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final R parse(String rawData) throws ApiException {
        JSONObject jsonData = null;
        try {
            jsonData = new JSONObject(rawData);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        String resultStatus = jsonData.optString(CommonResponse.RES_RESULT_CODE.mText);
        R responseData = (R) new SourceDownloadApiResponseData();
        if (resultStatus.equals(RESULT_STATE_SUCCESS)) {
            responseData = (R) SourceDownloadApiResponseData.parseRawData(rawData);
        } else {
            int resultCode = 0;
            try {
                resultCode = Integer.valueOf(resultStatus);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                responseData.setErrorCode(2002);
                return responseData;
            }
            responseData.setErrorCode(0);
            responseData.setBusinessErrorCode(resultCode);
            responseData.setErrorMsg(jsonData.optString(CommonResponse.RES_ERROR_MESSAGE.mText));
        }
        return responseData;

    }

    /**
     * JSON key names for the common reply fields.
     */
    enum CommonResponse {
        RES_RESULT_CODE("result"), RES_ERROR_ERROR_CODE("error_code"), RES_ERROR_MESSAGE("message");
        public String mText;

        private CommonResponse(String text) {
            mText = text;
        }
    }

}
