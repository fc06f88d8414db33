/*
 * Plays one preview from a CellPreviewBean in a SpeedPlayerView. initView reads the bean from the
 * arguments, picks a path and takes the last path segment as the title. It then starts playback
 * and calls ScreenManager.openResource with the "cellId" argument and the window size. onDestroy
 * pairs this with closeResource and releases the IjkMediaPlayer created in initView. onResume and
 * onPause both force the two Jzvd orientations to PLAY_ORIENTATION, and onPause also stops every
 * Jzvd player.
 */
package com.drabelia.c30Online.screen

import android.os.Bundle
import android.view.View
import cn.jzvd.Jzvd
import com.brasavia.video.MyVideoCallback
import com.brasavia.video.custom.SpeedPlayerView
import com.drabelia.c30Online.R
import com.drabelia.c30Online.ext.toJson
import com.drabelia.c30Online.main.NewJZMediaIjk
import com.drabelia.c30Online.screen.bean.CellPreviewBean
import com.drabelia.c30Online.screen.util.Util
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.utils.LogUtils
import org.json.JSONObject
import tv.danmaku.ijk.media.player.IjkMediaPlayer

class SimpleVideoFragment : BaseFragment(R.layout.fragment_video_player), MyVideoCallback {
    companion object {
        /**
         * Written to both Jzvd.FULLSCREEN_ORIENTATION and Jzvd.NORMAL_ORIENTATION in onResume and
         * onPause.
         */
        private const val PLAY_ORIENTATION = 6
        /**
         * Set by newInstance to the most recently created fragment's id; initView reads the
         * "cellId" argument instead.
         */
        var mCellId = ""

        fun newInstance(cellId: String, bean: CellPreviewBean): SimpleVideoFragment {
            mCellId = cellId
            val fragment = SimpleVideoFragment()
            val args = Bundle()
            args.putParcelable("CellPreviewBean", bean)
            args.putString("cellId", cellId)
            fragment.arguments = args
            return fragment
        }
    }

    private var videoPlayer: SpeedPlayerView? = null

    private var videoPath = ""

    private var videoTitle = ""

    private var cellPreviewBean = CellPreviewBean()

    var ijkMediaPlayer: IjkMediaPlayer? = null

    override fun initView() {
        arguments?.let {
            cellPreviewBean = it.getParcelable<CellPreviewBean>("CellPreviewBean") ?: CellPreviewBean()
        }

        if (cellPreviewBean.category == "mp3") {
            // Takes the first entry as plain text, so an empty previewUrls throws
            // IndexOutOfBoundsException here.
            videoPath = cellPreviewBean.previewUrls[0].toString()
        } else {
            // A later entry with "dft" true overwrites an earlier one, so the last flagged entry
            // wins; if none is flagged, videoPath stays "". For example, with
            // [{file:"a/x.mp4",dft:false},{file:"b/y.mp4",dft:true}] the path is "b/y.mp4".
            // getBoolean throws JSONException when "dft" is missing.
            for ((index, obj) in cellPreviewBean.previewUrls.withIndex()) {
                if (obj.toJson().isNotEmpty()) {
                    val jsonObject = JSONObject(obj.toJson())
                    if (jsonObject.getBoolean("dft")) {
                        videoPath = jsonObject.getString("file")
                    }
                }
            }
        }

        val list = videoPath.split("/")
        videoTitle = list[list.size - 1]
        videoPlayer = findViewById(R.id.spv_player)
        videoPlayer?.setUp(videoPath, videoTitle, 1, NewJZMediaIjk::class.java)
        // Set after setUp so that player errors reach onVideoError, which logs them.
        videoPlayer?.myVideoCallback = this
        findViewById<View>(R.id.fl_speed)?.visibility = View.GONE
        videoPlayer?.startVideo()
        //打开视频,
        ScreenManager.openResource(
            arguments?.getString("cellId") ?: "",
            Util.getWindowWidth(context),
            Util.getWindowHeight(context),
            Util.getWindowWidth(context),
            0, false,
            false,
            false
        )
        // Kept only so onDestroy can release it.
        ijkMediaPlayer = IjkMediaPlayer()
    }

    override fun onClickBack() {
        _mActivity.onBackPressedSupport()
    }

    override fun onVideoPrepared() {

    }

    override fun onVideoError(msg: String) {
        LogUtils.eTag("onVideoError", "视频播放错误" + msg)
    }

    override fun onVideoFinish() {

    }

    override fun onResume() {
        super.onResume()
        Jzvd.FULLSCREEN_ORIENTATION = PLAY_ORIENTATION
        Jzvd.NORMAL_ORIENTATION = PLAY_ORIENTATION
    }

    override fun onPause() {
        super.onPause()
        // Stops playback whenever the fragment leaves the foreground.
        Jzvd.releaseAllVideos()
        Jzvd.FULLSCREEN_ORIENTATION = PLAY_ORIENTATION
        Jzvd.NORMAL_ORIENTATION = PLAY_ORIENTATION
    }

    override fun onDestroy() {
        // Closes what openResource opened in initView, before the player is released and before
        // super.onDestroy.
        ScreenManager.closeResource()
        ijkMediaPlayer?.release()
        ijkMediaPlayer = null
        super.onDestroy()
    }
}
