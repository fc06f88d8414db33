/*
 * Supplies the two login fields, token and source, as the request's base parameter map;
 * YQThirdPartRequest then adds the app key, signature and device fields to it.
 */
package com.sybelio.library.thirdhome.api;

import com.sybelio.network.api.ApiParamMap;
import com.sybelio.network.api.ApiParameter;

public class YQThirdPartParamter implements ApiParameter {

    private String loginToken = "";
    private String loginSource = "";

    /**
     * The token comes first here, the reverse of the argument order in loginByThirdPart.
     */
    public YQThirdPartParamter(String loginToken, String loginSource) {
        this.loginToken = loginToken;
        this.loginSource = loginSource;
    }

    @Override
    public ApiParamMap buildParameter() {
        ApiParamMap apiParameter = new ApiParamMap();
        apiParameter.put("login_token", new ApiParamMap.ParamData(loginToken));
        apiParameter.put("login_source", new ApiParamMap.ParamData(loginSource));
        return apiParameter;
    }
}
