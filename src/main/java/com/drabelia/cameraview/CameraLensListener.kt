package com.drabelia.cameraview

/**
 * 摄像头可以支持分辨率的回调
 */
interface CameraLensListener {
    /**
     * onLensFacing
     *
     * @param frontSize 前置摄像头支持的分辨率
     * @param backSize 后置摄像头支持的分辨率
     */
    fun onLensFacing(frontSize: Int, backSize: Int)

}
