/*
 * Plays a video file once on open, lets the user toggle pause and play, and then either closes or
 * returns the file's path, MD5, size and duration to the caller as an activity result. The path
 * and the album flag are read lazily from intent extras, which targetIntent copies from a
 * caller-supplied Bundle. The play/pause button, the completion listener and the isPause flag
 * together keep the button icon in step with the player state.
 */
package com.brasavia.pptAssistant.microlesson.record

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.brasavia.lib_camera.R
import com.brasavia.lib_camera.databinding.ActivityTakeVideoReviewBinding
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.drabelia.mkbase.base.BaseActivity
import com.drabelia.mkbase.utils.FileUtils

/**
 * 视频播放
 */
class VideoPreviewNewActivity :
    BaseActivity(R.layout.activity_take_video_review, true),
    View.OnClickListener {
    private val binding by ActivityViewBinding(ActivityTakeVideoReviewBinding::class.java, this)
    /**
     * Falls back to an empty string when the extra is missing, so setVideoPath and the file
     * helpers receive "" rather than null.
     */
    private val videoPath: String by lazy {
        intent.getStringExtra("KEY_VIDEO_PATH").orEmpty()
    }

    /**
     * Only changes the label of the left button; both labels close the screen the same way.
     */
    private val isFromAlbum: Boolean by lazy {
        intent.getBooleanExtra("KEY_FROM_ALBUM", false)
    }

    companion object {
        private const val TAG = "VideoPlayActivity"
        /**
         * Extras are copied from data as they are, so the caller must use the same keys,
         * KEY_VIDEO_PATH and KEY_FROM_ALBUM, that the lazy properties read.
         */
        fun targetIntent(context: Context, data: Bundle): Intent {
            return Intent(context, VideoPreviewNewActivity::class.java).apply {
                putExtras(data)
            }
        }
    }

    /**
     * Flipped each time the toggle runs while the view reports playing, and reset to false
     * whenever playback is restarted from the not-playing branch.
     */
    private var isPause = false//是否暂停
    override fun initView() {
        binding.tvReTake.setOnClickListener(this)
        binding.tvComplete.setOnClickListener(this)
        binding.ivResumeOrPause.setOnClickListener(this)
        //播放视频
        binding.previewView.apply {
            setVideoPath(videoPath)
            start()
            // Once playback ends the icon shows play, and the next tap goes to the not-playing
            // branch, which starts the video again.
            setOnCompletionListener {
                binding.ivResumeOrPause.setImageResource(R.mipmap.bofang_icon)
            }
        }
        binding.tvReTake.text = if (isFromAlbum) "取消" else "重拍"
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_re_take -> {
                // No result is set here, so the caller receives Android's default RESULT_CANCELED.
                finish()
            }

            R.id.tv_complete -> {
                saveVideo()
            }

            R.id.iv_resume_or_pause -> {
                if (binding.previewView.isPlaying) {
                    if (isPause) {
                        binding.previewView.resume()
                        binding.ivResumeOrPause.setImageResource(R.mipmap.zanting_icon)
                    } else {
                        binding.previewView.pause()
                        binding.ivResumeOrPause.setImageResource(R.mipmap.bofang_icon)
                    }
                    isPause = isPause.not()
                } else {
                    // Covers the cases where the video has finished or is not playing; start()
                    // plays it again and the icon switches to the pause image.
                    binding.previewView.start()
                    isPause = false
                    binding.ivResumeOrPause.setImageResource(R.mipmap.zanting_icon)
                }
            }
        }
    }

    /**
     * 保存视频
     */
    private fun saveVideo() {
        // Read at save time, so it is the player's reported length rather than a stored value.
        val durationMillis = binding.previewView.duration//视频时长(毫秒)
        val intent = Intent()
        intent.putExtra("KEY_VIDEO_PATH", videoPath)
        // The digest string is lowercased, so the caller always gets lowercase hex.
        intent.putExtra(
            "KEY_VIDEO_MD5",
            FileUtils.getFileMD5ToString(videoPath).lowercase()
        )
        intent.putExtra("KEY_VIDEO_SIZE", FileUtils.getFileLength(videoPath).toString())
        // Whole seconds by integer division: 12500 ms becomes "12", and anything under 1000 ms
        // becomes "0".
        intent.putExtra("KEY_VIDEO_DURATION", "${(durationMillis / 1000)}")
        // All four values are sent as strings under fixed keys that the caller must read back.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
