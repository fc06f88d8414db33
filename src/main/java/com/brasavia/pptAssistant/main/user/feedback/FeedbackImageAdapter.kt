/*
 * Binds the feedback image list, where each item is either an image source or the literal ADD
 * placeholder. Real images show the picture and a delete icon, while the placeholder shows only
 * the illustration. On pads the land layout is chosen at construction and each row's root height
 * is set on bind.
 */
package com.brasavia.pptAssistant.main.user.feedback

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.common.utils.AppConfig
import com.brasavia.pptAssistant.R
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.ext.load

class FeedbackImageAdapter(data: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(
    if (AppConfig.isPad()) R.layout.item_feedback_image_land else R.layout.item_feedback_image,
    data
) {

    override fun convert(helper: BaseViewHolder, item: String) {
        // Only the exact string ADD marks the add slot. Any other string is passed to load as an
        // image source.
        if (item == "ADD") {
            helper.setVisible(R.id.img_del, false)
                .setVisible(R.id.img_pic, false)
                .setVisible(R.id.img_illustrate, true)
        } else {
            helper.setVisible(R.id.img_del, true)
                .setVisible(R.id.img_pic, true)
                .setVisible(R.id.img_illustrate, false)
            val view = helper.getView<ImageView>(R.id.img_pic)
            view.load(item)
        }
        // The click is registered on every row, ADD included, so item-child clicks on img_del are
        // reported with the row's position.
        helper.addOnClickListener(R.id.img_del)
        if (AppConfig.isPad()) {
            val params = helper.getView<View>(R.id.rl_root).layoutParams
            // dp_116 is converted by dpOf and applied on every bind, so recycled holders get the
            // same height again.
            params.height = dpOf(R.dimen.dp_116)
            helper.getView<View>(R.id.rl_root).layoutParams = params
        }
    }
}
