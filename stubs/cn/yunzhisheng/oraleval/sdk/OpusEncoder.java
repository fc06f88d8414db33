// Stand-in for Unisound's OpusEncoder (cn.yunzhisheng.oraleval.sdk), written from this project's callers.
// Plain stand-in: encodes 16 kHz mono 16-bit PCM frames to Opus packets with Android's own Opus
// encoder (MediaCodec "audio/opus", Android 10 and later). encode takes one frame and returns the
// packet length written to output; 0 when no packet came out (or no Opus encoder is available).
// The codec is freed with this object (MediaCodec releases itself when collected).
package cn.yunzhisheng.oraleval.sdk;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

public class OpusEncoder {

    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNELS = 1;
    private static final long WAIT_US = 20_000;

    private MediaCodec mCodec;
    private boolean mUnavailable;
    private long mPtsUs;
    private final MediaCodec.BufferInfo mInfo = new MediaCodec.BufferInfo();

    private MediaCodec codec() {
        if (mCodec != null || mUnavailable) return mCodec;
        try {
            MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_OPUS, SAMPLE_RATE, CHANNELS);
            format.setInteger(MediaFormat.KEY_BIT_RATE, 24000);
            MediaCodec codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_OPUS);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
            mCodec = codec;
        } catch (Exception | NoSuchFieldError e) {
            mUnavailable = true;
        }
        return mCodec;
    }

    public int encode(byte[] input, byte[] output) {
        MediaCodec codec = codec();
        if (codec == null) return 0;
        int in = codec.dequeueInputBuffer(WAIT_US);
        if (in >= 0) {
            ByteBuffer buf = codec.getInputBuffer(in);
            buf.clear();
            int len = Math.min(input.length, buf.remaining());
            buf.put(input, 0, len);
            codec.queueInputBuffer(in, 0, len, mPtsUs, 0);
            mPtsUs += len / 2 * 1_000_000L / SAMPLE_RATE;
        }
        long wait = WAIT_US;
        while (true) {
            int out = codec.dequeueOutputBuffer(mInfo, wait);
            if (out < 0) {
                if (out == MediaCodec.INFO_TRY_AGAIN_LATER) return 0;
                continue;
            }
            boolean config = (mInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
            int size = 0;
            if (!config && mInfo.size > 0) {
                ByteBuffer buf = codec.getOutputBuffer(out);
                size = Math.min(mInfo.size, output.length);
                buf.position(mInfo.offset);
                buf.get(output, 0, size);
            }
            codec.releaseOutputBuffer(out, false);
            if (!config) return size;
            wait = WAIT_US;
        }
    }
}
