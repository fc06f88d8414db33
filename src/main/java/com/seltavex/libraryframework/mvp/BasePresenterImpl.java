/*
 * Presenter base that holds the view between takeView and dropView, plus a context and lifecycle
 * provider set by the MVP base classes. Subclasses read them to call back into the page and bind
 * requests.
 */
package com.seltavex.libraryframework.mvp;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * Presenter 基类：持有 View、Context 和生命周期（用于请求随界面结束而取消）。
 */
public class BasePresenterImpl<V extends BaseView> implements BasePresenter<V> {
    protected V mView;
    protected Context mContext;
    private LifecycleProvider<?> mLifecycle;

    @Override
    public void takeView(V view) {
        mView = view;
        // The view is used as the lifecycle only when none was set, so a setLifeCycle call made
        // before takeView, as the MVP base classes do, takes priority.
        if (mLifecycle == null && view instanceof LifecycleProvider) {
            mLifecycle = (LifecycleProvider<?>) view;
        }
    }

    @Override
    public void dropView() {
        // After this, getView returns null, so callbacks arriving later must check it.
        mView = null;
    }

    public V getView() {
        return mView;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public void setLifeCycle(LifecycleProvider<?> lifecycle) {
        mLifecycle = lifecycle;
    }

    public LifecycleProvider<?> getLifeCycle() {
        return mLifecycle;
    }
}
