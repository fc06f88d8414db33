// Stand-in for the Chivox evaluation SDK (com.chivox.aiengine), written from this project's callers.
// Plain stand-in: there is no Chivox scoring service here. create() checks the configuration
// (appKey, secretKey, and the provision file when one is named). start() records the microphone
// (mono, 8 or 16 bit at the given rate) into the WAV file, reporting sound intensity as it goes;
// stop() finishes the file and reports a final result computed from the recording itself: how long
// the voice was active compared with the time the reference text needs to be read, as a 0-100
// "overall" value. It does not judge pronunciation.
package com.chivox.aiengine;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class Engine {

    public interface CreateCallback {
        void onSuccess(Engine engine);

        void onFail(RetValue err);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final double VOICE_DBFS = -42;

    private Recording mRecording;

    private Engine() {
    }

    public static void create(Context context, JSONObject config, CreateCallback callback) {
        String appKey = config.optString("appKey", "");
        String secretKey = config.optString("secretKey", "");
        String provision = config.optString("provision", "");
        final RetValue fail;
        if (appKey.isEmpty() || secretKey.isEmpty()) {
            fail = new RetValue(60001, "appKey or secretKey missing");
        } else if (!provision.isEmpty() && !new File(provision).isFile()) {
            fail = new RetValue(60002, "provision file not found: " + provision);
        } else {
            fail = null;
        }
        MAIN.post(() -> {
            if (fail != null) callback.onFail(fail);
            else callback.onSuccess(new Engine());
        });
    }

    public synchronized RetValue start(Context context, AudioSrc audioSrc, StringBuilder tokenId, JSONObject config,
                                       EvalResultListener listener) {
        if (mRecording != null) return new RetValue(60010, "an evaluation is already running");
        if (!(audioSrc instanceof AudioSrc.InnerRecorder)) return new RetValue(60011, "unsupported audio source");
        AudioSrc.RecordParam p = ((AudioSrc.InnerRecorder) audioSrc).recordParam;
        JSONObject request = config == null ? null : config.optJSONObject("request");
        String refText = request == null ? "" : request.optString("refText", "");
        String coreType = request == null ? "" : request.optString("coreType", "");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokenId.setLength(0);
        tokenId.append(token);
        Recording rec = new Recording(token, p, refText, coreType, listener);
        RetValue ret = rec.open();
        if (ret.errId != 0) return ret;
        mRecording = rec;
        rec.start();
        return ret;
    }

    /** Ends the recording; the final result follows through onEvalResult. */
    public synchronized RetValue stop() {
        Recording rec = mRecording;
        mRecording = null;
        if (rec == null) return new RetValue(60020, "no evaluation is running");
        rec.finish(true);
        return new RetValue(0, "");
    }

    /** Drops any running evaluation without a result. */
    public synchronized void destroy() {
        Recording rec = mRecording;
        mRecording = null;
        if (rec != null) rec.finish(false);
    }

    private static final class Recording extends Thread {
        private final String mToken;
        private final AudioSrc.RecordParam mParam;
        private final String mRefText;
        private final String mCoreType;
        private final EvalResultListener mListener;
        private AudioRecord mRecord;
        private RandomAccessFile mWav;
        private volatile boolean mRunning = true;
        private volatile boolean mReport = true;
        private long mSamples;
        private long mVoicedSamples;

        Recording(String token, AudioSrc.RecordParam param, String refText, String coreType, EvalResultListener listener) {
            super("chivox-record");
            mToken = token;
            mParam = param;
            mRefText = refText;
            mCoreType = coreType;
            mListener = listener;
        }

        RetValue open() {
            int encoding = mParam.sampleBytes == 1 ? AudioFormat.ENCODING_PCM_8BIT : AudioFormat.ENCODING_PCM_16BIT;
            int min = AudioRecord.getMinBufferSize(mParam.sampleRate, AudioFormat.CHANNEL_IN_MONO, encoding);
            if (min <= 0) return new RetValue(60030, "unsupported audio format");
            try {
                mRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, mParam.sampleRate, AudioFormat.CHANNEL_IN_MONO, encoding, min * 2);
            } catch (SecurityException | IllegalArgumentException e) {
                return new RetValue(60031, "cannot open the microphone: " + e.getMessage());
            }
            if (mRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                mRecord.release();
                return new RetValue(60031, "cannot open the microphone");
            }
            if (mParam.saveFile != null) {
                try {
                    File parent = mParam.saveFile.getParentFile();
                    if (parent != null) parent.mkdirs();
                    mWav = new RandomAccessFile(mParam.saveFile, "rw");
                    mWav.setLength(0);
                    mWav.write(new byte[44]);
                } catch (IOException e) {
                    mRecord.release();
                    return new RetValue(60032, "cannot write " + mParam.saveFile);
                }
            }
            return new RetValue(0, "");
        }

        void finish(boolean report) {
            mReport = report;
            mRunning = false;
        }

        @Override
        public void run() {
            byte[] buf = new byte[mParam.sampleRate * mParam.sampleBytes / 10];
            try {
                mRecord.startRecording();
                while (mRunning) {
                    int n = mRecord.read(buf, 0, buf.length);
                    if (n <= 0) continue;
                    if (mWav != null) mWav.write(buf, 0, n);
                    double dbfs = levelDbfs(buf, n);
                    int samples = n / mParam.sampleBytes;
                    mSamples += samples;
                    if (dbfs > VOICE_DBFS) mVoicedSamples += samples;
                    int intensity = (int) Math.max(0, Math.min(100, (dbfs + 60) * 100 / 60));
                    post(() -> mListener.onSoundIntensity(mToken, new EvalResult("{\"sound_intensity\":" + intensity + "}", false)));
                }
                mRecord.stop();
                if (mWav != null) writeWavHeader();
                if (mReport) {
                    String result = result();
                    post(() -> mListener.onEvalResult(mToken, new EvalResult(result, true)));
                }
            } catch (IOException | IllegalStateException | JSONException e) {
                String msg = "{\"errId\":60040,\"error\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}";
                if (mReport) post(() -> mListener.onError(mToken, new EvalResult(msg, true)));
            } finally {
                mRecord.release();
                if (mWav != null) {
                    try {
                        mWav.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }

        private double levelDbfs(byte[] buf, int n) {
            double sum = 0;
            int count = 0;
            if (mParam.sampleBytes == 1) {
                for (int i = 0; i < n; i++) {
                    double s = ((buf[i] & 0xFF) - 128) / 128.0;
                    sum += s * s;
                    count++;
                }
            } else {
                for (int i = 0; i + 1 < n; i += 2) {
                    double s = (short) ((buf[i] & 0xFF) | (buf[i + 1] << 8)) / 32768.0;
                    sum += s * s;
                    count++;
                }
            }
            double rms = count == 0 ? 0 : Math.sqrt(sum / count);
            return rms <= 0 ? -120 : 20 * Math.log10(rms);
        }

        private String result() throws JSONException {
            long durationMs = mSamples * 1000 / mParam.sampleRate;
            long voicedMs = mVoicedSamples * 1000 / mParam.sampleRate;
            String text = mRefText.trim();
            int words = text.isEmpty() ? 0 : text.split("\\s+").length;
            long expectedMs = Math.max(400, words * 400L);
            // Unlike the real engine, which scores pronunciation, this value comes only from time
            // spent above -42 dBFS: a 5-word refText expects 2000 ms, so 1500 voiced ms gives 75,
            // and 2000 ms or more gives 100.
            int overall = (int) Math.round(100.0 * Math.min(1.0, voicedMs / (double) expectedMs));
            JSONObject res = new JSONObject();
            res.put("overall", overall);
            res.put("rank", 100);
            res.put("duration", durationMs);
            res.put("voiced_duration", voicedMs);
            res.put("words", words);
            JSONObject out = new JSONObject();
            out.put("tokenId", mToken);
            out.put("refText", mRefText);
            out.put("coreType", mCoreType);
            out.put("result", res);
            if (mParam.saveFile != null) out.put("audioUrl", mParam.saveFile.toURI().toString());
            out.put("eof", 1);
            return out.toString();
        }

        private void writeWavHeader() throws IOException {
            long dataLen = mWav.length() - 44;
            int rate = mParam.sampleRate;
            int bytes = mParam.sampleBytes;
            mWav.seek(0);
            mWav.writeBytes("RIFF");
            mWav.writeInt(Integer.reverseBytes((int) (dataLen + 36)));
            mWav.writeBytes("WAVEfmt ");
            mWav.writeInt(Integer.reverseBytes(16));
            mWav.writeShort(Short.reverseBytes((short) 1));
            mWav.writeShort(Short.reverseBytes((short) 1));
            mWav.writeInt(Integer.reverseBytes(rate));
            mWav.writeInt(Integer.reverseBytes(rate * bytes));
            mWav.writeShort(Short.reverseBytes((short) bytes));
            mWav.writeShort(Short.reverseBytes((short) (bytes * 8)));
            mWav.writeBytes("data");
            mWav.writeInt(Integer.reverseBytes((int) dataLen));
        }

        private static void post(Runnable r) {
            MAIN.post(r);
        }
    }
}
