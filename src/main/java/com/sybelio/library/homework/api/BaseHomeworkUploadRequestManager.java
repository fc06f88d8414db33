/*
 * Sends an upload through the shared UploadResourceRequest and supplies itself as the source of
 * the host, the cookies and the other request settings.
 */
package com.sybelio.library.homework.api;

import com.sybelio.config.BaseAppInfoConfig;
import com.sybelio.download.GetResourcesObserver;
import com.sybelio.download.UploadResourceRequest;
import com.sybelio.network.YrCookieManager;
import com.sybelio.network.api.UploadApiParameter;

public class BaseHomeworkUploadRequestManager implements UploadResourceRequest.BaseInfoRequest {
    public static void request(UploadApiParameter uploadApiParameter, GetResourcesObserver observer, String urlPath) {
        // Given the parameter's declared type, this check fails only for null; then nothing is
        // sent and the observer is never called.
        if (uploadApiParameter instanceof UploadApiParameter) {
            UploadResourceRequest.getInstance().getUploadResource(new BaseHomeworkUploadRequestManager(),urlPath, observer, uploadApiParameter);
        }
    }

    @Override
    public String getSecretKey() {
        return "";
    }

    @Override
    public String getBaseHost() {
        return BaseAppInfoConfig.getHost();
    }

    @Override
    public String getCookies() {
        return YrCookieManager.getCookiesByUrl(BaseAppInfoConfig.getHost());
    }

    @Override
    public boolean ifNeedAnd() {
        return false;
    }
}
