/*
 * Builds one shared DeviceInfo from the application context on the first request and returns that
 * same object on every later request. If the context is not available yet, it throws a
 * NullPointerException.
 */
package com.sybelio.manager;

import android.content.Context;

import com.sybelio.utils.ContextProvider;
import com.sybelio.utils.DeviceInfo;

public class DeviceInfoManager {
    private static DeviceInfo sDevieInfo;

    public static DeviceInfo getDeviceInfo() {
        if ( sDevieInfo == null ) {
            Context context = ContextProvider.getApplicationContext ();
            if ( context == null ) {
                throw new NullPointerException ( "Global application uninitialized" );
            }
            sDevieInfo = new DeviceInfo ( context );
        }
        return sDevieInfo;
    }
}
