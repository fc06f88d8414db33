/*
 * An RxJava Observer that hands each emitted item to an ObserverOnNext callback and reports the
 * end of the stream to a BaseView. On error it switches the view to the error page and shows a
 * message built by ErrorHint.NetError; on completion it switches the view back to the normal page.
 * With a null view none of this happens, and no items are delivered.
 */
package com.drabelia.c30Online.screen.bean;

import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BaseView;
import com.seltavex.libraryframework.mvp.PageType;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BaseObserver<T> implements Observer<T> {
    private ObserverOnNext<T> mNext;
    private BaseView mView;
    private String TAG="BaseObserver";
    public BaseObserver(BaseView mView,ObserverOnNext<T> next) {
        this.mNext=next;
        this.mView=mView;
    }


    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T o) {
        // An item is dropped silently when either the callback or the view is null.
        if (mNext!=null&&mView!=null) {
            mNext.onNext(o);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (mView != null) {
            mView.setCurrentPage(PageType.error);
            mView.showMessage(ErrorHint.NetError(e));
        }
    }

    @Override
    public void onComplete() {
        if (mView != null) {
            mView.setCurrentPage(PageType.normal);
        }
    }
}
