// Project copy of the list adapter used by the zjy/icve modules (same API as BaseRecyclerViewAdapterHelper 2.x).
package com.prinono.widget.recyclerview.entity;

/** A row whose layout is chosen by {@link #getItemType()}. */
public interface MultiItemEntity {
    int getItemType();
}
