/*
 * Records a video through the custom camera view, opens a preview screen for the file and passes
 * an accepted result back to this activity's caller. Callers build the launching Intent with
 * targetIntent, whose extras set the time limit and are later copied into the preview's bundle.
 * initView wires the click handlers and observes the camera view's ready and remaining-time
 * streams. The first tap on the record button runs a coroutine that locks the UI, calls
 * startRecording and passes the returned path to startReview; its finally block restores the idle
 * UI. A second tap stops the recording, but only after at least three seconds.
 */
package com.brasavia.camera.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.brasavia.camera.DirManager
import com.brasavia.lib_camera.R
import com.brasavia.lib_camera.databinding.ActivityTakeVideoXBinding
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.drabelia.mkbase.base.BaseActivity
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.changeVisible
import com.drabelia.mkbase.ext.gone
import com.drabelia.mkbase.ext.visible
import com.drabelia.mkbase.launcher.DLauncher
import com.drabelia.mkbase.utils.DebounceUtils
import com.drabelia.mkbase.utils.StringUtils
import com.drabelia.mkbase.utils.TimeUtils
import com.drabelia.mkbase.utils.ToastUtil
import java.io.File

/**
 * 自定义相机录制视频
 */
class TakeVideoXActivity : BaseActivity(R.layout.activity_take_video_x, true), View.OnClickListener {
    companion object {
        /**
         * Used when the duration extra is 0 or missing: 5 × 60 × 1000 = 300000 ms.
         */
        private const val MAX_VIDEO_TIME = 5 * 60 * 1000L// 限制录制视频分钟

        private const val TAG = "TakeVideoXActivity"

        /**
         * maxDuration is in seconds, since maxTime multiplies it by 1000.
         */
        fun targetIntent(
            context: Context,
            maxDuration: Long? = 0L,
            objectKey: String? = null,
            bucketName: String? = null,
        ) = Intent(context, TakeVideoXActivity::class.java).apply {
            putExtra("KEY_MAX_DURATION", maxDuration)
            putExtra("KEY_OBJECT_KEY", objectKey)
            putExtra("KEY_BUCKET_NAME", bucketName)
        }
    }

    private val binding by ActivityViewBinding(ActivityTakeVideoXBinding::class.java, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //处于唤醒状态
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    // 支持的最长录制时间
    private val maxTime by lazy {
        // A non-zero extra is converted to milliseconds, so 90 becomes 90000; 0 or an absent value
        // falls back to MAX_VIDEO_TIME.
        intent?.getLongExtra("KEY_MAX_DURATION", 0L)?.takeIf {
            it != 0L
        }?.times(1000) ?: MAX_VIDEO_TIME
    }

    override fun initView() {
        binding.apply {
            ivStartOrStop.setOnClickListener(this@TakeVideoXActivity)
            tvCancel.setOnClickListener(this@TakeVideoXActivity)
            ivToggleCamera.setOnClickListener(this@TakeVideoXActivity)
            ivFlash.setOnClickListener(this@TakeVideoXActivity)
            // Integer division truncates, so a 90000 ms limit is shown as 1 minute.
            tvVideoTip.text = "最多支持录制${maxTime / 1000 / 60}分钟"

            cameraView.bindToLifecycle(this@TakeVideoXActivity)
            // The toggle button is shown only when a front camera exists, and this is checked
            // again on every cameraReady emission.
            cameraView.cameraReady.observe(this@TakeVideoXActivity) {
                ivToggleCamera.changeVisible(cameraView.hasFrontCamera())
            }
            cameraView.remainingVideoTime.observe(this@TakeVideoXActivity) {
                stvVideoTime.text = "${TimeUtils.getMinutes(it)}:${TimeUtils.getSeconds(it)}"
            }
        }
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
                binding.apply {
                    // The button is disabled while the switch runs so that a second tap cannot
                    // start another toggle.
                    ivToggleCamera.isEnabled = false
                    cameraView.toggleCamera()
                    ivToggleCamera.isEnabled = true
                }
            }
            R.id.iv_flash -> {
                if (!binding.cameraView.hasFlashUnit()) {
                    ToastUtil.showToast("本机没有闪光灯")
                    return
                }
                // The callback runs after the torch changes, so the icon is chosen from the new
                // torch state.
                binding.cameraView.enableTorch(!binding.cameraView.isTorchOn()) {
                    binding.ivFlash.setImageResource(
                        if (binding.cameraView.isTorchOn()) {
                            R.mipmap.icon_flashlamp_n
                        } else {
                            R.mipmap.icon_flashlamp_s
                        }
                    )
                }
            }
        }
    }

    override fun onBackPressedSupport() {
        // Back is ignored while recording, so the screen cannot close in the middle of a
        // recording.
        if (binding.cameraView.isRecording()) {
            return
        }
        super.onBackPressedSupport()
    }

    private fun startOrStopRecord() {
        // Repeated taps inside the debounce window are dropped.
        if (!DebounceUtils.isValid(binding.cameraView)) {
            return
        }
        if (binding.cameraView.isRecording()) {
            //正在录制
            if (binding.cameraView.videoDuration < 3 * 1000L) {
                ToastUtil.showToast("录制时间过短")
                return
            }
            binding.cameraView.stopRecording()
        } else {
            //开始录制
            lifecycleScope.launchWithCatch(
                {
                    binding.ivStartOrStop.setImageResource(R.mipmap.luzhizhong_icon)
                    binding.tvCancel.gone()
                    binding.ivToggleCamera.gone()
                    binding.stvVideoTime.solid = "#EA4E3D".colorOf()
                    // Each file gets a random UUID name in the record directory, and maxTime is
                    // passed as the limit.
                    val recordPath = binding.cameraView.startRecording(DirManager.getVideoRecordPath() + File.separator + StringUtils.getUUID() + ".mp4", maxTime)
                    startReview(recordPath)
                },
                {
                    // An error is shown only if it has a message; the finally block resets the UI
                    // in both cases.
                    it.message?.let { message -> ToastUtil.showToast(message) }
                }, finallyBlock = {
                    binding.stvVideoTime.text = "00:00"
                    binding.stvVideoTime.solid = 0
                    binding.tvCancel.visible()
                    binding.ivToggleCamera.changeVisible(binding.cameraView.hasFrontCamera())
                    binding.ivStartOrStop.setImageResource(R.mipmap.luzhi_icon)
                }
            )

        }
    }

    private fun startReview(path: String) {
        DLauncher.init(this).startActivityForResult(
            VideoPreviewActivity.targetIntent(
                this,
                Bundle().apply {
                    putString("KEY_VIDEO_PATH", path)
                    // The caller's extras, including the object key and bucket name, are forwarded
                    // to the preview; if the intent has no extras, return exits startReview and no
                    // preview opens.
                    intent.extras?.let { data -> putAll(data) } ?: return
                }
            )
        ) { resultCode, data ->
            if (resultCode == RESULT_OK) {
                // An OK result is forwarded with its data and this screen closes; any other result
                // leaves the user here to record again.
                setResult(RESULT_OK, data)
                finish()
            }
        }
    }
}
