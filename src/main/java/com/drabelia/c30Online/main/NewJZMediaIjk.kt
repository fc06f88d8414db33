/*
 * Plays video for the Jzvd player through ijkplayer by implementing JZMediaInterface and the
 * ijkplayer listener interfaces. prepare() releases any earlier player and starts a "JZVD"
 * HandlerThread. On that thread it builds and configures an IjkMediaPlayer, points it at jzvd's
 * current URL, prepares it asynchronously and binds it to the texture view's surface. Every player
 * callback is reposted to `handler`, which is bound to the thread that called prepare(), before it
 * reaches jzvd. start, pause and seekTo also report the position in whole seconds to
 * ScreenManager. The static SAVED_SURFACE decides whether a newly available texture starts a new
 * prepare() or is reattached.
 */
package com.drabelia.c30Online.main

import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface

import cn.jzvd.JZMediaInterface
import cn.jzvd.Jzvd

import com.drabelia.c30Online.screen.ScreenManager

import java.io.IOException

import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer
import tv.danmaku.ijk.media.player.IjkTimedText

class NewJZMediaIjk(jzvd: Jzvd) : JZMediaInterface(jzvd), IMediaPlayer.OnPreparedListener,
    IMediaPlayer.OnVideoSizeChangedListener,
    IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener
    , IMediaPlayer.OnBufferingUpdateListener , IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnTimedTextListener {


    // Null until the task posted by prepare() runs, and again after release(); most methods use
    // safe calls, so they do nothing while it is null.
    var ijkMediaPlayer: IjkMediaPlayer? = null

    override fun prepare() {
        // Releasing first hands any earlier player and its thread to their own handler for
        // teardown before new ones are created.
        release()
        mMediaHandlerThread = HandlerThread("JZVD")
        mMediaHandlerThread!!.start()
        mMediaHandler = Handler(mMediaHandlerThread!!.looper)
        // The no-argument Handler binds to the calling thread's Looper, so prepare() must be
        // called from a thread that has one; callbacks are delivered back to that thread.
        handler = Handler()
        // All player creation and configuration runs on the media thread, not on the caller's
        // thread.
        mMediaHandler!!.post {

            ijkMediaPlayer = IjkMediaPlayer()
            ijkMediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
            ijkMediaPlayer!!.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0) //是否开启硬解码
            ijkMediaPlayer!!.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1) //自动旋转(需要自动旋转即开始)
            ijkMediaPlayer!!.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 1) //硬解码支持格式更换(需要自动旋转才能开启，否则关闭)

            ijkMediaPlayer!!.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 0)//是否开启OPENSL ES，默认是关闭的

            ijkMediaPlayer!!.setOption(
                IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format",
                IjkMediaPlayer.SDL_FCC_RV32.toLong()
            )
            ijkMediaPlayer!!.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1) //视频跟不上时允许丢帧

            //自动准备的关闭，默认是1
            ijkMediaPlayer!!.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0)   //是否开始自动播放
            ijkMediaPlayer!!.setOption(
                IjkMediaPlayer.OPT_CATEGORY_FORMAT,
                "http-detect-range-support",
                0
            ) //0 关闭自动检测远程是否支持文件类型范围操作


            //跳环滤波
            ijkMediaPlayer!!.setOption(
                IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48
            )//该选项会跳过不必要的环路滤波计算,会降低视频质量,要根据情况判定是否开启。
            // 1 * 1024 * 1024 = 1,048,576 bytes, which is 1 MB against the 15 MB default noted
            // here.
            ijkMediaPlayer!!.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-buffer-size", 1 * 1024 * 1024) //最大缓存大小，默认是15*1024*1024[15M]
            ijkMediaPlayer!!.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1) //默认是0
            ijkMediaPlayer!!.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "reconnect", 1) //断线重连
            ijkMediaPlayer!!.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 1)

            ijkMediaPlayer!!.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fflags", "fastseek")
            //播放前的探测Size，改小一点会出画面更快
            ijkMediaPlayer!!.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize", (10 * 1024).toLong())
            ijkMediaPlayer!!.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", 1)


            // Listeners are registered before setDataSource and prepareAsync, so the prepared and
            // error callbacks have somewhere to go.
            ijkMediaPlayer!!.setOnPreparedListener(this@NewJZMediaIjk)
            ijkMediaPlayer!!.setOnVideoSizeChangedListener(this@NewJZMediaIjk)
            ijkMediaPlayer!!.setOnCompletionListener(this@NewJZMediaIjk)
            ijkMediaPlayer!!.setOnErrorListener(this@NewJZMediaIjk)
            ijkMediaPlayer!!.setOnInfoListener(this@NewJZMediaIjk)
            ijkMediaPlayer!!.setOnBufferingUpdateListener(this@NewJZMediaIjk)
            ijkMediaPlayer!!.setOnSeekCompleteListener(this@NewJZMediaIjk)
            ijkMediaPlayer!!.setOnTimedTextListener(this@NewJZMediaIjk)

            // Only an IOException is caught. It is printed and reported to jzvd as an error.
            try {
                ijkMediaPlayer!!.setDataSource(jzvd.jzDataSource.getCurrentUrl().toString())
                ijkMediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
                ijkMediaPlayer!!.setScreenOnWhilePlaying(true)
                ijkMediaPlayer!!.prepareAsync()
                // The surface wraps the SurfaceTexture currently held by jzvd's texture view.
                ijkMediaPlayer!!.setSurface(Surface(jzvd.textureView.surfaceTexture))

            } catch (e: IOException) {
                e.printStackTrace()
                // The failure is reported to jzvd on the handler thread as MEDIA_ERROR_UNKNOWN,
                // with MEDIA_ERROR_IO as the extra code.
                handler!!.post {
                    if (jzvd != null) jzvd.onError(IMediaPlayer.MEDIA_ERROR_UNKNOWN, IMediaPlayer.MEDIA_ERROR_IO)
                }
            }
        }

    }

    override fun start() {
        // start() returns Unit, which is never null, so the report runs whenever a player exists;
        // integer division truncates, so 65,900 ms is sent as 65.
        ijkMediaPlayer?.start()?.let {
            ScreenManager.videoControl(true, (ijkMediaPlayer!!.currentPosition / 1000).toInt())
        }
    }

    override fun pause() {
        // Same pattern as start(): the paused position is sent in whole seconds, so 4,999 ms is
        // sent as 4.
        ijkMediaPlayer?.pause()?.let {
            ScreenManager.videoControl(false, (ijkMediaPlayer!!.currentPosition / 1000).toInt())
        }
    }

    override fun isPlaying(): Boolean {
        return ijkMediaPlayer != null && ijkMediaPlayer!!.isPlaying
    }

    override fun seekTo(time: Long) {
        // time / 1000 is Long division done before toFloat, so a seek to 12,750 ms is reported as
        // 12.0 rather than 12.75.
        ijkMediaPlayer?.seekTo(time)?.let {
            ScreenManager.videoSeek((time / 1000).toFloat())
        }
    }

    override fun release() {
        // If any of the three is null, nothing is done, and SAVED_SURFACE is left unchanged.
        if (mMediaHandler != null && mMediaHandlerThread != null && ijkMediaPlayer != null) {
            // The current thread and player are copied into locals, so the posted task tears down
            // these instances even if prepare() assigns new ones first.
            val tmpHandlerThread = mMediaHandlerThread
            val tmpMediaPlayer = ijkMediaPlayer
            // Clearing the saved surface makes the next onSurfaceTextureAvailable call prepare()
            // again.
            JZMediaInterface.SAVED_SURFACE = null
            mMediaHandler!!.post {
                tmpMediaPlayer!!.setSurface(null)
                tmpMediaPlayer!!.release()
                tmpHandlerThread!!.quit()
            }
            // The field is cleared at once, so the getters return 0 while teardown is still
            // pending on the media thread.
            ijkMediaPlayer = null
        }
    }

    override fun getCurrentPosition(): Long {
        return if (ijkMediaPlayer != null) ijkMediaPlayer!!.currentPosition else 0
    }

    override fun getDuration(): Long {
        return if (ijkMediaPlayer != null) ijkMediaPlayer!!.duration else 0
    }

    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        ijkMediaPlayer?.setVolume(leftVolume, rightVolume)
    }

    override fun setSpeed(speed: Float) {
        ijkMediaPlayer?.setSpeed(speed)
    }

    // Player callbacks are reposted to `handler`, so jzvd is updated on the thread that called
    // prepare().
    override fun onPrepared(iMediaPlayer: IMediaPlayer) {
        handler!!.post { if (jzvd != null) jzvd.onPrepared() }
    }

    override fun onVideoSizeChanged(iMediaPlayer: IMediaPlayer, width: Int, height: Int, sarNum: Int, sarDen: Int) {
        handler!!.post {
            if (jzvd != null) {
                // The size is read back from the player; the width, height and sample aspect ratio
                // parameters are not used.
                jzvd.onVideoSizeChanged(
                    iMediaPlayer.videoWidth,
                    iMediaPlayer.videoHeight
                )
            }
        }
    }

    override fun onError(iMediaPlayer: IMediaPlayer, what: Int, extra: Int): Boolean {
        handler!!.post { if (jzvd != null) jzvd.onError(what, extra) }
        // Returning true marks the error as handled by this listener.
        return true
    }

    override fun onInfo(iMediaPlayer: IMediaPlayer, what: Int, extra: Int): Boolean {
        handler!!.post {
            if (jzvd != null) {
                jzvd.onInfo(what, extra)
            }
        }
        // The info event is forwarded, but false is returned.
        return false
    }

    override fun onBufferingUpdate(iMediaPlayer: IMediaPlayer, percent: Int) {
        handler!!.post {
            if (jzvd != null) {
                jzvd.setBufferProgress(percent)
            }
        }
    }

    override fun onSeekComplete(iMediaPlayer: IMediaPlayer) {
        handler!!.post { if (jzvd != null) jzvd.onSeekComplete() }
    }

    override fun setSurface(surface: Surface) {
        ijkMediaPlayer?.setSurface(surface)
    }

    // Timed text is received but ignored.
    override fun onTimedText(iMediaPlayer: IMediaPlayer, ijkTimedText: IjkTimedText) {

    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // The first texture to become available is saved and starts playback. Later ones are
        // replaced by the saved texture on jzvd's view, so the player keeps drawing into the same
        // one.
        if (JZMediaInterface.SAVED_SURFACE == null) {
            JZMediaInterface.SAVED_SURFACE = surface
            prepare()
        } else {
            if (jzvd?.textureView!=null)
                jzvd?.textureView!!?.setSurfaceTexture(JZMediaInterface.SAVED_SURFACE)
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {

    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // Returning false tells TextureView not to release the SurfaceTexture, which keeps the
        // saved texture usable for reattachment.
        return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }

    override fun onCompletion(iMediaPlayer: IMediaPlayer) {
        handler!!.post {
            if (jzvd != null) {
                jzvd.onCompletion()
            }
        }
    }
}
