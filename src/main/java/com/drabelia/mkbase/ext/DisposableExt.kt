/*
 * A Disposable counts as running when non-null and not yet disposed.
 */
package com.drabelia.mkbase.ext

import io.reactivex.disposables.Disposable

fun Disposable?.isRunning(): Boolean {
    return this != null && (!this.isDisposed)
}
