/*
 * Builds the endpoint URI for uploading logs on top of the generic ApiRequest. A log URL, a path
 * name and a table name start with defaults, and the constructor replaces each one only with a
 * non-empty argument. The upload type decides which suffix getBaseReqUri appends after "&_c=" and
 * the path name. Requests send no cookies.
 */
package com.sybelio.logger.upload;

import android.net.Uri;

import com.sybelio.network.api.ApiDataParser;
import com.sybelio.network.api.ApiListener;
import com.sybelio.network.api.ApiParameter;
import com.sybelio.network.api.ApiRequest;
import com.sybelio.network.api.ApiResponseData;
import com.sybelio.utils.Utils;

public class UploadLogRequest<P extends ApiParameter, R extends ApiResponseData> extends
                                                                                    ApiRequest<P, R> {

    /**
     * Chooses the ":" suffix of the URL; UP_LOAD_USER_DEFINE uses the bare log URL.
     */
    public enum UpLoadType {
        UP_LOAD_LOG, //上传普通日志
        UP_LOAD_CRASH,//上传crash日志
        UP_LOAD_INFO,//上传安装包信息
        UP_LOAD_USER_DEFINE //用户自定义上传
    }

    private static final String NORAML_TABLE = "normal";
    /**
     * Fixed table suffix used for every crash upload.
     */
    private static final String CRASH_TABLE  = "crash";

    private UpLoadType          mType        = UpLoadType.UP_LOAD_LOG;
    private String              mPathName    = "app_17homework_android";
    private String              mLogUrl      = "http://log.logcollect.example/log?_l=alert&_type=2";
    /**
     * Read from LogHandlerManager each time a request is created, so a later change there affects
     * only new requests.
     */
    private String              mTableName   = LogHandlerManager.sLogTabName;

    public UploadLogRequest(ApiDataParser<R> parser, ApiListener listener, UpLoadType type,
            String pathName, String modeName, String logUrl) {
        super ( parser, listener );
        mType = type;
        if ( !Utils.isStringEmpty ( pathName ) ) {
            mPathName = pathName;
        }
        // The value "behaviour" counts as "no table given" and keeps the default; the
        // five-argument constructor relies on this.
        if ( !Utils.isStringEmpty ( modeName ) && !Utils.isStringEquals ( modeName, "behaviour" ) ) {
            mTableName = modeName;
        }
        if ( !Utils.isStringEmpty ( logUrl ) ) {
            mLogUrl = logUrl;
        }
    }

    public UploadLogRequest(ApiDataParser<R> parser, ApiListener listener, UpLoadType type,
            String pathName, String logUrl) {
        this ( parser, listener, type, pathName, "behaviour", logUrl );
    }

    @Override
    protected String getCookies() {
        return "";
    }

    @Override
    protected Uri getBaseReqUri() {
        // Example: base "u?x=1", path "db", table "events", type UP_LOAD_LOG gives
        // "u?x=1&_c=db:events". A "&" is appended directly, so the base URL should already carry a
        // query string.
        StringBuilder builder = new StringBuilder ( mLogUrl );
        builder.append ( "&" );
        builder.append ( "_c=" );
        builder.append ( mPathName );
        if ( mType == UpLoadType.UP_LOAD_LOG ) {
            builder.append ( ":" );
            builder.append ( mTableName );
        } else if ( mType == UpLoadType.UP_LOAD_CRASH ) {
            builder.append ( ":" );
            builder.append ( CRASH_TABLE );
        } else if ( mType == UpLoadType.UP_LOAD_INFO ) {
            builder.append ( ":" );
            builder.append ( "app_list" );
        } else if ( mType == UpLoadType.UP_LOAD_USER_DEFINE ) {
            // Throws away the _c parameter built above and uses the configured URL unchanged.
            builder = new StringBuilder ( mLogUrl );
        }
        return Uri.parse ( builder.toString () );
    }

}
