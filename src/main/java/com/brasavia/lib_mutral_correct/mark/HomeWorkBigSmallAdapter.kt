/*
 * Renders a row of sub-question order chips, each showing its item's sort number. The chip at
 * currentPos gets the highlighted background and white text, and every other chip gets the default
 * shape and dark text.
 */
package com.brasavia.lib_mutral_correct.mark

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.lib_mutral_correct.R
import com.brasavia.lib_mutral_correct.mark.model.SmallQuesListBean
import com.drabelia.mkbase.ext.colorOf

class HomeWorkBigSmallAdapter(data: List<SmallQuesListBean>) :
    BaseQuickAdapter<SmallQuesListBean, BaseViewHolder>(
        R.layout.item_home_work_big_small,
        data
    ) {

    /**
     * Changed only through modifyPos, so each change of selection also redraws every row.
     */
    var currentPos: Int = 0
        private set

    fun modifyPos(pos: Int) {
        this.currentPos = pos
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: SmallQuesListBean) {
        helper.run {
            // Selection depends on the position, not on item.sort: with currentPos 0, the first
            // row is highlighted even if its sort is 5.
            val currentOrder = adapterPosition
            setText(R.id.tv_order, item.sort.toString())
                .setBackgroundRes(
                    R.id.tv_order,
                    if (currentPos == currentOrder) R.drawable.item_circle_view_tiku_shape_right else R.drawable.item_circle_view_tiku_shape_def
                )
                .setTextColor(
                    R.id.tv_order,
                    colorOf(if (currentPos == currentOrder) R.color.white else R.color.text_black_6)
                )
        }
    }

}
