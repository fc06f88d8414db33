/*
 * Supplies reusable RxJava ObservableTransformer instances for use with compose(). One moves
 * subscription work onto the io scheduler and delivery onto the Android main thread. Two wrap a
 * stream with a CommonLoadView loading indicator, shown on subscribe and removed by doFinally
 * after completion, error or disposal. One passes the stream through unchanged.
 */
package com.drabelia.mkbase.utils;

import com.drabelia.mkbase.view.CommonLoadView;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxTransformer {

    public static <T> ObservableTransformer<T, T> switchSchedulers() {
        return observableTransformer -> observableTransformer.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> showLoading() {
        // The empty title is passed straight to CommonLoadView.show.
        return showLoading("");
    }

    public static <T> ObservableTransformer<T, T> showLoading(String title) {
        return objectObservable -> objectObservable
                .doOnSubscribe(disposable -> Utils.runOnUiThread(() -> CommonLoadView.show(title)))
                .doFinally(() -> Utils.runOnUiThread(CommonLoadView::removeAll));
    }

    public static <T> ObservableTransformer<T, T> showLoading(String title, int color) {
        return objectObservable -> objectObservable
                .doOnSubscribe(disposable -> Utils.runOnUiThread(() -> CommonLoadView.show(title, color)))
                .doFinally(() -> Utils.runOnUiThread(CommonLoadView::removeAll));
    }

    public static <T> ObservableTransformer<T, T> empty() {
        return objectObservable -> objectObservable;
    }
}
