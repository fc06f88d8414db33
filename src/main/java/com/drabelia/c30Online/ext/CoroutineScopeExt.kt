/*
 * Coroutine helpers: launchWithCatch runs a block whose failures go to a handler or the stack
 * trace instead of the parent job, and scopeInContext picks a scope that fits a Context.
 */
package com.drabelia.c30Online.ext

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
            // onStart runs inside the try, so an exception it throws also reaches onError.
            onStart?.invoke()
            block()
        } catch (e: Throwable) {
            //不能consoleError,onError也可能出现异常
            if (onError != null && isActive) {
                // The handler is called only while the coroutine is still active, so a failure
                // after cancellation is just printed.
                try {
                    onError.invoke(e)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            } else {
                e.printStackTrace()
            }
        } finally {
            // Runs on success, failure and cancellation alike.
            onFinally?.invoke()
        }
    }
}

val Context.scopeInContext: CoroutineScope
    get() {
        // Activities and lifecycle services get their lifecycle scope, and any other Context gets
        // a new main-thread scope on each read.
        return if (this is AppCompatActivity) lifecycleScope
        else if (this is LifecycleService) lifecycleScope
        else CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    }
