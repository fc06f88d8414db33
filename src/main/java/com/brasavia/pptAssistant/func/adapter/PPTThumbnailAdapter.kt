/*
 * Shows one thumbnail row per page model from the controller's page list, numbered from 1, with a
 * frame on the row at selectedPosition. setSelectedPosition moves the frame by redrawing only the
 * old row and the new row.
 */
package com.brasavia.pptAssistant.func.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.common.view.graffiti2.PageModel
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.func.controller.PPTController

/**
 * 课件缩略图列表：数据直接用 PPTController 的页面列表，刷新时调用 notifyDataSetChanged 即可，
 * 当前页用 view_frame 边框标出。
 */
class PPTThumbnailAdapter : BaseQuickAdapter<PageModel, BaseViewHolder>(
    R.layout.item_ppt_thumbnail_popup,
    PPTController.getInstance().pptInfoArray
) {

    /**
     * Starts at 0, so the first row is framed before any selection is made.
     */
    private var selectedPosition = 0

    fun setSelectedPosition(position: Int) {
        if (selectedPosition == position) return
        val old = selectedPosition
        selectedPosition = position
        notifyItemChanged(old)
        notifyItemChanged(position)
    }

    override fun convert(helper: BaseViewHolder, item: PageModel) {
        val position = helper.adapterPosition
        // Labels are 1-based: position 0 shows "1".
        helper.setText(R.id.tv_order, (position + 1).toString())
        helper.getView<View>(R.id.view_frame).visibility =
            if (position == selectedPosition) View.VISIBLE else View.INVISIBLE
        val image = helper.getView<ImageView>(R.id.img_thumbnail)
        if (item.pagePicPath.isNotEmpty()) {
            Glide.with(mContext).load(item.pagePicPath).into(image)
        } else {
            // An empty path clears the image, so a reused holder does not keep showing another
            // page's thumbnail.
            image.setImageDrawable(null)
        }
    }
}
