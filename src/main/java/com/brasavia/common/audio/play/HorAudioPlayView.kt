/*
 * A custom layout that plays one audio source through the shared AudioPlayManager, with a
 * play/pause button, a loading spinner, a seek bar and a time label. The view passes itself as the
 * listener to playSound, and the manager's callbacks (onStart, onPrepared, onReStart,
 * onCompletion, onError, onRelease, onAudioFocusChange) switch it between loading, playing and
 * reset states. While playing, a Handler runnable polls the manager every DELAY to advance the
 * seek bar. Because the player is shared, each step first checks that the manager's current source
 * equals mDataSource before touching this view's state.
 */
package com.brasavia.common.audio.play

import android.content.Context
import android.content.ContextWrapper
import android.media.AudioManager
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.brasavia.common.R
import com.brasavia.common.config.ThemeHelper
import com.brasavia.common.utils.NetworkUtil
import com.drabelia.mkbase.ext.drawableOf
import com.drabelia.mkbase.ext.gone
import com.drabelia.mkbase.ext.invisible
import com.drabelia.mkbase.ext.visible
import com.drabelia.mkbase.utils.TimeUtils
import com.drabelia.mkbase.utils.ToastUtil

/**
 * 音频播放，定制图层
 */
class HorAudioPlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener,
    SeekBar.OnSeekBarChangeListener, AudioPlayManager.OnAudioPlayListener {
    companion object {
        /**
         * Poll interval for the progress refresh, in milliseconds as used by postDelayed.
         */
        private const val DELAY = 30L
    }

    private lateinit var btnPlay: ImageButton
    private lateinit var audioSeekbar: SeekBar
    private lateinit var progressLoading: ProgressBar
    private lateinit var tvPlayTime: TextView
    private lateinit var seekBarBackGround: View
    /**
     * Used as the seek bar max and as the total shown in the time label; it is replaced by the
     * manager's value once playback is prepared or restored.
     */
    private var duration = 0
    private var mDataSource: String? = null
    private val mHandler = Handler()
    /**
     * Keeps initData from registering a second status observer when it is called again on the same
     * view.
     */
    private var mStatusObserved = false
    /**
     * Reschedules itself only while the manager still holds this view's source and has not been
     * released; otherwise it resets the view and stops.
     */
    private val mRefreshProgress = object : Runnable {
        override fun run() {
            if (mDataSource == AudioPlayManager.getPlaySource() && !AudioPlayManager.isRelease) {
                mHandler.postDelayed(this, DELAY)
                // Skipped while the thumb is pressed, so polling does not pull the thumb away from
                // a drag in progress.
                if (!audioSeekbar.isPressed && AudioPlayManager.isPlaying()) {
                    val currentProgress = AudioPlayManager.currentProgress
                    // Progress only moves forward. If the bar shows 5000 after a seek and the
                    // manager reports 4990, the bar stays at 5000 until playback passes it.
                    if (currentProgress > audioSeekbar.progress) {
                        audioSeekbar.progress = currentProgress
                        tvPlayTime.text = formatTime(currentProgress, duration)
                    }
                }
            } else {
                resetView()
            }
        }
    }

    init {
        // Each attribute falls back to a default; the progress background and thumb defaults
        // depend on ThemeHelper.isTeacherTheme.
        val array = context.obtainStyledAttributes(attrs, R.styleable.HorAudioPlayView)
        val childLayout = array.getResourceId(
            R.styleable.HorAudioPlayView_child_layout, R.layout.layout_hor_audio_play_view
        )
        val progressBg = array.getResourceId(
            R.styleable.HorAudioPlayView_progress_bg,
            if (ThemeHelper.isTeacherTheme) R.drawable.background_audio_progress_teacher else R.drawable.background_audio_progress_student
        )
        val thumb = array.getResourceId(
            R.styleable.HorAudioPlayView_thumb_drawable,
            if (ThemeHelper.isTeacherTheme) R.mipmap.icon_huadong_teacher else R.mipmap.icon_huadong_student
        )
        // Must run before the listener lines below, because it assigns the lateinit view fields
        // they use.
        setLayoutId(childLayout, progressBg, thumb)
        array.recycle()
        setBackgroundResource(R.drawable.background_home_work_audio_play)
        btnPlay.setOnClickListener(this)
        audioSeekbar.setOnSeekBarChangeListener(this)
    }

    /**
     * Clears all children and inflates layoutId into this view. The layout must contain all five
     * ids looked up below.
     */
    fun setLayoutId(
        layoutId: Int, @DrawableRes progressBg: Int? = null, @DrawableRes thumb: Int? = null
    ) {
        removeAllViews()
        LayoutInflater.from(getContext()).inflate(layoutId, this)
        btnPlay = findViewById(R.id.play_btn)
        progressLoading = findViewById(R.id.progress_bar)
        seekBarBackGround = findViewById(R.id.audio_seek_bg)
        audioSeekbar = findViewById(R.id.audio_seekbar)
        tvPlayTime = findViewById(R.id.audio_play_time)
        if (progressBg != null) {
            seekBarBackGround.setBackgroundResource(progressBg)
            val drawable = drawableOf(progressBg)
            // Gives the new drawable the old one's bounds, so it draws at the same size before the
            // next layout pass.
            drawable?.bounds = audioSeekbar.progressDrawable.bounds
            audioSeekbar.progressDrawable = drawable
        }
        if (thumb != null) {
            val drawable = drawableOf(thumb)?.apply {
                bounds = audioSeekbar.thumb.bounds
            }
            audioSeekbar.thumb = drawable
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.play_btn -> playOrPauseAudio()
        }
    }

    /**
     * Returns early with a toast when there is no network. If another source holds the shared
     * player, it is released first, so isPlaying is false and playback of this source starts.
     */
    fun playOrPauseAudio() {
        if (!NetworkUtil.isConnected(context)) {
            ToastUtil.showToast("请检查网络")
            return
        }
        if (mDataSource != AudioPlayManager.getPlaySource()) {
            AudioPlayManager.release()
        }
        if (AudioPlayManager.isPlaying()) {
            AudioPlayManager.pause()
            btnPlay.isSelected = false
            // Polling stops here; onReStart posts it again when playback resumes.
            mHandler.removeCallbacks(mRefreshProgress)
        } else {
            // This view is passed as the listener, so the manager's callbacks below update it.
            AudioPlayManager.playSound(mDataSource, this)
        }
    }


    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    /**
     * Seeks only when the finger is lifted. When the manager is neither playing nor paused, only
     * the label changes.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val progress = seekBar.progress
        tvPlayTime.text = formatTime(progress, duration)
        if (AudioPlayManager.isPlaying()) {
            AudioPlayManager.seekTo(progress)
        } else if (AudioPlayManager.isPause) {
            AudioPlayManager.pauseSeekTo(progress)
        }
    }

    /**
     * 格式化时间
     * @param time           当前时间
     * @param totalDuration  音频总时间
     */
    private fun formatTime(time: Int, totalDuration: Int): String {
        // Produces "minutes:seconds / minutes:seconds" for the current position and the total.
        return String.format(
            "%s:%s / %s:%s",
            TimeUtils.getMinutes(time.toLong()),
            TimeUtils.getSeconds(time.toLong()),
            TimeUtils.getMinutes(totalDuration.toLong()),
            TimeUtils.getSeconds(totalDuration.toLong())
        )
    }

    /**
     * Restores the view from the manager's state when path is the source currently held by the
     * shared player; otherwise it shows the reset state with the given duration.
     */
    fun initData(path: String?, duration: Int) {
        mDataSource = path
        this.duration = duration
        if (path == AudioPlayManager.getPlaySource()) { //当前播放器
            val currentProgress = AudioPlayManager.currentProgress
            this.duration = AudioPlayManager.duration
            val isPlaying = AudioPlayManager.isPlaying()
            if (!AudioPlayManager.isRelease) {
                audioSeekbar.isEnabled = true
                btnPlay.isSelected = isPlaying
                audioSeekbar.visible()
                audioSeekbar.max = this.duration
                audioSeekbar.progress = currentProgress
                tvPlayTime.text = formatTime(currentProgress, this.duration)
                if (isPlaying) {
                    // Removing before posting keeps a single runnable in the queue, so repeated
                    // calls do not multiply the refresh rate.
                    mHandler.removeCallbacks(mRefreshProgress)
                    mHandler.postDelayed(mRefreshProgress, DELAY)
                }
            } else {
                resetView()
            }
        } else {
            tvPlayTime.text = formatTime(0, duration)
            resetView()
        }
        if (!mStatusObserved) {
            mStatusObserved = true
            // The observer is bound to the hosting lifecycle; only the pause status is handled,
            // and it clears the button's selected state.
            AudioPlayManager.mStatus.observe(getLifecycleOwner()) {
                when (it) {
                    AudioPlayManager.Status.pause -> {
                        btnPlay.isSelected = false
                    }
                }
            }
        }
    }

    /**
     * Unwraps ContextWrapper base contexts until it reaches a LifecycleOwner. The view must be
     * hosted in a context chain that ends in one, or the cast fails.
     */
    private fun getLifecycleOwner(): LifecycleOwner {
        var context = getContext()
        while (context !is LifecycleOwner) {
            context = (context as ContextWrapper).baseContext
        }
        return context
    }

    override fun onStart() {
        // Shows the spinner in the button's place while the source loads.
        btnPlay.invisible()
        progressLoading.visible()
    }

    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            // Any of these focus-loss kinds only resets this view's UI; the player itself is not
            // called here.
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
            AudioManager.AUDIOFOCUS_LOSS //被其他播放器抢占
            -> resetView()
        }
    }

    override fun onDownLoadSuccess(path: String?) {}

    override fun onCompletion() {
        resetView()
    }

    override fun onError() {
        resetView()
    }

    /**
     * Sets up the seek bar for the new source, then starts polling at progress 0.
     */
    override fun onPrepared(duration: Int) {
        btnPlay.visible()
        btnPlay.isSelected = true
        progressLoading.gone()
        this.duration = duration
        audioSeekbar.visible()
        audioSeekbar.max = duration
        audioSeekbar.progress = 0
        tvPlayTime.text = formatTime(0, duration)
        audioSeekbar.isEnabled = true
        mHandler.removeCallbacks(mRefreshProgress)
        mHandler.postDelayed(mRefreshProgress, DELAY)
    }

    /**
     * Playback resumed: marks the button selected and restarts polling.
     */
    override fun onReStart() {
        btnPlay.isSelected = true
        mHandler.removeCallbacks(mRefreshProgress)
        mHandler.postDelayed(mRefreshProgress, DELAY)
    }

    override fun onRelease() {
        resetView()
    }

    /**
     * Shared end state for completion, error, release, focus loss and foreign sources. It hides
     * and disables the seek bar, stops polling and shows 0 against the known duration.
     */
    private fun resetView() {
        btnPlay.isSelected = false
        audioSeekbar.isEnabled = false
        audioSeekbar.progress = 0
        audioSeekbar.gone()
        btnPlay.visible()
        progressLoading.gone()
        mHandler.removeCallbacks(mRefreshProgress)
        tvPlayTime.text = formatTime(0, duration)
    }
}
