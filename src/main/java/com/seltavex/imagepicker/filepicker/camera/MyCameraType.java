/*
 * The three modes a camera screen can run in: photo, video, or preview only.
 */
package com.seltavex.imagepicker.filepicker.camera;

/**
 * CameraActivity 的模式：拍照、录像、仅预览
 */
public enum MyCameraType {
    TAKE_CAPTURE,
    TAKE_VIDEO,
    ONLY_SEE
}
