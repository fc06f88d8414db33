/*
 * Tells the adapter's load-more footer which layout to inflate and which view ids inside it show
 * loading, failure and the end of the list, so that layout must contain all three ids.
 */
package com.brasavia.lib_schoolmessage.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.brasavia.lib_schoolmessage.R;

/**
 * Load-more footer of the notice list (student style).
 */
public class StuNoticeLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.layout_notice_load_more_view_stu;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
