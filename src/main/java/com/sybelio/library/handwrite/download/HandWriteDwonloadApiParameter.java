/*
 * Supplies an empty parameter map for the resource config request; HandWriteDwonloadRequest adds
 * the device and app fields.
 */
package com.sybelio.library.handwrite.download;

import com.sybelio.network.api.ApiParamMap;
import com.sybelio.network.api.ApiParameter;

public class HandWriteDwonloadApiParameter implements ApiParameter {
    @Override
    public ApiParamMap buildParameter() {
        ApiParamMap apiParamMap = new ApiParamMap();
        return apiParamMap;
    }
}
