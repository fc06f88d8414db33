/*
 * Shows student names in a list that looks endless: the item count is pinned at Int.MAX_VALUE and
 * each position wraps onto the real data by modulo.
 */
package com.brasavia.launcher.theinteraction.random.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.main.bean.CStudentEntity

class RandomScrollAdapter :
    BaseQuickAdapter<CStudentEntity, BaseViewHolder>(R.layout.item_random_scroll) {
    override fun convert(helper: BaseViewHolder, item: CStudentEntity) {
        helper.setText(R.id.tv_student_name, item.realname)
    }

    override fun getItem(position: Int): CStudentEntity? {
        // With three students, position 7 maps to index 1.
        val index = position % data.size
        return data.getOrNull(index)
    }

    override fun getItemViewType(position: Int): Int {
        // Headers count as part of the cycle, and the fallback to 1 avoids taking a modulo by
        // zero.
        val count = (headerLayoutCount + data.size).takeIf { it > 0 } ?: 1
        return super.getItemViewType(position % count)
    }

    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }
}
