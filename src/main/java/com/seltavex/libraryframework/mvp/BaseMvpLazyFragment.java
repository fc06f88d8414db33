/*
 * Turns off the automatic loading state and instead calls fetchData once per view, on the first
 * onResume while not hidden.
 */
package com.seltavex.libraryframework.mvp;

/**
 * 懒加载的 MVP Fragment（用于 ViewPager 的页面）：页面第一次可见时才调用 fetchData()。
 */
@SuppressWarnings("rawtypes")
public abstract class BaseMvpLazyFragment<P extends BasePresenter> extends BaseMvpFragment<P> {
    /**
     * Reset in onDestroyView, so a page whose view is destroyed and rebuilt fetches again on its
     * next resume.
     */
    private boolean mDataFetched;

    /** 第一次可见时取数据。 */
    public abstract void fetchData();

    @Override
    protected boolean autoLoading() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // isHidden guards against fragments hidden by a transaction, which still receive onResume.
        if (!mDataFetched && !isHidden()) {
            mDataFetched = true;
            fetchData();
        }
    }

    @Override
    public void onDestroyView() {
        mDataFetched = false;
        super.onDestroyView();
    }
}
