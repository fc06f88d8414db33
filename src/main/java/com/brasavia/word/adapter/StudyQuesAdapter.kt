/*
 * Binds study question rows. The constructor type chooses the title view: types 1 and 3 use
 * tv_ques_first and tv_ques_second, type 2 uses tv_ques_word, and the default type 0 hides both.
 * Once an item is selected, its background and icon show whether it was right or wrong. Each bind
 * also logs the item as JSON.
 */
package com.brasavia.word.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.word.R
import com.brasavia.word.model.StudyListModel
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.utils.LogUtils

class StudyQuesAdapter(data: MutableList<StudyListModel>,private val type:Int=0) :
    BaseQuickAdapter<StudyListModel, BaseViewHolder>(R.layout.item_study_ques, data) {

    override fun convert(helper: BaseViewHolder, item: StudyListModel) {
        val isDubbleLine = item.title.indexOf(";") != -1 //标题是否以分号分成两行
        LogUtils.iTag("StudyQuesAdapter",item.toJson())
        // setGone here takes a visible flag, so true means VISIBLE and false means GONE.
        helper.setGone(R.id.tv_ques_first,type==1||type==3)
            .setGone(R.id.tv_ques_word,type==2)
            .setText(R.id.tv_ques_word, item.title)

        val tvFirst: TextView = helper.getView(R.id.tv_ques_first)
        val tvSecond: TextView = helper.getView(R.id.tv_ques_second)

        if (type==1||type==3){
            // Splitting "a;b;c" gives three parts, of which only the first two are shown. A
            // trailing ";" gives an empty second line.
            val twoTitles = if (isDubbleLine) {
                item.title.split(";")
            } else {
                listOf()
            }
            helper.setGone(R.id.tv_ques_second, twoTitles.isNotEmpty())

            if (twoTitles.isEmpty()) {
                tvFirst.text = item.title
            } else {
                tvFirst.text = twoTitles[0]
                tvSecond.text = twoTitles[1]
            }
        }

        if (item.isSelect) {
            if (item.isRight) {
                helper.setGone(R.id.iv_choose, true)
                    .setBackgroundRes(R.id.ll_head_info, R.drawable.green_bg)
                    .setImageResource(R.id.iv_choose, R.drawable.icon_right_pre)
            } else {
                helper.setGone(R.id.iv_choose, true)
                    .setBackgroundRes(R.id.ll_head_info, R.drawable.red_bg)
                    .setImageResource(R.id.iv_choose, R.drawable.icon_mistake_pre)
            }
        } else {
            // Unselected rows must reset both the icon and the background, because recycled views
            // keep the previous row's state.
            helper.setGone(R.id.iv_choose, false)
                .setBackgroundRes(R.id.ll_head_info, R.drawable.common_item_bg)
        }
    }
}
