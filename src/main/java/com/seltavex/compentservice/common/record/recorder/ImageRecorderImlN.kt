/*
 * Records the screen to an MPEG-4 file. A MediaProjection is mirrored onto a virtual display, and
 * that display's surface feeds a MediaRecorder encoding H.264 video and AAC microphone audio.
 * start stores the projection and path, sets everything up in initRecorder and only then begins
 * recording, while stop tears down the recorder, the display and the projection. Each step also
 * updates the shared ImageRecorder state and the shared Timer, keeping both in step with the
 * recorder.
 */
package com.seltavex.compentservice.common.record.recorder

import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.MediaRecorder
import android.media.projection.MediaProjection
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import com.brasavia.utils.RxMediaProjection
import com.drabelia.mkbase.utils.TDevice
import com.seltavex.compentservice.common.record.util.Timer
import com.seltavex.library_utils.KLog

class ImageRecorderImlN : IRecord {
    private var mediaRecorder: MediaRecorder? = null
    private var virtualDisplay: VirtualDisplay? = null
    private var mProjection: MediaProjection? = null
    private var filePath: String? = null

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private fun initRecorder(): Boolean {
        // Index 0 and index 1 are used as video width and height, and index 2 is passed as the
        // virtual display's density.
        val displayMetrics = TDevice.getDisplayMetrics(1280)
        val mediaRecorder = MediaRecorder()
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE)
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        //录屏文件保存路径
        mediaRecorder.setOutputFile(filePath)
        //设置分辨率 （不要因为机型尺寸问题，导致录屏失败）
        mediaRecorder.setVideoSize(displayMetrics[0], displayMetrics[1])
        // The bit rate scales with the pixel count, so 1280 x 720 gives 1280 * 720 * 2.2 =
        // 2,027,520 bits per second.
        mediaRecorder.setVideoEncodingBitRate((displayMetrics[0] * displayMetrics[1] * 2.2).toInt())
        mediaRecorder.setVideoFrameRate(25)
        KLog.e(TAG, "initRecorder" + displayMetrics[0] + "  " + displayMetrics[1])
        this.mediaRecorder = mediaRecorder
        try {
            mediaRecorder.prepare()
            virtualDisplay = mProjection!!.createVirtualDisplay("MainScreen", displayMetrics[0],
                    displayMetrics[1], displayMetrics[2], DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                    this.mediaRecorder!!.surface, null, null)
        } catch (ise: Exception) {
            Log.e(TAG, "IllegalStateException " + "preparing MediaRecorder: " + ise.message)
            ise.printStackTrace()
            mediaRecorder.release()
            return false
        }

        return true
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun start(mp: MediaProjection, filePath: String) {
        this.filePath = filePath
        mProjection = mp
        // If setup failed, recording does not start and the shared state and Timer stay as they
        // were.
        if (initRecorder()) {
            mediaRecorder!!.start()
            ImageRecorder.INSTANCE.state = ImageRecorder.STATE_RECORDING
            Timer.INSTANCE.startTimer(0)
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    override fun stop() {
        // State and Timer are reset before the recorder is touched, so they end up idle even if
        // stopping the recorder throws.
        ImageRecorder.INSTANCE.state = ImageRecorder.STATE_IDLE
        Timer.INSTANCE.stopTimer()
        try {
            val mediaRecorder = this.mediaRecorder!!
            // Listeners are removed so that no callbacks arrive from a recorder that is about to
            // be stopped and released.
            mediaRecorder.setOnErrorListener(null)
            mediaRecorder.setOnInfoListener(null)
            mediaRecorder.setPreviewDisplay(null)
            // stop can throw when nothing was recorded; the finally block still releases the
            // recorder, the display and the projection.
            mediaRecorder.stop()
            Log.d(TAG, "stop success")
        } catch (e: Exception) {
            Log.e(TAG, "stopRecorder() error！" + e.message)
        } finally {
            this.mediaRecorder?.release()
            virtualDisplay!!.release()
            // The projection is closed through RxMediaProjection rather than through the stored
            // mProjection.
            RxMediaProjection.closeMediaProjection(RxMediaProjection.ACTION.ACTION_RECORD)
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    override fun pause() {
        mediaRecorder!!.pause()
        Timer.INSTANCE.pauseTimer()
        ImageRecorder.INSTANCE.state = ImageRecorder.STATE_PAUSE
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    override fun resume() {
        mediaRecorder!!.resume()
        Timer.INSTANCE.resumeTimer()
        ImageRecorder.INSTANCE.state = ImageRecorder.STATE_RECORDING
    }

    companion object {
        private const val TAG = "ImageRecorderImlN"
    }
}
