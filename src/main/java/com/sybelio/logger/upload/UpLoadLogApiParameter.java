/*
 * Wraps the serialized log array as the single "_log" request parameter for an upload.
 */
package com.sybelio.logger.upload;

import com.sybelio.network.api.ApiParamMap;
import com.sybelio.network.api.ApiParameter;

public class UpLoadLogApiParameter implements ApiParameter {

    private String mLog = "";

    public UpLoadLogApiParameter(String log) {
        this.mLog = log;
    }

    @Override
    public ApiParamMap buildParameter() {
        ApiParamMap params = new ApiParamMap();
        params.put("_log", new ApiParamMap.ParamData(mLog, true));
        return params;
    }

}
