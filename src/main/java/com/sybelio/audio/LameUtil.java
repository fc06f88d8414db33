/*
 * Exposes a native MP3 encoder through JNI; the library loads when the class is initialised, and
 * init, encode, flush and close run in native code.
 */
package com.sybelio.audio;

public class LameUtil {
    static {
        System.loadLibrary("mp3lame_3.99.5");
    }

    public static void init(int inSamplerate, int outChannel, int outSamplerate, int outBitrate) {
        // The short init passes a fixed quality of 2.
        init(inSamplerate, outChannel, outSamplerate, outBitrate, 2);
    }

    public static native void init(int inSampleRate, int outChannel, int outSampleRate, int outBitRate,int quality);

    public static native int encode(short[] buffer_l, short[] buffer_r, int samples, byte[] mp3buf);

    public static native int flush(byte[] mp3buf);

    public static native void close();
}
