/*
 * BaseFragment that sets up its presenter in onCreate, before any view exists. A BasePresenterImpl
 * gets the context and this fragment as its lifecycle, then takeView is called. The presenter
 * keeps the view across view recreation until onDestroy drops it.
 */
package com.seltavex.libraryframework.mvp;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltavex.libraryframework.base.BaseFragment;

/**
 * MVP 的 Fragment：initPresenter() 里创建 mPresenter，这里把自己交给它；
 * 界面建好后若 autoLoading() 为 true，进入 PageType.loading 开始取数据。
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment implements BaseView {
    protected P mPresenter;

    protected abstract void initPresenter();

    /** 界面建好后是否自动开始加载。 */
    protected boolean autoLoading() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        if (mPresenter instanceof BasePresenterImpl) {
            ((BasePresenterImpl) mPresenter).setContext(getContext());
            ((BasePresenterImpl) mPresenter).setLifeCycle(this);
        }
        if (mPresenter != null) {
            mPresenter.takeView(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after BaseFragment's onViewCreated has called initView, so the loading state
        // applies to views already set up.
        if (autoLoading()) {
            setCurrentPage(PageType.loading);
        }
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.dropView();
        }
        super.onDestroy();
    }
}
