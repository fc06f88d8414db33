/*
 * Records a video with an in-app camera view, or lets the user pick one from the album, and hands
 * the chosen file back to the caller as an activity result. targetIntent packs a maximum duration
 * in seconds plus storage extras, and maxTime turns that duration into milliseconds for the tip
 * text, the recorder and the album picker. A tap on the record button starts recording in a
 * lifecycle coroutine. The path startRecording returns goes to startReview, which opens
 * VideoPreviewNewActivity with all incoming extras, forwards an OK result and finishes this
 * screen.
 */
package com.brasavia.pptAssistant.microlesson.record

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.brasavia.camera.DirManager
import com.brasavia.camera.PickerHelper
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.databinding.ActivityTakeVideoXNewBinding
import com.hi.dhl.binding.viewbind
import com.drabelia.mkbase.base.BaseActivity
import com.drabelia.mkbase.ext.changeVisible
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.gone
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.visible
import com.drabelia.mkbase.launcher.DLauncher
import com.drabelia.mkbase.utils.DebounceUtils
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.StringUtils
import com.drabelia.mkbase.utils.TimeUtils
import com.drabelia.mkbase.utils.ToastUtil
import java.io.File

/**
 * description ：录制视频界面
 */
class TakeVideoXNewActivity :
    BaseActivity(R.layout.activity_take_video_x_new, true),
    View.OnClickListener {

    private val binding: ActivityTakeVideoXNewBinding by viewbind()
    /**
     * The extra is in seconds, and zero or absent falls back to MAX_VIDEO_TIME, so 120 becomes
     * 120000 ms and 0 becomes 300000 ms.
     */
    private val maxTime: Long by lazy {
        intent?.getLongExtra("KEY_MAX_DURATION", 0L)
            ?.takeIf { it != 0L }
            ?.run { this * 1000 }
            ?: MAX_VIDEO_TIME
    }

    override fun initView() {
        binding.ivStartOrStop.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
        binding.ivToggleCamera.setOnClickListener(this)
        binding.ivFlash.setOnClickListener(this)
        binding.ivAlbum.setOnClickListener(this)
        // Integer division floors to whole minutes: 300000 ms shows 5, while a 90 second limit
        // shows 1.
        binding.tvVideoTip.text = "最多支持录制" + maxTime / 60000 + "分钟"
        binding.cameraView.bindToLifecycle(this)
        binding.cameraView.visibleLine(false)
        // The toggle button is shown only once the camera reports ready and a front camera exists.
        binding.cameraView.cameraReady.observe(this) {
            binding.ivToggleCamera.changeVisible(binding.cameraView.hasFrontCamera())
        }
        // Each emitted remaining-time value is shown as minutes:seconds in the timer badge.
        binding.cameraView.remainingVideoTime.observe(this) {
            binding.stvVideoTime.text = TimeUtils.getMinutes(it) + ":" + TimeUtils.getSeconds(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display on for as long as this screen is shown, including while recording.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_cancel -> finish()

            R.id.iv_start_or_stop -> startOrStopRecord()

            R.id.iv_toggle_camera -> {
                // The button stays disabled for the duration of the toggleCamera call, so taps
                // during the switch are ignored.
                binding.ivToggleCamera.isEnabled = false
                binding.cameraView.toggleCamera()
                binding.ivToggleCamera.isEnabled = true
            }

            R.id.iv_flash -> {
                if (!binding.cameraView.hasFlashUnit()) {
                    ToastUtil.showToast("本机没有闪光灯")
                    return
                }
                // The torch is set to the opposite of its current state, and the callback then
                // picks the icon from the state after the change.
                binding.cameraView.enableTorch(!binding.cameraView.isTorchOn()) {
                    binding.ivFlash.setImageResource(
                        if (binding.cameraView.isTorchOn()) R.mipmap.icon_flashlamp_n else R.mipmap.icon_flashlamp_s
                    )
                }
            }

            R.id.iv_album -> {
                // The picker takes one video, and its first path is returned with a lowercase MD5
                // and its length as a string.
                PickerHelper.videoAlbum(1, maxTime * 1000) {
                    val pathPic = it[0]
                    val intent = Intent().apply {
                        putExtra("KEY_VIDEO_PATH", pathPic)
                        putExtra("KEY_VIDEO_MD5", FileUtils.getFileMD5ToString(pathPic).lowercase())
                        putExtra("KEY_VIDEO_SIZE", FileUtils.getFileLength(pathPic).toString())
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    override fun onBackPressedSupport() {
        // Back is swallowed during recording, so the only way out of a running take is the record
        // button.
        if (binding.cameraView.isRecording()) return
        super.onBackPressedSupport()
    }

    /**
     * 开始、停止录制视频
     */
    private fun startOrStopRecord() {
        // The debounce check on the camera view drops rapid repeat taps.
        if (!DebounceUtils.isValid(binding.cameraView)) return
        if (binding.cameraView.isRecording()) {
            // Takes under 3000 ms are not stopped: the toast shows and recording goes on.
            if (binding.cameraView.videoDuration < 3000L) {
                ToastUtil.showToast("录制时间过短")
                return
            }
            binding.cameraView.stopRecording()
        } else {
            // The first block switches the UI to recording state and waits on startRecording,
            // which gets a UUID-named mp4 in the record directory and maxTime as its limit. The
            // error block toasts the exception message if there is one. The finally block resets
            // the timer text, badge colour and buttons.
            lifecycleScope.launchWithCatch({
                binding.ivStartOrStop.setImageResource(R.mipmap.luzhizhong_icon)
                binding.tvCancel.gone()
                binding.ivToggleCamera.gone()
                binding.stvVideoTime.setSolid("#EA4E3D".colorOf())
                val path = binding.cameraView.startRecording(
                    DirManager.getVideoRecordPath() + File.separator + StringUtils.getUUID() + ".mp4",
                    maxTime
                )
                startReview(path)
            }, {
                it.message?.let { message -> ToastUtil.showToast(message) }
            }, finallyBlock = {
                binding.stvVideoTime.text = "00:00"
                binding.stvVideoTime.setSolid(0)
                binding.tvCancel.visible()
                binding.ivToggleCamera.changeVisible(binding.cameraView.hasFrontCamera())
                binding.ivStartOrStop.setImageResource(R.mipmap.luzhi_icon)
            })
        }
    }

    /**
     * 视频预览
     */
    private fun startReview(path: String) {
        val launcher = DLauncher.init(this)
        val bundle = Bundle()
        bundle.putString("KEY_VIDEO_PATH", path)
        // Without incoming extras no preview opens. Because putAll runs after putString, an
        // incoming KEY_VIDEO_PATH extra would replace the recorded path.
        val bundleIntent = intent.extras ?: return
        bundle.putAll(bundleIntent)
        launcher
            .startActivityForResult(VideoPreviewNewActivity.targetIntent(this, bundle)) { code, it ->
                if (code == Activity.RESULT_OK) {
                    // Only an OK preview result is passed back; any other result leaves this
                    // screen open for another take.
                    setResult(Activity.RESULT_OK, it)
                    finish()
                }
            }
    }

    companion object {
        /**
         * Default limit of five minutes, in milliseconds.
         */
        private const val MAX_VIDEO_TIME = 5 * 60 * 1000L
        private const val TAG = "TakeVideoXActivity"

        /**
         * @param maxDuration 最大录制时长，单位秒
         */
        fun targetIntent(
            context: Context,
            maxDuration: Long? = 0,//单位秒
            objectKey: String? = null,
            bucketName: String? = null
        ): Intent {
            // Duration, object key and bucket name travel as extras, and startReview copies all of
            // them into the preview's bundle.
            val intent = Intent(context, TakeVideoXNewActivity::class.java)
            intent.putExtra("KEY_MAX_DURATION", maxDuration)
            intent.putExtra("KEY_OBJECT_KEY", objectKey)
            intent.putExtra("KEY_BUCKET_NAME", bucketName)
            return intent
        }
    }
}
