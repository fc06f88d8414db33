/*
 * A true/false answer view. initData stores the AnswerViewInfo in mRespondInfo, restores the
 * choice and labels, and wires listeners that write the current choice back into info.txtAnswer.
 * getRespondResult encodes the checked option as "1" for true, "0" for false, or null for none,
 * and scores it against mRespondInfo.ans, so initData must run first. setCorrectAnswer then marks
 * both options against a given key.
 */
package com.brasavia.classroom.interaction.view.answer

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.brasavia.classroom.interaction.model.AnswerResultInfo
import com.brasavia.classroom.interaction.model.AnswerViewInfo
import com.brasavia.classroom.lib.R
import com.brasavia.classroom.lib.databinding.CommJudgeViewBinding
import com.drabelia.mkbase.ext.gone
import com.drabelia.mkbase.ext.visible

/**
 *Describe 判断作答
 */
class JudgeRespondView(context: Context) : BaseRespondView(context), View.OnClickListener {

    private val binding: CommJudgeViewBinding = CommJudgeViewBinding.inflate(LayoutInflater.from(context), this, true)

    override fun initView() {
        binding.radRight.setOnClickListener(this)
        binding.radError.setOnClickListener(this)
    }

    override fun initData(info: AnswerViewInfo) {
        mRespondInfo = info
        // A stored answer of "1" checks the true option and "0" checks the false one. Any other
        // value, null included, leaves both options unchecked.
        binding.radRight.isChecked = info.txtAnswer == "1"
        binding.radError.isChecked = info.txtAnswer == "0"
        // showtype picks the pair of labels. Unknown or null values fall through to the default
        // strings.
        when (info.showtype) {
            "if" -> {
                binding.radRight.setText(R.string.answer_judge_true_if)
                binding.radError.setText(R.string.answer_judge_false_if)
            }
            "en" -> {
                binding.radRight.setText(R.string.answer_judge_true_en)
                binding.radError.setText(R.string.answer_judge_false_en)
            }
            "icon" -> {
                binding.radRight.setText(R.string.answer_judge_true_icon)
                binding.radError.setText(R.string.answer_judge_false_icon)
            }
            else -> {
                binding.radRight.setText(R.string.answer_judge_true)
                binding.radError.setText(R.string.answer_judge_false)
            }
        }
        // These listeners are attached after the initial checked state is set, so restoring a
        // saved answer does not write back. Each later toggle stores the code recomputed from both
        // options.
        binding.radRight.setOnCheckedChangeListener { _, _ ->
            info.txtAnswer = getRespondResult().ans
        }
        binding.radError.setOnCheckedChangeListener { _, _ ->
            info.txtAnswer = getRespondResult().ans
        }
        // The sort value is shown as the question's order number.
        binding.tvOrder.text = info.sort.toString() + ""
        binding.btnRaiseHands.setBackgroundResource(if (info.raiseHands) R.mipmap.icon_stu_why else R.mipmap.icon_stu_why_normal)
        // Each tap flips the raise-hands flag, swaps the icon to match, and notifies the host.
        binding.btnRaiseHands.setOnClickListener {
            info.raiseHands = !info.raiseHands
            binding.btnRaiseHands.setBackgroundResource(if (info.raiseHands) R.mipmap.icon_stu_why else R.mipmap.icon_stu_why_normal)
            onAnswerClick()
        }
    }

    override fun getRespondResult(): AnswerResultInfo {
        val result = AnswerResultInfo()
        result.questionId = mRespondInfo.quesid
        result.sort = mRespondInfo.sort
        result.type = mRespondInfo.questype
        result.raiseHands = mRespondInfo.raiseHands
        // The true option is tested first, so it wins if both options were somehow checked.
        result.ans = when {
            binding.radRight.isChecked -> {
                "1"
            }
            binding.radError.isChecked -> {
                "0"
            }
            else -> {
                null
            }
        }

        // Scoring is all or nothing. For example, answer "0" with key "0" gives 1f. No selection
        // gives 0f even when the key is also null.
        result.scoreRate = if (result.ans != null && result.ans == mRespondInfo.ans) 1f else 0f
        return result
    }

    /**
     * Both marks are hidden first so that repeated calls leave no stale icons.
     */
    override fun setCorrectAnswer(info: AnswerViewInfo) {
        binding.imvRightResult.gone()
        binding.imvErrorResult.gone()

        // A chosen option is marked right or wrong only when a key exists. An unchosen option
        // shows a right mark only if it is the key. For example, choosing true when the key is "0"
        // marks true wrong and false right.
        if (binding.radRight.isChecked) {
            if (!TextUtils.isEmpty(info.ans)) {
                binding.imvRightResult.visible()
            }
            if ("1" == info.ans) {
                binding.imvRightResult.setImageResource(R.mipmap.answer_right)
            } else {
                binding.imvRightResult.setImageResource(R.mipmap.answer_wrong)
            }
        } else {
            if ("1" == info.ans) {
                binding.imvRightResult.visible()
                binding.imvRightResult.setImageResource(R.mipmap.answer_right)
            }
        }

        if (binding.radError.isChecked) {
            if (!TextUtils.isEmpty(info.ans)) {
                binding.imvErrorResult.visible()
            }
            if ("0" == info.ans) {
                binding.imvErrorResult.setImageResource(R.mipmap.answer_right)
            } else {
                binding.imvErrorResult.setImageResource(R.mipmap.answer_wrong)
            }
        } else {
            if ("0" == info.ans) {
                binding.imvErrorResult.visible()
                binding.imvErrorResult.setImageResource(R.mipmap.answer_right)
            }
        }
    }

    /**
     * Both states are set explicitly so that exactly one option stays checked, then the host is
     * notified.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.rad_right -> {
                binding.radRight.isChecked = true
                binding.radError.isChecked = false
            }
            R.id.rad_error -> {
                binding.radRight.isChecked = false
                binding.radError.isChecked = true
            }
        }
        onAnswerClick()
    }
}
