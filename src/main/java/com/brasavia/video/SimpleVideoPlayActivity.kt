/*
 * Plays one video whose path and title travel as intent extras, in a SpeedPlayerView backed by
 * JZMediaIjk. start() writes the extras, and initView() reads them, sets up the player and
 * registers the activity as its callback. onResume and onPause pin both Jzvd orientation fields to
 * one constant, and onPause also releases all Jzvd players.
 */
package com.brasavia.video

import android.content.Context
import android.content.Intent
import cn.jzvd.Jzvd
import com.brasavia.video.custom.JZMediaIjk
import com.brasavia.video.custom.SpeedPlayerView
import com.drabelia.mkbase.base.BaseActivity
import com.drabelia.mkbase.utils.LogUtils

open class SimpleVideoPlayActivity(
    layoutId: Int = R.layout.activity_speed_video_play,
    isFullScreen: Boolean = true
) : BaseActivity(layoutId, isFullScreen), MyVideoCallback {

    companion object {

        private const val TAG = "SpeedPlayerActivity"
        const val VIDEO_PATH = "VIDEO_PATH"
        const val VIDEO_TITLE = "VIDEO_TITLE"
        private const val PLAY_ORIENTATION = 6


        @JvmStatic
        fun start(context: Context, videoTitle: String?, videoPath: String?) {
            // The target is always this base class, so subclasses need their own launcher.
            val intent = Intent(context, SimpleVideoPlayActivity::class.java)
            intent.putExtra(VIDEO_PATH, videoPath)
            intent.putExtra(VIDEO_TITLE, videoTitle)
            context.startActivity(intent)
        }

    }

    /*-------------------------------视频播放相关------------------------------*/

    private var videoPlayer: SpeedPlayerView? = null

    /**
     * Evaluated on first use in initView; a null or non-String extra throws with the key as
     * message, so start() callers must pass non-null values.
     */
    protected val videoPath: String by lazy {
        intent?.extras?.get(VIDEO_PATH) as? String ?: throw IllegalArgumentException(VIDEO_PATH)
    }
    protected val videoTitle: String by lazy {
        intent?.extras?.get(VIDEO_TITLE) as? String ?: throw IllegalArgumentException(VIDEO_TITLE)
    }


    override fun onClickBack() {
        // The player's back button reuses the activity's back handling.
        onBackPressedSupport()
    }

    override fun onVideoPrepared() {

    }

    override fun onVideoFinish() {

    }

    override fun onVideoError(msg: String) {
        LogUtils.eTag(TAG, "视频播放错误$msg")
    }

    override fun onResume() {
        super.onResume()
        Jzvd.FULLSCREEN_ORIENTATION = PLAY_ORIENTATION
        Jzvd.NORMAL_ORIENTATION = PLAY_ORIENTATION
    }

    override fun onPause() {
        super.onPause()
        // releaseAllVideos is static and affects every Jzvd player, not only this one.
        Jzvd.releaseAllVideos()
        Jzvd.FULLSCREEN_ORIENTATION = PLAY_ORIENTATION
        Jzvd.NORMAL_ORIENTATION = PLAY_ORIENTATION
    }

    override fun initView() {
        LogUtils.iTag(TAG, "视频播放 url = $videoPath")
        videoPlayer = findViewById(R.id.videoplayer)
        videoPlayer?.setUp(
            videoPath,
            videoTitle,
            1,
            JZMediaIjk::class.java
        )
        videoPlayer?.myVideoCallback = this
    }

    fun getVideoProgress(): Int {
        // Returns 0 before initView runs or if the view lookup failed.
        return videoPlayer?.getProgress() ?: 0
    }

}
