/*
 * No-argument callback used by the camera view's back, reload and confirm buttons.
 */
package com.seltavex.cameralibrary.listener;

/**
 * TakeCameraView 上按钮的点击回调
 */
public interface ClickListener {
    void onClick();
}
