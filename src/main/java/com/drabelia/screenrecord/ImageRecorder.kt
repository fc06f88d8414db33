/*
 * Singleton that picks a recorder implementation by API level and tracks recording state in an
 * int. start always builds and starts a new delegate, and stop releases it and moves to idle.
 * pause acts only while recording and resume only while paused, so calls made in any other state
 * are ignored.
 */
package com.drabelia.screenrecord

import android.media.projection.MediaProjection
import android.os.Build

object ImageRecorder : IRecord {
    const val STATE_UNINITIALIZED = 0               //未初始化
    const val STATE_IDLE = 1                        //未录制
    const val STATE_RECORDING = 2                   //正在录制
    const val STATE_PAUSE = 3                       //暂停录制

    private var mImageRecorder: IRecord? = null
    var state: Int = STATE_UNINITIALIZED
        private set

    val isRecordingOrPause: Boolean
        get() = state == STATE_RECORDING || state == STATE_PAUSE

    val isRecording: Boolean
        get() = state == STATE_RECORDING

    override fun start(mp: MediaProjection, filePath: String, whd: IntArray) {
        var mediaCodecSurfaceWall: IRecord? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mediaCodecSurfaceWall = ImageRecorderImlN()
        } else {
            mediaCodecSurfaceWall = ImageRecorderIml()
        }
        mediaCodecSurfaceWall.start(mp, filePath, whd)
        mImageRecorder = mediaCodecSurfaceWall
        // This runs only after the delegate's start returns, so if start throws, both the state
        // and mImageRecorder keep their earlier values.
        state = STATE_RECORDING
    }

    override fun stop() {
        mImageRecorder?.stop()
        mImageRecorder = null
        // This also runs when no recorder exists, so STATE_UNINITIALIZED is seen only before the
        // first start or stop.
        state = STATE_IDLE
    }

    override fun pause() {
        if (state == STATE_RECORDING) {
            mImageRecorder?.pause()
            state = STATE_PAUSE
        }
    }

    override fun resume() {
        if (state == STATE_PAUSE) {
            mImageRecorder?.resume()
            state = STATE_RECORDING
        }
    }
}
