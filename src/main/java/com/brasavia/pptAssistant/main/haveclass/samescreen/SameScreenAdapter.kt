/*
 * Binds each SameScreenBean to a grid cell by setting its label text and icon resource. The cell
 * layout is chosen once, at construction. The launcher variant is used when AppConfig.isPad() is
 * true; otherwise the phone variant is used.
 */
package com.brasavia.pptAssistant.main.haveclass.samescreen

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.common.utils.AppConfig
import com.brasavia.pptAssistant.R

class SameScreenAdapter(data: List<SameScreenBean>) :
    BaseQuickAdapter<SameScreenBean, BaseViewHolder>(
        if (AppConfig.isPad()) R.layout.item_launcher_mirror_home else R.layout.item_mirror_home,
        data
    ) {

    override fun convert(helper: BaseViewHolder, item: SameScreenBean) {
        helper.setText(R.id.tv_item, item.itemName).setImageResource(R.id.iv_icon, item.iconResId)
    }
}
