/*
 * Swipe-to-refresh layout that can check a chosen descendant, not just its own target, when
 * deciding whether a downward pull may start a refresh.
 */
package com.prinono.widget.table;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新布局；设置了 scrollUpChild 时，以该子视图能否上滚来决定是否允许下拉
 */
public class ScrollChildSwipeRefreshLayout extends SwipeRefreshLayout {
    private View mScrollUpChild;

    public ScrollChildSwipeRefreshLayout(Context context) {
        super(context);
    }

    public ScrollChildSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollUpChild(View view) {
        mScrollUpChild = view;
    }

    @Override
    public boolean canChildScrollUp() {
        if (mScrollUpChild != null) {
            // Direction -1 means toward the top. True means content is above, so the pull scrolls
            // that view instead of refreshing.
            return mScrollUpChild.canScrollVertically(-1);
        }
        // With no child set, the layout's default target check applies.
        return super.canChildScrollUp();
    }
}
