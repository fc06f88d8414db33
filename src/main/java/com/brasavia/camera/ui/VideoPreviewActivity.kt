/*
 * Plays back a recorded or picked video and, once the user confirms, uploads it to object storage
 * and returns the upload's key, bucket, MD5, size and duration to the caller as an activity
 * result. Launch data comes from intent extras that are read lazily. initView starts playback,
 * onClick routes the three buttons, and saveVideo runs the upload through toUpload, which turns
 * OssHelper's listener callbacks into one suspending call. Recordings not taken from the album are
 * deleted after a successful upload.
 */
package com.brasavia.camera.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.brasavia.lib_camera.R
import com.brasavia.lib_camera.databinding.ActivityTakeVideoReviewBinding
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.drabelia.mkbase.MkBaseManager
import com.drabelia.mkbase.base.BaseActivity
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.oss.OssHelper
import com.drabelia.mkbase.oss.OssResultListener
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.StringUtils
import com.drabelia.mkbase.utils.TimeUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.view.CommonProgressView
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class VideoPreviewActivity :
    BaseActivity(R.layout.activity_take_video_review, true),
    View.OnClickListener {
    private val binding: ActivityTakeVideoReviewBinding by ActivityViewBinding(
        ActivityTakeVideoReviewBinding::class.java,
        this
    )

    private val videoPath by lazy {
        // Falls back to an empty path when the extra is missing.
        intent.getStringExtra("KEY_VIDEO_PATH") ?: ""
    }
    /**
     * The default key is built from the current date, school id, user id and a random UUID. Being
     * lazy, it is computed once, so the key used for the upload matches the key returned in the
     * result.
     */
    private val objectKey by lazy {
        intent.getStringExtra("KEY_OBJECT_KEY")
            ?: "aliba/resources/${TimeUtils.getNowString("yyyy/MM/dd")}/${
                MkBaseManager.getMkAccount().getSchoolId()
            }/${MkBaseManager.getMkAccount().getUserId()}/${StringUtils.getUUID()}.mp4"
    }
    private val bucketName by lazy {
        intent.getStringExtra("KEY_BUCKET_NAME") ?: "datedu"
    }

    private val isFromAlbum by lazy {
        intent.getBooleanExtra("KEY_FROM_ALBUM", false)
    }
    /**
     * Toggled only while the player reports it is playing. The start branch in onClick resets it
     * to false.
     */
    private var isPause = false

    override fun initView() {
        binding.apply {
            tvReTake.setOnClickListener(this@VideoPreviewActivity)
            tvComplete.setOnClickListener(this@VideoPreviewActivity)
            ivResumeOrPause.setOnClickListener(this@VideoPreviewActivity)

            previewView.setVideoPath(videoPath)
            previewView.start()
            // Shows the play icon again when playback ends.
            previewView.setOnCompletionListener {
                binding.ivResumeOrPause.setImageResource(R.mipmap.bofang_icon)
            }
            // The label reads "cancel" for album videos and "retake" otherwise. Either way the tap
            // only finishes the activity.
            tvReTake.text = if (isFromAlbum) "取消" else "重拍"
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // No result is set here, so the caller gets the default canceled result.
            R.id.tv_re_take -> finish()
            R.id.tv_complete -> saveVideo()
            R.id.iv_resume_or_pause -> {
                if (binding.previewView.isPlaying) {
                    if (isPause) {
                        binding.previewView.resume()
                        binding.ivResumeOrPause.setImageResource(R.mipmap.zanting_icon)
                    } else {
                        binding.previewView.pause()
                        binding.ivResumeOrPause.setImageResource(R.mipmap.bofang_icon)
                    }
                    isPause = !isPause
                } else {
                    binding.previewView.start()
                    isPause = false
                    binding.ivResumeOrPause.setImageResource(R.mipmap.zanting_icon)
                }
            }
        }
    }

    private fun saveVideo() {
        lifecycleScope.launchWithCatch({
            val commonProgressDialog = CommonProgressView.show(this@VideoPreviewActivity, "正在上传")
            // Read on the main thread before switching to IO. The value is in milliseconds: 65432
            // becomes "65" in the result.
            val duration: Int = binding.previewView.duration
            withContext(Dispatchers.IO) {
                LogUtils.iTag(TAG, "上传视频 objectKey=$objectKey,videoPath=$videoPath,bucketName=$bucketName")
                // Suspends until the upload succeeds or throws on failure, so the result below is
                // built only after success. Progress is scaled by 100 for the dialog, so 0.42
                // shows as 42.
                toUpload(objectKey, videoPath, bucketName, this@launchWithCatch) {
                    commonProgressDialog.setValue((it * 100).toInt())
                }
                val intent = Intent()
                intent.putExtra("KEY_OBJECT_KEY", objectKey)
                intent.putExtra("KEY_BUCKET_NAME", bucketName)

                intent.putExtra("KEY_VIDEO_MD5", FileUtils.getFileMD5ToString(videoPath).lowercase())
                intent.putExtra("KEY_VIDEO_SIZE", FileUtils.getFileLength(videoPath).toString())
                intent.putExtra("KEY_VIDEO_DURATION", (duration / 1000).toString())
                setResult(Activity.RESULT_OK, intent)
                // Only files recorded here are deleted. Album files stay in place.
                if (!isFromAlbum) {
                    FileUtils.deleteFile(videoPath)
                }
                finish()
            }
        }, {
            // Upload failures reach this handler. It reports the error, marks the result as
            // RESULT_FIRST_USER and keeps the activity open. The finally block removes progress
            // dialogs on both success and failure.
            ToastUtil.showToast("上传失败 ${it.localizedMessage}")
            LogUtils.eTag(TAG, "视频上传失败 ${it.localizedMessage}")
            setResult(Activity.RESULT_FIRST_USER)
        }, finallyBlock = {
            CommonProgressView.removeAll()
        })
    }

    private suspend fun toUpload(
        objectKey: String,
        filePath: String,
        bucketName: String,
        coroutine: CoroutineScope,
        block: (Float) -> Unit,
    ) = suspendCancellableCoroutine { cor ->
        val uploadResult = OssHelper.upload(objectKey, filePath, bucketName, listener = object : OssResultListener {
            override fun onProgress(progress: Float) {
                // Runs block in the caller's scope rather than directly on the listener's thread.
                coroutine.launch {
                    block(progress)
                }
            }

            override fun onSuccess() {
                // Resumes the suspended caller. saveVideo ignores the value.
                cor.resume(true)
            }

            override fun onFailure(msg: String) {
                // The failure is rethrown in saveVideo's coroutine, where its error handler
                // catches it.
                cor.resumeWithException(Throwable("上传失败:$msg"))
            }
        })
        //cancelled 回调
        cor.invokeOnCancellation {
            // Cancelling the waiting coroutine also cancels the upload task, if there is one.
            uploadResult.task?.cancel()
        }
    }

    companion object {
        private const val TAG = "VideoPlayActivity"

        fun targetIntent(
            context: Context,
            data: Bundle,
        ): Intent = Intent(context, VideoPreviewActivity::class.java).apply {
            // Copies every extra from the bundle. The lazy properties above read their values by
            // the KEY_ names.
            putExtras(data)
        }
    }
}
