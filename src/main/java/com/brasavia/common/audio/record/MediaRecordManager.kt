/*
 * Records microphone audio to a file with pause, resume and a time limit, tracking recorded time
 * itself from elapsedRealtime. startRecordCreateFile picks the file, starts the recorder and posts
 * a 100 ms tick on the main looper. Each tick reads the amplitude, reports second changes and
 * stops at the limit. Finished pauses are summed into mPausedMs so recordedMs counts only
 * recording time. stopRecorder freezes that time in mStopMs and releases the recorder; stopRecord
 * also fires the stop callback, and release clears all callbacks.
 */
package com.brasavia.common.audio.record

import android.media.MediaRecorder
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import cn.qssq666.voiceutil.utils.MediaDirectoryUtils
import com.brasavia.common.config.DirManager
import com.drabelia.mkbase.utils.LogUtils
import java.io.File
import java.io.IOException
import java.util.UUID

/**
 * 用 MediaRecorder 录音，支持暂停/继续和最大时长。
 *
 * 文件取 MediaDirectoryUtils 的 getTempMp3FileName()（未设置时放到 DirManager.getAudioRecordPath()）。
 * Android 不能编码 mp3，内容为 AAC（ADTS）。
 * 录音结束（stopRecord 或到达最大时长）时回调 setOnTimeOutStopListener 设置的监听。
 */
class MediaRecordManager {

    companion object {
        private const val TAG = "MediaRecordManager"
        private const val TICK_MS = 100L

        /** getMaxAmplitude 的最大值 */
        private const val MAX_VOLUME = 32767
    }

    private val mHandler = Handler(Looper.getMainLooper())
    private var mRecorder: MediaRecorder? = null

    /** 本次录音文件 */
    var file: File = File("")
        private set

    /** 录音中（含暂停） */
    var isRecordIng = false
        private set

    private var mPause = false
    private var mMaxSeconds = 0
    private var mStartAt = 0L
    /**
     * mPauseAt marks when the current pause began, and mPausedMs is the sum of finished pauses.
     * mStopMs holds the final duration once recording ends.
     */
    private var mPauseAt = 0L
    private var mPausedMs = 0L
    private var mStopMs = 0L
    private var mLastSecond = -1
    private var mRealVolume = 0

    private var mOnStop: (() -> Unit)? = null
    private var mOnSecondChange: ((Int) -> Unit)? = null
    private var mAmplitudeListener: ((Int) -> Unit)? = null

    /** 已录时长（秒），不含暂停时间 */
    val currentTime: Int
        get() = (recordedMs() / 1000).toInt()

    private val mTick = object : Runnable {
        override fun run() {
            // Ends the loop once recording has stopped. While paused, the tick keeps rescheduling
            // but reads nothing.
            if (!isRecordIng) return
            if (!mPause) {
                mRealVolume = try {
                    mRecorder?.maxAmplitude ?: 0
                } catch (e: IllegalStateException) {
                    0
                }
                // Amplitude 0..32767 is divided by 32767/7 = 4681 in integer math, so 10000 gives
                // level 2 and 32767 gives 7.
                mAmplitudeListener?.invoke(mRealVolume / (MAX_VOLUME / 7))
                val ms = recordedMs()
                val second = (ms / 1000).toInt()
                // Fires once per whole second but passes the exact milliseconds. The first tick
                // fires with about 100 because mLastSecond starts at -1.
                if (second != mLastSecond) {
                    mLastSecond = second
                    mOnSecondChange?.invoke(ms.toInt())
                }
                // The limit is checked in ms at tick resolution, so a 60 s limit ends between
                // 60000 and about 60100 ms. maxSeconds of 0 or less means no limit.
                if (mMaxSeconds > 0 && ms >= mMaxSeconds * 1000L) {
                    stopRecord()
                    return
                }
            }
            mHandler.postDelayed(this, TICK_MS)
        }
    }

    private fun recordedMs(): Long {
        if (!isRecordIng) return mStopMs
        val now = if (mPause) mPauseAt else SystemClock.elapsedRealtime()
        // Example: started at 10000 with a pause from 12000 to 15000 (mPausedMs 3000); at 20000
        // this gives 20000-10000-3000 = 7000 ms. While paused, now is frozen at mPauseAt.
        return now - mStartAt - mPausedMs
    }

    /**
     * 新建文件并开始录音，录满 maxSeconds 秒自动结束
     */
    @Throws(IOException::class)
    fun startRecordCreateFile(maxSeconds: Int) {
        // A running recording is stopped without the stop callback before a new one starts.
        if (isRecordIng) stopRecorder()
        val provider = MediaDirectoryUtils.getMediaManagerProvider()
        // The file choice falls back in order: the provider's temp name, then a random name in the
        // provider's cache path, then a random name in the app's record directory.
        val target = provider?.tempMp3FileName
            ?: provider?.cachePath?.let { File(it, UUID.randomUUID().toString() + ".mp3") }
            ?: File(DirManager.getAudioRecordPath(), UUID.randomUUID().toString() + ".mp3")
        val dir = target.parentFile
        // A missing directory that cannot be created aborts before any recorder exists.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw IOException("cannot create $dir")
        }
        @Suppress("DEPRECATION")
        val recorder = MediaRecorder()
        try {
            // The setup calls run in the order MediaRecorder requires: source, format, encoder,
            // then the file, prepare and start. The settings are 44.1 kHz mono at 128 kbps.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            recorder.setAudioSamplingRate(44100)
            recorder.setAudioEncodingBitRate(128000)
            recorder.setAudioChannels(1)
            recorder.setOutputFile(target.absolutePath)
            recorder.prepare()
            recorder.start()
        } catch (e: Exception) {
            // A failed setup releases the recorder and leaves the fields below untouched, so
            // isRecordIng stays false. Non-IO errors are wrapped as IOException.
            recorder.release()
            throw e as? IOException ?: IOException("cannot start recording", e)
        }
        mRecorder = recorder
        file = target
        mMaxSeconds = maxSeconds
        mPause = false
        mPausedMs = 0L
        mStopMs = 0L
        mLastSecond = -1
        mRealVolume = 0
        // State is set only after start succeeds, and the clock starts here.
        mStartAt = SystemClock.elapsedRealtime()
        isRecordIng = true
        mHandler.postDelayed(mTick, TICK_MS)
    }

    fun isPause(): Boolean = mPause

    /**
     * 暂停录音（Android 7.0 起支持）
     */
    fun pause() {
        val recorder = mRecorder ?: return
        // Pausing needs API 24. On older devices the call does nothing and recording keeps
        // running.
        if (!isRecordIng || mPause || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return
        try {
            recorder.pause()
            mPauseAt = SystemClock.elapsedRealtime()
            mPause = true
        } catch (e: IllegalStateException) {
            LogUtils.eTag(TAG, "pause failed: ${e.message}")
        }
    }

    /**
     * 继续录音
     */
    fun resume() {
        val recorder = mRecorder ?: return
        if (!isRecordIng || !mPause || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return
        try {
            recorder.resume()
            // Each pause is added once, at resume. If recording stops while paused, recordedMs
            // uses mPauseAt, so that last pause is not counted either.
            mPausedMs += SystemClock.elapsedRealtime() - mPauseAt
            mPause = false
        } catch (e: IllegalStateException) {
            LogUtils.eTag(TAG, "resume failed: ${e.message}")
        }
    }

    /**
     * 结束录音，并回调结束监听
     */
    fun stopRecord() {
        if (!isRecordIng) return
        stopRecorder()
        // The callback fires only when a recording was really stopped here.
        mOnStop?.invoke()
    }

    private fun stopRecorder() {
        // Pending ticks are removed first, even when not recording, so no stray tick survives.
        mHandler.removeCallbacks(mTick)
        if (!isRecordIng) return
        mStopMs = recordedMs()
        isRecordIng = false
        mPause = false
        try {
            // A stop that throws leaves file pointing at a deleted path, so callers should check
            // that it exists before using it.
            mRecorder?.stop()
        } catch (e: RuntimeException) {
            // Stopped before any audio arrived: the file holds nothing usable.
            file.delete()
        }
        mRecorder?.release()
        mRecorder = null
    }

    /**
     * 停止录音（不回调）并移除所有监听
     */
    fun release() {
        stopRecorder()
        mOnStop = null
        mOnSecondChange = null
        mAmplitudeListener = null
    }

    /** 最近一次读到的音量，0..getMaxVolume() */
    fun getRealVolume(): Int = mRealVolume

    fun getMaxVolume(): Int = MAX_VOLUME

    /**
     * 录音结束（手动结束或到达最大时长）
     */
    fun setOnTimeOutStopListener(listener: (() -> Unit)?) {
        mOnStop = listener
    }

    /**
     * 每过一秒回调一次已录时长，单位毫秒
     */
    fun setOnTimeSecondChange(listener: ((Int) -> Unit)?) {
        mOnSecondChange = listener
    }

    /**
     * 音量等级 0..7
     */
    fun setSoundAmplitudeListener(listener: ((Int) -> Unit)?) {
        mAmplitudeListener = listener
    }
}
