/*
 * Binds an error-type row to its name and a check icon, which is choose_ed when isSelect is true
 * and choose otherwise; both are set on every bind.
 */
package com.brasavia.word.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.word.R
import com.brasavia.word.model.ErrorTypeModel

class WordErrorAdapter : BaseQuickAdapter<ErrorTypeModel, BaseViewHolder>(R.layout.item_word_error){

    override fun convert(helper: BaseViewHolder, item: ErrorTypeModel) {
        helper.setText(R.id.tv_error_type, item.typeName)
            .setImageResource(R.id.iv_error_select, if (item.isSelect) R.drawable.choose_ed else R.drawable.choose)
    }
}
