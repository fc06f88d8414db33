// Stand-in for RxLife for RxJava 2 (com.rxjava.rxlife), written from this project's callers.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import io.reactivex.disposables.Disposable;

/**
 * Disposes the subscription when the view is detached from its window. Unless ignoreAttach is
 * true, a view that is not attached when the subscription starts disposes it at once.
 */
final class ViewScope implements Scope, View.OnAttachStateChangeListener {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View view;
    private final boolean ignoreAttach;
    private volatile Disposable disposable;

    ViewScope(View view, boolean ignoreAttach) {
        this.view = view;
        this.ignoreAttach = ignoreAttach;
    }

    @Override
    public void onScopeStart(Disposable d) {
        disposable = d;
        runOnMain(() -> {
            if (d.isDisposed()) return;
            if (!ignoreAttach && !view.isAttachedToWindow()) {
                d.dispose();
                return;
            }
            view.addOnAttachStateChangeListener(this);
        });
    }

    @Override
    public void onScopeEnd() {
        runOnMain(() -> view.removeOnAttachStateChangeListener(this));
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        v.removeOnAttachStateChangeListener(this);
        Disposable d = disposable;
        if (d != null) d.dispose();
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
