/*
 * Request to the proxy-policy endpoint on the app's configured host, sending that host's cookies
 * and parsing the reply with ProxyPolicyDataParser. buildParameter takes the caller's parameters,
 * adds the app key and session key, and signs the result. It then appends client fields that are
 * not part of the signature.
 */
package com.sybelio.network.proxy;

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
import com.sybelio.utils.SharedPreferencesManager;
import com.sybelio.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProxyPolicyRequest<P extends ApiParameter, R extends ProxyPolicyApiResponseData> extends ApiRequest<P, R> {

    private static final String PATH_POST_PROXY_POLICY = "/client/appnetworkproxypolicy.api";

    public ProxyPolicyRequest(ResponseListener responseListener) {
        super(new ProxyPolicyDataParser<R>());
        setParams(new ProxyPolicyDataParser<R>(), responseListener);
    }

    @Override
    protected String getCookies() {
        return YrCookieManager.getCookiesByUrl(BaseAppInfoConfig.getHost());
    }

    @Override
    protected Uri getBaseReqUri() {
        StringBuilder baseReqUrl = new StringBuilder(BaseAppInfoConfig.getHost());
        baseReqUrl.append(PATH_POST_PROXY_POLICY);

        return Uri.parse(baseReqUrl.toString());
    }

    @Override
    protected ApiParamMap buildParameter(P originParam) {
        ApiParamMap parameter = originParam.buildParameter();
        String session = SharedPreferencesManager.getString("shared_preferences_set",
                "login_session_key", "");

        //Fill compile key
        parameter.put("app_key", new ApiParamMap.ParamData(BaseAppInfoConfig.getAppKey(), true));
        // The session key is "" when no one is logged in, and it is still included in the
        // signature.
        parameter.put("session_key", new ApiParamMap.ParamData(session, true));
        // Signature input: keys sorted in String natural order and joined as key=value with "&".
        // For example, {b:"2", a:"1"} becomes "a=1&b=2" before the MD5 step. A null value is
        // concatenated as "null".
        List<String> sortParam = new ArrayList<String>(parameter.keySet());
        Collections.sort(sortParam);
        String s = "";
        for (String key : sortParam) {
            s += key + "=" + parameter.get(key).value + "&";
        }

        // Drops the trailing "&"; an empty map leaves s empty, and it is hashed as is.
        if (!Utils.isStringEmpty(s)) {
            s = s.substring(0, s.length() -1);
        }

        //sig
        s = NativeUtil.md5(s);
        parameter.put("sig", new ApiParamMap.ParamData(s, true));
        // These fields are put after the signature is computed, so sig does not cover them. The
        // channel sent here falls back to a fixed default when the meta-data value is empty.
        parameter.put("sys", new ApiParamMap.ParamData("android", true));
        parameter.put("ver", new ApiParamMap.ParamData(Utils.getVersionName(ContextProvider.getApplicationContext()), true));
        String channel = Utils.getMetaData(ContextProvider.getApplicationContext(), "UMENG_CHANNEL");
        parameter.put("channel", new ApiParamMap.ParamData(Utils.isStringEmpty(channel) ? "100101" : channel, true));
        parameter.put("uuid", new ApiParamMap.ParamData(DeviceInfoManager.getDeviceInfo().getDeviceId(), true));
        parameter.put("app_product_id", new ApiParamMap.ParamData(AppBaseLayoutConfig.getProductId(), true));

        return parameter;
    }
}
