/*
 * Shows a centered popup list of strings and reports the row the user taps. Items are kept in
 * mData and mirrored into SimplePopupMenuAdapter, which owns the selection index that selectedPos
 * and getSelectedBean read. A tap records the row, dismisses the popup, then calls
 * onSelectedListener. Layout options come from companion fields that the adapter reads when an
 * instance is built, so newPop sets them first.
 */
package com.brasavia.common.view.pop

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.brasavia.common.R
import com.brasavia.common.view.MaxHeightRecyclerView
import com.drabelia.mkbase.ext.drawableOf
import razerdp.basepopup.BasePopupWindow

/**
 * 类描述：弹出菜单 简单类型
 */
class SimplePopupMenu<T : String> : BasePopupWindow {

    /**
     * 返回选中位置
     */
    var selectedPos: Int
        get() = mAdapter.selectedPos
        set(value) {
            // No own storage: the index lives in the adapter, so the list and these getters read
            // one value.
            mAdapter.setSelectPos(value)
        }

    /**
     * Returns null when the list is empty or the index is out of range, e.g. -1, or 3 with three
     * items.
     */
    fun getSelectedBean(): T? {
        val pos = mAdapter.selectedPos
        if (mData.size > 0 && pos >= 0 && pos < mData.size) {
            return mData[pos]
        }
        return null
    }

    /**
     * Kept in the same order as the adapter's rows so an adapter index maps straight to an item
     * here.
     */
    val mData = mutableListOf<T>()
    private val mAdapter = SimplePopupMenuAdapter(null, isFullWidth,minWidth)
    var onSelectedListener: ((Int, T?) -> Unit)? = null

    constructor(context: Context, onSelectedListener: ((Int, T?) -> Unit)?) : super(context) {
        findViewById<MaxHeightRecyclerView>(R.id.popup_lv).run {
            layoutManager = LinearLayoutManager(this@SimplePopupMenu.context)
            adapter = mAdapter
            val divider = PopItemDecoration(this@SimplePopupMenu.context, DividerItemDecoration.VERTICAL)
            val drawable = drawableOf(R.drawable.common_list_divider)
            if (drawable != null) divider.setDrawable(drawable)
            divider.setShowSideMargin(true)
            addItemDecoration(divider)
        }
        // Reads this.onSelectedListener at tap time, so a later reassignment takes effect; the
        // index is stored first so getSelectedBean returns the tapped item.
        mAdapter.setOnItemClickListener { _, _, i ->
            selectedPos = i
            dismiss()
            this.onSelectedListener?.invoke(i, getSelectedBean())
        }
        setAlignBackground(true)
        setBackgroundColor(Color.TRANSPARENT)
        setPopupGravity(Gravity.CENTER_HORIZONTAL)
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
            layoutManager = LinearLayoutManager(this@SimplePopupMenu.context)
            adapter = mAdapter
            val divider = PopItemDecoration(this@SimplePopupMenu.context, DividerItemDecoration.VERTICAL)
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
        setBackgroundColor(Color.TRANSPARENT)
        setPopupGravity(Gravity.CENTER_HORIZONTAL)
        this.onSelectedListener = onSelectedListener
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.layout_popup_menu)
    }

    /**
     * Copies data into mData before the adapter gets it, keeping indices aligned; defSelect,
     * default 0 for the first row, is applied after the new rows are set.
     */
    fun replaceData(data: List<T>, defSelect: Int = 0) {
        mData.clear()
        mData.addAll(data)
        mAdapter.replaceData(data)
        mAdapter.setSelectPos(defSelect)
    }

    companion object {
        /**
         * Shared by every instance; each newPop overwrites it before constructing.
         */
        var isFullWidth: Boolean = false

        /**
         * Leaves minWidth at the last value set, since only the Context variant writes it.
         */
        fun newPop(
            fragment: Fragment,
            isFull: Boolean = false,
            onSelectedListener: ((Int, String?) -> Unit)?
        ): SimplePopupMenu<String> {
            isFullWidth = isFull
            return SimplePopupMenu(fragment, onSelectedListener)
        }

        var minWidth: Int = 0
        fun newPop(
            context: Context,
            isFull: Boolean = false,
            minWidth: Int = 0,
            onSelectedListener: ((Int, String?) -> Unit)?
        ): SimplePopupMenu<String> {
            isFullWidth = isFull
            SimplePopupMenu.minWidth = minWidth
            return SimplePopupMenu(context, onSelectedListener)
        }
    }
}
