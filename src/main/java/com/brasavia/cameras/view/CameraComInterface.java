/*
 * Declares the camera controls a view offers: taking a picture to a path with a completion
 * callback, setting and reading flash mode, and reading or setting zoom.
 */
package com.brasavia.cameras.view;

import com.brasavia.cameras.manager.CameraManager;

public interface CameraComInterface {

    /**
     * 拍摄照片
     * @param path
     * @param onTakePhotoCallback
     */
    public void takePicture(String path, CameraManager.OnTakePhotoCallback onTakePhotoCallback);

    /**
     * 设置闪光灯模式
     * @param mode
     */
    public void setFlashMode(String mode);

    public String getFlashMode();

    public int getMaxZoom();

    public int getZoom();

    public void setZoom(int zoom);
}
