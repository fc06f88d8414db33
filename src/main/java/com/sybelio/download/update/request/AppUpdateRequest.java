/*
 * Sends an update-check request to a fixed URL given at construction and attaches no cookies. The
 * URL-taking constructor falls back to a new BaseDataParser when no parser is passed, hands the
 * parser and listener to the base class, and rejects a null URL with a NullPointerException.
 */
package com.sybelio.download.update.request;

import android.net.Uri;

import com.sybelio.network.api.ApiDataParser;
import com.sybelio.network.api.ApiListener;
import com.sybelio.network.api.ApiParameter;
import com.sybelio.network.api.ApiRequest;
import com.sybelio.network.api.ApiResponseData;

public class AppUpdateRequest<P extends ApiParameter, R extends ApiResponseData> extends ApiRequest<P, R> {

    /**
     * Set only by the three-argument constructor; the single-argument constructor leaves it unset.
     */
    private String mRequestUrl;

    private ApiListener mApiListener = null;

    public AppUpdateRequest(ApiDataParser<R> parser) {
        super(parser);
    }

    public AppUpdateRequest(String requestUrl, BaseDataParser<R> baseDataParser, ApiListener apiListener) {
        // The parent is built empty and then configured through setParams, so that a null parser
        // can be replaced before it is handed over.
        super(null, null);
        baseDataParser = (baseDataParser == null) ? new BaseDataParser() : baseDataParser;
        super.setParams(baseDataParser, apiListener);

        if (requestUrl == null) {
            throw new NullPointerException("Smblog Api request type is null");
        }
        mRequestUrl = requestUrl;
    }

    @Override
    public void request(P reqParameter) {
        super.request(reqParameter);
    }

    @Override
    protected String getCookies() {
        // cookie不需要附带到请求中
        return "";
    }

    @Override
    protected Uri getBaseReqUri() {
        StringBuilder sb = new StringBuilder(mRequestUrl);
        return Uri.parse(sb.toString());
    }
}
