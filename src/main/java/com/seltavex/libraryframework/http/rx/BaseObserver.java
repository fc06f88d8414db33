/*
 * Observer that bridges a request stream to a BaseView. Each value goes to the ObserverOnNext
 * callback, but is dropped when the view or the callback is null. An error puts the page in error
 * state and shows the message, and completion returns the page to normal.
 */
package com.seltavex.libraryframework.http.rx;

import com.seltavex.libraryframework.mvp.BaseView;
import com.seltavex.libraryframework.mvp.PageType;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 把请求结果交给页面：数据给回调；出错时页面切到 error 并提示；结束时回到 normal。
 */
public class BaseObserver<T> implements Observer<T> {
    private final ObserverOnNext<T> mNext;
    private final BaseView mView;

    public BaseObserver(BaseView view, ObserverOnNext<T> next) {
        this.mView = view;
        this.mNext = next;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        if (mNext != null && mView != null) {
            mNext.onNext(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (mView != null) {
            mView.setCurrentPage(PageType.error);
            // Exceptions with a null message fall back to a fixed failure text.
            mView.showMessage(e.getMessage() != null ? e.getMessage() : "请求失败");
        }
    }

    @Override
    public void onComplete() {
        if (mView != null) {
            mView.setCurrentPage(PageType.normal);
        }
    }
}
