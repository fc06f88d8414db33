/*
 * Holds and applies the result of the scheme fetch. A "schema" field equal to http or https, in
 * any letter case, is saved to shared preferences and passed to BaseConfig. Besides the inherited
 * error code, it carries a business error code, which is -1 until set, and a message.
 */
package com.sybelio.scheme;

import com.sybelio.config.BaseConfig;
import com.sybelio.network.api.ApiResponseData;
import com.sybelio.utils.SharedPreferencesManager;
import com.sybelio.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class SchemeApiResponseData extends ApiResponseData {
    private String mErrorMsg = "";
    private int mBusinessErrorCode = -1;

    public String getErrorMsg() {
        return mErrorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        mErrorMsg = errorMsg;
    }

    public int getBusinessErrorCode() {
        return mBusinessErrorCode;
    }

    public void setBusinessErrorCode(int businessErrorCode) {
        this.mBusinessErrorCode = businessErrorCode;
    }

    /**
     * Returns null when Utils.isStrValid rejects the input. Otherwise it returns error code 0
     * whenever the JSON parses, even if "schema" is absent or holds another value, and 2002 when
     * it does not parse.
     */
    public static SchemeApiResponseData parseRawData(String rawData) {
        if (!Utils.isStrValid(rawData)) {
            return null;
        }

        SchemeApiResponseData data = new SchemeApiResponseData();

        try {
            JSONObject resultObj = new JSONObject(rawData);
            String schemaStr = resultObj.optString("schema");
            if (!Utils.isStringEmpty(schemaStr) && (Utils.isStringEquals(schemaStr.toLowerCase(), "https")
                    || Utils.isStringEquals(schemaStr.toLowerCase(), "http"))) {
                // The value is stored in its original case, for example "HTTPS"; only the
                // comparison is lower-cased.
                SharedPreferencesManager.putString("shared_preferences_set",
                        "shared_preferences_http_scheme", schemaStr);
                BaseConfig.changeScheme(schemaStr);
            }
            data.setErrorCode(0);
        } catch (JSONException e) {
            data.setErrorCode(2002);
            e.printStackTrace();
        }
        return data;
    }

}
