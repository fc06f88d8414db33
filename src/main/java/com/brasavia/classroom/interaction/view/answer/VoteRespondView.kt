/*
 * Shows one vote option, with its group number and URL-decoded text, as a selectable button. Its
 * selected flag is the vote state, and it is kept in mRespondInfo.txtAnswer as "1" or "0". A tap
 * does not toggle anything here; it calls onVoteClick, which can use checkIsSelected and
 * switchSelected, so a caller can coordinate several options.
 */
package com.brasavia.classroom.interaction.view.answer

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.brasavia.classroom.common.clsconnect.bean.QuestionTypeBean
import com.brasavia.classroom.interaction.model.AnswerResultInfo
import com.brasavia.classroom.interaction.model.AnswerViewInfo
import com.brasavia.classroom.lib.databinding.CommVoteViewBinding
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.Locale

class VoteRespondView(
    context: Context,
    private val onVoteClick: VoteRespondView.() -> Unit
) : BaseRespondView(context), View.OnClickListener {

    private val binding = CommVoteViewBinding.inflate(LayoutInflater.from(context), this, true)

    override fun initView() {
        binding.tvVote.setOnClickListener(this)
    }

    override fun initData(info: AnswerViewInfo) {
        mRespondInfo = info
        binding.tvOrder.text = String.format(Locale.CHINA, "%d", info.quesgroup)
        try {
            // ans holds URL-encoded option text; if decoding fails, the label keeps its previous
            // text.
            binding.tvVote.text = URLDecoder.decode(info.ans, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        // Only the exact txtAnswer "1" restores the selected state.
        binding.tvVote.isSelected = TextUtils.equals(mRespondInfo.txtAnswer, "1")
    }

    override fun onClick(v: View) {
        onVoteClick(this)
    }

    override fun setCorrectAnswer(info: AnswerViewInfo) {

    }

    override fun getRespondResult(): AnswerResultInfo {
        val infoTemp = AnswerResultInfo()
        infoTemp.questionId = mRespondInfo.quesid
        infoTemp.sort = mRespondInfo.sort
        infoTemp.type = QuestionTypeBean.vote
        infoTemp.ans = if (binding.tvVote.isSelected) "1" else "0"
        // The option text is sent only for a selected vote, otherwise an empty string.
        infoTemp.content = if (binding.tvVote.isSelected) binding.tvVote.text.toString() else ""
        return infoTemp
    }

    fun switchSelected(select: Boolean) {
        binding.tvVote.isSelected = select
        // Keeps txtAnswer in step so a rebuilt view restores the choice, then reports the change
        // through onAnswerClick.
        mRespondInfo.txtAnswer = if (binding.tvVote.isSelected) "1" else "0"
        onAnswerClick()
    }

    fun checkIsSelected(): Boolean {
        return binding.tvVote.isSelected
    }
}
