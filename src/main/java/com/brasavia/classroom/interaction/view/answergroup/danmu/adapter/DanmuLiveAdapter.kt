/*
 * Binds each DanmuModel into an item_danmu_body row: the sender's name in bold followed by the
 * message text, with the name color and the stroke color chosen by whether the item's userId
 * equals the current user's id. A like counter sits beside it, with its icon, text and color taken
 * from isLike and likeNumber. The like view is only registered as a child-click target here, so
 * the adapter's holder handles those taps.
 */
package com.brasavia.classroom.interaction.view.answergroup.danmu.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.brasavia.classroom.interaction.view.answergroup.danmu.model.DanmuModel
import com.brasavia.classroom.lib.R
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.drawableOf
import com.drabelia.mkbase.utils.SpanUtils

class DanmuLiveAdapter : BaseQuickAdapter<DanmuModel, BaseViewHolder>(R.layout.item_danmu_body) {
    override fun convert(helper: BaseViewHolder, item: DanmuModel) {
        val superTextView = helper.getView<SuperTextView>(R.id.stv_danmu_content)
        // Name and content share one spanned text, so setBold and setForegroundColor affect only
        // the name segment appended just before them.
        SpanUtils.with(superTextView)
                .append("${item.realname}:").setBold()
                .setForegroundColor(colorOf(if (item.userId == UserInfoHelper.getUserId()) R.color.myBlue else R.color.text_black_3))
                .append(item.content)
                .create()
        // Uses the same ownership check as the name color: "#0199FF" for the current user's own
        // messages, "#E3E3E3" for everyone else's.
        superTextView.setStrokeColor(colorOf(if (item.userId == UserInfoHelper.getUserId()) "#0199FF" else "#E3E3E3"))


        helper.getView<SuperTextView>(R.id.stv_danmu_agree).setDrawable(
            drawableOf(if (item.isLike) R.mipmap.icon_yizan else R.mipmap.icon_weizan)
        )
        // A count of zero shows a fixed label instead of "0". For example, likeNumber 3 shows "3".
        helper.setText(R.id.stv_danmu_agree, if (item.likeNumber != 0) item.likeNumber.toString() else "\u8d5e")
            .setTextColor(
                R.id.stv_danmu_agree,
                colorOf(if (item.isLike) "#FBA116" else "#666666")
            )
            .addOnClickListener(R.id.stv_danmu_agree)
    }
}
