/*
 * Replaces AMap's location client under Robolectric so that a location request is answered from
 * Android's LocationManager. The constructor keeps the application context and setLocationListener
 * keeps the listener. startLocation reads the last known GPS fix, or the network fix if there is
 * no GPS fix, wraps it in an AMapLocation and posts it to that listener on the main looper. The
 * privacy, option, stop and destroy calls do nothing, so the context and the listener are the only
 * state.
 */
package com.drabelia.c30Online.main;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * AMap's location client can't run here (it needs AMap's location service and servers): this shadow
 * answers a location request with the device's last known fix from Android's LocationManager (set by the
 * test through Robolectric's location shadow), or with an error when there is none.
 */
@Implements(AMapLocationClient.class)
public class ShadowAMapLocationClient {

    private Context context;
    private AMapLocationListener listener;

    @Implementation
    protected void __constructor__(Context context) {
        // Only the application context is kept, so the client never refers to the activity that
        // created it.
        this.context = context.getApplicationContext();
    }

    @Implementation
    protected static void updatePrivacyShow(Context context, boolean show, boolean contains) {
    }

    @Implementation
    protected static void updatePrivacyAgree(Context context, boolean agree) {
    }

    @Implementation
    protected void setLocationOption(AMapLocationClientOption option) {
    }

    @Implementation
    protected void setLocationListener(AMapLocationListener listener) {
        // Only the latest listener is kept, and startLocation reads it when it is called, so the
        // listener must be set before startLocation.
        this.listener = listener;
    }

    @Implementation
    protected void startLocation() {
        LocationManager manager = context.getSystemService(LocationManager.class);
        Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // A GPS fix wins; the network provider is asked only when GPS has no last known location.
        if (fix == null) fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        AMapLocation answer;
        if (fix != null) {
            answer = new AMapLocation(fix);
            // A found fix is reported with error code 0 and carries the fix's own coordinates.
            answer.setErrorCode(0);
        } else {
            // Without any fix the answer has an empty provider, error code 12 and an error message
            // instead of coordinates.
            answer = new AMapLocation("");
            answer.setErrorCode(12);
            answer.setErrorInfo("no location");
        }
        // The listener is captured now, so a later setLocationListener call does not change who
        // receives this answer.
        AMapLocationListener to = listener;
        // The answer arrives only once the main looper runs, for example when a test idles it. If
        // no listener was set, the answer is dropped.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (to != null) to.onLocationChanged(answer);
        });
    }

    @Implementation
    protected void stopLocation() {
    }

    @Implementation
    protected void onDestroy() {
    }
}
