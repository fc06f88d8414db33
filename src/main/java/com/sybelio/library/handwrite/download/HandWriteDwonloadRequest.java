/*
 * Defines the resource config request: it goes to the configured host plus
 * "mentalarithmeticconfig.vpage" with that host's cookies. Replies are parsed by
 * HandWriteDwonloadDataParser. The caller's parameter map is extended with system, app version,
 * channel, device id and product id.
 */
package com.sybelio.library.handwrite.download;

import android.net.Uri;

import com.sybelio.config.BaseAppInfoConfig;
import com.sybelio.download.update.config.AppBaseLayoutConfig;
import com.sybelio.manager.DeviceInfoManager;
import com.sybelio.network.YrCookieManager;
import com.sybelio.network.api.ApiParamMap;
import com.sybelio.network.api.ApiParameter;
import com.sybelio.network.api.ApiRequest;
import com.sybelio.network.api.ResponseListener;
import com.sybelio.utils.ContextProvider;
import com.sybelio.utils.Utils;

public class HandWriteDwonloadRequest<P extends ApiParameter, R extends HandWriteDwonloadApiResponseData> extends ApiRequest<P, R> {

    private static final String PATH_AUTO_DWONLOAD_APP = "mentalarithmeticconfig.vpage";

    /**
     * The listener set here receives the parsed HandWriteDwonloadApiResponseData in
     * HandWriteDwonloadManager.
     */
    public HandWriteDwonloadRequest(ResponseListener listener) {
        super(new HandWriteDwonloadDataParser());
        setParams(new HandWriteDwonloadDataParser(), listener);
    }

    @Override
    protected String getCookies() {
        return YrCookieManager.getCookiesByUrl(BaseAppInfoConfig.getHost());
    }

    @Override
    protected Uri getBaseReqUri() {
        // The path is appended with no separator, so any trailing slash must come from the host
        // value.
        StringBuilder urlBuilder = new StringBuilder(BaseAppInfoConfig.getHost());
        urlBuilder.append(PATH_AUTO_DWONLOAD_APP);
        return Uri.parse(urlBuilder.toString());
    }

    @Override
    protected ApiParamMap buildParameter(P parameter) {
        ApiParamMap apiParamMap = parameter.buildParameter();
        apiParamMap.put("sys", new ApiParamMap.ParamData("android", true));
        apiParamMap.put("ver", new ApiParamMap.ParamData(Utils.getVersionName(ContextProvider.getApplicationContext()), true));
        String channel = Utils.getMetaData(ContextProvider.getApplicationContext(), "UMENG_CHANNEL");
        // An empty UMENG_CHANNEL meta-data value falls back to "100101".
        apiParamMap.put("channel", new ApiParamMap.ParamData(Utils.isStringEmpty(channel) ? "100101" : channel, true));
        apiParamMap.put("uuid", new ApiParamMap.ParamData(DeviceInfoManager.getDeviceInfo().getDeviceId(), true));
        apiParamMap.put("app_product_id", new ApiParamMap.ParamData(AppBaseLayoutConfig.getProductId(), true));
        return apiParamMap;
    }
}
