/*
 * Describes the scheme-fetch request: its URL, the cookies for the host, and the parser that turns
 * the reply into a SchemeApiResponseData.
 */
package com.sybelio.scheme;

import android.net.Uri;

import com.sybelio.config.BaseAppInfoConfig;
import com.sybelio.network.YrCookieManager;
import com.sybelio.network.api.ApiParameter;
import com.sybelio.network.api.ApiRequest;
import com.sybelio.network.api.ResponseListener;

public class SchemeRequest<P extends ApiParameter, R extends SchemeApiResponseData> extends ApiRequest<P, R> {

    public static final String FETCH_SCHEME_API_PATH ="v1/user/fetchschema.vpage";
    /**
     * One SchemeDataParser goes to the superclass constructor, and a second one goes to setParams
     * together with the listener.
     */
    public SchemeRequest(ResponseListener listener) {
        super(new SchemeDataParser());
        setParams(new SchemeDataParser(), listener);
    }

    @Override
    protected String getCookies() {
        return YrCookieManager.getCookiesByUrl(BaseAppInfoConfig.getHost());
    }

    /**
     * 获取请求地址
     */
    @Override
    protected Uri getBaseReqUri() {
        StringBuilder url = new StringBuilder();
        // The path is appended to the host with no separator, so any '/' between them must come
        // from the host value.
        url.append(BaseAppInfoConfig.getHost()).append(FETCH_SCHEME_API_PATH);
        return Uri.parse(url.toString());
    }
}
