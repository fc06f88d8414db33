/*
 * Turns the raw login response into a YQThirdPartApiResponseData by reading its result field. A
 * result of success goes through parseRawData; any other result becomes a business error carrying
 * the message field. In both cases the full raw text is kept as the body, and text that is not
 * JSON yields null.
 */
package com.sybelio.library.thirdhome.api;

import com.sybelio.network.api.ApiDataParser;
import com.sybelio.network.api.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

public class YQThirdPartDataParser<R extends YQThirdPartApiResponseData> implements ApiDataParser<R> {
    private static final String RESULT_STATE_SUCCESS = "success";

    @Override
    public final R parse(String rawData) throws ApiException {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(rawData);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        String resultCode = jsonObject.optString(CommonResponse.RES_RESULT_CODE.mText);
        YQThirdPartApiResponseData data = new YQThirdPartApiResponseData();
        if (resultCode.equals(RESULT_STATE_SUCCESS)) {
            String dataObject = rawData;
            data = YQThirdPartApiResponseData.parseRawData(dataObject);
        } else {
            int errCode = -1;
            try {
                // A numeric result becomes the business code, so 12 gives 12; a non-numeric or
                // missing result leaves -1.
                errCode = Integer.valueOf(resultCode);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // The transport code stays 0 here, so callers tell failures apart by the business
            // code.
            data.setErrorCode(0);
            data.setBusinessErrorCode(errCode);
            data.setErrorMsg(jsonObject.optString(CommonResponse.RES_ERROR_MESSAGE.mText));
        }
        data.setBody(rawData);
        return (R) data;

    }

    enum CommonResponse {
        RES_RESULT_CODE("result"),
        RES_ERROR_ERROR_CODE("error_code"),
        RES_ERROR_MESSAGE("message");

        public String mText;

        private CommonResponse(String text) {
            mText = text;
        }

    }

}
