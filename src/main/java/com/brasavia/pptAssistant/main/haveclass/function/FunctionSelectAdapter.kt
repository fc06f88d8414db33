/*
 * Binds each FunctionSelectBean to an item_connect_function row, setting the title and subtitle
 * text and, only for a nonzero icon id, the icon image.
 */
package com.brasavia.pptAssistant.main.haveclass.function

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.pptAssistant.R

//连接成功页面列表适配器
class FunctionSelectAdapter(data: List<FunctionSelectBean>) :
    BaseQuickAdapter<FunctionSelectBean, BaseViewHolder>(R.layout.item_connect_function, data) {
    override fun convert(helper: BaseViewHolder, item: FunctionSelectBean) {
        // Both texts are set on every bind, so a recycled row never shows the previous item's
        // labels.
        helper.setText(R.id.tv_item, item.itemName)
            .setText(R.id.tv_small_item, item.itemSmallName)
        if (item.itemIconId != 0) {//为0时不设置图标
            helper.setImageResource(R.id.iv_icon, item.itemIconId)
        }
    }
}
