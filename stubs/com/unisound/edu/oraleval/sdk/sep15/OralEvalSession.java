// Stand-in for the Unisound oral evaluation SDK (com.unisound.edu.oraleval.sdk.sep15), written from this project's callers.
// Plain stand-in: one evaluation: the recording thread and the computed result (see OralEvalSDKFactory).
package com.unisound.edu.oraleval.sdk.sep15;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.unisound.edu.oraleval.sdk.sep15.utils.OralEvalEnum;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import cn.yunzhisheng.oraleval.sdk.OpusEncoder;

class OralEvalSession implements IOralEvalSDK, Runnable {

    private static final int RATE = 16000;
    private static final int FRAME_BYTES = 640;
    private static final long MAX_LENGTH_MS = 5 * 60 * 1000;
    private static final double VOICE_DBFS = -42;

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final Context mContext;
    private final OralEvalSDKFactory.StartConfig mCfg;
    private final ICallback mCallback;
    private volatile boolean mRunning = true;
    private volatile boolean mCancelled;
    private long mSamples;
    private long mVoicedSamples;

    OralEvalSession(Context context, OralEvalSDKFactory.StartConfig cfg, ICallback callback) {
        mContext = context;
        mCfg = cfg;
        mCallback = callback;
    }

    void begin() {
        new Thread(this, "oraleval-record").start();
    }

    @Override
    public void stop() {
        mRunning = false;
    }

    @Override
    public void cancel() {
        mCancelled = true;
        mRunning = false;
    }

    private void post(Runnable r) {
        mMain.post(r);
    }

    private void fail(int errno, String msg) {
        post(() -> mCallback.onError(this, new SDKError(errno, msg), null));
    }

    @Override
    public void run() {
        int min = AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord record;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(min, FRAME_BYTES) * 4);
        } catch (SecurityException | IllegalArgumentException e) {
            fail(-1002, "cannot open the microphone");
            return;
        }
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            fail(-1002, "cannot open the microphone");
            return;
        }
        File wavFile = new File(mContext.getCacheDir(), "oraleval_" + System.currentTimeMillis() + ".wav");
        OpusEncoder encoder = new OpusEncoder();
        byte[] frame = new byte[FRAME_BYTES];
        byte[] opus = new byte[1024];
        EndReason reason = EndReason.USER_STOP;
        try (RandomAccessFile wav = new RandomAccessFile(wavFile, "rw")) {
            wav.setLength(0);
            wav.write(new byte[44]);
            record.startRecording();
            post(() -> mCallback.onStart(this, 0));
            while (mRunning) {
                int n = readFully(record, frame);
                if (n <= 0) continue;
                wav.write(frame, 0, n);
                final byte[] pcm = frame.clone();
                final int len = n;
                double dbfs = level(frame, n);
                mSamples += n / 2;
                if (dbfs > VOICE_DBFS) mVoicedSamples += n / 2;
                int volume = (int) Math.max(0, Math.min(100, (dbfs + 60) * 100 / 60));
                post(() -> {
                    mCallback.onAudioData(this, pcm, 0, len);
                    mCallback.onVolume(this, volume);
                });
                int opusLen = encoder.encode(frame, opus);
                if (opusLen > 0) {
                    final byte[] packet = new byte[opusLen];
                    System.arraycopy(opus, 0, packet, 0, opusLen);
                    post(() -> mCallback.onOpusData(this, packet, 0, packet.length));
                }
                if (mSamples * 1000 / RATE >= MAX_LENGTH_MS) {
                    reason = EndReason.MAX_LENGTH;
                    mRunning = false;
                }
            }
            record.stop();
            writeHeader(wav);
        } catch (IOException | IllegalStateException e) {
            record.release();
            if (!mCancelled) fail(-1003, "recording failed: " + e.getMessage());
            return;
        }
        record.release();
        if (mCancelled) {
            //noinspection ResultOfMethodCallIgnored
            wavFile.delete();
            post(mCallback::onCancel);
            return;
        }
        if (mVoicedSamples == 0) {
            fail(-1004, "no voice was recorded");
            return;
        }
        try {
            String result = result();
            String url = wavFile.toURI().toString();
            EndReason end = reason;
            post(() -> mCallback.onStop(this, result, false, url, end));
        } catch (JSONException e) {
            fail(-1005, "result failed");
        }
    }

    private int readFully(AudioRecord record, byte[] frame) {
        int off = 0;
        while (off < frame.length && mRunning) {
            int n = record.read(frame, off, frame.length - off);
            if (n <= 0) return off;
            off += n;
        }
        return off;
    }

    private static double level(byte[] buf, int n) {
        double sum = 0;
        int count = 0;
        for (int i = 0; i + 1 < n; i += 2) {
            double s = (short) ((buf[i] & 0xFF) | (buf[i + 1] << 8)) / 32768.0;
            sum += s * s;
            count++;
        }
        double rms = count == 0 ? 0 : Math.sqrt(sum / count);
        return rms <= 0 ? -120 : 20 * Math.log10(rms);
    }

    private String result() throws JSONException {
        String text = mCfg.text.trim();
        int units;
        long perUnitMs;
        if (mCfg.mode == OralEvalEnum.OnlineCH) {
            units = text.replaceAll("[\\s\\p{Punct}，。！？、；：“”‘’（）]", "").length();
            perUnitMs = 250;
        } else {
            units = text.split("\\s+").length;
            perUnitMs = 400;
        }
        long expectedMs = Math.max(400, units * perUnitMs);
        long voicedMs = mVoicedSamples * 1000 / RATE;
        double raw = 100.0 * Math.min(1.0, voicedMs / (double) expectedMs);
        int score = (int) Math.round(Math.min(100.0, raw * (mCfg.scoreAdjust > 0 ? mCfg.scoreAdjust : 1f)));
        JSONObject line = new JSONObject();
        line.put("sample", mCfg.text);
        line.put("score", score);
        line.put("voiced_ms", voicedMs);
        JSONObject out = new JSONObject();
        out.put("score", score);
        out.put("mode", mCfg.serviceType);
        out.put("duration_ms", mSamples * 1000 / RATE);
        out.put("lines", new JSONArray().put(line));
        return out.toString();
    }

    private void writeHeader(RandomAccessFile wav) throws IOException {
        long dataLen = wav.length() - 44;
        wav.seek(0);
        wav.writeBytes("RIFF");
        wav.writeInt(Integer.reverseBytes((int) (dataLen + 36)));
        wav.writeBytes("WAVEfmt ");
        wav.writeInt(Integer.reverseBytes(16));
        wav.writeShort(Short.reverseBytes((short) 1));
        wav.writeShort(Short.reverseBytes((short) 1));
        wav.writeInt(Integer.reverseBytes(RATE));
        wav.writeInt(Integer.reverseBytes(RATE * 2));
        wav.writeShort(Short.reverseBytes((short) 2));
        wav.writeShort(Short.reverseBytes((short) 16));
        wav.writeBytes("data");
        wav.writeInt(Integer.reverseBytes((int) dataLen));
    }
}
