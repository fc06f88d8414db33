/*
 * Shows a dictation report list (word, meaning, correct or wrong icon and a play button per row)
 * and plays one row's audio at a time while animating that row's button. play() flags a model and
 * hands its voice to AudioPlayManager with the adapter as listener. onStart then starts a 300 ms
 * Handler loop that cycles three icon frames on the flagged row. Completion, error and audio focus
 * loss call stopAudioAnimator, which stops the loop, clears the flag and restores the still frame,
 * and then release the player.
 */
package com.brasavia.classroom.dictation

import android.media.AudioManager
import android.os.Handler
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.classroom.dictation.model.ReportInfoModel
import com.brasavia.classroom.lib.R
import com.brasavia.common.audio.play.AudioPlayManager
import com.drabelia.mkbase.utils.ToastUtil
import kotlinx.coroutines.Job

class DictationReportAdapter(data: List<ReportInfoModel>) :
    BaseQuickAdapter<ReportInfoModel, BaseViewHolder>(R.layout.item_dictation_report, data), AudioPlayManager.OnAudioPlayListener {

    companion object {
        /**
         * The one message kind the animation loop posts and removes.
         */
        private const val MSG = 1
    }

    /**
     * Frame counter that grows on every tick and picks the frame via index % 3, so frames run 1,
     * 2, 3, 1 and so on.
     */
    private var index = 0
    private var runningJob: Job? = null
    private var mHandler: Handler? = null

    private fun sendCycle() {
        // Re-posts the tick, so the loop keeps going until removeMessages(MSG) is called.
        mHandler!!.sendEmptyMessageDelayed(MSG, 300)
    }

    init {
        mHandler = Handler(Handler.Callback {
            // Reschedules before the lookups, so the loop continues even while no row is flagged
            // or the flagged row is off screen.
            sendCycle()
            val model = findPlayModel() ?: return@Callback true
            val tView = findImageTextView(model) ?: return@Callback true
            when (index++ % 3) {
                0 -> {
                    tView.setImageResource(R.mipmap.play_1)
                }
                1 -> {
                    tView.setImageResource(R.mipmap.play_2)
                }
                2 -> {
                    tView.setImageResource(R.mipmap.play_3)
                }
            }
            true
        })
    }

    override fun convert(helper: BaseViewHolder, item: ReportInfoModel) {
        helper.setText(R.id.tv_words, item.word)
            .setText(R.id.tv_word_meaning, item.wordMeaning)
            .setImageResource(
                R.id.iv_correct_image,
                if (item.isCorrect == 1) R.mipmap.icon_right else R.mipmap.icon_error
            )
            .setGone(R.id.view_line, data[data.size - 1].word != item.word)
            .addOnClickListener(R.id.iv_radio)
            .addOnClickListener(R.id.cl_next)
        // Every bind resets the button to its still frame, so a recycled row never keeps an old
        // frame; the playing row gets its frame back on the next tick.
        helper.getView<ImageView>(R.id.iv_radio).setImageResource(R.mipmap.play_3)
    }


    /**
     * Returns the first model flagged isPlaying, or null; callers rely on at most one model being
     * flagged.
     */
    private fun findPlayModel(): ReportInfoModel? {
        var playModel: ReportInfoModel? = null
        for (model in data) {
            if (model.isPlaying) {
                playModel = model
                break
            }
        }
        return playModel
    }

    private fun findImageTextView(model: ReportInfoModel): ImageView? {
        var tView: ImageView? = null
        val index = data.indexOf(model)
        // Null when that row is not laid out, for example when it is scrolled off screen, so the
        // icon update is skipped.
        val item = recyclerView.findViewHolderForAdapterPosition(index)
        if (item != null) {
            val helper = item as BaseViewHolder
            tView = helper.getView<ImageView>(R.id.iv_radio)
        }
        return tView
    }

    fun play(model: ReportInfoModel) {
        model.isPlaying = true
        AudioPlayManager.playSound(model.voice, this)
    }

    fun stopAudioAnimator() {
        mHandler!!.removeMessages(MSG)
        // Clears the flag before looking up the view, so the model is reset even when its row is
        // not visible.
        val model = findPlayModel() ?: return
        model.isPlaying = false
        val tView = findImageTextView(model) ?: return
        tView.setImageResource(R.mipmap.play_3)
    }

    override fun onReStart() {
    }

    override fun onStart() {
        mHandler!!.removeMessages(MSG)
        // Removes any pending tick first, so repeated starts leave a single tick queued.
        mHandler!!.sendEmptyMessage(MSG)
    }

    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK, AudioManager.AUDIOFOCUS_LOSS -> {
                stopAudioAnimator()
                AudioPlayManager.release()
            }
        }
    }

    override fun onCompletion() {
        stopAudioAnimator()
        AudioPlayManager.release()
    }

    override fun onPrepared(duration: Int) {
    }

    override fun onError() {
        ToastUtil.showToast("播放失败")
        stopAudioAnimator()
        AudioPlayManager.release()
    }

    override fun onRelease() {
        stopAudioAnimator()
    }

    override fun onDownLoadSuccess(filePath: String?) {
    }
}
