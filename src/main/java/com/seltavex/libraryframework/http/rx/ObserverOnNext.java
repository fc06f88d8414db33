/*
 * Callback that receives each value a BaseObserver passes on.
 */
package com.seltavex.libraryframework.http.rx;

public interface ObserverOnNext<T> {
    void onNext(T t);
}
