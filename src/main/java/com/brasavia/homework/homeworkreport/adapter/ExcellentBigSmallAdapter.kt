/*
 * Shows a row of numbered circles, one per entity's sort value, and highlights the one at
 * currentPos; modifyPos moves the highlight and redraws every row.
 */
package com.brasavia.homework.homeworkreport.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.homework.R
import com.brasavia.homework.homeworkreport.entity.ExcellentBigBigEntity
import com.drabelia.mkbase.ext.colorOf

class ExcellentBigSmallAdapter(data: List<ExcellentBigBigEntity>) :
    BaseQuickAdapter<ExcellentBigBigEntity, BaseViewHolder>(R.layout.item_home_work_big_small, data) {


    /**
     * Starts at 0, so the first item is highlighted before any call; modifyPos does no range
     * check.
     */
    var currentPos = 0
        private set

    fun modifyPos(pos: Int) {
        currentPos = pos
        notifyDataSetChanged()
    }


    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: ExcellentBigBigEntity) {
        // The row's adapterPosition is compared with currentPos to pick both the background and
        // the text color.
        val position = helper.adapterPosition
        helper.setText(R.id.tv_order, item.sort.toString())
            .setBackgroundRes(
                R.id.tv_order, if (currentPos == position)
                    R.drawable.item_choice_view_homeworkquestion_shape_select
                else R.drawable.item_circle_view_tiku_shape_def
            )
            .setTextColor(
                R.id.tv_order, if (currentPos == position)
                    R.color.white.colorOf()
                else R.color.text_black_6.colorOf()
            )
    }


}
