/*
 * Records video from an open Camera into a file with MediaRecorder, while a one-second timer
 * reports elapsed milliseconds through onTick. start configures and starts the recorder and the
 * timer. stop, pause and resume act on the recorder that start stored, and on the isPause flag
 * that the timer reads, so paused seconds are not counted.
 */
package com.brasavia.camera.manager

import android.content.res.Configuration
import android.hardware.Camera
import android.media.CamcorderProfile
import android.media.MediaRecorder
import android.os.Build
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.RxTransformer
import com.drabelia.mkbase.utils.Utils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class CameraRecorder {

    val isRecording: Boolean get() = _isRecording
    private var _isRecording = false
    private var isPause = false

    private var mDisposable: Disposable? = null
    private var timerCount: Long = 0
    private lateinit var mediaRecorder: MediaRecorder

    /**
     * Tried in this order by findBestProfile, best first.
     */
    private val qualities = arrayOf(
        CamcorderProfile.QUALITY_480P,
        CamcorderProfile.QUALITY_CIF,
        CamcorderProfile.QUALITY_LOW
    )

    /**
     * 开始录制
     */
    fun start(camera: Camera, path: String, cameraId: Int, onTick: (Long) -> Unit): Boolean {
        var status = true
        var created: MediaRecorder? = null
        try {
            FileUtils.createOrExistsFile(path)
            // Kept in created so the catch block can release a recorder that failed part-way
            // through setup.
            val recorder = MediaRecorder().also { created = it }
            recorder.setCamera(camera)
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER)
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA)
            val degrees = findBestDegrees(cameraId)
            recorder.setOrientationHint(degrees)
            // With no supported profile, error throws IllegalStateException, which lands in the
            // catch block and makes start return false.
            val quality = findBestProfile(cameraId)
                ?: error("没有找到可用的视频质量")

            recorder.setProfile(CamcorderProfile.get(cameraId, quality))
            recorder.setOutputFile(path)
            recorder.prepare()
            recorder.start()

            _isRecording = true
            isPause = false

            timerCount = 0
            // interval with zero initial delay emits at once, so onTick receives 1000 right after
            // start and n*1000 after n unpaused emissions.
            mDisposable = Observable.interval(
                0L,
                1L,
                TimeUnit.SECONDS
            ).compose(RxTransformer.switchSchedulers())
                .subscribe {
                    if (!isPause) {
                        timerCount++
                        onTick(timerCount * 1000)
                    }
                }
            LogUtils.iTag(TAG, "initRecorder quality=$quality degrees = $degrees")
            // Stored only after prepare and start succeed; a failed start leaves the previous
            // value in place.
            mediaRecorder = recorder
        } catch (e: Exception) {
            e.printStackTrace()
            created?.release()
            FileUtils.deleteFile(path)
            status = false
            LogUtils.eTag(TAG, e.message)
        }
        return status
    }

    fun stop() {
        try {
            try {
                // release runs in finally even if stop throws, and exceptions are swallowed so the
                // flags below are still reset.
                mediaRecorder.stop()
            } finally {
                mediaRecorder.release()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mDisposable?.dispose()

        _isRecording = false
        isPause = false
    }

    fun pause() {
        // MediaRecorder.pause and resume exist only from API 24; below that these calls do nothing
        // and the timer keeps counting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mediaRecorder.pause()
            isPause = true
        }
    }

    fun resume() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mediaRecorder.resume()
            isPause = false
        }
    }

    /**
     * Returns null when the camera supports none of qualities.
     */
    private fun findBestProfile(cameraId: Int): Int? {
        for (quality in qualities) {
            if (CamcorderProfile.hasProfile(cameraId, quality)) {
                return quality
            }
        }
        return null
    }

    /**
     * Portrait starts at 90 and landscape at 0. When cameraId equals CAMERA_FACING_FRONT and the
     * model is not in DEVICES, 180 is added, e.g. the front camera in portrait gives 270.
     */
    private fun findBestDegrees(cameraId: Int): Int {
        var degrees = if (Utils.getApp().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            90
        } else {
            0
        }
        if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT && !DEVICES.contains(Build.MODEL)) {
            degrees += 180
        }
        return degrees
    }

    companion object {
        const val TAG = "CameraRecord"

        private val DEVICES = arrayOf(
            "Lenovo TB-8X04F",
            "BZK-W00",
            "MON-W19"
        )
    }
}
