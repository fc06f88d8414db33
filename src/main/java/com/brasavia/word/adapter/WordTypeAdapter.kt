/*
 * Binds a word-type option row to its title and a selection icon.
 */
package com.brasavia.word.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.word.R
import com.brasavia.word.model.WordTypeBean

class WordTypeAdapter : BaseQuickAdapter<WordTypeBean, BaseViewHolder>(R.layout.item_word_type) {

    override fun convert(helper: BaseViewHolder, item: WordTypeBean) {
        helper.setText(R.id.tv_type, item.title)
        // Both branches set the icon, so a reused row cannot keep the checked icon of an earlier
        // item.
        if (item.isSelect) {
            helper.setImageResource(R.id.iv_type, R.drawable.icon_ques_choosed)
        } else {
            helper.setImageResource(R.id.iv_type, R.drawable.icon_choose)
        }

    }


}
