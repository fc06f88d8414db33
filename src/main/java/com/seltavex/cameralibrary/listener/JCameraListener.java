/*
 * Delivers a finished photo or video from the camera view, with its saved file path.
 */
package com.seltavex.cameralibrary.listener;

import android.graphics.Bitmap;

/**
 * TakeCameraView 拍照/录像完成的回调，url 为保存的文件路径
 */
public interface JCameraListener {
    void captureSuccess(Bitmap bitmap, String url);

    void recordSuccess(String url, Bitmap firstFrame);
}
