package com.prinono.widget.table.listener;

/**
 * Row clicks of TableScrollRecycleView, told apart by the side that was tapped.
 */
public interface TableItemClickListener<T> {
    void leftItemClick(T item);

    void rightItemClick(T item);
}
