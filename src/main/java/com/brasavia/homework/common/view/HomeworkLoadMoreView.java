/*
 * Load-more footer for paged homework lists: it tells the adapter library's LoadMoreView which
 * layout to inflate and which child views stand for the loading, load-failed and no-more-data
 * states.
 */
package com.brasavia.homework.common.view;

import com.brasavia.homework.R;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * 作业列表分页加载的底部行，使用 layout_homework_load_more_view 布局。
 */
public class HomeworkLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.layout_homework_load_more_view;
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
