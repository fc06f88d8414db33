/*
 * Binds each draft page to a TouchView for drawing over its image, and wires it to the shared
 * DraftToolBarView when one is set. Each bind resets the view, loads the page model and image, and
 * records the view under its adapter position in a weak cache. findTouchView reads views back from
 * that cache.
 */
package com.brasavia.homework.dohomework.adapter

import android.util.SparseArray
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.common.view.graffiti2.TouchView
import com.brasavia.homework.R
import com.brasavia.homework.dohomework.model.HomeWorkDraftBean
import com.brasavia.homework.dohomework.view.DraftToolBarView
import com.drabelia.mkbase.utils.LogUtils

import java.lang.ref.WeakReference

class HomeWorkDraftAdapter(data: List<HomeWorkDraftBean>) : BaseQuickAdapter<HomeWorkDraftBean, BaseViewHolder>(R.layout.item_draft_home_work, data) {
    var bar: DraftToolBarView? = null
    /**
     * Weak references let cached views be collected; lookups for those positions then return null.
     */
    private val mCacheView = SparseArray<WeakReference<View>>()

    override fun convert(helper: BaseViewHolder, item: HomeWorkDraftBean) {
        val position = helper.adapterPosition
        LogUtils.iTag("HomeWorkDraftAdapter", position, item.nowPath)
        bar?.run {
            setMark(true)
            showDeleteBtn(true)
        }
        val view = helper.getView<TouchView>(R.id.mTouchView)
        // Clears state left by a previous page, since item views are reused across positions.
        view.reset()
        bar?.setSizeMode(2)
        view.setOpenPenState(true)
        view.setModel(item.pageModel)
        view.setImage(item.nowPath, item.glideKey().toString(), item.pageModel.rotate, false, false)
        bar?.let { view.paintView.bindPenBarView(it) }
        view.paintView.setOnDrawListener { type, _, _ ->
            // draw event type 3 ends a stroke
            if (type == 3 && !item.pageModel.isEmpty()) {
                bar?.showDeleteBtn(true)
            }
        }
        view.invalidate()
        mCacheView.put(position, WeakReference<View>(view))
    }

    fun findTouchView(position: Int): TouchView? {
        // Null when the position was never bound, its view was collected, or the entry is not a
        // TouchView.
        val view = mCacheView[position]?.get()
        return if (view is TouchView) view else null
    }

}
