package com.drabelia.screenrecord

import android.media.projection.MediaProjection

interface IRecord {
    /**
     * @param mp MediaProjection
     * @param filePath 视频输出路径
     */
    fun start(mp: MediaProjection, filePath: String, whd: IntArray)

    fun stop()

    /**
     * ImageRecorder forwards pause and resume only in the matching state.
     */
    fun pause()

    fun resume()
}
