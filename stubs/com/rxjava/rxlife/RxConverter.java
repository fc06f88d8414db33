// Stand-in for RxLife for RxJava 2 (com.rxjava.rxlife), written from this project's callers.
package com.rxjava.rxlife;

import io.reactivex.Observable;
import io.reactivex.ObservableConverter;

/** Used with Observable.as(...): turns an Observable into an ObservableLife for one scope. */
public final class RxConverter<T> implements ObservableConverter<T, ObservableLife<T>> {
    private final ScopeFactory scopeFactory;
    private final boolean onMain;

    interface ScopeFactory {
        Scope create();
    }

    RxConverter(ScopeFactory scopeFactory, boolean onMain) {
        this.scopeFactory = scopeFactory;
        this.onMain = onMain;
    }

    @Override
    public ObservableLife<T> apply(Observable<T> upstream) {
        return new ObservableLife<>(upstream, scopeFactory.create(), onMain);
    }
}
