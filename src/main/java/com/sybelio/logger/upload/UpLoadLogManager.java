/*
 * Uploads stored behaviour logs and crash logs in the background. upload() queues one task on a
 * shared pool, and that task runs the log pass and then the crash pass. Each pass asks
 * StatReportManager for data through an IStatReport callback and sends it as a compressed POST
 * through UploadLogRequest. The callbacks share the mCanUpLoad and mCanUpLoadCrash flags. A
 * callback with a non-null listener clears its flag, and a callback with a null listener sets it
 * again. While a flag is false, later passes of that kind do nothing.
 */
package com.sybelio.logger.upload;

import com.sybelio.config.YrConfig;
import com.sybelio.logger.BehaviourLogger;
import com.sybelio.network.HttpUtils;
import com.sybelio.network.api.ApiListener;
import com.sybelio.statreport.IStatReport;
import com.sybelio.utils.ContextProvider;
import com.sybelio.utils.SharedPreferencesManager;
import com.sybelio.utils.StatReportManager;
import com.sybelio.utils.Utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpLoadLogManager {

    /**
     * Created on the first getInstance() call and returned on every later call.
     */
    private static UpLoadLogManager sLoadLogManager;
    /**
     * Gates for the two upload kinds; only the report callbacks change them, so a pass is skipped
     * until a callback has passed a null listener.
     */
    private boolean                 mCanUpLoad      = true;
    private boolean                 mCanUpLoadCrash = true;
    /**
     * Ten worker threads; each upload() call submits exactly one task to them.
     */
    private final ExecutorService   mPool           = Executors.newFixedThreadPool ( 10 );

    //单例模式
    private UpLoadLogManager() {
    }

    public static UpLoadLogManager getInstance() {
        if ( sLoadLogManager == null ) {
            sLoadLogManager = new UpLoadLogManager ();
        }
        return sLoadLogManager;
    }

    //开始上传，先去查询本地的所有数据库，找出所有的数据库表名，将其上传
    public void upload() {
        // Runs off the caller's thread; within one task the log pass always starts before the
        // crash pass.
        mPool.execute ( new Runnable () {

            @Override
            public void run() {
                uploadLog ();
                uploadCrash ();
            }
        } );
    }

    //上传普通日志
    private void uploadLog() {
        if ( mCanUpLoad ) {
            String dbName = null;
            String tabName = null;
            // Example: entry "mydb#events" gives dbName "mydb" and tabName "events"; entry
            // "events" gives dbName sLogDbName and tabName "events". Only the first two split
            // parts are used, so "a#b#c" yields table "b".
            for ( String tab : BehaviourLogger.getAllTable () ) {
                if ( Utils.isStringContains ( tab, "#" ) ) {
                    String[] values = tab.split ( "\\#" );
                    dbName = values[0];
                    tabName = values[1];
                } else {
                    dbName = LogHandlerManager.sLogDbName;
                    tabName = tab;
                }
                // The path is a dot plus the whole entry, separator included, for example
                // ".mydb#events".
                String mPath = "." + tab;
                // Final copies so that the anonymous callback can capture the values for this loop
                // iteration.
                final String pdbName = dbName;
                final String ptabName = tabName;
                StatReportManager.StatReportBehaviourLog ( new IStatReport () {

                    @Override
                    public void StatReportLog( ApiListener listener, String result ) {
                        if ( listener == null ) {
                            mCanUpLoad = true;
                        } else {
                            mCanUpLoad = false;//正在上传
                            // On empty data the pass stops here and mCanUpLoad stays false.
                            if ( Utils.isStringEmpty ( result ) ) {
                                return;
                            } else {
                                // Only data that parses as a JSON array is sent; anything else is
                                // logged as an event by isJSONArray.
                                if ( isJSONArray ( result ) ) {
                                    // If ptabName is "behaviour", UploadLogRequest keeps its
                                    // default table name instead of using it.
                                    UploadLogRequest mUploadLogRequest = new UploadLogRequest ( new UpLoadLogApiDataParser (), listener, UploadLogRequest.UpLoadType.UP_LOAD_LOG, pdbName, ptabName, LogHandlerManager.sLogUrl );
                                    mUploadLogRequest.request ( new UpLoadLogApiParameter ( result ), false, HttpUtils.HttpMethod.HTTP_METHOD_POST_COMPRESS );
                                }
                            }
                        }
                    }
                }, mPath );
            }
        }
    }

    //上传Crash
    private void uploadCrash() {
        if ( mCanUpLoadCrash ) {
            StatReportManager.StatReportCrashLog ( new IStatReport () {
                @Override
                public void StatReportLog( ApiListener listener, String result ) {
                    if ( listener == null ) {
                        mCanUpLoadCrash = true;
                    } else {
                        mCanUpLoadCrash = false;

                        try {
                            // The crash result must parse as one JSON object; it is enriched and
                            // wrapped in a one-element array, so the body has the same array shape
                            // as behaviour uploads.
                            JSONArray mJsonArr = new JSONArray ();
                            JSONObject mObj = new JSONObject ( result );
                            // The user id falls back to an empty string when none is stored.
                            String userid = SharedPreferencesManager.getString ( "shared_preferences_set", "login_user_id", "" );
                            mObj.put ( "app", YrConfig.sAppName );
                            mObj.put ( "os", "android" );
                            mObj.put ( "native_version", Utils.getVersionName ( ContextProvider.getApplicationContext () ) );
                            mObj.put ( "userid", userid );
                            // system_version is added only once the device info is available.
                            if ( LogHandlerManager.sDeviceInfo != null ) {
                                mObj.put ( "system_version", LogHandlerManager.sDeviceInfo.getAndroidVersion () );
                            }
                            mJsonArr.put ( mObj );
                            // For UP_LOAD_CRASH the URL suffix is always CRASH_TABLE, whatever
                            // mode name is passed here.
                            UploadLogRequest mUploadLogRequest = new UploadLogRequest ( new UpLoadLogApiDataParser (), listener, UploadLogRequest.UpLoadType.UP_LOAD_CRASH, LogHandlerManager.sLogDbName, "crash", LogHandlerManager.sLogUrl );
                            mUploadLogRequest.request ( new UpLoadLogApiParameter ( mJsonArr.toString () ), false, HttpUtils.HttpMethod.HTTP_METHOD_POST_COMPRESS );
                        } catch ( JSONException e ) {
                            e.printStackTrace ();
                        }
                    }
                }
            } );
        }
    }

    //判断是否为规范的json数组
    private boolean isJSONArray(String json) {
        // Parsing is the test: any exception counts as "not an array" and also records a log_error
        // event.
        try {
            new JSONArray ( json );
            return true;
        } catch ( Exception e ) {
            e.printStackTrace ();
            LogHandlerManager.onEvent ( "log_error", "log_no_jsonArray" );
            return false;
        }
    }


}
