/*
 * Binds one word of a report: the word, its translation, and four result icons filled from that
 * word's answerList by question type. The spelling slot also shows what the student typed when it
 * was wrong.
 */
package com.brasavia.word.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.word.R
import com.brasavia.word.model.ReportInfoModel

class WordReportAdapter : BaseQuickAdapter<ReportInfoModel.DateBean, BaseViewHolder>(R.layout.item_word_report) {

    var originType: Int = 0
    /**
     * Every slot is reset before the loop because view holders are reused. Without the reset, a
     * word with fewer answers would keep icons and spelling text from the item bound there
     * earlier.
     */
    override fun convert(helper: BaseViewHolder, item: ReportInfoModel.DateBean) {
        helper.setText(R.id.tv_name, item.word).setText(R.id.tv_translate, item.translation)
        // Each answer fills the slot for its questionType: 1, 2 and 3 have their own icons, and
        // any other type goes to the spelling slot. A slot with no entry in answerList shows
        // icon_noone. If two answers share a type, the later one wins.
        helper.setImageResource(R.id.iv_english_select, R.drawable.icon_noone)
            .setImageResource(R.id.iv_chinese_select, R.drawable.icon_noone)
            .setImageResource(R.id.iv_voice_select, R.drawable.icon_noone)
            .setImageResource(R.id.iv_spell_complete, R.drawable.icon_noone)
            .setGone(R.id.tv_error_spell, false)
            .setText(R.id.tv_error_spell, "")
        item.answerList.forEach {
            when (it.questionType) {
                1 -> {
                    // isCorrect maps the same way in all four slots: 1 gives icon_right, 0 gives
                    // icon_mistake, and any other value gives icon_noone.
                    helper.setImageResource(
                        R.id.iv_english_select,
                        if (it.isCorrect == 1) R.drawable.icon_right else if (it.isCorrect == 0) R.drawable.icon_mistake else R.drawable.icon_noone
                    )
                }
                2 -> {
                    helper.setImageResource(
                        R.id.iv_chinese_select,
                        if (it.isCorrect == 1) R.drawable.icon_right else if (it.isCorrect == 0) R.drawable.icon_mistake else R.drawable.icon_noone
                    )
                }
                3 -> {
                    helper.setImageResource(
                        R.id.iv_voice_select,
                        if (it.isCorrect == 1) R.drawable.icon_right else if (it.isCorrect == 0) R.drawable.icon_mistake else R.drawable.icon_noone
                    )
                }
                else -> {
                    // The student's answer text is always written but is shown only when isCorrect
                    // is 0. For isCorrect 1, or an unknown value such as 2, it stays hidden.
                    helper.setImageResource(
                        R.id.iv_spell_complete,
                        if (it.isCorrect == 1) R.drawable.icon_right else if (it.isCorrect == 0) R.drawable.icon_mistake else R.drawable.icon_noone)
                        .setGone(R.id.tv_error_spell, it.isCorrect == 0)
                        .setText(R.id.tv_error_spell, it.studentAnswer)
                }
            }
        }
    }
}
