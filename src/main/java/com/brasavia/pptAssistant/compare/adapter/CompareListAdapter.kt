/*
 * Lays out comparison thumbnails in a grid sized from the landscape screen. Each item loads its
 * picture at its stored rotation and reports clicks on the image and on the rotate button.
 * setShowRotate hides or shows that button for all items and rebinds them.
 */
package com.brasavia.pptAssistant.compare.adapter

import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.common.utils.AppConfig
import com.brasavia.common.view.graffiti2.PageModel
import com.brasavia.pptAssistant.R
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.ext.rotateLoad

//具体的角度放入item数据内
class CompareListAdapter(data: MutableList<PageModel>?) :
    BaseQuickAdapter<PageModel, BaseViewHolder>(R.layout.item_comparedetail, data) {
    companion object {
        const val ANGLE = 90f
    }

    private var bShowRotate = true

    fun setShowRotate(bShowRotate: Boolean) {
        this.bShowRotate = bShowRotate
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: PageModel) {
        val width = AppConfig.getHorScreenWidth()
        val height = AppConfig.getHorScreenHeight()
        // Halves the screen after subtracting a 6dp gap; if dp_6 resolves to 12px, a width of 1920
        // gives (1920-12)/2 = 954.
        val wItemValue = (width - dpOf(R.dimen.dp_6)) / 2
        val hItemValue = (height - dpOf(R.dimen.dp_6)) / 2

        helper.itemView.layoutParams =
            (helper.itemView.layoutParams as RecyclerView.LayoutParams).apply {
                // One item fills the screen, two split it into left and right halves, and three or
                // more use quarter-screen cells.
                when (itemCount) {
                    1 -> {
                        this.width = width
                        this.height = height
                    }
                    2 -> {
                        this.width = wItemValue
                        this.height = height
                    }
                    else -> {
                        this.width = wItemValue
                        this.height = hItemValue
                    }
                }
            }

        helper.getView<ImageView>(R.id.iv_background).rotateLoad(item.pagePicPath, item.rotate)

        helper.setVisible(R.id.iv_rotate, bShowRotate)
            .addOnClickListener(R.id.iv_background, R.id.iv_rotate)
    }


}
