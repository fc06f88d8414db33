/*
 * Supplies page views to a SlideSwitcher, one MatrixView per PageModel. getView reuses a recycled
 * view only when it is a MatrixView and otherwise builds a new one. On every call it rebinds the
 * page data, the background, the picture and rotation, any non-null listeners, and the pen
 * toolbar. The returned view is recorded as curMatrixView. For pages flagged isPrload, preLoad
 * asks Glide to fetch the pictures of the neighbouring pages.
 */
package com.brasavia.pptAssistant.func.adapter

import android.view.View

import com.bumptech.glide.Glide
import com.brasavia.common.view.graffiti2.PageModel
import com.brasavia.common.view.graffiti2.protocol.OnDrawListener
import com.brasavia.common.view.graffiti2.protocol.OnPageNavListener
import com.brasavia.common.view.graffiti2.protocol.OnViewClickListener
import com.brasavia.common.view.graffiti2.protocol.OnViewLongClickListener
import com.brasavia.common.view.pentool.PenToolBar
import com.brasavia.pptAssistant.widget.SlideSwitcher
import com.brasavia.pptAssistant.widget.graffiti2.MatrixView

class WhiteBoardAdapter(
    data: List<PageModel>?,
    private val penToolBar: PenToolBar,
    private val drawListener: OnDrawListener? = null,
    private val onClickListener: OnViewClickListener? = null,
    private val onLongClickListener: OnViewLongClickListener? = null,
    private val onPageNavListener: OnPageNavListener? = null
) : SlideSwitcher.BaseAssistant<PageModel>(data) {

    /**
     * This holds the view most recently returned by getView. It can be read from outside but is
     * assigned only inside this adapter.
     */
    var curMatrixView: MatrixView? = null
        private set

    override fun getView(v: View?, item: PageModel): View {
        var matrixView: MatrixView? = null
        if (v is MatrixView) {
            matrixView = v
        }
        if (matrixView == null) {
            matrixView = MatrixView(mContext, item)
        }
        // Pages that are not whiteboards get background 0, which Android treats as transparent, so
        // the page picture shows through.
        matrixView.setBackgroundColor(if (item.isWhiteBoard()) item.whiteBroadColor else 0)
        matrixView.setPageModel(item)
        matrixView.setBoardOrPic(item.pagePicPath, item.rotate)
        drawListener?.let {
            matrixView.paintView.setOnDrawListener(drawListener)
        }
        onClickListener?.let {
            matrixView.setOnClickListener(onClickListener)
        }
        onLongClickListener?.let {
            matrixView.setOnLongClickListener(onLongClickListener)
        }
        onPageNavListener?.let {
            matrixView.setOnPageNavListener(onPageNavListener)
        }
        // The pen toolbar is bound on every call, so a reused view is attached to this adapter's
        // toolbar.
        matrixView.paintView.bindPenBarView(penToolBar)
        matrixView.invalidate()

        curMatrixView = matrixView
        if (item.isPrload) {
            preLoad(item)
        }
        return matrixView
    }

    private fun preLoad(item: PageModel) {
        val pos = getAssistantPosition(item)
        // An item that is not found in the data yields -1, and no preloading is done for it.
        if (pos == -1) {
            return
        }
        // For an item at position 3, the pictures of items 2 and 4 are preloaded. The safe call
        // skips a neighbour when getItem returns null.
        getItem(pos - 1)?.apply {
            Glide.with(mContext).load(pagePicPath).preload()
        }
        getItem(pos + 1)?.apply {
            Glide.with(mContext).load(pagePicPath).preload()
        }
    }

}
