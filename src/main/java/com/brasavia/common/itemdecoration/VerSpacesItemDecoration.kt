/*
 * Gives each row a top offset and only the last row a bottom one. Example with space 8,
 * topBottomSpace 16 and three items: tops 16, 8, 8 and bottoms 0, 0, 16. Views without an adapter
 * position get no offset.
 */
package com.brasavia.common.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 竖向列表的间距：相邻两项之间留 space，第一项上方和最后一项下方留 topBottomSpace（单位 px）
 */
class VerSpacesItemDecoration(
    private val space: Int,
    private val topBottomSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.top = if (position == 0) topBottomSpace else space
        outRect.bottom = if (position == state.itemCount - 1) topBottomSpace else 0
    }
}
