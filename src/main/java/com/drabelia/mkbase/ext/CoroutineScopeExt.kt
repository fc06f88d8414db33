/*
 * Launches coroutines that catch any Throwable from the block, hand it to an optional error
 * callback, and run an optional finally callback on every exit. The two shorter overloads delegate
 * to the four-argument version, passing null for omitted callbacks. The scope getter picks an
 * activity's or lifecycle service's lifecycleScope, or else builds a fresh main-thread scope.
 */
package com.drabelia.mkbase.ext

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

fun CoroutineScope.launchWithCatch(
    block: suspend CoroutineScope.() -> Unit,
    onError: ((Throwable) -> Unit)? = null,
    onStart: (() -> Unit)? = null,
    onFinally: (() -> Unit)? = null
): Job {
    return launch {
        try {
            // onStart runs inside the try, so an exception from it is handled like a block failure
            // and skips the block.
            onStart?.invoke()
            block()
        } catch (e: Throwable) {
            // After cancellation isActive is false, so the error is printed instead of reaching
            // onError.
            if (onError != null && this.isActive) {
                try {
                    onError.invoke(e)
                } catch (newError: Throwable) {
                    // An exception thrown by onError is printed here so it does not escape the
                    // coroutine.
                    newError.printStackTrace()
                }
            } else {
                // 没有onError回调，或者协程被取消了，就不应该再执行回调。
                // 但是我们也不能认为他就是不需要这个异常的，仍然应该打印出来
                e.printStackTrace()
            }
        } finally {
            onFinally?.invoke()
        }
    }
}

/**
 * Only the block: errors are printed, as with no onError.
 */
fun CoroutineScope.launchWithCatch(block: suspend CoroutineScope.() -> Unit): Job =
    launchWithCatch(block, null, null, null)

/**
 * Same as the launchWithCatch above, written with try/catch/finally names; finallyBlock is
 * required and runs after success, failure or cancellation.
 */
fun CoroutineScope.launchWithCatch(
    tryBlock: suspend CoroutineScope.() -> Unit,
    catchBlock: ((Throwable) -> Unit)? = null,
    finallyBlock: () -> Unit
): Job = launchWithCatch(tryBlock, catchBlock, null, finallyBlock)

val Context.scopeInContext: CoroutineScope
    get() {
        return if (this is AppCompatActivity) {
            this.lifecycleScope
        } else if (this is LifecycleService) {
            this.lifecycleScope
        } else {
            // Each access creates a new scope tied to no lifecycle; its jobs stop only if the
            // caller cancels them.
            CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        }
    }
