/*
 * Builds the request that asks the app host for downloadable webview resource information. The URL
 * is the configured host with a fixed path appended, and the cookies are those stored for that
 * host. The caller's parameters are extended with platform, app version, channel, device id and
 * product id before sending. Response parsing goes to SourceDownloadDataParser.
 */
package com.sybelio.library.source;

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

/**
 * 获取WEBVIEW加密库下载地址
 */
public class SourceDownloadRequest<P extends ApiParameter, R extends SourceDownloadApiResponseData> extends
        ApiRequest<P, R> {

    private static final String PATH_AUTO_DWONLOAD_APP = "client/getdynamicresource.vpage";

    public SourceDownloadRequest(ResponseListener listener) {
        super(new SourceDownloadDataParser());
        this.setParams(new SourceDownloadDataParser(), listener);
    }

    @Override
    protected String getCookies() {
        // 返回cookie
        return YrCookieManager.getCookiesByUrl(BaseAppInfoConfig.getHost());
    }

    @Override
    protected Uri getBaseReqUri() {
        // 返回请求路径
        final StringBuilder builder = new StringBuilder(BaseAppInfoConfig.getHost());
        // The host is used as a prefix with no separator added, and the path has no leading slash,
        // so the host must already end with a slash for the two to join.
        builder.append(PATH_AUTO_DWONLOAD_APP);
        return Uri.parse(builder.toString());
    }

    @Override
    protected ApiParamMap buildParameter(P parameters) {
        ApiParamMap param = parameters.buildParameter();
        param.put("sys", new ApiParamMap.ParamData("android", true));
        param.put("ver", new ApiParamMap.ParamData(Utils.getVersionName(ContextProvider.getApplicationContext()), true));
        String channelId = Utils.getMetaData(ContextProvider.getApplicationContext(), "UMENG_CHANNEL");
        // When the channel meta-data is missing or empty, a fixed default channel code is sent
        // instead.
        param.put("channel", new ApiParamMap.ParamData(Utils.isStringEmpty(channelId) ? "100101" : channelId, true));// 渠道号
        param.put("uuid", new ApiParamMap.ParamData(DeviceInfoManager.getDeviceInfo().getDeviceId(), true));// 获取UUID
        param.put("app_product_id", new ApiParamMap.ParamData(AppBaseLayoutConfig.getProductId(), true));// 产品ID
        return param;
    }

}
