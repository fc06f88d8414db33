package com.brasavia.video.custom

import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.Surface
import cn.jzvd.JZMediaInterface
import cn.jzvd.Jzvd
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer
import java.io.IOException

/**
 * 基于 IjkMediaPlayer 的 Jzvd 播放内核：播放器在 "JZVD" 线程上创建和准备，回调切回主线程交给 jzvd
 */
class JZMediaIjk(jzvd: Jzvd) : JZMediaInterface(jzvd), IMediaPlayer.OnPreparedListener,
    IMediaPlayer.OnVideoSizeChangedListener, IMediaPlayer.OnCompletionListener,
    IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener,
    IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnSeekCompleteListener {

    private var ijkMediaPlayer: IjkMediaPlayer? = null

    override fun prepare() {
        release()
        mMediaHandlerThread = HandlerThread("JZVD").apply { start() }
        mMediaHandler = Handler(mMediaHandlerThread.looper)
        handler = Handler(Looper.getMainLooper())
        mMediaHandler.post {
            val player = IjkMediaPlayer()
            ijkMediaPlayer = player
            player.setAudioStreamType(AudioManager.STREAM_MUSIC)
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0)
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0)
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1)
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", 1)
            player.setOnPreparedListener(this)
            player.setOnVideoSizeChangedListener(this)
            player.setOnCompletionListener(this)
            player.setOnErrorListener(this)
            player.setOnInfoListener(this)
            player.setOnBufferingUpdateListener(this)
            player.setOnSeekCompleteListener(this)
            try {
                player.setDataSource(jzvd.jzDataSource.getCurrentUrl().toString())
                player.setScreenOnWhilePlaying(true)
                player.prepareAsync()
                SAVED_SURFACE?.let { player.setSurface(Surface(it)) }
            } catch (e: IOException) {
                e.printStackTrace()
                handler.post { jzvd.onError(IMediaPlayer.MEDIA_ERROR_UNKNOWN, IMediaPlayer.MEDIA_ERROR_IO) }
            }
        }
    }

    override fun start() {
        ijkMediaPlayer?.start()
    }

    override fun pause() {
        ijkMediaPlayer?.pause()
    }

    override fun isPlaying(): Boolean = ijkMediaPlayer?.isPlaying ?: false

    override fun seekTo(time: Long) {
        ijkMediaPlayer?.seekTo(time)
    }

    override fun release() {
        val player = ijkMediaPlayer ?: return
        val mediaHandler = mMediaHandler ?: return
        val thread = mMediaHandlerThread ?: return
        SAVED_SURFACE = null
        // 在播放器自己的线程上释放，最后退出该线程
        mediaHandler.post {
            player.setSurface(null)
            player.release()
            thread.quit()
        }
        ijkMediaPlayer = null
    }

    override fun getCurrentPosition(): Long = ijkMediaPlayer?.currentPosition ?: 0

    override fun getDuration(): Long = ijkMediaPlayer?.duration ?: 0

    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        ijkMediaPlayer?.setVolume(leftVolume, rightVolume)
    }

    override fun setSpeed(speed: Float) {
        ijkMediaPlayer?.setSpeed(speed)
    }

    override fun setSurface(surface: Surface?) {
        ijkMediaPlayer?.setSurface(surface)
    }

    override fun onPrepared(mp: IMediaPlayer) {
        handler.post { jzvd.onPrepared() }
    }

    override fun onVideoSizeChanged(mp: IMediaPlayer, width: Int, height: Int, sarNum: Int, sarDen: Int) {
        handler.post { jzvd.onVideoSizeChanged(mp.videoWidth, mp.videoHeight) }
    }

    override fun onCompletion(mp: IMediaPlayer) {
        handler.post { jzvd.onCompletion() }
    }

    override fun onError(mp: IMediaPlayer, what: Int, extra: Int): Boolean {
        handler.post { jzvd.onError(what, extra) }
        return true
    }

    override fun onInfo(mp: IMediaPlayer, what: Int, extra: Int): Boolean {
        handler.post { jzvd.onInfo(what, extra) }
        return false
    }

    override fun onBufferingUpdate(mp: IMediaPlayer, percent: Int) {
        handler.post { jzvd.setBufferProgress(percent) }
    }

    override fun onSeekComplete(mp: IMediaPlayer) {
        handler.post { jzvd.onSeekComplete() }
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // 第一次拿到画面时开始准备；之后复用保存的 SurfaceTexture，不再重新准备
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surface
            prepare()
        } else {
            jzvd.textureView?.setSurfaceTexture(SAVED_SURFACE)
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = false

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}
