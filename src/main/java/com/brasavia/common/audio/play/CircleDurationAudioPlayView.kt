/*
 * A circular audio player view that plays or pauses one file through the shared AudioPlayManager
 * and mirrors its state. A tap pauses if the manager reports playing; otherwise it asks the
 * manager to play mAudioPath with this view as listener. The manager's callbacks then drive the
 * UI: onPrepared and onReStart start a 100 ms loop that copies currentProgress into the circular
 * bar, and completion, error, release or focus loss return the view to idle. initData should run
 * before the first tap, because the path is null until then.
 */
package com.brasavia.common.audio.play

import android.content.Context
import android.graphics.Color
import android.media.AudioManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.brasavia.common.databinding.LayoutCircleAudioPlayViewWithDurationBinding
import com.hi.dhl.binding.viewbind.ViewGroupViewBinding
import com.drabelia.mkbase.utils.TimeUtils
import com.drabelia.mkbase.utils.Utils

class CircleDurationAudioPlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), AudioPlayManager.OnAudioPlayListener {

    /**
     * Path handed to AudioPlayManager.playSound; it stays null until initData sets it.
     */
    private var mAudioPath: String? = null

    private val binding: LayoutCircleAudioPlayViewWithDurationBinding by ViewGroupViewBinding(
        LayoutCircleAudioPlayViewWithDurationBinding::class.java,
        LayoutInflater.from(getContext()),
        this
    )

    /**
     * Starts in the idle state with the play icon shown and the stop icon hidden.
     */
    init {
        setBackgroundColor(Color.WHITE)
        setOnClickListener{ playOrPauseAudio() }
        switchPlayState(false)
    }

    /**
     * The playing check asks the shared manager, not this view. On play, the icons don't switch
     * here; they switch only when onPrepared or onReStart calls back.
     */
    private fun playOrPauseAudio() {
        if(AudioPlayManager.isPlaying()) {
            AudioPlayManager.pause()
            switchPlayState(false)
            Utils.removeCallbacks(progressRunnable)
        } else {
            AudioPlayManager.playSound(mAudioPath, this)
        }
    }

    /**
     * Shows exactly one of the two icons: play when idle, stop while playing.
     */
    private fun switchPlayState(play: Boolean) {
        binding.ivAudioPlay.visibility = if (play) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.ivAudioStop.visibility = if (play) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * The duration here goes straight to getAudioFormat, while onPrepared divides its value by
     * 1000 first. Callers therefore pass the unit that onPrepared's value has after that division.
     */
    fun initData(duration: Int, filePath: String?) {
        mAudioPath = filePath

        binding.tvAudioDuration.text = TimeUtils.getAudioFormat(duration)

        resetView()
    }

    /**
     * Removing any pending post before posting keeps a single polling chain. For example, two
     * onReStart calls in a row still refresh once per 100 ms, not twice.
     */
    private fun startProgress() {
        switchPlayState(true)
        Utils.removeCallbacks(progressRunnable)
        Utils.runOnUiThreadDelayed(progressRunnable, 100)
    }

    private fun resetView() {
        switchPlayState(false)
        Utils.removeCallbacks(progressRunnable)
        binding.cpvAudioPlay.progress = 0
    }

    /**
     * Reposts itself every 100 ms until resetView or a pause removes it.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            binding.cpvAudioPlay.progress = AudioPlayManager.currentProgress
            Utils.runOnUiThreadDelayed(this, 100)
        }
    }

    /**
     * Any of the three loss kinds only resets this view's UI and stops polling; no call to the
     * manager is made here.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        if(focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK
                || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
                || focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            resetView()
        }
    }

    override fun onCompletion() {
        resetView()
    }

    override fun onStart() {
    }

    override fun onError() {
        resetView()
    }

    /**
     * The bar's max is the raw duration, so currentProgress must be in the same unit. The label
     * shows duration / 1000, so onPrepared(65000) passes 65 to getAudioFormat.
     */
    override fun onPrepared(duration: Int) {
        binding.cpvAudioPlay.max = duration
        binding.tvAudioDuration.text = TimeUtils.getAudioFormat(duration / 1000)
        startProgress()
    }

    override fun onReStart() {
        startProgress()
    }

    override fun onDownLoadSuccess(path: String?) {
    }

    override fun onRelease() {
        resetView()
    }
}
