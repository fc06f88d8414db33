/*
 * Previews the camera on a SurfaceView, records a clip with CameraRecorder and hands the file to a
 * preview screen. The surface callbacks open and close the camera through CameraManager, and
 * resizeView fits the view to the camera's best size. Taps on the record button alternate between
 * starting and stopping. Each recording gets a fresh VideoRecord whose duration the tick callback
 * writes and the stop branch checks. The countdown against maxTime stops recording when it runs
 * out, and an accepted preview result is passed back to the caller.
 */
package com.brasavia.camera.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import com.brasavia.camera.DirManager
import com.brasavia.camera.manager.CameraManager
import com.brasavia.camera.manager.CameraRecorder
import com.brasavia.camera.util.CameraSize
import com.brasavia.lib_camera.R
import com.brasavia.lib_camera.databinding.ActivityTakeVideoBinding
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.drabelia.mkbase.base.BaseActivity
import com.drabelia.mkbase.ext.changeVisible
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.gone
import com.drabelia.mkbase.ext.visible
import com.drabelia.mkbase.launcher.DLauncher
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.StringUtils
import com.drabelia.mkbase.utils.TDevice
import com.drabelia.mkbase.utils.TimeUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.utils.Utils
import java.io.File
import kotlin.math.max
import kotlin.math.min

@Deprecated(message = "TakeVideoXActivity, 请在API >= 21 时使用")
class TakeVideoActivity : BaseActivity(R.layout.activity_take_video, true), SurfaceHolder.Callback,
    View.OnClickListener {
    private val binding by ActivityViewBinding(ActivityTakeVideoBinding::class.java, this)
    private var mVideoRecord: VideoRecord? = null

    private val cameraRecorder by lazy { CameraRecorder() }

    override fun initView() {
        binding.previewView.holder.addCallback(this)
        binding.ivStartOrStop.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
        binding.ivToggleCamera.setOnClickListener(this)
        binding.ivFlash.setOnClickListener(this)

        // maxTime is in milliseconds and integer division drops the remainder, e.g. 90000 shows 1
        // minute.
        binding.tvVideoTip.text = "最多支持录制${maxTime / 60000}分钟"

        binding.ivToggleCamera.changeVisible(CameraManager.hasFrontCamera())
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        initCamera(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        LogUtils.i("surfaceChanged ")
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        closeCamera()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_cancel -> {
                finish()
            }

            R.id.iv_start_or_stop -> {
                startOrStopRecord()
            }

            R.id.iv_toggle_camera -> {
                // The button stays disabled while the preview is stopped, switched and restarted,
                // so repeated taps cannot overlap a switch.
                binding.ivToggleCamera.isEnabled = false
                CameraManager.stopPreview()
                CameraManager.toggleCamera(binding.previewView.holder)
                CameraManager.startPreview()
                CameraManager.setRealTimeFocus()
                binding.ivToggleCamera.isEnabled = true
            }

            R.id.iv_flash -> {
                if (!CameraManager.isFlashlightEnable()) {
                    ToastUtil.showToast("本机没有闪光灯")
                    return
                }
                // The icon follows the state read after setting it, so it matches what
                // CameraManager reports.
                CameraManager.setFlashlightStatus(!CameraManager.isFlashlightOn())
                binding.ivFlash.setImageResource(
                    if (CameraManager.isFlashlightOn()) R.mipmap.sgdk_icon
                    else R.mipmap.shanguangdeng_icon
                )
            }
        }
    }

    override fun onBackPressedSupport() {
        // Back is ignored while recording, so recording has to be stopped with the record button
        // first.
        if (cameraRecorder.isRecording) return
        super.onBackPressedSupport()
    }

    private fun closeCamera() {
        // Flash is switched off before the camera is closed, and the icon is refreshed from the
        // reported state.
        CameraManager.setFlashlightStatus(false)
        binding.ivFlash.setImageResource(
            if (CameraManager.isFlashlightOn()) R.mipmap.sgdk_icon
            else R.mipmap.shanguangdeng_icon
        )
        CameraManager.stopPreview()
        CameraManager.closeDriver()
    }

    /**
     * Computed once, from the orientation at first use. In portrait the smaller capture dimension
     * becomes the width, e.g. 1920x1080 becomes 1080 wide by 1920 high.
     */
    private val targetSize by lazy {
        val captureWidth = TDevice.getCaptureWidth()
        val captureHeight = TDevice.getCaptureHeight()
        if (Utils.getApp().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            CameraSize(min(captureWidth, captureHeight), max(captureWidth, captureHeight))
        } else {
            CameraSize(max(captureWidth, captureHeight), min(captureWidth, captureHeight))
        }
    }

    private fun initCamera(surfaceHolder: SurfaceHolder) {
        try {
            // If opening fails, the error is logged and resizing, focus and preview are all
            // skipped.
            CameraManager.open(surfaceHolder, photoMode = false)
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.eTag(TAG, e.message)
            return
        }

        resizeView()
        CameraManager.setRealTimeFocus()
        CameraManager.startPreview()
    }

    /**
     * 调整预览窗口大小
     */
    private fun resizeView() {
        val bestSize = CameraManager.getBestSize()
        //摄像头宽高是横着的，需要转置
        val screenRatio = bestSize.x * 1F / bestSize.y

        // A horizontal target keeps its height and scales the width; otherwise it keeps its width.
        // For example, a best size of 1280x720 gives a ratio of about 1.78, so a 1080-wide
        // portrait target becomes 1080x1920.
        val size: Point = if (targetSize.isHorizontal()) {
            val height = targetSize.getHeight()
            Point((height * screenRatio).toInt(), height)
        } else {
            val width = targetSize.getWidth()
            Point(width, (width * screenRatio).toInt())
        }
        // A zero dimension leaves the current layout unchanged.
        if (size.x == 0 || size.y == 0) {
            return
        }

        binding.previewView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            width = size.x
            height = size.y
        }
    }

    private val maxTime by lazy {
        // KEY_MAX_DURATION is read in seconds and turned into milliseconds; a missing or zero
        // value falls back to MAX_VIDEO_TIME, e.g. 60 gives 60000.
        intent?.getLongExtra("KEY_MAX_DURATION", 0).takeIf { it != 0L }?.times(1000) ?: MAX_VIDEO_TIME
    }

    private fun startOrStopRecord() {
        if (cameraRecorder.isRecording && mVideoRecord != null) {
            val duration = mVideoRecord!!.duration
            // Clips shorter than 3000 ms are refused with a toast, and recording simply continues.
            if (duration < 3000) {
                ToastUtil.showToast("录制时间过短")
                return
            }
            // The recorder is stopped before CameraManager.lock, the reverse of the unLock done
            // before start.
            cameraRecorder.stop()
            CameraManager.lock()
            //结束
            binding.stvVideoTime.text = "00:00"
            binding.stvVideoTime.setSolid(Color.TRANSPARENT)
            binding.tvCancel.visible()
            binding.ivToggleCamera.visible()
            startReview(mVideoRecord!!.path)
            binding.ivStartOrStop.setImageResource(R.mipmap.luzhi_icon)
        } else {
            //开始
            binding.ivStartOrStop.isEnabled = false
            // The record button stays disabled during setup, and unLock must succeed before the
            // Camera is handed to CameraRecorder.
            val unLock = CameraManager.unLock()
            if (unLock) {
                // Each start creates a new VideoRecord, so every attempt writes to its own
                // UUID-named file.
                mVideoRecord = VideoRecord()
                val start = cameraRecorder.start(
                    CameraManager.camera!!,
                    mVideoRecord!!.path,
                    CameraManager.cameraId
                ) {
                    mVideoRecord?.duration = it

                    // Remaining time drives the countdown label. When it reaches zero the callback
                    // calls startOrStopRecord, which takes the stop branch; e.g. with maxTime
                    // 300000, the tick reporting 300000 ends the clip.
                    val surplusTime = maxTime - it
                    binding.stvVideoTime.text =
                        "${TimeUtils.getMinutes(surplusTime)}:${TimeUtils.getSeconds(surplusTime)}"
                    if (surplusTime <= 0) {
                        startOrStopRecord()
                    }
                }

                binding.ivStartOrStop.isEnabled = true
                if (start) {
                    binding.ivStartOrStop.setImageResource(R.mipmap.luzhizhong_icon)
                    binding.tvCancel.gone()
                    binding.ivToggleCamera.gone()
                    binding.stvVideoTime.setSolid(colorOf("#EA4E3D"))
                } else {
                    ToastUtil.showToast("录制失败")
                    // On failure the camera is locked again, undoing the unLock above.
                    CameraManager.lock()
                }
            } else {
                binding.ivStartOrStop.isEnabled = true
                ToastUtil.showToast("锁定相机失败")
            }
        }
    }

    private fun startReview(path: String) {
        // The preview receives the video path plus every extra this screen was started with. Only
        // RESULT_OK is forwarded to the caller and closes this screen; any other result leaves it
        // open for another take.
        DLauncher.init(this).startActivityForResult(
            VideoPreviewActivity.targetIntent(
                this,
                Bundle().apply {
                    putString("KEY_VIDEO_PATH", path)
                    putAll(intent.extras)
                }
            )
        ) { resultCode, data ->
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data)
                finish()
            }
        }
    }

    private class VideoRecord() {
        /**
         * The path is fixed at construction: a UUID-named .mp4 in the record directory.
         */
        val path = DirManager.getVideoRecordPath() + File.separator + StringUtils.getUUID() + ".mp4"

        /**
         * Elapsed milliseconds, written by the tick callback.
         */
        var duration = 0L
    }

    companion object {
        private const val MAX_VIDEO_TIME = 300000L
        private const val TAG = "TakeVideoActivity"

        fun targetIntent(context: Context, maxDuration: Long? = 0, objectKey: String? = null, bucketName: String? = null): Intent {
            val bundle = bundleOf(
                "KEY_MAX_DURATION" to maxDuration,
                "KEY_OBJECT_KEY" to objectKey,
                "KEY_BUCKET_NAME" to bucketName
            )
            // The intent targets TakeVideoXActivity rather than this class; maxDuration is in
            // seconds, since maxTime multiplies it by 1000.
            return Intent(context, TakeVideoXActivity::class.java).apply {
                putExtras(bundle)
            }
        }
    }
}
