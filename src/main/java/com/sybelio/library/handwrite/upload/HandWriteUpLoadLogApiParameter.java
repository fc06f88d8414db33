/*
 * Builds the parameters for a log upload, sending one JSON object wrapped in a one-element JSON
 * array as the _log value.
 */
package com.sybelio.library.handwrite.upload;

import com.sybelio.network.api.ApiParamMap;
import com.sybelio.network.api.ApiParameter;

import org.json.JSONArray;
import org.json.JSONObject;

public class HandWriteUpLoadLogApiParameter implements ApiParameter {

    /**
     * Stays empty when building the array in the constructor throws.
     */
    private String mLog = "";

    public HandWriteUpLoadLogApiParameter(JSONObject log) {
        try {
            JSONArray array = new JSONArray();
            array.put(log);
            mLog = array.toString();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public ApiParamMap buildParameter() {
        ApiParamMap apiParamMap = new ApiParamMap();
        apiParamMap.put("_log", new ApiParamMap.ParamData(mLog, true));
        return apiParamMap;
    }
}
