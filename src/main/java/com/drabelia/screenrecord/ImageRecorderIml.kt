package com.drabelia.screenrecord

import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.MediaRecorder
import android.media.projection.MediaProjection
import android.util.Log

/**
 * Records the screen mirrored by a MediaProjection into an MP4 file with MediaRecorder
 * (H.264 video from a virtual display surface, AAC audio from the microphone).
 *
 * MediaRecorder can only pause from Android N, so here pause detaches the virtual display from
 * the recorder's surface (the video holds its last frame) and resume attaches it again;
 * [ImageRecorderImlN] pauses the recorder itself.
 */
open class ImageRecorderIml : IRecord {
    protected var mediaRecorder: MediaRecorder? = null
    private var virtualDisplay: VirtualDisplay? = null

    /**
     * @param whd width, height and density (dpi) of the recording.
     */
    override fun start(mp: MediaProjection, filePath: String, whd: IntArray) {
        val width = whd[0]
        val height = whd[1]
        val dpi = whd[2]
        val recorder = MediaRecorder()
        try {
            // Sources before the output format, encoders after it, or MediaRecorder throws.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE)
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            recorder.setOutputFile(filePath)
            recorder.setVideoSize(width, height)
            recorder.setVideoEncodingBitRate((width * height * 2.2).toInt())
            recorder.setVideoFrameRate(25)
            recorder.prepare()
            virtualDisplay = mp.createVirtualDisplay(
                "ScreenRecord", width, height, dpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder.surface, null, null
            )
            recorder.start()
        } catch (e: Exception) {
            virtualDisplay?.release()
            virtualDisplay = null
            recorder.release()
            throw e
        }
        mediaRecorder = recorder
        Log.i(TAG, "start $filePath ${width}x$height@$dpi")
    }

    override fun stop() {
        val recorder = mediaRecorder ?: return
        mediaRecorder = null
        try {
            recorder.setOnErrorListener(null)
            recorder.setOnInfoListener(null)
            // stop throws when nothing was recorded; the file is unusable then.
            recorder.stop()
        } catch (e: Exception) {
            Log.e(TAG, "stop error: ${e.message}")
        } finally {
            recorder.release()
            virtualDisplay?.release()
            virtualDisplay = null
        }
    }

    override fun pause() {
        virtualDisplay?.surface = null
    }

    override fun resume() {
        mediaRecorder?.let { virtualDisplay?.surface = it.surface }
    }

    companion object {
        private const val TAG = "ImageRecorderIml"
    }
}
