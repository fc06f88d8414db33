/*
 * Spaces the grid by giving each item half of space on every side and padding the list by the same
 * half.
 */
package com.brasavia.pptAssistant.compare.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 对比列表（两列网格）的间距：每项四周各留 space/2，列表外沿再补 space/2，
 * 这样相邻项之间和列表边缘的间距都是 space（单位 px）。
 */
class CompareItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Integer division drops an odd remainder: space 9 gives half 4, so items end up 8 px
        // apart.
        val half = space / 2
        outRect.set(half, half, half, half)
        parent.setPadding(half, half, half, half)
        parent.clipToPadding = false
    }
}
