/*
 * Binds a competition homework row: its title, send and end times, and an option button whose
 * label and fill depend on isSubmit and status.
 */
package com.brasavia.word.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.brasavia.word.R
import com.brasavia.word.model.WordHomeWork
import com.drabelia.mkbase.ext.colorOf

class WordCompetitionAdapter : BaseQuickAdapter<WordHomeWork, BaseViewHolder>(R.layout.item_word_competition) {

    override fun convert(helper: BaseViewHolder, item: WordHomeWork) {
        helper.setText(R.id.tv_title, item.title)
            .setText(R.id.start_time_txt, item.sendTime)
            .setText(R.id.stop_time_txt, item.endTime)
        val textView: SuperTextView = helper.getView(R.id.tv_option)
        // Submitted rows are grey for status 0 and main-colored for any other status. Unsubmitted
        // rows are grey for status -1 and 1, and teal for any other value, including 0. Every
        // branch sets both text and fill, so a reused row never keeps the previous item's button.
        if (item.isSubmit == 1) {
            if (item.status == 0) {
                textView.text = "未公布"
                textView.setSolid(colorOf("#BBBBBB"))
            } else {
                textView.text = "查看报告"
                textView.setSolid(colorOf(R.color.myMainColor))
            }
        } else {
            when {
                item.status == -1 -> {
                    textView.text = "未开始"
                    textView.setSolid(colorOf("#BBBBBB"))
                }
                item.status == 1 -> {
                    textView.text = "已截止"
                    textView.setSolid(colorOf("#BBBBBB"))
                }
                else -> {
                    textView.text = "开始竞赛"
                    textView.setSolid(colorOf("#27ceb7"))
                }
            }
        }
    }
}
