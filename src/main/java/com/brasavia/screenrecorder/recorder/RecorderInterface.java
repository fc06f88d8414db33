/*
 * Process-wide singleton holding the active recorder and the recording state that the recorder and
 * Timer also update. recorderStart creates and starts a recorder, recorderPause toggles pause and
 * resume from mState, and recorderStop delegates to the recorder, which resets the state to idle
 * itself.
 */
package com.brasavia.screenrecorder.recorder;

import android.media.projection.MediaProjection;
import android.os.Build;

public class RecorderInterface {

    public static final int STATE_UNINITIALIZED = 0;  //状态：未初始化
    public static final int STATE_IDLE = 1;           //状态：已停止 或为初始化
    public static final int STATE_RECORDING = 2;      //状态：录制中
    public static final int STATE_PAUSE = 3;          //状态：已暂停

    private static RecorderInterface instance;

    private int mState = STATE_UNINITIALIZED;

    private IRecord mImageRecorder;

    private RecorderInterface() {

    }

    /**
     * Created lazily under a class lock on first use.
     */
    public static RecorderInterface getInstance() {
        if (instance == null) {
            synchronized (RecorderInterface.class) {
                if (instance == null) {
                    instance = new RecorderInterface();
                }
            }
        }
        return instance;
    }

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        mState = state;
    }

    public void recorderStop() {
        if (mImageRecorder != null) {
            mImageRecorder.stop();
        }
    }

    public void recorderPause() {
        if (mImageRecorder != null) {
            // In the idle or uninitialized state the call does nothing; otherwise mState flips
            // here as well as inside the recorder.
            if (mState == STATE_RECORDING) {
                mImageRecorder.pause();
                mState = STATE_PAUSE;
            } else if (mState == STATE_PAUSE) {
                mImageRecorder.resume();
                mState = STATE_RECORDING;
            }
        }
    }

    public void recorderStart(MediaProjection mediaProjection, String path, boolean audioCapture) {
        if (Build.VERSION.SDK_INT >= 24) {
            mImageRecorder = new ImageRecorderImlN(audioCapture);
        } else {
            mImageRecorder = new ImageRecorder(audioCapture);
        }
        mImageRecorder = new ImageRecorder(audioCapture);
        mImageRecorder.start(mediaProjection, path);
    }
}
