// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (com.chad.library), written from this project's callers.
package com.chad.library.adapter.base.entity;

/** A row of a multi-type list; the item type picks the row layout. */
public interface MultiItemEntity {
    int getItemType();
}
