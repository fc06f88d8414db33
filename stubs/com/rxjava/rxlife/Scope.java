// Stand-in for RxLife for RxJava 2 (com.rxjava.rxlife), written from this project's callers.
package com.rxjava.rxlife;

import io.reactivex.disposables.Disposable;

/** Something with an end (a lifecycle, a view's attachment) that disposes a subscription. */
interface Scope {
    /** Called once the subscription starts; the scope disposes d when it ends. */
    void onScopeStart(Disposable d);

    /** Called when the subscription is over (terminated or disposed); stop watching. */
    void onScopeEnd();
}
