/*
 * A circular audio player view without a duration label that plays or pauses one file through the
 * shared AudioPlayManager. A tap pauses when the manager reports playing; otherwise it asks the
 * manager to play mAudioPath with this view as listener. onPrepared and onReStart start a loop on
 * this view's own Handler that copies currentProgress into the circular bar every 100 ms.
 * Completion, error, release and focus loss call reset, which callers may also invoke directly.
 */
package com.brasavia.common.audio.play

import android.content.Context
import android.graphics.Color
import android.media.AudioManager
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.brasavia.common.databinding.LayoutCircleAudioPlayViewWithOutDuraticonBinding
import com.hi.dhl.binding.viewbind.ViewGroupViewBinding
import com.drabelia.mkbase.ext.changeVisible

class CircleNoDurationAudioPlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), AudioPlayManager.OnAudioPlayListener {

    private val binding: LayoutCircleAudioPlayViewWithOutDuraticonBinding by ViewGroupViewBinding(
        LayoutCircleAudioPlayViewWithOutDuraticonBinding::class.java,
        LayoutInflater.from(getContext()),
        this
    )

    private var mAudioPath: String? = null
    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that constructs the
     * view.
     */
    private val mHandler = Handler()

    init {
        setBackgroundColor(Color.WHITE)
        setOnClickListener{ playOrPauseAudio() }
        switchPlayState(false)
    }

    /**
     * The playing check is on the shared manager. The stop icon appears only once the manager
     * calls onPrepared or onReStart.
     */
    private fun playOrPauseAudio() {
        if(AudioPlayManager.isPlaying()) {
            AudioPlayManager.pause()
            switchPlayState(false)
            mHandler.removeCallbacks(progressRunnable)
        } else {
            AudioPlayManager.playSound(mAudioPath, this)
        }
    }

    /**
     * Exactly one icon is visible: play when idle, stop while playing.
     */
    private fun switchPlayState(play: Boolean) {
        binding.imgAudioPlay.changeVisible(!play)
        binding.imgAudioStop.changeVisible(play)
    }

    /**
     * Stores the path and returns the view to idle; seconds is not read.
     */
    fun setData(seconds: Int, filePath: String?) {
        mAudioPath = filePath
        reset()
    }

    /**
     * Clears any pending post first so repeated starts keep one 100 ms polling chain.
     */
    private fun startProgress() {
        switchPlayState(true)
        mHandler.removeCallbacks(progressRunnable)
        mHandler.postDelayed(progressRunnable, 100)
    }

    /**
     * Public so a host can force the idle state, for example when reusing the view for another
     * item.
     */
    fun reset() {
        switchPlayState(false)
        mHandler.removeCallbacks(progressRunnable)
        binding.cpPlaying.progress = 0
    }

    /**
     * Reposts itself on mHandler every 100 ms until reset or a pause removes it.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            binding.cpPlaying.progress = AudioPlayManager.currentProgress
            mHandler.postDelayed(this, 100)
        }
    }

    /**
     * Each of the three loss kinds only resets the UI here; the manager is not called.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        if(focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK
                || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
                || focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            reset()
        }
    }

    override fun onCompletion() {
        reset()
    }

    override fun onStart() {
    }

    override fun onError() {
        reset()
    }

    /**
     * The bar's max takes the raw duration, so currentProgress must share its unit for the bar to
     * fill exactly at the end.
     */
    override fun onPrepared(duration: Int) {
        binding.cpPlaying.max = duration
        startProgress()
    }

    override fun onReStart() {
        startProgress()
    }

    override fun onDownLoadSuccess(path: String?) {
    }

    override fun onRelease() {
        reset()
    }
}
