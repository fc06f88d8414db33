/*
 * Lists students for review with one highlighted row. Each row shows the URL-decoded name and a
 * correction mark that is visible when isCurrentUserCorrect is set, and the highlighted row gets
 * the accent colours.
 */
package com.brasavia.classroom.interaction.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.brasavia.classroom.interaction.model.AnswerStatistics
import com.brasavia.classroom.lib.R
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.utils.StringUtils

class StuReviewAdapter : BaseQuickAdapter<AnswerStatistics.CalcBean, BaseViewHolder>(R.layout.item_review_student) {

    /**
     * This is the index of the highlighted row, which starts at the first.
     */
    private var selected = 0

    override fun convert(helper: BaseViewHolder, item: AnswerStatistics.CalcBean) {
        val select = helper.adapterPosition == selected
        helper.setText(R.id.tv_name, StringUtils.urlDecode(item.answerinfo.uname))
            .setVisible(R.id.stv_correct_mark, item.isCurrentUserCorrect)
            .setTextColor(R.id.tv_name, if(select) "#008CFF".colorOf() else "#8B8D99".colorOf())
        helper.itemView.setBackgroundColor(if(select) "#1A008CFF".colorOf() else "#ffffff".colorOf())
        helper.getView<SuperTextView>(R.id.stv_correct_mark).setSolid(if(select) "#008CFF".colorOf() else "#B3B3B3".colorOf())

    }

    fun setSelected(position: Int) {
        val old = selected
        selected = position
        // Only the two affected rows are refreshed and rebound: moving from 0 to 3 redraws row 0
        // plain and row 3 highlighted.
        notifyItemChanged(old)
        notifyItemChanged(position)
    }



}
