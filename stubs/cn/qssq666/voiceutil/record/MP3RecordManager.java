// Stand-in for qssq666 voiceutil (cn.qssq666.voiceutil), written from this project's callers.
// Plain stand-in: records the microphone with Android's MediaRecorder into the file the app's
// MediaManagerProvider names for MP3 (getTempMp3FileName, else a new file in getCachePath).
// Android cannot encode MP3, so the file holds AAC audio (ADTS stream) under that name.
package cn.qssq666.voiceutil.record;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

import cn.qssq666.voiceutil.utils.MediaDirectoryUtils;

public class MP3RecordManager implements RecordManagerI {

    private static final int TICK_MS = 100;
    /** Largest value getMaxAmplitude reports. */
    private static final int MAX_VOLUME = 32767;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaRecorder mRecorder;
    private File mFile;
    private boolean mRecording;
    private long mStartedAt;
    private long mElapsedMs;
    private int mMaxSeconds;
    private int mLastSecond;
    private int mRealVolume;
    private OnTimeOutStopListener mTimeOutListener;
    private OnTimeSecondChanage mSecondListener;
    private SoundAmplitudeListenr mAmplitudeListener;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mRecording) return;
            mElapsedMs = SystemClock.elapsedRealtime() - mStartedAt;
            try {
                mRealVolume = mRecorder.getMaxAmplitude();
            } catch (IllegalStateException e) {
                mRealVolume = 0;
            }
            if (mAmplitudeListener != null) mAmplitudeListener.amplitude(mRealVolume / (MAX_VOLUME / 7));
            int second = (int) (mElapsedMs / 1000);
            if (second != mLastSecond) {
                mLastSecond = second;
                if (mSecondListener != null) mSecondListener.onSecondChnage((int) mElapsedMs);
            }
            if (mMaxSeconds > 0 && mElapsedMs >= mMaxSeconds * 1000L) {
                stopRecord();
                return;
            }
            mHandler.postDelayed(this, TICK_MS);
        }
    };

    @Override
    public void startRecordCreateFile(int maxSeconds) throws IOException {
        if (mRecording) stopRecord();
        File file = null;
        MediaDirectoryUtils.MediaManagerProvider provider = MediaDirectoryUtils.getMediaManagerProvider();
        if (provider != null) {
            file = provider.getTempMp3FileName();
            if (file == null && provider.getCachePath() != null) {
                file = new File(provider.getCachePath(), "record_" + System.currentTimeMillis() + ".mp3");
            }
        }
        if (file == null) throw new IOException("no record file: set a MediaManagerProvider first");
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        MediaRecorder recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setAudioSamplingRate(44100);
            recorder.setAudioEncodingBitRate(128000);
            recorder.setAudioChannels(1);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            throw e instanceof IOException ? (IOException) e : new IOException("cannot start recording", e);
        }
        mRecorder = recorder;
        mFile = file;
        mMaxSeconds = maxSeconds;
        mRecording = true;
        mStartedAt = SystemClock.elapsedRealtime();
        mElapsedMs = 0;
        mLastSecond = 0;
        mRealVolume = 0;
        mHandler.postDelayed(mTick, TICK_MS);
    }

    @Override
    public void stopRecord() {
        mHandler.removeCallbacks(mTick);
        if (!mRecording) return;
        mRecording = false;
        mElapsedMs = SystemClock.elapsedRealtime() - mStartedAt;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // Stopped before any audio arrived: the file holds nothing usable.
            if (mFile != null) {
                //noinspection ResultOfMethodCallIgnored
                mFile.delete();
            }
        }
        mRecorder.release();
        mRecorder = null;
        // The callers' listener ends a take however it stops: on the stop button or at the limit.
        if (mTimeOutListener != null) mTimeOutListener.onStop();
    }

    @Override
    public boolean isRecordIng() {
        return mRecording;
    }

    @Override
    public int getCurrenttime() {
        long ms = mRecording ? SystemClock.elapsedRealtime() - mStartedAt : mElapsedMs;
        return (int) (ms / 1000);
    }

    @Override
    public File getFile() {
        return mFile;
    }

    /** Peak level since the previous reading, 0..getMaxVolume(). */
    public int getRealVolume() {
        return mRealVolume;
    }

    public int getMaxVolume() {
        return MAX_VOLUME;
    }

    @Override
    public void setOnTimeOutStopListener(OnTimeOutStopListener listener) {
        mTimeOutListener = listener;
    }

    @Override
    public void setOnTimeSecondChanage(OnTimeSecondChanage listener) {
        mSecondListener = listener;
    }

    @Override
    public void setSoundAmplitudeListenr(SoundAmplitudeListenr listener) {
        mAmplitudeListener = listener;
    }
}
