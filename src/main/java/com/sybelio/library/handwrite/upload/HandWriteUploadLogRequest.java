/*
 * Configures the log upload request with a fixed base address that already carries its query
 * parameters, and sends it without cookies.
 */
package com.sybelio.library.handwrite.upload;

import android.net.Uri;

import com.sybelio.network.api.ApiDataParser;
import com.sybelio.network.api.ApiListener;
import com.sybelio.network.api.ApiParameter;
import com.sybelio.network.api.ApiRequest;
import com.sybelio.network.api.ApiResponseData;

public class HandWriteUploadLogRequest<P extends ApiParameter, R extends ApiResponseData> extends ApiRequest<P, R> {

    private static String LOG_UPLOAD_PATH = "http://log.example/log?_l=alert&_type=2&_c=vox_logs:mental_handwriting";

    public HandWriteUploadLogRequest(ApiDataParser<R> parser, ApiListener listener) {
        super(parser, listener);
    }

    @Override
    protected String getCookies() {
        return "";
    }

    @Override
    protected Uri getBaseReqUri() {
        // The constant is parsed as it stands, with nothing appended, so every upload goes to the
        // same address.
        StringBuilder urlBuilder = new StringBuilder(LOG_UPLOAD_PATH);
        return Uri.parse(urlBuilder.toString());
    }
}
