// Stand-in for RxLife for RxJava 2 (com.rxjava.rxlife), written from this project's callers.
package com.rxjava.rxlife;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

/** Passes events on until the scope ends or the subscriber disposes; then stops the upstream. */
final class LifeObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {
    private final Observer<? super T> downstream;
    private final Scope scope;

    LifeObserver(Observer<? super T> downstream, Scope scope) {
        this.downstream = downstream;
        this.scope = scope;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (DisposableHelper.setOnce(this, d)) {
            downstream.onSubscribe(this);
            if (!isDisposed()) {
                scope.onScopeStart(this);
            }
        }
    }

    @Override
    public void onNext(T t) {
        if (!isDisposed()) {
            downstream.onNext(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        // An error after disposal is dropped silently here; RxLife hands it to
        // RxJavaPlugins.onError instead.
        if (isDisposed()) return;
        lazySet(DisposableHelper.DISPOSED);
        scope.onScopeEnd();
        downstream.onError(e);
    }

    @Override
    public void onComplete() {
        if (isDisposed()) return;
        lazySet(DisposableHelper.DISPOSED);
        scope.onScopeEnd();
        downstream.onComplete();
    }

    @Override
    public void dispose() {
        if (DisposableHelper.dispose(this)) {
            scope.onScopeEnd();
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
