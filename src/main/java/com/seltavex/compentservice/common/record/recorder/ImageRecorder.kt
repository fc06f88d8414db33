/*
 * Process-wide entry point for screen recording, created once and lazily through INSTANCE. start
 * builds a new ImageRecorderImlN and hands it the projection and file path. stop and pause forward
 * to that most recent instance, so start must run before either of them. The state field is mostly
 * written by the implementation, and pause reads it to choose between pausing and resuming.
 */
package com.seltavex.compentservice.common.record.recorder

import android.media.projection.MediaProjection
import android.os.Build
import androidx.annotation.RequiresApi
import java.io.IOException

class ImageRecorder private constructor() {

    private lateinit var mImageRecorder: IRecord
    /**
     * Holds one of the STATE_ constants below, and isRecording counts both STATE_RECORDING and
     * STATE_PAUSE as recording.
     */
    var state = STATE_UNINITIALIZED

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun stop() {
        mImageRecorder.stop()
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    fun pause() {
        // Works as a toggle between recording and paused; in STATE_UNINITIALIZED or STATE_IDLE it
        // does nothing.
        if (state == STATE_RECORDING) {
            mImageRecorder.pause()
            state = STATE_PAUSE
        } else if (state == STATE_PAUSE) {
            mImageRecorder.resume()
            state = STATE_RECORDING
        }
    }
    @Throws(IOException::class)
    fun start(mp: MediaProjection, filePath: String) {
        mImageRecorder = ImageRecorderImlN()
        mImageRecorder.start(mp, filePath)
    }

    val isRecording: Boolean
        get() = state == STATE_RECORDING || state == STATE_PAUSE

    companion object {

        val INSTANCE: ImageRecorder by lazy (LazyThreadSafetyMode.SYNCHRONIZED ){ ImageRecorder() }

        /**
         * 未初始化
         */
        const val STATE_UNINITIALIZED = 0
        /**
         * 初始化完成，未开始录屏
         */
        const val STATE_IDLE = 1
        /**
         * 录屏中
         */
        const val STATE_RECORDING = 2
        /**
         * 录屏暂停
         */
        const val STATE_PAUSE = 3
    }


}
