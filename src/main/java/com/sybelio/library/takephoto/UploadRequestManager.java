/*
 * Sends an upload through the UploadResourceRequest singleton, supplying itself as the source of
 * the base host, the cookies for that host and the other request settings.
 */
package com.sybelio.library.takephoto;

import com.sybelio.config.BaseAppInfoConfig;
import com.sybelio.download.GetResourcesObserver;
import com.sybelio.download.UploadResourceRequest;
import com.sybelio.network.YrCookieManager;
import com.sybelio.network.api.UploadApiParameter;

public class UploadRequestManager implements UploadResourceRequest.BaseInfoRequest{
    
    /**
     * 发送请求
     * @param apiParameter  请求的参数
     * @param listener      请求的监听
     */
	public static void request(UploadApiParameter apiParameter,GetResourcesObserver listener,String upload_url) {
        // instanceof is false for null, so a null parameter sends nothing and the listener is
        // never called.
        if (apiParameter instanceof UploadApiParameter) {
        	UploadResourceRequest.getInstance().getUploadResource(new UploadRequestManager(),
        			upload_url, listener, apiParameter);
        }        
    }

	@Override
	public String getBaseHost() {
		return BaseAppInfoConfig.getHost();
	}

	@Override
	public String getSecretKey() {
		return "";
	}

	@Override
	public String getCookies() {
		return YrCookieManager.getCookiesByUrl(BaseAppInfoConfig.getHost());
	}
    
	@Override
	public boolean ifNeedAnd(){
		return false;
	}
}
