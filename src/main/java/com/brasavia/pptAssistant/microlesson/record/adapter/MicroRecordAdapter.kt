/*
 * Binds PageModel pages to drawing views by item type: type 0 binds a MatrixView, types 1 and 3 an
 * image TouchView, and type 2 a WebTouchView showing a question. Every view gets the shared pen
 * bar. Each bind first stops audio on the previously bound web page, then records the new view in
 * a weak reference. Types 2 and 3 are also cached by page uuid in soft-reference maps, so callers
 * can reach a page's view by its position. String payloads trigger rotate, undo or clear on the
 * existing view without a full rebind.
 */
package com.brasavia.pptAssistant.microlesson.record.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.common.view.graffiti2.PageModel
import com.brasavia.common.view.graffiti2.TouchView
import com.brasavia.common.view.graffiti2.protocol.IPaint
import com.brasavia.common.view.graffiti2.protocol.ITouch
import com.brasavia.common.view.graffiti2.protocol.OnViewLongClickListener
import com.brasavia.common.view.pentool.PenToolBar
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.widget.graffiti2.MatrixView
import com.brasavia.pptAssistant.widget.graffiti2.WebTouchView
import java.lang.ref.SoftReference
import java.lang.ref.WeakReference

/**
 * The pen bar is bound to the paint view of every page type, while the long-click listener is
 * attached only to type 0 pages.
 */
class MicroRecordAdapter constructor(
    private var bar: PenToolBar,
    private var listener: OnViewLongClickListener
) : BaseMultiItemQuickAdapter<PageModel, BaseViewHolder>(
    null
) {

    /**
     * Payload keys meant for a partial refresh; convertPayloads checks only the first payload
     * against them.
     */
    companion object {
        const val MSG_ROTATE = "MSG_ROTATE"
        const val MSG_UNDO = "MSG_UNDO"
        const val MSG_CLEAR = "MSG_CLEAR"
    }

    /**
     * Types 1 and 3 share one layout, but type 3 also disables resizing, sets the page size and
     * shows all points.
     */
    init {
        addItemType(0, R.layout.item_micro_record_draw)
        addItemType(1, R.layout.item_micro_record_touch)
        addItemType(2, R.layout.item_micro_record_web_touch)
        addItemType(3, R.layout.item_micro_record_touch)
    }

    override fun convert(helper: BaseViewHolder, item: PageModel) {
        //停止上一个绑定页面的音频播放
        tryStopAudio()
        when (item.itemType) {
            0 -> {
                val mMatrixView = helper.getView<MatrixView>(R.id.mMatrixView)
                mMatrixView.setPageModel(item)
                mMatrixView.setOnLongClickListener(listener)
                mMatrixView.paintView.bindPenBarView(bar)
                mMatrixView.invalidate()
                weakTouch = WeakReference(mMatrixView)
            }
            1 -> {
                val mTouchView = helper.getView<TouchView>(R.id.mTouchView)
                // Reset first, because a recycled holder still carries the previous page's state.
                mTouchView.reset()
                mTouchView.setModel(item)
                mTouchView.setImage(item.pagePicPath, "", item.rotate, true)
                mTouchView.paintView.bindPenBarView(bar)
                mTouchView.invalidate()
                weakTouch = WeakReference(mTouchView)
            }
            2 -> {
                val mWebTouchView = helper.getView<WebTouchView>(R.id.mWebTouchView)
                mWebTouchView.setModel(item)
                mWebTouchView.setQuestion(item.questionInfo)
                mWebTouchView.paintView.bindPenBarView(bar)
                mWebTouchView.paintView.showAllPoint = true
                mWebTouchView.invalidate()
                weakTouch = WeakReference(mWebTouchView)
                // A recycled view can still be cached under an old page's uuid; removing those
                // entries keeps each view mapped to one uuid. For example, a view moved from page
                // a to page b loses entry a and gains entry b.
                cacheWebView.values.removeAll { it.get() === mWebTouchView }
                cacheWebView[item.uuid] = SoftReference(
                    helper.getView<WebTouchView>(R.id.mWebTouchView)
                )
            }
            3 -> {
                val mTouchView = helper.getView<TouchView>(R.id.mTouchView)
                mTouchView.reset()
                mTouchView.setResize(false)
                mTouchView.setModel(item)
                mTouchView.setImage(item.pagePicPath, "", item.rotate, true)
                mTouchView.setPageSize(item.pageSize.width, item.pageSize.height)
                mTouchView.paintView.bindPenBarView(bar)//绑定一个笔的状态view
                mTouchView.paintView.showAllPoint = true
                mTouchView.invalidate()
                weakTouch = WeakReference(mTouchView)
                cacheView.values.removeAll { it.get() === mTouchView }
                cacheView[item.uuid] = SoftReference(
                    helper.getView<TouchView>(R.id.mTouchView)
                )
            }
        }
    }


    override fun convertPayloads(
        helper: BaseViewHolder,
        item: PageModel,
        payloads: List<Any>
    ) {
        // With an empty list or an unknown payload, firstOrNull matches no branch and nothing
        // happens.
        when (payloads.firstOrNull()) {
            MSG_ROTATE -> {
                findTouchView(helper, item)?.let {
                    // Only TouchView can rotate, so types 0 and 2 ignore MSG_ROTATE.
                    if (it is TouchView) {
                        it.setRotate(item.rotate)
                    }
                }
            }
            MSG_UNDO -> {
                findPaintView(helper, item)?.undo()
            }
            MSG_CLEAR -> {
                findPaintView(helper, item)?.clearCanvas()
            }
        }
    }

    private fun findTouchView(
        helper: BaseViewHolder,
        item: PageModel
    ): ITouch? {
        // Maps the item type to its view id, with types 1 and 3 sharing mTouchView; any other type
        // yields null, so the payload actions do nothing.
        return when (item.itemType) {
            0 -> {
                helper.getView(R.id.mMatrixView)
            }
            1 -> {
                helper.getView(R.id.mTouchView)
            }
            2 -> {
                helper.getView(R.id.mWebTouchView)
            }
            3 -> {
                helper.getView(R.id.mTouchView)
            }
            else -> null
        }
    }

    private fun findPaintView(helper: BaseViewHolder, item: PageModel): IPaint? {
        return findTouchView(helper, item)?.paintView
    }

    /**
     * Weak, so the adapter does not keep a recycled view alive only to stop its audio.
     */
    private var weakTouch: WeakReference<ITouch>? = null

    /**
     * Soft references can be cleared under memory pressure, so lookups may return null; entries
     * are dropped only when their view is rebound to another page.
     */
    val cacheView: MutableMap<String, SoftReference<TouchView>> = HashMap()
    val cacheWebView: MutableMap<String, SoftReference<WebTouchView>> = HashMap()

    /**
     * 停止WebView音频播放
     */
    fun tryStopAudio() {
        val touchView = weakTouch?.get()
        if (touchView is WebTouchView) {
            touchView.stopAudio()
        }
    }

    /**
     * The position must be inside data, otherwise indexing throws; the result is null for pages
     * that are not type 3, that are not yet bound, or whose reference was cleared.
     */
    fun getTouchView(position: Int): TouchView? {
        return cacheView[data[position].uuid]?.get()
    }

    fun getWebTouchView(position: Int): WebTouchView? {
        return cacheWebView[data[position].uuid]?.get()
    }
}
