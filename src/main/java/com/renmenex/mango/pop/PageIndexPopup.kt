package com.renmenex.mango.pop

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.renmenex.mango.MaxHeightRecyclerView
import com.renmenex.mango.R
import com.renmenex.mango.adapter.PageIndexAdapter
import razerdp.basepopup.BasePopupWindow

/**
 * Page picker of ImageBrowseActivity: a grid of 1-based page numbers; tapping one reports it to
 * the callback and closes the popup. The list is capped at maxHeight pixels and scrolls beyond.
 */
class PageIndexPopup(context: Context) : BasePopupWindow(context) {

    private val mAdapter = PageIndexAdapter(mutableListOf())
    private var onPageSelected: ((Int) -> Unit)? = null

    init {
        val rv = findViewById<MaxHeightRecyclerView>(R.id.rv_page_index)
        rv.layoutManager = GridLayoutManager(context, 5)
        rv.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val page = mAdapter.getItem(position) ?: return@setOnItemClickListener
            onPageSelected?.invoke(page)
            dismiss()
        }
        setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateContentView(): View {
        val view = createPopupById(R.layout.pop_page)
        view.background = ColorDrawable(Color.parseColor("#CC000000"))
        return view
    }

    /** Highlights [page] (1-based) and scrolls it into view. */
    fun setCurrentPage(page: Int) {
        mAdapter.currentIndex = page
        findViewById<MaxHeightRecyclerView>(R.id.rv_page_index).scrollToPosition((page - 1).coerceAtLeast(0))
    }

    companion object {
        @JvmStatic
        fun newPop(context: Context, pageCount: Int, maxHeight: Int, onPageSelected: (Int) -> Unit): PageIndexPopup {
            val pop = PageIndexPopup(context)
            pop.onPageSelected = onPageSelected
            pop.mAdapter.setPageCount(pageCount)
            pop.findViewById<MaxHeightRecyclerView>(R.id.rv_page_index).maxHeight = maxHeight
            return pop
        }
    }
}
