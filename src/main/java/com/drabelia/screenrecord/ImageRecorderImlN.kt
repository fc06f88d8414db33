package com.drabelia.screenrecord

import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Android N and later: MediaRecorder pauses and resumes itself, so the paused time is left out of
 * the video.
 */
@RequiresApi(Build.VERSION_CODES.N)
class ImageRecorderImlN : ImageRecorderIml() {

    override fun pause() {
        mediaRecorder?.pause()
    }

    override fun resume() {
        mediaRecorder?.resume()
    }
}
