/*
 * Holds string keys, each equal to its own name, for the video object key, bucket name, duration,
 * size, MD5, path, maximum recording length and album origin.
 */
package com.brasavia.camera.util

object VideoConstant {
    const val KEY_OBJECT_KEY = "KEY_OBJECT_KEY"
    const val KEY_BUCKET_NAME = "KEY_BUCKET_NAME"
    //视频时长的传递
    const val KEY_VIDEO_DURATION = "KEY_VIDEO_DURATION"

    //视频大小的传递
    const val KEY_VIDEO_SIZE = "KEY_VIDEO_SIZE"

    //传递视频的md5
    const val KEY_VIDEO_MD5 = "KEY_VIDEO_MD5"

    //传递视频的path
    const val KEY_VIDEO_PATH = "KEY_VIDEO_PATH"

    //传递最大录制时长
    const val KEY_MAX_DURATION = "KEY_MAX_DURATION"
    const  val KEY_FROM_ALBUM = "KEY_FROM_ALBUM"
}
