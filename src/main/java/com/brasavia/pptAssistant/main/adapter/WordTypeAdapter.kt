/*
 * Binds each WordTypeBean to an item_word_type row, showing its title and switching the icon and
 * text color by its isSelect flag. The adapter only reads the flag, so changing a selection means
 * updating the beans and rebinding.
 */
package com.brasavia.pptAssistant.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.main.bean.WordTypeBean
import com.drabelia.mkbase.ext.colorOf

class WordTypeAdapter : BaseQuickAdapter<WordTypeBean, BaseViewHolder>(
        R.layout.item_word_type) {

    override fun convert(helper: BaseViewHolder, item: WordTypeBean) {
        helper.setText(R.id.tv_type, item.title)
        // Both branches set the icon and the color, so a recycled row never keeps a previous
        // item's look.
        if (item.isSelect) {
            helper.setImageResource(R.id.iv_type, R.mipmap.ic_word_select)
                    .setTextColor(R.id.tv_type, colorOf(R.color.main_green))
        } else {
            helper.setImageResource(R.id.iv_type, R.mipmap.ic_word_select_un)
                    .setTextColor(R.id.tv_type, colorOf(R.color.text_black_3))
        }
    }
}
