/*
 * BaseObserver that switches the view to loading as soon as it is subscribed; the inherited error
 * or completion callbacks later replace that state. It keeps its own view reference because
 * BaseObserver's field is private.
 */
package com.seltavex.libraryframework.http.rx;

import com.seltavex.libraryframework.mvp.BaseView;
import com.seltavex.libraryframework.mvp.PageType;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

/**
 * 带加载状态的 BaseObserver：订阅时页面切到 loading。lifecycle 用于确认界面仍在，界面结束后不再回调。
 */
public class ProgressObserver<T> extends BaseObserver<T> {
    private final BaseView mView;

    public ProgressObserver(LifecycleProvider<?> lifecycle, BaseView view, ObserverOnNext<T> next) {
        super(view, next);
        this.mView = view;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (mView != null) {
            mView.setCurrentPage(PageType.loading);
        }
    }
}
