/*
 * BaseActivity that wires up a presenter in onCreate. After initPresenter, a BasePresenterImpl
 * gets this activity as its context and lifecycle, and any presenter then takes this activity as
 * its view. onDestroy drops the view before the base class emits DESTROY and unregisters from
 * EventBus.
 */
package com.seltavex.libraryframework.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.seltavex.libraryframework.base.BaseActivity;

/**
 * MVP 的 Activity：initPresenter() 里创建 mPresenter，这里把自己交给它。子类在 onCreate 中
 * setContentView 后，若 autoLoading() 为 true，onPostCreate 时进入 PageType.loading。
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements BaseView {
    protected P mPresenter;

    protected abstract void initPresenter();

    protected boolean autoLoading() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        // Only BasePresenterImpl has setContext and setLifeCycle, so other presenters receive only
        // takeView.
        if (mPresenter instanceof BasePresenterImpl) {
            ((BasePresenterImpl) mPresenter).setContext(this);
            ((BasePresenterImpl) mPresenter).setLifeCycle(this);
        }
        if (mPresenter != null) {
            mPresenter.takeView(this);
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The isFinishing check skips the loading state when onCreate already called finish.
        if (autoLoading() && !isFinishing()) {
            setCurrentPage(PageType.loading);
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.dropView();
        }
        super.onDestroy();
    }
}
