/*
 * Bridges Java and native recording/RTSP code. Static native methods take a nativeHandle, which
 * comes from nativeCreateRecorder. The static onXxx callbacks ignore that handle and forward to a
 * single MediaRecordSession kept in the static field sRecordSession. bindSession must run before
 * the callbacks return real values; until then they return 0, false or nothing. release closes and
 * clears the session, and the static initializer loads the native library first.
 */
package com.brasavia.rtsp;

import android.content.Context;

import com.brasavia.screenrecorder.X264Encoder;

public class MediaRecorder {

    public static String TAG = MediaRecorder.class.getSimpleName();

    /**
     * The one session that every callback and sendSetParameter routes to. It is null until
     * bindSession runs and null again after release.
     */
    private static MediaRecordSession sRecordSession = null;

    public MediaRecorder() {

    }

    /**
     * Returns the handle that the caller passes as nativeHandle to the other native methods below.
     */
    public static native long nativeCreateRecorder(Context context);

    public static native void nativeReleaseRecorder(long nativeHandle);

    public static native int nativeSendH264Data(long nativeHandle, int position, byte[] h264, int h264length);

    public static native int nativeSendOpusData(long nativeHandle, int position, byte[] opusData, int opusDataLength);

    /**
     * 发送RTP数据（头部与数据分开传入）
     */
    public static native int nativeSendTcpRTP(long nativeHandle, byte[] head, int headLen, byte[] data, int dataLen);

    public static native boolean nativeIsAlive(long nativeHandle);

    /**
     * Closes before clearing, so later callbacks fall back to their defaults. A second call finds
     * null and does nothing.
     */
    public static void release() {
        if (sRecordSession != null) {
            sRecordSession.close();
            sRecordSession = null;
        }
    }

    /**
     * Replaces any previous session without closing it; closing is left to release.
     */
    public static void bindSession(MediaRecordSession recorderSession) {
        sRecordSession = recorderSession;
    }

    public static MediaRecordSession getSession() {
        return sRecordSession;
    }

    /**
     * Dropped silently when no session is bound.
     */
    public static void sendSetParameter(String parameter) {
        if (sRecordSession != null) {
            sRecordSession.sendSetParameter(parameter);
        }
    }

    //native 回调方法

    public static int onGetWidth(long nativeHandle) {
        // Every callback ignores nativeHandle and answers from the one static session. With no
        // session, size queries return 0 and state queries return false.
        if (sRecordSession != null) {
            return sRecordSession.getWidth();
        }
        return 0;
    }

    public static int onGetHeight(long nativeHandle) {
        if (sRecordSession != null) {
            return sRecordSession.getHeight();
        }
        return 0;
    }

    public static void onPause(long nativeHandle) {
        if (sRecordSession != null) {
            sRecordSession.onPause();
        }
    }

    public static void onResume(long nativeHandle) {
        if (sRecordSession != null) {
            sRecordSession.onResume();
        }
    }

    public static void onStartEncode(long nativeHandle, String ip) {
        if (sRecordSession != null) {
            sRecordSession.onStartEncode(ip);
        }
    }

    public static void onStopEncode(long nativeHandle) {

    }

    /**
     * Reports the session's pause state to the caller; returns false when no session is bound.
     */
    public static boolean onIsPause(long nativeHandle) {
        if (sRecordSession != null) {
            return sRecordSession.isPause();
        }
        return false;
    }

    public static boolean onIsEncoding(long nativeHandle) {
        if (sRecordSession != null) {
            return sRecordSession.isEncoding();
        }
        return false;
    }

    public static void onBCMethod(long nativeHandle, String from, String method, String data) {
        if (sRecordSession != null) {
            sRecordSession.onBCMethod(from, method, data);
        }
    }

    /**
     * Forwards the native reason code unchanged to the bound session.
     */
    private static void onConnect(long nativeHandle, int reason) {
        if (sRecordSession != null) {
            sRecordSession.onConnect(reason);
        }
    }

    private static void onDisConnect(long nativeHandle, int reason) {
        if (sRecordSession != null) {
            sRecordSession.onDisConnect(reason);
        }
    }

    static {
        // Runs once when the class is initialized, which happens before any of its static native
        // methods can be invoked, so the library is loaded first.
        X264Encoder.loadSo();

    }

    /**
     * Pushes video parameters to the native side for this handle: size, bitrate, frame rate and
     * key-frame interval.
     */
    public static native int nativeSetMediaInfo(long nativeHandle, int width, int height, int bitrate, int frame_rate, int iFrameInterval);

    public static native int nativeSetAudioInfo(long nativeHandle, int channels, int samplerate);

    public static native int nativeSetURL(long nativeHandle, String url);

    public static native int nativeStartSend(long nativeHandle);

    public static native int nativeStopSend(long nativeHandle);

    public static native int nativeSetData(long nativeHandle, String key, String url, String value);

    public static native int nativeSendSetParameter(long nativeHandle, int notificationType, String method, String key, String value);

    public static native int nativeSendGetParameter(long nativeHandle, String url);

    public static native int nativeStartRecorder(long nativeHandle, int source, String url);

    public static native int nativeStopRecorder(long nativeHandle);

    public static native int nativeSendARGBData(long nativeHandle, int type, int[] argbData, int width, int height ,int videoType);

    public static native int nativeStartFastBoardcast(long nativeHandle);
}
