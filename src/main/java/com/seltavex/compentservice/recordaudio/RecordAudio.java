/*
 * Records microphone audio as AAC in an MPEG-4 file through MediaRecorder. start does nothing
 * while recording and falls back to idle on any setup error. stop acts only while recording and
 * always releases the recorder. Only the recording state blocks start, so a stopped instance can
 * record again.
 */
package com.seltavex.compentservice.recordaudio;

import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;

/**
 * 麦克风录音：start 开始录到指定文件，stop 结束；状态为 未开始 / 录音中 / 已结束
 */
public class RecordAudio {

    private static final String TAG = "RecordAudio";
    private static final int STATE_IDLE = 0;
    private static final int STATE_RECORDING = 1;
    private static final int STATE_STOP = 2;

    private MediaRecorder mRecorder;
    private int mState = STATE_IDLE;

    public static RecordAudio newInstance() {
        return new RecordAudio();
    }

    public void start(String filePath) {
        if (mState == STATE_RECORDING) {
            return;
        }
        File parent = new File(filePath).getParentFile();
        // If creating the folders fails, prepare fails on the path and the catch below returns to
        // idle.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // MediaRecorder needs this order: audio source, then output format, then encoder and file,
        // then prepare and start. Calling them out of order throws IllegalStateException.
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(filePath);
            mRecorder.prepare();
            mRecorder.start();
            mState = STATE_RECORDING;
        } catch (Exception e) {
            Log.e(TAG, "start: ", e);
            release();
            mState = STATE_IDLE;
        }
    }

    public void stop() {
        if (mState != STATE_RECORDING) {
            return;
        }
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stop() right after start() has no data and throws
            Log.e(TAG, "stop: ", e);
        }
        // Releases even after a failed stop, so the recorder does not keep holding the microphone.
        release();
        mState = STATE_STOP;
    }

    public boolean isRecording() {
        return mState == STATE_RECORDING;
    }

    public boolean isStop() {
        return mState == STATE_STOP;
    }

    private void release() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }
}
