/*
 * Shows one lettered option per answer choice in a four-column grid, restores the earlier
 * selection from txtAnswer and toggles options on tap. Each tap writes the comma-joined letters
 * back into the shared AnswerViewInfo and notifies the listener. getRespondResult rebuilds the
 * answer from adapter state, and setCorrectAnswer flags options for display. initData must run
 * before getRespondResult, because it assigns the lateinit mRespondInfo.
 */
package com.brasavia.classroom.interaction.view.answer

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.brasavia.classroom.common.clsconnect.bean.QuestionTypeBean
import com.brasavia.classroom.interaction.adapter.CheckBoxGroupAdapter
import com.brasavia.classroom.interaction.adapter.CheckBoxGroupAdapter.CheckBoxModel
import com.brasavia.classroom.interaction.model.AnswerResultInfo
import com.brasavia.classroom.interaction.model.AnswerViewInfo
import com.brasavia.classroom.lib.R
import com.brasavia.classroom.lib.databinding.CommChoiceViewBinding

class ChoiceRespondView(context: Context) : BaseRespondView(context) {
    private val binding: CommChoiceViewBinding

    private val mCheckBoxGroupAdapter = CheckBoxGroupAdapter()

    init {
        binding = CommChoiceViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initView() {
        binding.rlBoxGroup.adapter = mCheckBoxGroupAdapter
        binding.rlBoxGroup.layoutManager = GridLayoutManager(context, 4)
    }

    override fun initData(info: AnswerViewInfo) {
        mRespondInfo = info
        val models: MutableList<CheckBoxModel> = ArrayList()
        for (i in 0 until info.optcount) {
            val checkBoxModel = CheckBoxModel()
            // Index maps to a letter from 'A', so with optcount 4 the letters are A, B, C and D.
            checkBoxModel.letter = (i + 'A'.code).toChar().toString()
            // Substring test against the stored answer, so "A,C" pre-checks A and C.
            checkBoxModel.isChecked =
                info.txtAnswer != null && info.txtAnswer.contains(
                    checkBoxModel.letter
                )
            models.add(checkBoxModel)
        }
        mCheckBoxGroupAdapter.replaceData(models)
        mCheckBoxGroupAdapter.setOnItemClickListener { _, _, position ->
            val checkBoxModel: CheckBoxModel = mCheckBoxGroupAdapter.getItem(position) ?: return@setOnItemClickListener
            // In single choice, the tapped option toggles and every other option is cleared.
            // Tapping the checked option again leaves nothing selected.
            if (isSingleChoice(info)) {
                for ((index, m) in mCheckBoxGroupAdapter.data.withIndex()) {
                    if (index == position) {
                        checkBoxModel.isChecked = !checkBoxModel.isChecked
                    } else {
                        m.isChecked = false
                    }
                }
                // Several rows can change at once here, so the whole list is refreshed rather than
                // one item.
                mCheckBoxGroupAdapter.notifyDataSetChanged()
            } else {
                checkBoxModel.isChecked = !checkBoxModel.isChecked
                mCheckBoxGroupAdapter.notifyItemChanged(position)
            }
            // Keeps txtAnswer in step with the selection, so a later initData with the same info
            // restores it.
            info.txtAnswer = getRespondResult().ans
            onAnswerClick()
        }
        binding.tvOrder.text = info.sort.toString()
        binding.btnRaiseHands.setBackgroundResource(
            if (info.raiseHands) R.mipmap.icon_stu_why else R.mipmap.icon_stu_why_normal
        )
        // Toggles the flag on the same info object that mRespondInfo points to, so
        // getRespondResult reports the new value.
        binding.btnRaiseHands.setOnClickListener {
            info.raiseHands = !info.raiseHands
            binding.btnRaiseHands.setBackgroundResource(
                if (info.raiseHands) R.mipmap.icon_stu_why else R.mipmap.icon_stu_why_normal
            )
            onAnswerClick()
        }
    }

    override fun getRespondResult(): AnswerResultInfo {
        val resultInfo = AnswerResultInfo()
        resultInfo.questionId = mRespondInfo.quesid
        resultInfo.sort = mRespondInfo.sort
        resultInfo.type = QuestionTypeBean.choice
        resultInfo.raiseHands = mRespondInfo.raiseHands
        // Letters follow adapter order and not tap order: tapping C then A yields "A,C".
        val models = mCheckBoxGroupAdapter.data.filter { it.isChecked }
        resultInfo.ans = models.joinToString(",") { it.letter }
        // Exact string comparison with no partial credit: "A,C" against "A,C" gives 1.0, while "A"
        // against "A,C" gives 0.0.
        resultInfo.scoreRate =
            if (resultInfo.ans == mRespondInfo.ans) 1.0f else 0.0f
        return resultInfo
    }

    override fun setCorrectAnswer(info: AnswerViewInfo) {
        val ans = info.ans
        // With an empty correct answer nothing is marked.
        if (ans.isNotEmpty()) {
            for (checkBoxModel in mCheckBoxGroupAdapter.data) {
                // An option is shown if it was chosen or is correct, and result is true only for
                // correct ones. For correct "B" with A chosen, A shows as wrong, B shows as right,
                // and the others stay hidden.
                checkBoxModel.bShowResult = checkBoxModel.isChecked
                if (ans.contains(checkBoxModel.letter)) {
                    checkBoxModel.bShowResult = true
                }
                checkBoxModel.result = ans.contains(checkBoxModel.letter)
            }
            mCheckBoxGroupAdapter.notifyDataSetChanged()
        }
    }

    private fun isSingleChoice(info: AnswerViewInfo): Boolean {
        // When not forced by single_choice, the mode is inferred from the key: "B" means single,
        // while "A,C" or an empty key means multiple.
        if (info.single_choice == 1) {
            return true
        }
        val ans = info.ans
        return ans.isNotEmpty() && !ans.contains(",")
    }

    private fun hasChosen(): Boolean {
        return mCheckBoxGroupAdapter.data.any { it.isChecked }
    }
}
