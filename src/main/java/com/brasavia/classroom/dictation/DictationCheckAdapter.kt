/*
 * Shows each dictated word with its correct or wrong result and a play button, and animates that
 * button while the word's voice plays. The row being played is marked only by the isPlaying flag
 * on its model in data. play() sets that flag and starts AudioPlayManager with this adapter as
 * listener. onStart then starts a Handler loop that swaps the visible row's icon every 300 ms.
 * Completion, error, audio focus loss and release all go through stopAudioAnimator, which ends the
 * loop, clears the flag and puts back the resting icon.
 */
package com.brasavia.classroom.dictation

import android.media.AudioManager
import android.os.Handler
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.classroom.dictation.model.ImageInfoModel
import com.brasavia.classroom.lib.R
import com.brasavia.common.audio.play.AudioPlayManager
import com.brasavia.common.audio.play.AudioPlayManager.OnAudioPlayListener
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.utils.ToastUtil
import kotlinx.coroutines.Job

class DictationCheckAdapter(data: MutableList<ImageInfoModel.info>) : BaseQuickAdapter<ImageInfoModel.info, BaseViewHolder>(R.layout.item_dictation_check, data), OnAudioPlayListener {
    companion object {
        private const val MSG: Int = 0x01
    }

    /**
     * Frame counter for the icon cycle: index++ % 3 picks the frame, so index 4 shows play_2. It
     * is never reset, so a new playback may begin mid-cycle.
     */
    private var index: Int = 0

    // Cycles the play icon frames of the currently playing item every 300 ms
    private val mHandler: Handler = Handler(Handler.Callback {
        // Reschedules before looking anything up, so the loop keeps ticking even while no row is
        // flagged or the row is off screen, until a removeMessages call stops it.
        sendCycle()
        val model = findPlayModel() ?: return@Callback true
        val imageView = findImageTextView(model) ?: return@Callback true
        when (index++ % 3) {
            0 -> imageView.setImageResource(R.mipmap.play_1)
            1 -> imageView.setImageResource(R.mipmap.play_2)
            2 -> imageView.setImageResource(R.mipmap.play_3)
        }
        true
    })

    private fun sendCycle() {
        mHandler.sendEmptyMessageDelayed(MSG, 300)
    }

    /**
     * Any isCorrect value other than 1 shows the wrong-result text and colour.
     */
    override fun convert(helper: BaseViewHolder, item: ImageInfoModel.info) {
        helper.setText(R.id.tv_words, item.word)
                .setText(R.id.tv_result, if (item.isCorrect == 1) "正确" else "错误")
                .setTextColor(R.id.tv_result, colorOf(if (item.isCorrect == 1) "#07C29D" else "#F56C6C"))
                .addOnClickListener(R.id.iv_radio)
        // Every bind resets the icon to the resting frame, so a recycled holder never keeps an
        // animation frame; the moving frames are set only on the visible holder by the handler.
        helper.getView<ImageView>(R.id.iv_radio).setImageResource(R.mipmap.play_3)
    }

    private val runningJob: Job? = null

    /**
     * Returns the first flagged model, so if several were flagged only that one is animated or
     * cleared.
     */
    private fun findPlayModel(): ImageInfoModel.info? {
        for (model in data) {
            if (model.isPlaying) {
                return model
            }
        }
        return null
    }

    private fun findImageTextView(model: ImageInfoModel.info): ImageView? {
        val indexOf = data.indexOf(model)
        // Gives null when the row is not laid out or off screen, and the frame update is then
        // skipped for that tick.
        val holder = (recyclerView.findViewHolderForAdapterPosition(indexOf) as BaseViewHolder?) ?: return null
        return holder.getView(R.id.iv_radio)
    }

    fun play(model: ImageInfoModel.info) {
        // The flag must be set before playback starts, or the onStart loop would find no model to
        // animate.
        model.isPlaying = true
        AudioPlayManager.playSound(model.voice, this)
    }

    fun stopAudioAnimator() {
        mHandler.removeMessages(MSG)
        val model = findPlayModel() ?: return
        model.isPlaying = false
        findImageTextView(model)?.setImageResource(R.mipmap.play_3)
    }

    override fun onStart() {
        // Clearing pending messages first keeps two loops from running at once and doubling the
        // frame rate.
        mHandler.removeMessages(MSG)
        mHandler.sendEmptyMessage(MSG)
    }

    override fun onReStart() {
    }

    override fun onAudioFocusChange(focusChange: Int) {
        // All three kinds of focus loss stop the animation and release the player.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            stopAudioAnimator()
            AudioPlayManager.release()
        }
    }

    override fun onCompletion() {
        stopAudioAnimator()
        AudioPlayManager.release()
    }

    override fun onError() {
        ToastUtil.showToast("播放失败")
        stopAudioAnimator()
        AudioPlayManager.release()
    }

    override fun onRelease() {
        // Only resets the animation and does not call release again.
        stopAudioAnimator()
    }

    override fun onPrepared(duration: Int) {

    }

    override fun onDownLoadSuccess(path: String?) {
    }

}
