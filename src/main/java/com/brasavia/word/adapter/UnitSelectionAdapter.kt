/*
 * Binds each unit's statistics to a selection card whose look turns on isSubmit. A submitted unit
 * (1) shows correct/total words, a score icon and a score-colored background; an unsubmitted one
 * (0) shows a lock and a grey background.
 */
package com.brasavia.word.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.word.R
import com.brasavia.word.helper.WordInfoHelper
import com.brasavia.word.model.BookStatisticModel

class UnitSelectionAdapter : BaseQuickAdapter<BookStatisticModel, BaseViewHolder>(R.layout.item_unit_selection) {

    override fun convert(helper: BaseViewHolder, item: BookStatisticModel) {
        // Both score lookups use the same bands: 90 and up, 74 to 89, and the rest. So a score of
        // 89 picks the yellow set and 73 picks the red one.
        val imageRate = when {
            item.score >= 90 -> {
                R.drawable.collection_good
            }
            item.score in 74..89 -> {
                R.drawable.collection_soso
            }
            else -> {
                R.drawable.collection_weak
            }
        }
        val backCardView = when {
            item.score >= 90 -> {
                R.drawable.background_green_bg
            }
            item.score in 74..89 -> {
                R.drawable.background_yellow_bg
            }
            else -> {
                R.drawable.background_red_bg
            }
        }
        // setGone shows a view when its flag is true. With isSubmit 0, doneCount 3 and
        // answerProgress 40, the card shows "40%" and icon_gray_lock; doneCount 0 hides the
        // percent and uses icon_lock. An empty lesson makes the second title repeat the unit
        // title.
        helper.setText(R.id.tv_title, WordInfoHelper.getStrTitle(item.unitName))
            .setText(R.id.tv_second_title, if (item.lesson.isNotEmpty()) WordInfoHelper.getStrSecondTitle(
                item.lesson
            ) else WordInfoHelper.getStrTitle(item.unitName))
            .setText(R.id.tv_rate, "${item.correctWord}/${item.wordCount}")
            .setText(R.id.tv_percent, "${item.answerProgress}%")
            .setGone(R.id.tv_rate, item.isSubmit == 1)
            .setGone(R.id.iv_rate, item.isSubmit == 0)
            .setImageResource(R.id.iv_type, if (item.isSubmit == 1) imageRate else R.mipmap.icon_white_smail)
            .setGone(R.id.tv_percent, item.isSubmit == 0 && item.doneCount > 0)
            .setBackgroundRes(R.id.cl_book, if (item.isSubmit == 1) backCardView else R.drawable.background_gray_bg)
            .setImageResource(R.id.iv_rate, if (item.isSubmit == 0 && item.doneCount == 0) R.drawable.icon_lock else R.mipmap.icon_gray_lock)
    }
}
