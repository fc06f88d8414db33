// Stand-in for RxLife for RxJava 2 (com.rxjava.rxlife), written from this project's callers.
package com.rxjava.rxlife

import android.view.View
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable

/** Disposed when owner reaches ON_DESTROY. */
fun <T> Observable<T>.life(owner: LifecycleOwner): ObservableLife<T> = `as`(RxLife.`as`(owner))

/** Disposed when view is detached; see RxLife.as(View, Boolean). */
fun <T> Observable<T>.life(view: View, ignoreAttach: Boolean = false): ObservableLife<T> =
    `as`(RxLife.`as`(view, ignoreAttach))

/** Like life(owner), with events delivered on the main thread. */
fun <T> Observable<T>.lifeOnMain(owner: LifecycleOwner): ObservableLife<T> = `as`(RxLife.asOnMain(owner))
