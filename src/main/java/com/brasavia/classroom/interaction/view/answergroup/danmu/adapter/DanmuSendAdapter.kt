/*
 * Binds DanmuModel items into item_danmu_my_send rows as a numbered list: a bold 1-based index,
 * then the message text. Each row has the same like counter as the live list, with its icon and
 * color from isLike and its count from likeNumber. The like view is registered as a child-click
 * target, and the adapter's holder handles the tap.
 */
package com.brasavia.classroom.interaction.view.answergroup.danmu.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.brasavia.classroom.interaction.view.answergroup.danmu.model.DanmuModel
import com.brasavia.classroom.lib.R
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.drawableOf
import com.drabelia.mkbase.utils.SpanUtils

class DanmuSendAdapter : BaseQuickAdapter<DanmuModel, BaseViewHolder>(R.layout.item_danmu_my_send) {
    override fun convert(helper: BaseViewHolder, item: DanmuModel) {
        // The number is adapterPosition + 1, so the first row reads "1." and the third reads "3.".
        SpanUtils.with(helper.getView<TextView>(R.id.tv_danmu_text))
                .append("${helper.adapterPosition + 1}.").setBold()
                .setForegroundColor(colorOf(R.color.text_black_3))
                .append(item.content)
                .create()
        helper.getView<SuperTextView>(R.id.stv_danmu_agree).setDrawable(
            drawableOf(if (item.isLike) R.mipmap.icon_yizan else R.mipmap.icon_weizan)
        )
        // A count of zero shows a fixed label in place of a number. Any other count is shown as
        // digits.
        helper.setText(R.id.stv_danmu_agree, if (item.likeNumber != 0) item.likeNumber.toString() else "\u8d5e")
            .setTextColor(
                R.id.stv_danmu_agree,
                colorOf(if (item.isLike) "#FBA116" else "#666666")
            )
            .addOnClickListener(R.id.stv_danmu_agree)
    }
}
