/*
 * Binds each PageModel to a MatrixView that shows its picture at its rotation and is wired to the
 * shared PenToolBar and click listener, and keeps weak references to the bound views so callers
 * can reach them without keeping them alive.
 */
package com.brasavia.pptAssistant.compare.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.common.view.graffiti2.PageModel
import com.brasavia.common.view.graffiti2.protocol.OnViewClickListener
import com.brasavia.common.view.pentool.PenToolBar
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.widget.graffiti2.MatrixView

import java.lang.ref.WeakReference

class CompareDetailAdapter(
    data: MutableList<PageModel>?,
    val bar: PenToolBar,
    val onClick: OnViewClickListener
) : BaseQuickAdapter<PageModel, BaseViewHolder>(R.layout.item_compare_details, data) {

    var mMatrixViewWeak: WeakReference<MatrixView?>? = null
    /**
     * Keyed by adapter position, so a rebind at the same position replaces the entry;
     * mMatrixViewWeak holds the view bound most recently.
     */
    val map = hashMapOf<Int, WeakReference<MatrixView?>?>()


    override fun convert(helper: BaseViewHolder, item: PageModel) {
        val position = helper.adapterPosition
        val matrixView = helper.getView<MatrixView>(R.id.mMatrixView)
        matrixView.setPageModel(item)
        matrixView.setBoardOrPic(item.pagePicPath, item.rotate)

        matrixView.paintView.bindPenBarView(bar)
        matrixView.setOnClickListener(onClick)
        matrixView.setHandlerEventNotPaint(true)
        matrixView.invalidate()
        WeakReference(matrixView).run {
            mMatrixViewWeak = this
            map[position] = mMatrixViewWeak
        }

    }
}
