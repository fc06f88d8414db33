// Project copy of the list adapter used by the zjy/icve modules (same API as BaseRecyclerViewAdapterHelper 2.x).
package com.prinono.widget.recyclerview.adapter;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.prinono.widget.recyclerview.entity.IExpandable;
import com.prinono.widget.recyclerview.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter whose rows pick their layout from the item's type (see {@link #addItemType}); rows that
 * are {@link IExpandable} can be expanded/collapsed to show their children inline.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseAdapter<T, K> {

    private SparseIntArray layouts;

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = getItem(position);
        return item != null ? item.getItemType() : -0xff;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, getLayoutId(viewType));
    }

    private int getLayoutId(int viewType) {
        if (layouts == null || layouts.indexOfKey(viewType) < 0) {
            throw new IllegalArgumentException("no layout registered with addItemType for item type " + viewType);
        }
        return layouts.get(viewType);
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        if (layouts == null) {
            layouts = new SparseIntArray();
        }
        layouts.put(type, layoutResId);
    }

    /**
     * Expands the row at adapter position (header rows counted): its children are inserted right
     * below it. Returns the number of rows inserted.
     */
    @SuppressWarnings("unchecked")
    public int expand(int position, boolean animate) {
        int dataPos = position - getHeaderLayoutCount();
        T item = getItem(dataPos);
        if (!(item instanceof IExpandable)) {
            return 0;
        }
        IExpandable<?> expandable = (IExpandable<?>) item;
        if (expandable.isExpanded()) {
            return 0;
        }
        expandable.setExpanded(true);
        List<?> subs = expandable.getSubItems();
        int count = 0;
        if (subs != null && !subs.isEmpty()) {
            List<T> children = new ArrayList<>();
            for (Object o : subs) {
                children.add((T) o);
            }
            getData().addAll(dataPos + 1, children);
            count = children.size();
        }
        if (animate) {
            notifyItemChanged(position);
            if (count > 0) {
                notifyItemRangeInserted(position + 1, count);
            }
        } else {
            notifyDataSetChanged();
        }
        return count;
    }

    public int expand(int position) {
        return expand(position, true);
    }

    /**
     * Collapses the row at adapter position: its visible descendants are removed from the list.
     * Returns the number of rows removed.
     */
    public int collapse(int position, boolean animate) {
        int dataPos = position - getHeaderLayoutCount();
        T item = getItem(dataPos);
        if (!(item instanceof IExpandable)) {
            return 0;
        }
        IExpandable<?> expandable = (IExpandable<?>) item;
        if (!expandable.isExpanded()) {
            return 0;
        }
        int count = removeChildren(expandable, dataPos + 1);
        expandable.setExpanded(false);
        if (animate) {
            notifyItemChanged(position);
            if (count > 0) {
                notifyItemRangeRemoved(position + 1, count);
            }
        } else {
            notifyDataSetChanged();
        }
        return count;
    }

    public int collapse(int position) {
        return collapse(position, true);
    }

    /** Removes the shown children (and their shown children) that follow the parent at from. */
    private int removeChildren(IExpandable<?> parent, int from) {
        List<?> subs = parent.getSubItems();
        if (subs == null) {
            return 0;
        }
        int removed = 0;
        for (Object child : subs) {
            if (from >= getData().size() || getData().get(from) != child) {
                continue;
            }
            getData().remove(from);
            removed++;
            if (child instanceof IExpandable && ((IExpandable<?>) child).isExpanded()) {
                int inner = removeChildren((IExpandable<?>) child, from);
                removed += inner;
                ((IExpandable<?>) child).setExpanded(false);
            }
        }
        return removed;
    }
}
