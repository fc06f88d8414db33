/*
 * Shows a dimmed popup list anchored to a view's end side and reports the row the user taps.
 * Callers keep items of any IPopBean type in mData, and each one is turned into a PopBean via
 * createPopBean for PopupAdapter, which owns the selection index. A tap records the row, dismisses
 * the popup, then calls onSelectedListener with the index and the original item. When items change
 * in place, upData rebuilds the adapter's rows from mData.
 */
package com.brasavia.common.view.pop

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.brasavia.common.R
import com.brasavia.common.utils.AppConfig
import com.brasavia.common.view.MaxHeightRecyclerView
import com.drabelia.mkbase.ext.drawableOf
import razerdp.basepopup.BasePopupWindow

/**
 * 类描述：右上角弹出 复合类型
 */
class TopRightPopupNew<T : IPopBean> : BasePopupWindow {

    /**
     * 返回选中位置
     */
    var selectedPos: Int
        get() = mAdapter.selectedPos
        set(value) {
            mAdapter.setSelectPos(value)
        }

    /**
     * Returns the caller's own item, not its PopBean; null for an empty list or an out-of-range
     * index such as -1.
     */
    fun getSelectedBean(): T? {
        val pos = mAdapter.selectedPos
        if (mData.size > 0 && pos >= 0 && pos < mData.size) {
            return mData[pos]
        }
        return null
    }

    /**
     * Keeps the source items in adapter order, so a row index looks up the item that built that
     * row.
     */
    val mData = mutableListOf<T>()
    private val mAdapter = PopupAdapter(null, false)
    var onSelectedListener: ((Int, T?) -> Unit)? = null

    constructor(context: Context, onSelectedListener: ((Int, T?) -> Unit)?) : super(context) {
        findViewById<MaxHeightRecyclerView>(R.id.popup_lv).run {
            layoutManager = LinearLayoutManager(this@TopRightPopupNew.context)
            adapter = mAdapter
            val divider = PopItemDecoration(this@TopRightPopupNew.context, DividerItemDecoration.VERTICAL)
            val drawable = drawableOf(R.drawable.common_list_divider)
            if (drawable != null) divider.setDrawable(drawable)
            divider.setShowSideMargin(true)
            addItemDecoration(divider)
        }
        mAdapter.setOnItemClickListener { _, _, i ->
            selectedPos = i
            dismiss()
            this.onSelectedListener?.invoke(i, getSelectedBean())
        }
        setAlignBackground(true)
        // Caps the list at 80% of screen height, e.g. 2000 px gives 1600 px; taller content
        // scrolls inside it.
        findViewById<MaxHeightRecyclerView>(R.id.popup_lv).setMaxHeight((AppConfig.getScreenHeight() * 0.8).toInt())
        // Translucent black backdrop behind the popup.
        setBackgroundColor(0x33000000)
        setPopupGravity(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, Gravity.END)
        this.onSelectedListener = onSelectedListener
    }

    /**
     * Same setup as the Context constructor, but tied to a Fragment.
     */
    constructor(
        fragment: Fragment,
        onSelectedListener: ((Int, T?) -> Unit)?
    ) : super(fragment) {
        findViewById<MaxHeightRecyclerView>(R.id.popup_lv).run {
            layoutManager = LinearLayoutManager(this@TopRightPopupNew.context)
            adapter = mAdapter
            val divider = PopItemDecoration(this@TopRightPopupNew.context, DividerItemDecoration.VERTICAL)
            val drawable = drawableOf(R.drawable.common_list_divider)
            if (drawable != null) divider.setDrawable(drawable)
            divider.setShowSideMargin(true)
            addItemDecoration(divider)
        }
        mAdapter.setOnItemClickListener { _, _, i ->
            selectedPos = i
            dismiss()
            this.onSelectedListener?.invoke(i, getSelectedBean())
        }
        setAlignBackground(true)
        findViewById<MaxHeightRecyclerView>(R.id.popup_lv).setMaxHeight((AppConfig.getScreenHeight() * 0.8).toInt())
        setBackgroundColor(0x33000000)
        setPopupGravity(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, Gravity.END)
        this.onSelectedListener = onSelectedListener
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.layout_popup_right)
    }

    fun replaceData(data: List<T>, defSelect: Int = 0) {
        mData.clear()
        mData.addAll(data)
        // Converts each item once here; later edits to the items show only after upData.
        mAdapter.replaceData(data.map { it.createPopBean() })
        mAdapter.setSelectPos(defSelect)
    }

    fun upData() {
        // Re-runs createPopBean for every stored item; the selection index is not reset here.
        mAdapter.replaceData(mData.map { it.createPopBean() })
    }
}
