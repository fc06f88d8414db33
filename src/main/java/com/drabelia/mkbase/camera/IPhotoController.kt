/*
 * Contract for capturing or picking images and videos; each call reports back through a callback,
 * image calls with a list of strings and video calls with a VideoResponse.
 */
package com.drabelia.mkbase.camera

import android.content.Context

/**
 * Callers reach the installed implementation through PhotoController.get().
 */
interface IPhotoController {
    /**
     * 拍照
     * @param landscape 拍照界面是否横屏
     * @param callback 结果回调
     */
    fun photo(context: Context, request: ImageRequest, noticeMsg: String?, landscape: Boolean = true, callback: (List<String>) -> Unit)

    /**
     * 从相册获取图片
     */
    fun albumImage(context: Context, request: ImageRequest, noticeMsg: String?, callback: (List<String>) -> Unit)

    /**
     * 拍视频
     * @param callback 结果回调
     */
    fun video(context: Context, request: VideoRequest, noticeMsg: String?, callback: (VideoResponse) -> Unit)

    /**
     * 从相册获取视频
     */
    fun albumVideo(context: Context, request: VideoRequest, noticeMsg: String?, callback: (VideoResponse) -> Unit)
}
