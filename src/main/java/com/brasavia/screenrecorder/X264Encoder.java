package com.brasavia.screenrecorder;

import com.drabelia.mkbase.utils.LogUtils;

/**
 * Loads the native RTSP/H.264 library that backs the native methods of rtsp.MediaRecorder and
 * rtsp.MediaPlayer. Loading happens once; a missing library is logged, and the native calls then
 * fail with UnsatisfiedLinkError.
 */
public class X264Encoder {
    private static final String TAG = "X264Encoder";
    /** Name of the native library (lib&lt;name&gt;.so in the APK's jniLibs). */
    public static final String LIB_NAME = "x264encoder";
    private static boolean sLoaded;

    public static synchronized boolean loadSo() {
        if (!sLoaded) {
            try {
                System.loadLibrary(LIB_NAME);
                sLoaded = true;
            } catch (UnsatisfiedLinkError e) {
                LogUtils.eTag(TAG, "loadSo failed: " + e.getMessage());
            }
        }
        return sLoaded;
    }
}
