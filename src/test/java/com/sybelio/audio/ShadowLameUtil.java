// Stand-in for the native LAME library behind LameUtil, which the JVM can't load: the same calls, encoded
// with jump3r (a Java port of LAME).
package com.sybelio.audio;

import de.sciss.jump3r.lowlevel.LameEncoder;

import java.util.HashMap;
import java.util.Map;

import javax.sound.sampled.AudioFormat;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * State is static because LameUtil's methods are static. One encoder and its channel count serve
 * every caller until init replaces them or close clears them.
 */
@Implements(LameUtil.class)
public class ShadowLameUtil {

    private static LameEncoder encoder;
    private static int channels;

    @Implementation
    protected static void init(int inSampleRate, int outChannel, int outSampleRate, int outBitRate, int quality) {
        // Any encoder from an earlier init is closed before the new one is made.
        close();
        channels = outChannel;
        Map<String, Object> out = new HashMap<>();
        out.put(LameEncoder.P_BITRATE, outBitRate);
        out.put(LameEncoder.P_QUALITY, quality);
        out.put(LameEncoder.P_VBR, false);
        out.put(LameEncoder.P_CHMODE, outChannel == 1 ? "mono" : "auto");
        // Input is 16-bit signed little-endian PCM at the input rate. Output is constant-bitrate
        // MP3 at the output rate, in mono for one channel and with the channel mode left to the
        // encoder otherwise.
        encoder = new LameEncoder(new AudioFormat(inSampleRate, 16, outChannel, true, false),
                new AudioFormat(LameEncoder.MPEG2L3, outSampleRate, -1, outChannel, -1, -1, false, out));
    }

    /** Encodes samples per channel (the right channel is used only in stereo); the MP3 bytes written, or -1. */
    @Implementation
    protected static int encode(short[] bufferL, short[] bufferR, int samples, byte[] mp3buf) {
        if (encoder == null) return -1;
        // Two bytes per sample per channel, interleaved: 1152 stereo samples become 4608 bytes.
        byte[] pcm = new byte[samples * channels * 2];
        int at = 0;
        for (int i = 0; i < samples; i++) {
            for (int c = 0; c < channels; c++) {
                short v = c == 0 ? bufferL[i] : bufferR[i];
                // Little-endian, low byte first: 0x1234 is written as 0x34 and then 0x12.
                pcm[at++] = (byte) v;
                pcm[at++] = (byte) (v >> 8);
            }
        }
        try {
            return encoder.encodeBuffer(pcm, 0, pcm.length, mp3buf);
        } catch (RuntimeException tooSmall) {
            return -1;
        }
    }

    @Implementation
    protected static int flush(byte[] mp3buf) {
        if (encoder == null) return -1;
        try {
            return encoder.encodeFinish(mp3buf);
        } catch (RuntimeException tooSmall) {
            return -1;
        }
    }

    @Implementation
    protected static void close() {
        // Clearing the field makes later encode and flush calls return -1 until init runs again.
        if (encoder != null) {
            encoder.close();
            encoder = null;
        }
    }
}
