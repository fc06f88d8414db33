/*
 * Sends the third-party login call: the URI is the configured host plus a fixed path, the cookies
 * are those stored for that host, and parsing goes to YQThirdPartDataParser. buildParameter takes
 * the caller's fields, adds the app key and signs them, then appends system, version, channel,
 * device and product fields.
 */
package com.sybelio.library.thirdhome.api;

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
import com.sybelio.utils.NativeUtil;
import com.sybelio.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class YQThirdPartRequest<P extends ApiParameter, R extends YQThirdPartApiResponseData> extends
        ApiRequest<P, R> {
    /**
     * 第三方登录接口路径
     */
    private static final String PATH_POST_GET_IMG_DOMAIN = "v1/student/appSourceLogin.vpage";

    public YQThirdPartRequest(ResponseListener<R> listener) {
        super(new YQThirdPartDataParser<R>());
        this.setParams(new YQThirdPartDataParser<R>(), listener);
    }

    /**
     * 提供Cookie
     *
     * @return Cookie字符串
     */
    @Override
    protected String getCookies() {
        return YrCookieManager.getCookiesByUrl(BaseAppInfoConfig.getHost());
    }

    /**
     * API请求URI
     *
     * @return 请求URI
     */
    @Override
    protected Uri getBaseReqUri() {
        // The path has no leading slash, so it relies on the host ending in one, as
        // HomeworkConfig.YR_HOST does.
        StringBuilder build = new StringBuilder(BaseAppInfoConfig.getHost());
        build.append(PATH_POST_GET_IMG_DOMAIN);
        return Uri.parse(build.toString());
    }

    @Override
    protected ApiParamMap buildParameter(P parameters) {
        ApiParamMap apiParamMap = parameters.buildParameter();
        apiParamMap.put("app_key", new ApiParamMap.ParamData(BaseAppInfoConfig.getAppKey(), true));

        // 按参数名排序拼接后取MD5作为签名
        List<String> mList = new ArrayList<String>(apiParamMap.keySet());
        // Sorting makes the signature independent of map order: for login_token T, login_source S
        // and app_key K the string is app_key=K&login_source=S&login_token=T, and its MD5 becomes
        // sig.
        Collections.sort(mList);
        String sign = "";
        for (String key : mList) {
            sign += key + "=" + apiParamMap.get(key).value + "&";
        }
        if (!Utils.isStringEmpty(sign)) {
            // Drops the trailing ampersand the loop leaves after the last pair.
            sign = sign.substring(0, sign.length() - 1);
        }
        sign = NativeUtil.md5(sign);
        apiParamMap.put("sig", new ApiParamMap.ParamData(sign, true));
        // Fields put from here on are not part of the signed string; moving one above the signing
        // loop would change sig.
        apiParamMap.put("sys", new ApiParamMap.ParamData("android", true));
        apiParamMap.put("ver", new ApiParamMap.ParamData(Utils.getVersionName(ContextProvider.getApplicationContext()), true));
        String umeng_channel = Utils.getMetaData(ContextProvider.getApplicationContext(), "UMENG_CHANNEL");
        // Falls back to a fixed channel value when the meta-data lookup returns an empty value.
        apiParamMap.put("channel", new ApiParamMap.ParamData(Utils.isStringEmpty(umeng_channel) ? "100101" : umeng_channel, true));
        apiParamMap.put("uuid", new ApiParamMap.ParamData(DeviceInfoManager.getDeviceInfo().getDeviceId(), true));
        apiParamMap.put("app_product_id", new ApiParamMap.ParamData(AppBaseLayoutConfig.getProductId(), true));
        return apiParamMap;
    }
}
