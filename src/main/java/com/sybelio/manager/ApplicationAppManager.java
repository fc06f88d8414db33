/*
 * Tracks whether the app is in the foreground and keeps a session id, stored as a
 * millisecond-timestamp string, using activity lifecycle callbacks. initLifecycleCallbacks must be
 * called with the Application first, because before that nothing is tracked and isAppOnForeground
 * returns false. The first activity creation starts a session. Returning from the background
 * starts a new one if at least ten whole minutes have passed since the recorded stop time. Each
 * transition reports an event through getUpdateLogState, which sends it in real time and flushes
 * the logger.
 */
package com.sybelio.manager;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.sybelio.logger.YrLogger;
import com.sybelio.logger.upload.LogHandlerManager;
import com.sybelio.utils.Utils;

import java.util.List;

public class ApplicationAppManager {
    /**
     * Counts activity creations and is never decremented; only the value zero matters, which marks
     * the very first creation.
     */
    private int                mIsAppCreate      = 0;
    /**
     * The app's own view of the foreground state: set on the first creation and on return, cleared
     * when the system no longer reports the process as foreground.
     */
    private boolean            mIsAppOnForeground = false;
    private Application        mApplication;
    private static ApplicationAppManager sUserInfoManager;
    public String mSessionId;
    public String mSessionIdTime;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized ApplicationAppManager getInstance() {
        if ( sUserInfoManager == null ) {
            sUserInfoManager = new ApplicationAppManager ();
        }
        return sUserInfoManager;
    }

    public void initLifecycleCallbacks( Application application ) {
        mApplication = application;
        // Below API level 14 no callbacks are registered, so the session and foreground state
        // never change.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH ) {
            mApplication.registerActivityLifecycleCallbacks ( new Application.ActivityLifecycleCallbacks () {
                @Override
                public void onActivityCreated( Activity activity, Bundle bundle ) {
                    if(mIsAppCreate == 0) { // sessionID设置以app创建为标识
                        mIsAppOnForeground = true;
                        setSessionId();
                        getUpdateLogState("o_QwgkAVeb");
                    }
                    mIsAppCreate ++;
                }

                @Override
                public void onActivityStarted( Activity activity ) {
                    long currentTime = System.currentTimeMillis();
                    String appStopTime = getSessionIdAppStopTime();
                    String sessionId = getSessionId();
                    // Makes sure a session exists even if no creation callback set one.
                    if ( Utils.isStringEmpty(sessionId) ) {
                        setSessionId();
                    }

                    // Only a return from the background runs the timeout check and reports the
                    // event.
                    if( !mIsAppOnForeground) {
                        // With no recorded stop time, the current time is stored, so the elapsed
                        // time is zero and the session is kept.
                        if(Utils.isStringEmpty(appStopTime)) {
                            setSessionIdAppStopTime(currentTime + "");
                            appStopTime = getSessionIdAppStopTime();
                        }

                        // The stored stop time must be a decimal millisecond string; otherwise
                        // parseLong throws here.
                        long time = Long.parseLong(appStopTime);
                        // Integer division truncates to whole minutes. For example, a gap of
                        // 700,000 ms gives 11, so a new session starts; a gap of 599,999 ms gives
                        // 9, so the session is kept.
                        Long mPv = (currentTime - time) / 1000 / 60;
                        if ( mPv >= 10 ) {
                            setSessionId();
                        }
                        getUpdateLogState("o_K3ONbdds");
                        mIsAppOnForeground = true;
                    }
                }

                @Override
                public void onActivityResumed( Activity activity ) {

                }

                @Override
                public void onActivityPaused( Activity activity ) {

                }

                @Override
                public void onActivityStopped( Activity activity ) {
                    // Stopping one activity while another of the app is still visible keeps the
                    // process in the foreground, so nothing is recorded then.
                    if(!isAppOnForeground()) {
                        mIsAppOnForeground = false;
                        String currentTime = System.currentTimeMillis() + "";
                        setSessionIdAppStopTime(currentTime);
                        getUpdateLogState("o_JOvffwuG");
                    }
                }

                @Override
                public void onActivitySaveInstanceState( Activity activity, Bundle bundle ) {

                }

                @Override
                public void onActivityDestroyed( Activity activity ) {

                    // Repeats the system check on destroy, in case a stop callback left the flag
                    // set.
                    if(!isAppOnForeground()) { // 容错处理
                        mIsAppOnForeground = false;
                    }
                }
            } );
        }
    }

    /**
     * 获取app 前景/后台 状态
     */
    public boolean isAppOnForeground() {
        if ( mApplication == null ) {
            return false;
        }
        // Any failure while querying the system is treated as "not in foreground".
        try {
            ActivityManager mActivityManager = ( ActivityManager ) mApplication.getApplicationContext ().getSystemService ( Context.ACTIVITY_SERVICE );
            String packageName = mApplication.getApplicationContext ().getPackageName ();
            List<ActivityManager.RunningAppProcessInfo> appProcesses = mActivityManager.getRunningAppProcesses ();
            if ( appProcesses == null ) {
                return false;
            }
            for ( ActivityManager.RunningAppProcessInfo appProcess : appProcesses ) {
                // The name of the process that this object is associated with.
                if ( appProcess.processName.equals ( packageName ) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ) {
                    return true;
                }
            }
        } catch ( Exception e ) {
        }
        return false;
    }

    /**
     * Sends the given id as a real-time event and then flushes buffered logs at once.
     */
    public void getUpdateLogState(String id){
        LogHandlerManager.onEventRealTime ( "m_mJOVpgSN", id );
        YrLogger.flush ( null );
    }


    public String getSessionId() {
        return mSessionId;
    }

    public void setSessionId() {
        // The local variable shadows the field; the new id is the current time in milliseconds as
        // text.
        String mSessionId = System.currentTimeMillis () + "";
        this.mSessionId = mSessionId;
    }

    public String getSessionIdAppStopTime() {
        return mSessionIdTime;
    }

    public void setSessionIdAppStopTime( String mSessionIdTime ) {
        this.mSessionIdTime = mSessionIdTime;
    }
}
