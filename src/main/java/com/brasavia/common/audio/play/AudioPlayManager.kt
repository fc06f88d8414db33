/*
 * Singleton MediaPlayer wrapper that plays one clip at a time from a URL or a local path.
 * playSound releases any current player and tells the replaced listener. It then either downloads
 * a remote file into a cache named by the URL's MD5, or prepares the local file directly.
 * onPrepared starts playback, takes transient audio focus and applies the speed. Every MediaPlayer
 * and download callback is checked against the current player or source, so stale ones are
 * ignored. Focus loss pauses playback, while release and errors reset all shared state.
 */
package com.brasavia.common.audio.play

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.brasavia.common.config.DirManager
import com.drabelia.mkbase.http.MkFileDownloader
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.StringUtils
import com.drabelia.mkbase.utils.Utils
import io.reactivex.disposables.Disposable
import java.io.File

/**
 * 全局唯一的音频播放器：同一时间只播放一个音频。
 *
 * 网络地址先下载到 DirManager.getAudioPlayPath() 再播放（已下载过的直接播放），本地路径直接播放。
 * 播放状态通过 OnAudioPlayListener 回调给当前播放者，暂停等状态同时写入 mStatus。
 * 进度与时长单位都是毫秒。所有方法需在主线程调用。
 */
object AudioPlayManager : MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
    MediaPlayer.OnErrorListener, AudioManager.OnAudioFocusChangeListener {

    private const val TAG = "AudioPlayManager"

    /**
     * mStatus 的取值
     */
    object Status {
        /**
         * Values pushed into mStatus. start is set before download or prepare, and play after
         * start or restart. release is posted only when release() ends a clip that was loading or
         * playing.
         */
        const val start = 0
        const val play = 1
        const val pause = 2
        const val completion = 3
        const val error = 4
        const val release = 5
    }

    interface OnAudioPlayListener {
        /** 开始加载（下载或准备） */
        fun onStart()

        /** 准备完成并开始播放，duration 为毫秒 */
        fun onPrepared(duration: Int)

        /** 音频焦点变化，取值同 AudioManager.AUDIOFOCUS_* */
        fun onAudioFocusChange(focusChange: Int)

        fun onCompletion()

        /** 网络音频下载完成，path 为本地文件 */
        fun onDownLoadSuccess(path: String?)

        fun onRelease()

        fun onError()

        /** 暂停后继续播放 */
        fun onReStart()
    }

    /**
     * 当前播放状态
     */
    @JvmField
    val mStatus = MutableLiveData(Status.release)

    private var mMediaPlayer: MediaPlayer? = null
    private var mListener: OnAudioPlayListener? = null
    private var mPlaySource: String? = null
    /**
     * Pending download. It is disposed in releasePlayer, so a replaced or released clip stops
     * downloading.
     */
    private var mDownload: Disposable? = null
    /**
     * True only between onPrepared and releasePlayer. currentProgress, isPlaying, seekTo and stop
     * check it because those MediaPlayer calls are invalid before preparation.
     */
    private var mPrepared = false
    /**
     * Kept so applySpeed can set the rate after the first start and again after each restart.
     */
    private var mSpeed = 1f

    /** 已暂停（可继续播放） */
    var isPause = false
        private set

    /** 没有正在加载或播放的音频 */
    var isRelease = true
        private set

    /** 当前音频时长，毫秒 */
    var duration = 0
        private set

    /** 当前播放位置，毫秒；未准备好时为 0 */
    val currentProgress: Int
        get() = if (mPrepared) mMediaPlayer?.currentPosition ?: 0 else 0

    /**
     * Looked up from the application context on every access. It may be null, in which case the
     * focus calls are skipped.
     */
    private val audioManager: AudioManager?
        get() = Utils.getApp().getSystemService(Context.AUDIO_SERVICE) as AudioManager?

    /**
     * 当前（或最近一次）播放的地址，release 后为 null
     */
    fun getPlaySource(): String? = mPlaySource

    fun isPlaying(): Boolean {
        val player = mMediaPlayer ?: return false
        // A player that is already released or in an error state can throw from isPlaying, which
        // is read here as not playing.
        return mPrepared && try {
            player.isPlaying
        } catch (e: IllegalStateException) {
            false
        }
    }

    /**
     * 播放音频。若 path 就是当前暂停的音频则继续播放（回调 onReStart），否则停止当前音频后从头播放。
     *
     * @param path  网络地址或本地路径
     * @param speed 播放倍速
     */
    @JvmStatic
    @JvmOverloads
    fun playSound(path: String?, listener: OnAudioPlayListener?, speed: Float = 1f) {
        // A null or empty path fails at once through the given listener, without touching the
        // current playback.
        if (path.isNullOrEmpty()) {
            listener?.onError()
            return
        }
        // Resumes only when the same source is paused and prepared. Example: after pausing on A,
        // playSound(A) calls restart and continues from the paused position, while playSound(B)
        // goes on to release A and load B.
        if (path == mPlaySource && isPause && mPrepared && mMediaPlayer != null) {
            mListener = listener
            mSpeed = speed
            restart()
            return
        }
        // The previous listener hears onRelease only when a different one takes over.
        val previous = mListener
        mListener = null
        releasePlayer()
        if (previous != null && previous !== listener) {
            previous.onRelease()
        }
        mListener = listener
        mPlaySource = path
        mSpeed = speed
        // From here the state means loading: not released, not paused, status start. This lasts
        // until onPrepared or an error.
        isRelease = false
        isPause = false
        mStatus.value = Status.start
        listener?.onStart()
        if (path.startsWith("http://") || path.startsWith("https://")) {
            download(path)
        } else {
            startPlay(path.removePrefix("file://"))
        }
    }

    private fun download(url: String) {
        val dir = DirManager.getAudioPlayPath()
        FileUtils.createOrExistsDir(dir)
        val ext = url.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "")
        // The same URL always maps to the same file name, which is what makes the cache check
        // below work.
        val name = StringUtils.getContentMD5(url) + if (ext.isEmpty()) "" else ".$ext"
        val localPath = File(dir, name).absolutePath
        // A non-empty file counts as a finished download and plays without network. A zero-length
        // leftover is downloaded again.
        if (File(localPath).isFile && File(localPath).length() > 0) {
            mListener?.onDownLoadSuccess(localPath)
            startPlay(localPath)
            return
        }
        mDownload = MkFileDownloader.downloadToPath(url, localPath, object : MkFileDownloader.Companion.FileListener {
            override fun onProgress(currentSize: Long, totalSize: Long) {}

            override fun onSuccess(totalSize: Long) {
                mDownload = null
                // Ignore a download that finished after its audio was replaced or released.
                if (url != mPlaySource || isRelease) return
                mListener?.onDownLoadSuccess(localPath)
                startPlay(localPath)
            }

            override fun onFailure(msg: String) {
                mDownload = null
                // The partial file is deleted so the size check above never treats it as cached.
                FileUtils.deleteFile(localPath)
                LogUtils.eTag(TAG, "download $url failed: $msg")
                if (url != mPlaySource || isRelease) return
                onPlayError()
            }
        })
    }

    @Suppress("DEPRECATION")
    private fun startPlay(path: String) {
        // A new player is created per clip and becomes current before prepare. Callbacks from any
        // older player then fail the identity checks in the listeners.
        val player = MediaPlayer()
        mMediaPlayer = player
        mPrepared = false
        try {
            // Keeps playback on the music stream, the same stream named in the focus request.
            player.setAudioStreamType(AudioManager.STREAM_MUSIC)
            player.setOnPreparedListener(this)
            player.setOnCompletionListener(this)
            player.setOnErrorListener(this)
            player.setDataSource(path)
            // Prepares asynchronously, and playback begins in onPrepared. A failing setDataSource
            // or prepareAsync lands in the catch and is reported as a play error.
            player.prepareAsync()
        } catch (e: Exception) {
            LogUtils.eTag(TAG, "play $path failed: ${e.message}")
            onPlayError()
        }
    }

    override fun onPrepared(mp: MediaPlayer) {
        // Callbacks from a player that was already replaced or released are dropped. onCompletion
        // and onError use the same check.
        if (mp !== mMediaPlayer) return
        mPrepared = true
        duration = mp.duration
        // Focus is requested before start. applySpeed runs after start so the saved rate takes
        // effect on the running player.
        requestFocus()
        mp.start()
        applySpeed(mp)
        mStatus.value = Status.play
        mListener?.onPrepared(duration)
    }

    override fun onCompletion(mp: MediaPlayer) {
        if (mp !== mMediaPlayer) return
        // After completion the player stays alive at the end of the clip. Because isPause is
        // false, playSound with the same path reloads the clip rather than resuming it.
        isPause = false
        mStatus.value = Status.completion
        mListener?.onCompletion()
    }

    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        if (mp !== mMediaPlayer) return true
        LogUtils.eTag(TAG, "MediaPlayer error what=$what extra=$extra")
        onPlayError()
        return true
    }

    /**
     * Does the same full reset as release(), but ends in status error and onError instead of
     * onRelease. The listener is detached first, so each failure is reported once.
     */
    private fun onPlayError() {
        val listener = mListener
        mListener = null
        releasePlayer()
        isRelease = true
        isPause = false
        mPlaySource = null
        mStatus.value = Status.error
        listener?.onError()
    }

    override fun onAudioFocusChange(focusChange: Int) {
        // Any loss, even a duckable one, pauses playback. A later gain does not resume; it is only
        // forwarded to the listener.
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> pause()
        }
        mListener?.onAudioFocusChange(focusChange)
    }

    /**
     * 暂停当前播放
     */
    @JvmStatic
    fun pause() {
        val player = mMediaPlayer ?: return
        // Only a prepared, running clip can pause. Calling pause while downloading or preparing
        // does nothing, and the clip still starts when ready.
        if (!isPlaying()) return
        player.pause()
        isPause = true
        mStatus.value = Status.pause
    }

    /**
     * Reached only from playSound when the same paused source is replayed. It re-requests focus
     * and reapplies the rate, which that playSound call may have changed.
     */
    private fun restart() {
        val player = mMediaPlayer ?: return
        requestFocus()
        player.start()
        applySpeed(player)
        isPause = false
        mStatus.value = Status.play
        mListener?.onReStart()
    }

    /**
     * 播放中跳转到 progress 毫秒处
     */
    @JvmStatic
    fun seekTo(progress: Int) {
        // Seeks during loading are ignored. Positions are in milliseconds.
        if (mPrepared) mMediaPlayer?.seekTo(progress)
    }

    /**
     * 暂停时跳转到 progress 毫秒处，保持暂停
     */
    @JvmStatic
    fun pauseSeekTo(progress: Int) {
        if (mPrepared && isPause) mMediaPlayer?.seekTo(progress)
    }

    /**
     * 停止并释放播放器，回调当前播放者的 onRelease
     */
    @JvmStatic
    fun release() {
        val listener = mListener
        mListener = null
        // Status release is posted only when something was loaded or playing, so repeated release
        // calls do not re-notify LiveData observers. The listener, if any, still hears onRelease.
        val wasReleased = isRelease
        releasePlayer()
        isRelease = true
        isPause = false
        mPlaySource = null
        if (!wasReleased) {
            mStatus.value = Status.release
        }
        listener?.onRelease()
    }

    private fun releasePlayer() {
        // Disposing the pending download here cancels it on every teardown path: a new playSound,
        // release and errors.
        mDownload?.dispose()
        mDownload = null
        mMediaPlayer?.let {
            // Listeners are detached before stop and release so no late callback for this dead
            // player reaches the manager.
            it.setOnPreparedListener(null)
            it.setOnCompletionListener(null)
            it.setOnErrorListener(null)
            try {
                // stop is only called after preparation. An unprepared player goes straight to
                // release.
                if (mPrepared) it.stop()
            } catch (e: IllegalStateException) {
                // already stopped
            }
            it.release()
        }
        mMediaPlayer = null
        mPrepared = false
        duration = 0
        // Focus is given up on every teardown, including the brief one between two clips in
        // playSound.
        abandonFocus()
    }

    private fun applySpeed(player: MediaPlayer) {
        // Setting the speed needs API 23. Older devices play at normal speed with mSpeed merely
        // stored, and an unsupported rate is logged and ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        try {
            player.playbackParams = player.playbackParams.setSpeed(mSpeed)
        } catch (e: Exception) {
            LogUtils.eTag(TAG, "set speed $mSpeed failed: ${e.message}")
        }
    }

    @Suppress("DEPRECATION")
    private fun requestFocus() {
        // Transient focus on the music stream. The result is not checked, so playback starts even
        // when focus is denied.
        audioManager?.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
    }

    @Suppress("DEPRECATION")
    private fun abandonFocus() {
        audioManager?.abandonAudioFocus(this)
    }
}
