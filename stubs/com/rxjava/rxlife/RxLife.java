// Stand-in for RxLife for RxJava 2 (com.rxjava.rxlife), written from this project's callers.
package com.rxjava.rxlife;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

/**
 * observable.as(RxLife.as(owner)).subscribe(...): the subscription is disposed when the owner
 * reaches ON_DESTROY (or, for a View, when it is detached from its window).
 */
public final class RxLife {
    private RxLife() {
    }

    public static <T> RxConverter<T> as(LifecycleOwner owner) {
        return new RxConverter<>(() -> new LifecycleScope(owner), false);
    }

    /** Like as(owner), and events are delivered on the main thread. */
    public static <T> RxConverter<T> asOnMain(LifecycleOwner owner) {
        return new RxConverter<>(() -> new LifecycleScope(owner), true);
    }

    public static <T> RxConverter<T> as(View view) {
        return as(view, false);
    }

    /** ignoreAttach: do not dispose at once when the view is not attached yet. */
    public static <T> RxConverter<T> as(View view, boolean ignoreAttach) {
        return new RxConverter<>(() -> new ViewScope(view, ignoreAttach), false);
    }
}
