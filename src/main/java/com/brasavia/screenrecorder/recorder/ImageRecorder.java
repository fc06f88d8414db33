package com.brasavia.screenrecorder.recorder;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.brasavia.screenrecorder.util.RxMediaProjection;
import com.brasavia.screenrecorder.util.Timer;
import com.drabelia.mkbase.utils.Utils;

/**
 * Records the screen into an MP4 through MediaRecorder's input surface. Pause and resume use
 * MediaRecorder.pause()/resume() where they exist (API 24+); on older systems the virtual display
 * is detached from the surface while paused, so no new frames are recorded.
 */
public class ImageRecorder implements IRecord {
    private static final String TAG = "ImageRecorder";

    private final boolean mHasAudio;
    private MediaProjection mProjection;
    private MediaRecorder mediaRecorder;
    private VirtualDisplay virtualDisplay;
    private int[] mSize;

    public ImageRecorder(boolean audio) {
        mHasAudio = audio;
    }

    /**
     * Size of the recording: the real screen size scaled down so the width is at most maxWidth,
     * both sides rounded down to even numbers (H.264 needs them).
     *
     * @return {width, height, densityDpi}
     */
    public static int[] getDisplayMetrics(int maxWidth) {
        WindowManager wm = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        if (width > maxWidth) {
            height = (int) ((long) height * maxWidth / width);
            width = maxWidth;
        }
        width -= width % 2;
        height -= height % 2;
        return new int[]{width, height, dm.densityDpi};
    }

    @Override
    public void start(MediaProjection mediaProjection, String path) {
        mProjection = mediaProjection;
        mSize = getDisplayMetrics(1280);
        mediaRecorder = new MediaRecorder();
        try {
            if (mHasAudio) {
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            }
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            if (mHasAudio) {
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            }
            mediaRecorder.setOutputFile(path);
            mediaRecorder.setVideoSize(mSize[0], mSize[1]);
            mediaRecorder.setVideoEncodingBitRate(mSize[0] * mSize[1] * 3 / 2);
            mediaRecorder.setVideoFrameRate(15);
            mediaRecorder.prepare();
            virtualDisplay = mProjection.createVirtualDisplay("ImageRecorder", mSize[0], mSize[1], mSize[2],
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mediaRecorder.getSurface(), null, null);
            mediaRecorder.start();
        } catch (Exception e) {
            Log.e(TAG, "start failed: " + e.getMessage());
            release();
            return;
        }
        RecorderInterface.getInstance().setState(RecorderInterface.STATE_RECORDING);
        Timer.getInstance().startTimer(0);
    }

    @Override
    public void stop() {
        RecorderInterface.getInstance().setState(RecorderInterface.STATE_IDLE);
        Timer.getInstance().stopTimer();
        try {
            if (mediaRecorder != null) {
                mediaRecorder.stop();
            }
        } catch (Exception e) {
            // stop() throws when nothing was recorded yet.
            Log.e(TAG, "stop failed: " + e.getMessage());
        } finally {
            release();
            RxMediaProjection.closeMediaProjection(RxMediaProjection.ACTION.ACTION_RECORD);
        }
    }

    @Override
    public void pause() {
        if (mediaRecorder == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 24) {
            mediaRecorder.pause();
        } else if (virtualDisplay != null) {
            virtualDisplay.setSurface(null);
        }
        Timer.getInstance().pauseTimer();
        RecorderInterface.getInstance().setState(RecorderInterface.STATE_PAUSE);
    }

    @Override
    public void resume() {
        if (mediaRecorder == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 24) {
            mediaRecorder.resume();
        } else if (virtualDisplay != null) {
            virtualDisplay.setSurface(mediaRecorder.getSurface());
        }
        Timer.getInstance().resumeTimer();
        RecorderInterface.getInstance().setState(RecorderInterface.STATE_RECORDING);
    }

    private void release() {
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }
}
