/*
 * Lays out items like LinearLayoutManager but reports that it can never scroll vertically, so
 * vertical drags go to an enclosing scroll container.
 */
package com.prinono.widget.table;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 放在 NestedScrollView 中的列表用：高度随全部条目展开，由外层负责滚动
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
