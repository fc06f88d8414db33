// Stand-in for the 17zuoye native audio helper (com.A17zuoye.voicetool.AudioTool), written from
// this project's callers. Plain stand-in in Java instead of native code:
// - opus_*/encode_pcm: 16-bit PCM (mono or stereo, 16 kHz by default) to Opus with Android's own
//   encoder (MediaCodec "audio/opus", Android 10 and later). 44.1 kHz input, which Opus does not
//   take, is resampled to 48 kHz first. encode_pcm returns the packets that came out, each preceded
//   by its length as two little-endian bytes; without an Opus encoder it throws
//   IllegalStateException.
// - vad_*: an energy detector over 20 ms frames. vad_cal returns 0 while listening, 1 once speech
//   was heard and then followed by the trailing silence, 2 when no speech came within the leading
//   time given to vad_init.
package com.A17zuoye.voicetool;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public class AudioTool {

    // ---- Opus ----

    private static int sOpusRate = 16000;
    private static int sOpusChannels = 1;
    private static MediaCodec sCodec;
    private static long sPtsUs;
    private static double sResamplePos;
    private static final MediaCodec.BufferInfo INFO = new MediaCodec.BufferInfo();

    public static synchronized int opus_init(int mode) {
        releaseCodec();
        sOpusRate = 16000;
        sOpusChannels = 1;
        return 0;
    }

    public static synchronized int opus_set_freq(int freq) {
        releaseCodec();
        sOpusRate = freq;
        return 0;
    }

    public static synchronized int opus_set_chan(int channels) {
        releaseCodec();
        sOpusChannels = channels == 2 ? 2 : 1;
        return 0;
    }

    public static synchronized int opus_exit(int mode) {
        releaseCodec();
        return 0;
    }

    private static int codecRate() {
        return sOpusRate == 44100 ? 48000 : sOpusRate;
    }

    private static MediaCodec codec() {
        if (sCodec != null) return sCodec;
        try {
            MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_OPUS, codecRate(), sOpusChannels);
            format.setInteger(MediaFormat.KEY_BIT_RATE, 24000 * sOpusChannels);
            MediaCodec codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_OPUS);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
            sCodec = codec;
            sPtsUs = 0;
            sResamplePos = 0;
            return codec;
        } catch (Exception | NoSuchFieldError e) {
            throw new IllegalStateException("no Opus encoder on this device", e);
        }
    }

    private static void releaseCodec() {
        if (sCodec != null) {
            try {
                sCodec.stop();
            } catch (IllegalStateException ignored) {
            }
            sCodec.release();
            sCodec = null;
        }
    }

    /** Linear resampling of interleaved 16-bit PCM from 44.1 kHz to 48 kHz. */
    private static byte[] resample(byte[] pcm, int len, int channels) {
        int frames = len / (2 * channels);
        double step = 44100.0 / 48000.0;
        ByteArrayOutputStream out = new ByteArrayOutputStream(len * 48 / 44 + 8);
        double pos = sResamplePos;
        while (pos < frames - 1) {
            int i = (int) pos;
            double f = pos - i;
            for (int c = 0; c < channels; c++) {
                int a = sample(pcm, (i * channels + c) * 2);
                int b = sample(pcm, ((i + 1) * channels + c) * 2);
                int v = (int) Math.round(a + (b - a) * f);
                out.write(v & 0xFF);
                out.write((v >> 8) & 0xFF);
            }
            pos += step;
        }
        sResamplePos = pos - (frames - 1);
        return out.toByteArray();
    }

    private static int sample(byte[] pcm, int at) {
        return (short) ((pcm[at] & 0xFF) | (pcm[at + 1] << 8));
    }

    public static synchronized byte[] encode_pcm(byte[] pcm, int len) {
        MediaCodec codec = codec();
        byte[] data = pcm;
        int dataLen = Math.min(len, pcm.length);
        if (sOpusRate == 44100) {
            data = resample(pcm, dataLen, sOpusChannels);
            dataLen = data.length;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int off = 0;
        while (off < dataLen) {
            int in = codec.dequeueInputBuffer(20_000);
            if (in >= 0) {
                ByteBuffer buf = codec.getInputBuffer(in);
                buf.clear();
                int n = Math.min(dataLen - off, buf.remaining());
                buf.put(data, off, n);
                codec.queueInputBuffer(in, 0, n, sPtsUs, 0);
                sPtsUs += n / (2L * sOpusChannels) * 1_000_000L / codecRate();
                off += n;
            }
            drain(codec, out, 0);
        }
        drain(codec, out, 5_000);
        return out.toByteArray();
    }

    private static void drain(MediaCodec codec, ByteArrayOutputStream out, long waitUs) {
        while (true) {
            int idx = codec.dequeueOutputBuffer(INFO, waitUs);
            if (idx == MediaCodec.INFO_TRY_AGAIN_LATER) return;
            if (idx < 0) continue;
            if ((INFO.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && INFO.size > 0) {
                ByteBuffer buf = codec.getOutputBuffer(idx);
                byte[] packet = new byte[INFO.size];
                buf.position(INFO.offset);
                buf.get(packet);
                out.write(packet.length & 0xFF);
                out.write((packet.length >> 8) & 0xFF);
                out.write(packet, 0, packet.length);
            }
            codec.releaseOutputBuffer(idx, false);
            waitUs = 0;
        }
    }

    // ---- voice activity ----

    private static final double DEFAULT_THRESHOLD_DBFS = -42;
    private static final double DEFAULT_TRAILING_SECONDS = 1.5;

    private static int sVadRate = 16000;
    private static int sVadChannels = 1;
    private static double sLeadSeconds;
    private static double sTrailSeconds;
    private static double sThresholdDbfs;
    private static long sVadSamples;
    private static long sSilentSince;
    private static boolean sSpeechHeard;

    /**
     * leadSeconds: longest wait for speech (0 waits for ever); trailSeconds: silence that ends the
     * speech (0 picks 1.5 s); level: extra dB above the default threshold.
     */
    public static synchronized int vad_init(double leadSeconds, double trailSeconds, int level) {
        sVadRate = 16000;
        sVadChannels = 1;
        sLeadSeconds = leadSeconds;
        sTrailSeconds = trailSeconds > 0 ? trailSeconds : DEFAULT_TRAILING_SECONDS;
        sThresholdDbfs = DEFAULT_THRESHOLD_DBFS + level;
        sVadSamples = 0;
        sSilentSince = 0;
        sSpeechHeard = false;
        return 0;
    }

    public static synchronized int vad_set_freq(int freq) {
        sVadRate = freq;
        return 0;
    }

    public static synchronized int vad_set_chan(int channels) {
        sVadChannels = channels == 2 ? 2 : 1;
        return 0;
    }

    public static synchronized int vad_cal(byte[] pcm, int len) {
        int frameBytes = sVadRate / 50 * 2 * sVadChannels;
        int result = 0;
        for (int off = 0; off + 1 < Math.min(len, pcm.length); off += frameBytes) {
            int end = Math.min(Math.min(len, pcm.length), off + frameBytes);
            double sum = 0;
            int count = 0;
            for (int i = off; i + 1 < end; i += 2) {
                double s = sample(pcm, i) / 32768.0;
                sum += s * s;
                count++;
            }
            double rms = count == 0 ? 0 : Math.sqrt(sum / count);
            double dbfs = rms <= 0 ? -120 : 20 * Math.log10(rms);
            sVadSamples += count / sVadChannels;
            if (dbfs > sThresholdDbfs) {
                sSpeechHeard = true;
                sSilentSince = sVadSamples;
            } else if (sSpeechHeard) {
                if ((sVadSamples - sSilentSince) / (double) sVadRate >= sTrailSeconds) result = 1;
            } else if (sLeadSeconds > 0 && sVadSamples / (double) sVadRate >= sLeadSeconds) {
                result = 2;
            }
        }
        return result;
    }

    public static synchronized int vad_exit() {
        sVadSamples = 0;
        sSpeechHeard = false;
        return 0;
    }
}
