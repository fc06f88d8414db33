package com.prinono.widget.table.listener;

import com.prinono.widget.recyclerview.BaseViewHolder;

/**
 * Fills one row of TableScrollRecycleView: the fixed left part and the scrolling right part.
 */
public interface TableSetValueListener<T> {
    void setLeftValue(BaseViewHolder helper, T item);

    void setRightValue(BaseViewHolder helper, T item);
}
