/*
 * Base request that resolves its target against the configured host and attaches that host's
 * cookies. Both constructors hand a BaseCommonRequestDataParse to the superclass, and another one,
 * with the listener, to setParams; the second constructor also stores the request URL.
 * getBaseReqUri uses the stored URL as is when it has both a scheme and a host. Otherwise it
 * prefixes the URL with BaseAppInfoConfig.getHost().
 */
package com.sybelio.base.request;

import android.net.Uri;

import com.sybelio.config.BaseAppInfoConfig;
import com.sybelio.network.YrCookieManager;
import com.sybelio.network.api.ApiParameter;
import com.sybelio.network.api.ApiRequest;
import com.sybelio.network.api.ResponseListener;
import com.sybelio.utils.Utils;

/**
 * <p>
 * 作业请求接口
 * </p>
 * 
 */
public class BaseCommonRequest<P extends ApiParameter, R extends BaseCommonRequestApiResponseData>
        extends ApiRequest<P, R> {
	private String mRequestUrl = "";
    public BaseCommonRequest(ResponseListener listener) {
        super(new BaseCommonRequestDataParse());
        setParams(new BaseCommonRequestDataParse(), listener);
        
    }
    
    public BaseCommonRequest(String requesetUrl,ResponseListener listener) {
        super(new BaseCommonRequestDataParse());
        setParams(new BaseCommonRequestDataParse(), listener);
        mRequestUrl = requesetUrl;
        
    }
    @Override
    protected String getCookies() {
        // 应用层默认需要Cookie
        String cookie = YrCookieManager.getCookiesByUrl(BaseAppInfoConfig.getHost());
        
        return cookie;
    }

    @Override
    protected Uri getBaseReqUri() {
    	StringBuilder urlBuilder = null;
    	// E.g. with host H, "/user/info" becomes H followed by "/user/info", an empty URL becomes
    	// H alone, and a full URL with a scheme and a host is kept unchanged.
    	if(Utils.isStringEmpty(mRequestUrl) || !checkUrlHaveHost(mRequestUrl)){
    		urlBuilder = new StringBuilder(BaseAppInfoConfig.getHost());
    		urlBuilder.append(mRequestUrl);
    	}else{
    		urlBuilder = new StringBuilder(mRequestUrl);
    	}
        return Uri.parse(urlBuilder.toString());
    }
    
    public boolean checkUrlHaveHost(String url) {
        boolean hasHost = false;
        
        // Any parse exception is printed and treated as no host, so the URL falls back to being
        // prefixed.
        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            
            if(!Utils.isStringEmpty(scheme) && !Utils.isStringEmpty(host)){
                hasHost = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return hasHost;
    }
}
