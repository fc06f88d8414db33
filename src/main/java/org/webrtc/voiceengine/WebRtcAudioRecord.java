package org.webrtc.voiceengine;

import android.media.audiofx.AcousticEchoCanceler;

/**
 * Recording settings of the WebRTC voice engine: which capture input the engine records from
 * and whether the device has a built-in echo canceller (WebRtcTrans then uses it instead of the
 * software one).
 */
public class WebRtcAudioRecord {
    private static int sAudioIndex = 0;

    /**
     * Index of the capture input the engine records from (0 = the default microphone).
     */
    public static void setAudioIndex(int index) {
        sAudioIndex = index;
    }

    public static int getAudioIndex() {
        return sAudioIndex;
    }

    public static boolean BuiltInAECIsAvailable() {
        return AcousticEchoCanceler.isAvailable();
    }
}
