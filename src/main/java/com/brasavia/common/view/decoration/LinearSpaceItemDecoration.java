/*
 * Adds a fixed gap after every item except the last. The gap goes to the right in horizontal
 * LinearLayoutManager lists and at the bottom otherwise. The setters return this, so they can be
 * chained before the decoration is added.
 */
package com.brasavia.common.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabelia.mkbase.ext.ResKtxKt;

/**
 * 线性列表项之间的间距（首项前、末项后不加），方向跟随 LinearLayoutManager
 */
public class LinearSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space = 0;

    /**
     * 间距（px）
     */
    public LinearSpaceItemDecoration setParam(int space) {
        this.space = space;
        return this;
    }

    /**
     * 间距取尺寸资源
     */
    public LinearSpaceItemDecoration setParamDimen(@DimenRes int dimenRes) {
        // The resource id goes through ResKtxKt.dpOf, and the returned value is used as pixels.
        return setParam(ResKtxKt.dpOf(dimenRes));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Reset first because RecyclerView passes the same Rect for every item.
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        // The last position is count - 1, so that item and views without an adapter position get
        // no gap; a one-item list gets none at all.
        if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any manager that is not a horizontal LinearLayoutManager, including none, gets the
        // vertical (bottom) gap.
        boolean horizontal = manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL;
        if (horizontal) {
            outRect.right = space;
        } else {
            outRect.bottom = space;
        }
    }
}
