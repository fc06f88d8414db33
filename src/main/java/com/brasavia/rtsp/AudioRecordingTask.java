package com.brasavia.rtsp;

import android.annotation.SuppressLint;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.drabelia.mkbase.utils.LogUtils;

import java.nio.ByteBuffer;

/**
 * Captures the sound the device plays (Android 10+ playback capture through the session's
 * MediaProjection), encodes it to Opus at 48 kHz stereo and sends each packet to the native
 * recorder (MediaRecorder.nativeSendOpusData). Runs on its own thread from execute() until
 * cancel().
 */
@RequiresApi(api = Build.VERSION_CODES.Q)
public class AudioRecordingTask {
    private static final String TAG = "AudioRecordingTask";
    private static final int SAMPLE_RATE = 48000;
    private static final int CHANNELS = 2;
    private static final int BIT_RATE = 64000;
    private static final long TIMEOUT_US = 10_000;

    private final MediaUseCase.MediaConfig mConfig;
    private volatile boolean mRunning;
    private volatile Thread mThread;

    public AudioRecordingTask(MediaUseCase.MediaConfig config) {
        mConfig = config;
    }

    public synchronized void execute() {
        if (mRunning) {
            return;
        }
        mRunning = true;
        mThread = new Thread(this::run, TAG);
        mThread.start();
    }

    public synchronized void cancel() {
        mRunning = false;
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
    }

    @SuppressLint("MissingPermission")
    private void run() {
        if (mConfig.getMp() == null) {
            LogUtils.eTag(TAG, "no MediaProjection, audio not captured");
            return;
        }
        AudioRecord record = null;
        MediaCodec codec = null;
        try {
            AudioPlaybackCaptureConfiguration captureConfig =
                    new AudioPlaybackCaptureConfiguration.Builder(mConfig.getMp())
                            .addMatchingUsage(AudioAttributes.USAGE_MEDIA)
                            .addMatchingUsage(AudioAttributes.USAGE_GAME)
                            .addMatchingUsage(AudioAttributes.USAGE_UNKNOWN)
                            .build();
            AudioFormat format = new AudioFormat.Builder()
                    .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                    .setSampleRate(SAMPLE_RATE)
                    .setChannelMask(AudioFormat.CHANNEL_IN_STEREO)
                    .build();
            int minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_STEREO,
                    AudioFormat.ENCODING_PCM_16BIT);
            record = new AudioRecord.Builder()
                    .setAudioFormat(format)
                    .setBufferSizeInBytes(minSize * 2)
                    .setAudioPlaybackCaptureConfig(captureConfig)
                    .build();

            MediaFormat opus = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_OPUS, SAMPLE_RATE, CHANNELS);
            opus.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
            codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_OPUS);
            codec.configure(opus, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
            record.startRecording();

            // 20 ms of 16-bit stereo PCM per read.
            byte[] pcm = new byte[SAMPLE_RATE / 50 * CHANNELS * 2];
            long samples = 0;
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (mRunning && mThread == Thread.currentThread()) {
                int read = record.read(pcm, 0, pcm.length);
                if (read <= 0) {
                    continue;
                }
                int in = codec.dequeueInputBuffer(TIMEOUT_US);
                if (in >= 0) {
                    ByteBuffer input = codec.getInputBuffer(in);
                    input.clear();
                    int size = Math.min(read, input.capacity());
                    input.put(pcm, 0, size);
                    codec.queueInputBuffer(in, 0, size, samples * 1_000_000L / SAMPLE_RATE, 0);
                    samples += size / (CHANNELS * 2);
                }
                int out = codec.dequeueOutputBuffer(info, 0);
                while (out >= 0) {
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0) {
                        ByteBuffer output = codec.getOutputBuffer(out);
                        byte[] packet = new byte[info.size];
                        output.position(info.offset);
                        output.get(packet, 0, info.size);
                        MediaRecorder.nativeSendOpusData(mConfig.getId(), (int) (info.presentationTimeUs / 1000),
                                packet, packet.length);
                    }
                    codec.releaseOutputBuffer(out, false);
                    out = codec.dequeueOutputBuffer(info, 0);
                }
            }
        } catch (Exception e) {
            LogUtils.eTag(TAG, "audio capture error: " + e);
        } finally {
            if (record != null) {
                try {
                    record.stop();
                } catch (Exception ignored) {
                }
                record.release();
            }
            if (codec != null) {
                try {
                    codec.stop();
                } catch (Exception ignored) {
                }
                codec.release();
            }
            LogUtils.iTag(TAG, "audio capture end");
        }
    }
}
