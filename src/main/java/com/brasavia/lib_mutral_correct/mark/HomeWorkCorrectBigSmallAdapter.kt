/*
 * Renders sub-question order chips like the plain selection adapter, but colors the chip at
 * currentPos by correctState. It uses the error shape for 0, the right shape for 1, and the
 * default shape for any other value. Text is white on the selected chip and dark elsewhere,
 * whatever the state.
 */
package com.brasavia.lib_mutral_correct.mark

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.lib_mutral_correct.R
import com.brasavia.lib_mutral_correct.mark.model.SmallQuesListBean
import com.drabelia.mkbase.ext.colorOf

class HomeWorkCorrectBigSmallAdapter(data: List<SmallQuesListBean>) :
    BaseQuickAdapter<SmallQuesListBean, BaseViewHolder>(
        R.layout.item_home_work_big_small,
        data
    ) {

    var currentPos: Int = 0
        private set

    /**
     * 是否正确：1正确、0错误
     */
    var correctState: Int = 0
        private set

    fun modifyPos(pos: Int) {
        this.currentPos = pos
        notifyDataSetChanged()
    }

    /**
     * Despite the parameter name, this stores the correctness state, then redraws every row.
     */
    fun modifyState(pos: Int) {
        this.correctState = pos
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: SmallQuesListBean) {
        helper.run {
            val currentOrder = adapterPosition
            // Example: currentPos 2 with correctState 0 gives row 2 the error shape. With
            // correctState 3, row 2 keeps the default shape but still gets white text.
            val drawableId = if (currentPos == currentOrder) (when (correctState) {
                0 -> R.drawable.item_circle_view_tiku_shape_error
                1 -> R.drawable.item_circle_view_tiku_shape_right
                else -> R.drawable.item_circle_view_tiku_shape_def
            }) else R.drawable.item_circle_view_tiku_shape_def
            setText(R.id.tv_order, item.sort.toString())
                .setBackgroundRes(
                    R.id.tv_order,
                    drawableId
                )
                .setTextColor(
                    R.id.tv_order,
                    colorOf(if (currentPos == currentOrder) R.color.white else R.color.text_black_6)
                )
        }
    }

}
