/*
 * Supplies reusable ObservableTransformers for network calls. One moves subscription to the io
 * scheduler and delivery to the main thread, one converts errors through ApiException.from, and
 * one ties the stream to a LifecycleProvider.
 */
package com.seltavex.libraryframework.utils;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 网络请求常用的 Rx 变换：线程切换、异常转换、绑定生命周期。
 */
public final class RxUtils {
    private RxUtils() {
    }

    /** 在 io 线程请求，主线程回调。 */
    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** 把各种异常换成带可读提示的 {@link ApiException}。 */
    public static <T> ObservableTransformer<T, T> exceptionTransformer() {
        // onErrorResumeNext replaces the failure with a new error stream, so subscribers receive
        // an ApiException carrying a readable message.
        return upstream -> upstream.onErrorResumeNext((Throwable e) -> Observable.<T>error(ApiException.from(e)));
    }

    /**
     * lifecycle 是 Activity/Fragment（LifecycleProvider）时，请求在界面销毁时结束；
     * 其他对象不绑定生命周期。
     */
    @SuppressWarnings("unchecked")
    public static <T> LifecycleTransformer<T> bindToLifecycle(Object lifecycle) {
        if (lifecycle instanceof LifecycleProvider) {
            return ((LifecycleProvider<?>) lifecycle).bindToLifecycle();
        }
        // Observable.never emits nothing, so no lifecycle event ends the stream.
        return RxLifecycle.bind(Observable.never());
    }
}
