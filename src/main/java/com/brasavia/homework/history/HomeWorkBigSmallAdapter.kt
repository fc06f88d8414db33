/*
 * Lists the small questions of one big question as numbered circles. The one at currentPos is
 * filled, and items whose smallSubId is in correctList show a subscript marker.
 */
package com.brasavia.homework.history

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.homework.R
import com.brasavia.homework.dohomework.model.HomeWorkSmallQuesBean
import com.drabelia.mkbase.ext.colorOf

/**
 * 大题的小题列表
 */
class HomeWorkBigSmallAdapter(data: List<HomeWorkSmallQuesBean>)
    : BaseQuickAdapter<HomeWorkSmallQuesBean, BaseViewHolder>(R.layout.item_home_work_big_small, data) {

    var currentPos = 0
        private set
    fun modifyPos(pos: Int) {
        currentPos = pos
        // Rebinds every row so that both the old and the new highlighted rows are redrawn.
        notifyDataSetChanged()
    }

    /**
     * Editing this list redraws nothing by itself; rows change only on their next bind.
     */
    var correctList = arrayListOf<String>()

    override fun convert(helper: BaseViewHolder, item: HomeWorkSmallQuesBean) {
        // The highlight compares adapter positions, so currentPos must be an adapter position, not
        // an item id.
        val pos = helper.adapterPosition
        val isCorrect = correctList.contains(item.smallSubId)
        helper.setText(R.id.tv_order, "${item.sort}")
                .setGone(R.id.tv_subscript, isCorrect)
                .setBackgroundRes(R.id.tv_order, if (currentPos == pos) R.drawable.item_choice_view_homeworkquestion_shape_select else R.drawable.item_circle_view_tiku_shape_def)
                .setTextColor(R.id.tv_order, if (currentPos == pos) colorOf(R.color.white) else colorOf(R.color.text_black_6))
    }
}
