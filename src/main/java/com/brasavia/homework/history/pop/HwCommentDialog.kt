/*
 * Shows a teacher's comment on homework in a centered popup, either as text or as a playable voice
 * clip. When isHide is true, only the comment passed in is shown. Otherwise a horizontal strip of
 * the questions in list is shown, and tapping one highlights it and swaps in that question's
 * comment. getComment is the single path that parses a comment JSON string and switches between
 * the text and audio views. Dismissing by any route also calls AudioPlayManager.release.
 */
package com.brasavia.homework.history.pop

import android.content.Context
import android.util.Base64
import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.brasavia.common.audio.play.AudioPlayManager
import com.brasavia.homework.R
import com.brasavia.homework.databinding.DialogHwCommentBinding
import com.brasavia.homework.dohomework.model.HomeWorkSmallQuesBean
import com.brasavia.homework.history.HomeWorkBigSmallAdapter
import com.brasavia.homework.homeworkreport.bean.HomeWorkCommentBean
import com.drabelia.mkbase.utils.GsonUtil

import java.net.URLDecoder

import razerdp.basepopup.BasePopupWindow

class HwCommentDialog(
    context: Context,
    private val comment: String = "",
    private val list: List<HomeWorkSmallQuesBean> = ArrayList(),
    private val isHide: Boolean = true,
    private val pos: Int = -1
) : BasePopupWindow(context), View.OnClickListener {
    /**
     * Binds to contentView, the view that onCreateContentView builds from dialog_hw_comment; it is
     * declared before init so the binding exists when init wires the views.
     */
    private val binding = DialogHwCommentBinding.bind(contentView)

    init {
        popupGravity = Gravity.CENTER
        binding.ivCancle.setOnClickListener(this)
        binding.clContent.setOnClickListener(this)
        if (isHide) {
            binding.clChange.visibility = View.GONE
            getComment(comment)
        } else {
            binding.clChange.visibility = View.VISIBLE
            val adapter = HomeWorkBigSmallAdapter(list)
            adapter.setOnItemClickListener { _, _, position ->
                val bean = adapter.getItem(position) ?: return@setOnItemClickListener
                // The highlight moves before the comment is swapped, so the strip and the shown
                // comment stay in step.
                adapter.modifyPos(position)
                getComment(bean.comment)
            }
            // A pos of -1 keeps the adapter's own starting selection; any other value preselects
            // that question.
            if (pos != -1) {
                adapter.modifyPos(pos)
            }
            binding.bigRecyclerView.layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            binding.bigRecyclerView.adapter = adapter
            // Shows the comment of whichever item currentPos points at, so a given pos opens on
            // that question's comment.
            getComment(adapter.data[adapter.currentPos].comment)
        }
    }

    override fun onCreateContentView(): View = createPopupById(R.layout.dialog_hw_comment)

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cl_content -> {
                dismiss()
            }
            R.id.iv_cancle -> {
                dismiss()
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        AudioPlayManager.release()
    }

    fun showDialog() {
        super.showPopupWindow()
    }


    fun getComment(comment: String) {
        if (comment.isNotEmpty()) {
            // JSON that cannot be parsed, or a null result, falls back to a default
            // HomeWorkCommentBean rather than failing.
            val bean = GsonUtil.json2Bean(comment, HomeWorkCommentBean::class.java) ?: HomeWorkCommentBean()
            if (bean.isWord()) {
                binding.mAudioPlayView.visibility = View.GONE
                binding.svWord.visibility = View.VISIBLE
                // Words are stored as Base64 of URL-encoded text; fall back to the raw value
                var emptyWords = try {
                    // Decoding runs Base64, then UTF-8, then URL decoding: for example YSUyMGI=
                    // becomes a%20b and then a b. Invalid Base64 or a bad percent escape throws,
                    // and the catch then shows bean.words as it came.
                    URLDecoder.decode(
                        String(
                            Base64.decode(
                                bean.words, Base64.DEFAULT
                            ), Charsets.UTF_8
                        ), "UTF-8"
                    )
                } catch (e: Exception) {
                    bean.words
                }
                binding.tvCommentWord.text = emptyWords
            } else if (bean.isVoice()) {
                binding.mAudioPlayView.visibility = View.VISIBLE
                binding.svWord.visibility = View.GONE
                binding.mAudioPlayView.initData(
                    bean.voice.realPath(),
                    bean.voice.duration * 1000
                )
            }
        } else {
            // An empty comment string shows the text area with a fixed placeholder message and
            // hides the audio view.
            binding.mAudioPlayView.visibility = View.GONE
            binding.svWord.visibility = View.VISIBLE
            binding.tvCommentWord.text = "老师还没有给你点评哦~"
        }
    }
}
