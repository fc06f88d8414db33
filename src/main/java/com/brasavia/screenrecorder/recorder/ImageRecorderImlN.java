/*
 * Records the screen to an MP4 file by mirroring a MediaProjection into a virtual display that
 * draws into a MediaRecorder surface. start runs initRecorder and, only if it succeeds, starts
 * recording, sets the shared RecorderInterface state and starts the shared Timer from zero. pause,
 * resume and stop keep the recorder, timer and state in step, and stop also releases what
 * initRecorder created.
 */
package com.brasavia.screenrecorder.recorder;

import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.util.Log;

import com.brasavia.screenrecorder.util.RxMediaProjection;
import com.brasavia.screenrecorder.util.Timer;

public class ImageRecorderImlN implements IRecord {
    private static final String TAG = "ImageRecorderImlN";

    private MediaProjection mProjection;
    private String filePath;
    private MediaRecorder mediaRecorder;
    private VirtualDisplay virtualDisplay;

    private boolean mHasAudio = false;

    public ImageRecorderImlN(boolean audio) {
        mHasAudio = audio;
    }

    @Override
    public void start(MediaProjection mediaProjection, String path) {
        filePath = path;
        mProjection = mediaProjection;
        // If setup fails, initRecorder has already released the recorder, so the state and timer
        // are left untouched.
        if (initRecorder()) {
            mediaRecorder.start();
            RecorderInterface.getInstance().setState(RecorderInterface.STATE_RECORDING);
            //开启本地计时器
            Timer.getInstance().startTimer(0);
        }
    }

    @Override
    public void stop() {
        // The state and timer are reset before the recorder stops, so they end idle even if stop
        // throws.
        RecorderInterface.getInstance().setState(RecorderInterface.STATE_IDLE);
        Timer.getInstance().stopTimer();
        try {
            mediaRecorder.setOnErrorListener(null);
            mediaRecorder.setOnInfoListener(null);
            mediaRecorder.setPreviewDisplay(null);
            mediaRecorder.stop();
            Log.d(TAG, "stop success");
        } catch (Exception e) {
            Log.e(TAG, "stopRecorder() error！${e.message}");
        } finally {
            // Release runs whether or not stop succeeded.
            if (mediaRecorder != null) {
                mediaRecorder.release();
            }
            if (virtualDisplay != null) {
                virtualDisplay.release();
            }

            // This stops the shared projection only when no other action, such as ACTION_PUSH,
            // still holds it.
            RxMediaProjection.closeMediaProjection(RxMediaProjection.ACTION.ACTION_RECORD);
        }
    }

    @Override
    public void pause() {
        // MediaRecorder.pause and resume exist only from API level 24.
        mediaRecorder.pause();
        Timer.getInstance().pauseTimer();
        RecorderInterface.getInstance().setState(RecorderInterface.STATE_PAUSE);
    }

    @Override
    public void resume() {
        mediaRecorder.resume();
        Timer.getInstance().resumeTimer();
        RecorderInterface.getInstance().setState(RecorderInterface.STATE_RECORDING);
    }

    private boolean initRecorder() {
        Log.d(TAG, "initRecorder");
        mediaRecorder = new MediaRecorder();
        int[] picParamArray = ImageRecorder.getDisplayMetrics(1280);

        // MediaRecorder needs sources set before setOutputFormat and encoders after it, so the
        // audio steps are split around the format call.
        if (mHasAudio) {
            // 录音
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        }
        // 视频源
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        // 保存的格式为MP4
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        if (mHasAudio) {
            // 音频编码格式
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        }
        // 视频编码格式
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        // 其它参数
        int bitRate = picParamArray[0] * picParamArray[0] * 3 / 2;
        mediaRecorder.setOutputFile(filePath);
        mediaRecorder.setVideoSize(picParamArray[0], picParamArray[1]);
        mediaRecorder.setVideoEncodingBitRate(bitRate);
        mediaRecorder.setVideoFrameRate(10);
        mediaRecorder.setCaptureRate(20);
        try {
            // prepare must come before getSurface, whose surface is only valid afterwards; the
            // display uses the size and density from picParamArray.
            mediaRecorder.prepare();
            virtualDisplay = mProjection.createVirtualDisplay("MainScreen", picParamArray[0], picParamArray[1],
                    picParamArray[2], DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                    mediaRecorder.getSurface(), null,
                    null);
        } catch (Exception e) {
            Log.e(TAG, "IllegalStateException preparing MediaRecorder: ${e.message}");

            e.printStackTrace();
            // The recorder is released here, and false tells start to do nothing more.
            mediaRecorder.release();
            return false;
        }
        return true;
    }
}
