/*
 * Shows a dropdown list of strings anchored to a view and reports the tapped row to a callback.
 * The newPop factories write width options into companion fields. The init block reads those
 * fields while building the adapter, so they must be set before each construction, and every
 * instance shares them. replaceData keeps a copy of the items in mData next to the adapter, while
 * the selection index lives only in the adapter; selectedBean joins the two. A row click updates
 * the selection, dismisses the popup, then calls onSelectedListener.
 */
package com.brasavia.word.pop

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.brasavia.common.view.MaxHeightRecyclerView
import com.brasavia.common.view.pop.PopItemDecoration
import com.brasavia.word.R
import com.drabelia.mkbase.ext.drawableOf
import razerdp.basepopup.BasePopupWindow

/**
 * 使用示例：
 * val popupDataList = ArrayList<String>()
 * popupDataList.add("我的英语单词")
 * popupDataList.add("单元经典课文")
 * popupDataList.add("模块重点词汇")
 * popupDataList.add("Unit1")
 * val popupMenu = PopupMenu.newPop(this, false) { position, item -> }
 * popupMenu.replaceData(popupDataList)
 * popupMenu.showPopupWindow(titleView)
 */
class PopupMenu<T : String> : BasePopupWindow {

    constructor(fragment: Fragment, onSelectedListener: ((Int, T?) -> Unit)?) : super(fragment) {
        // This assignment runs after the init block and after the null initializer of
        // onSelectedListener, so the listener passed here is the one that stays.
        this.onSelectedListener = onSelectedListener
    }

    constructor(context: Context, onSelectedListener: ((Int, T?) -> Unit)?) : super(context) {
        this.onSelectedListener = onSelectedListener
    }

    private lateinit var mAdapter: PopupMenuAdapter
    /**
     * Mirrors the adapter's items so selectedBean can look an item up by index; only replaceData
     * fills it.
     */
    val mData: MutableList<T> = ArrayList()
    /**
     * There is no backing field: the adapter holds the selection and this property only forwards
     * to it.
     */
    var selectedPos: Int
        get() {
            return mAdapter.selectedPos
        }
        set(value) {
            mAdapter.setSelectPos(value)
        }

    val selectedBean: T?
        get() {
            val pos = mAdapter.selectedPos
            // Guards the index: with four items and a selection of 5, or a negative index, this
            // returns null instead of throwing.
            return if (mData.size > 0 && pos >= 0 && pos < mData.size) {
                mData[pos]
            } else null
        }

    @JvmOverloads
    fun replaceData(data: List<T>, defSelect: Int = 0) {
        // Clearing first makes repeated calls replace the list instead of appending to it.
        // defSelect defaults to the first row, 0, and is applied after the adapter has the new
        // items.
        mData.clear()
        mData.addAll(data)
        mAdapter.replaceData(data)
        mAdapter.setSelectPos(defSelect)
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.layout_popup_item)
    }

    var onSelectedListener: ((Int, T?) -> Unit)? = null

    init {
        findViewById<MaxHeightRecyclerView>(R.id.popup_lv).apply {
            layoutManager = LinearLayoutManager(this@PopupMenu.context)
            // isFullWidth and minWidth are read from the companion at construction time, so newPop
            // must set them first.
            mAdapter = PopupMenuAdapter(null, isFullWidth, minWidth)
            adapter = mAdapter
            addItemDecoration(PopItemDecoration(this@PopupMenu.context, LinearLayoutManager.VERTICAL).apply {
                drawableOf(R.drawable.background_list)?.let {
                    setDrawable(it)
                }
                setShowSideMargin(false)
            })
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            selectedPos = position
            // The popup is dismissed before the callback runs, and by then selectedBean already
            // reflects the clicked row.
            dismiss()
            onSelectedListener?.invoke(position, selectedBean)
        }
        setAlignBackground(true)
        setBackgroundColor(Color.TRANSPARENT)
        popupGravity = Gravity.CENTER_HORIZONTAL
    }

    companion object {
        /**
         * These are shared by all PopupMenu instances, and each newPop call overwrites them for
         * the next popup built.
         */
        var isFullWidth: Boolean = false
        var minWidth: Int = 0
        @JvmOverloads
        fun newPop(
            fragment: Fragment,
            isFull: Boolean = false,
            onSelectedListener: ((Int, String?) -> Unit)?
        ): PopupMenu<String> {
            // This overload uses the default minWidth of 0.
            isFullWidth = isFull
            // Resetting here keeps a minWidth left by an earlier context-based newPop call from
            // carrying over.
            minWidth = 0
            return PopupMenu(fragment, onSelectedListener)
        }

        @JvmOverloads
        fun newPop(
            context: Context,
            isFull: Boolean = false,
            minWidth: Int = 0,
            onSelectedListener: ((Int, String?) -> Unit)?
        ): PopupMenu<String> {
            isFullWidth = isFull
            this.minWidth = minWidth
            return PopupMenu(context, onSelectedListener)
        }
    }
}
