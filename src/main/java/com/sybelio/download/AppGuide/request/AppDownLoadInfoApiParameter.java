/*
 * Builds the signed parameters for the app download info request: product id, app key and session
 * key come from ParamsConfig, and sig is NativeUtil.md5 of those three pairs joined in sorted key
 * order.
 */
package com.sybelio.download.AppGuide.request;

import com.sybelio.download.AppGuide.Config.ParamsConfig;
import com.sybelio.network.api.ApiParamMap;
import com.sybelio.network.api.ApiParameter;
import com.sybelio.utils.NativeUtil;
import com.sybelio.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 应用可下载信息的api请求参数
 */
public class AppDownLoadInfoApiParameter implements ApiParameter {

    public ApiParamMap buildParameter() {
        ApiParamMap apiParamMap = new ApiParamMap();
        apiParamMap.put("product_id", new ApiParamMap.ParamData(ParamsConfig.getProductId() + "", true));
        apiParamMap.put("app_key", new ApiParamMap.ParamData(ParamsConfig.getAppKey(), true));
        apiParamMap.put("session_key", new ApiParamMap.ParamData(ParamsConfig.getSessionKey(), true));
        // The keys are sorted before sig is added, so the signed text is always ordered, e.g.
        // app_key=k&product_id=7&session_key=s.
        List<String> keys = new ArrayList<String>(apiParamMap.keySet());
        Collections.sort(keys);
        String params = "";
        for (String keyStr : keys) {
            params += (keyStr + "=" + apiParamMap.get(keyStr).value + "&");
        }
        // Drops the trailing &; the guard avoids calling substring(0, -1) on an empty string.
        if (!Utils.isStringEmpty(params)) {
            params = params.substring(0, params.length() - 1);
        }
        params = NativeUtil.md5(params);
        apiParamMap.put("sig", new ApiParamMap.ParamData(params, true));
        return apiParamMap;
    }

}
