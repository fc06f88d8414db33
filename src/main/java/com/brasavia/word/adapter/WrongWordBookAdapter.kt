/*
 * Shows wrong-word rows in one of two layouts: a compact selectable one for edit or learning mode,
 * or a full one with meanings, phonetic, play icon and swipe-to-delete reported through
 * OnItemDeleteListener. play starts audio with this adapter as the listener, and onStart begins a
 * Handler loop that steps the playing row's icon through three frames every 300 ms. Completion,
 * error and release stop the loop and reset the icon. The constructor type shows error-count
 * badges only for 1 and turns swiping off for 3.
 */
package com.brasavia.word.adapter

import android.os.Handler
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.common.audio.play.AudioPlayManager
import com.brasavia.word.R
import com.brasavia.word.model.WrongWordBookModel
import com.brasavia.word.swipelayout.SwipeLayout
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.utils.SpanUtils
import com.drabelia.mkbase.utils.ToastUtil

//错词本
class WrongWordBookAdapter(private val type: Int) :
    BaseQuickAdapter<WrongWordBookModel, BaseViewHolder>(R.layout.item_wrong_word_book),
    AudioPlayManager.OnAudioPlayListener {
    var isEditMode = false
        private set
    var isLearning = false
        private set

    /**
     * Both flags are set together and every row is rebound, since each bind reads them to choose
     * the compact or the full layout.
     */
    fun modifyEditMode(editMode: Boolean, isLearn: Boolean) {
        isEditMode = editMode
        isLearning = isLearn
        notifyDataSetChanged()
    }

    private fun sendCycle() {
        mHandler.sendEmptyMessageDelayed(MSG, 300)
    }

    override fun convert(helper: BaseViewHolder, item: WrongWordBookModel) {
        // If either flag is true, only cl_word shows; meanings, the play icon and the full content
        // are hidden, and swiping is turned off further down.
        val isJustShowWord = isLearning || isEditMode
        helper.setImageResource(R.id.iv_select, if (item.isSelect) R.drawable.choose_ed else R.drawable.choose)
            .setText(R.id.tv_word, item.word)
            .setGone(R.id.iv_count, type == 1)
            .setGone(R.id.tv_count_sort, type == 1)
            .setImageResource(
                R.id.iv_count,
                when {
                    // errorCount is a string compared exactly: "1" is green, "2" is yellow, and
                    // anything else, such as "3", "10" or an empty string, is red.
                    item.errorCount == "1" -> {
                        R.drawable.green
                    }
                    item.errorCount == "2" -> {
                        R.drawable.yellow
                    }
                    else -> {
                        R.drawable.red
                    }
                }
            )
            .setText(R.id.tv_count_sort, item.errorCount)
            .setGone(R.id.cl_word, isJustShowWord)
            .setGone(R.id.tv_word_more, !isJustShowWord)
            .setGone(R.id.tv_mean, !isJustShowWord && item.isExpand)
            .setGone(R.id.iv_radio, !isJustShowWord && item.isExpand)
            .setGone(R.id.cl_content, !isJustShowWord)
            .addOnClickListener(R.id.cl_word)
            .addOnClickListener(R.id.iv_radio)
            .addOnClickListener(R.id.cl_content)

        val tvMean = helper.getView<TextView>(R.id.tv_mean)
        // Meanings separated by semicolons go on separate lines, so "n. bank;v. rely" becomes two
        // lines; text without a semicolon is shown as it is.
        val meanList = if (item.translation.indexOf(";") != -1) {
            item.translation.split(";")
        } else {
            arrayListOf()
        }
        // A word containing a space, such as "look up", gets no phonetic in the expanded header.
        val wordPhone = if (item.word.indexOf(" ")!=-1) "" else item.enPhoneticSymbol
        if (meanList.isNotEmpty()) {
            val tempMeans = TextUtils.join("\n", meanList)
            SpanUtils.with(tvMean).append(tempMeans).create()
        } else {
            SpanUtils.with(tvMean).append(item.translation).create()
        }
        val tvWordMore = helper.getView<TextView>(R.id.tv_word_more)
        if (item.isExpand) {
            SpanUtils
                .with(tvWordMore)
                .append(item.word).setFontSize(dpOf(R.dimen.sp_18)).setForegroundColor(colorOf(R.color.text_black_3))
                .append("  $wordPhone").setFontSize(dpOf(R.dimen.sp_13)).setForegroundColor(colorOf(R.color.text_black_9))
                .create()
        } else {
            SpanUtils
                .with(tvWordMore)
                .append(item.word)
                .setFontSize(dpOf(R.dimen.sp_18))
                .setForegroundColor(colorOf(R.color.text_black_3))
                .create()
        }
        val swipeLayout: SwipeLayout = helper.getView(R.id.swipeLayout)
        val delete: TextView = helper.getView(R.id.delete)
        // The delete button closes the swipe first, then reports the word id and the holder's
        // position as read at click time rather than at bind time.
        delete.setOnClickListener {
            swipeLayout.quickClose()
            listener?.onItemDelete(item.wordId, helper.adapterPosition)
        }
        // Type 3 never swipes; other types swipe only in the full layout.
        if (type == 3) {
            swipeLayout.setSwipeEnable(false)
        } else {
            swipeLayout.setSwipeEnable(!isJustShowWord)
        }

    }

    interface OnItemDeleteListener {
        fun onItemDelete(wordId: String, pos: Int)
    }

    var listener: OnItemDeleteListener? = null

    fun setOnItemDeleteListener(listener: OnItemDeleteListener?) {
        this.listener = listener
    }

    /**
     * Each handled message schedules the next one first, so the loop keeps ticking even while no
     * row is playing or the row is off screen, until removeMessages stops it.
     */
    private val mHandler =
        Handler(Handler.Callback {
            sendCycle()
            val model = findPlayModel() ?: return@Callback true
            val view = findImageTextView(model) ?: return@Callback true

            // index keeps counting across plays: index 4 shows big_bof_2 and the next tick shows
            // big_bof_3.
            when (index++ % 3) {
                0 -> view.setImageResource(R.drawable.big_bof_1)
                1 -> view.setImageResource(R.drawable.big_bof_2)
                2 -> view.setImageResource(R.drawable.big_bof_3)
            }
            true
        })

    private fun findPlayModel(): WrongWordBookModel? {
        for (model in data) {
            if (model.isPlaying) return model
        }
        return null
    }

    private var index = 0

    /**
     * Returns null when the model's row has no laid-out view holder, for example while it is
     * scrolled off screen, so that tick draws nothing.
     */
    private fun findImageTextView(model: WrongWordBookModel): ImageView? {
        val indexOf = data.indexOf(model)
        val mViewHolder = recyclerView.findViewHolderForAdapterPosition(indexOf) as BaseViewHolder?
            ?: return null
        return mViewHolder.getView(R.id.iv_radio)
    }

    /**
     * The American audio URL is used when it is not empty; otherwise wordAudioUrl is played.
     */
    fun play(model: WrongWordBookModel) {
        model.isPlaying = true
        if (model.amWordAudioUrl.isNotEmpty()) {
            AudioPlayManager.playSound(
                model.amWordAudioUrl,
                this
            )
        } else
            AudioPlayManager.playSound(
                model.wordAudioUrl,
                this
            )
    }

    /**
     * Only the first model marked as playing is cleared, and big_bof_3 is left as the resting
     * frame.
     */
    fun stopAudioAnimator() {
        mHandler.removeMessages(MSG)
        val model = findPlayModel() ?: return
        model.isPlaying = false
        val view = findImageTextView(model) ?: return
        view.setImageResource(R.drawable.big_bof_3)
    }

    /**
     * Pending ticks are cleared before the immediate one, so a restart does not stack a second
     * chain of ticks.
     */
    override fun onStart() {
        mHandler.removeMessages(MSG)
        mHandler.sendEmptyMessage(MSG)
    }

    /**
     * Completion and error also release the player, while onRelease only stops the animation.
     */
    override fun onCompletion() {
        stopAudioAnimator()
        AudioPlayManager.release()
    }

    override fun onError() {
        ToastUtil.showToast("播放失败")
        stopAudioAnimator()
        AudioPlayManager.release()
    }

    override fun onDownLoadSuccess(path: String?) {
    }

    override fun onPrepared(duration: Int) {
    }

    override fun onReStart() {
    }

    override fun onRelease() {
        stopAudioAnimator()
    }

    override fun onAudioFocusChange(focusChange: Int) {
    }

    companion object {
        private const val MSG = 1
    }
}
