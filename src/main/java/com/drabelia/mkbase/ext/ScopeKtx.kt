/*
 * Gives a Java-callable form and an extension-call form of scopeInContext, plus launchMain, which
 * launches on Dispatchers.Main in the receiver scope and returns the Job, so the caller can cancel
 * it.
 */
package com.drabelia.mkbase.ext

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 与 [scopeInContext] 相同：Activity / LifecycleService 用其生命周期作用域，其它 Context 用不会被取消的主线程作用域
 */
fun getScopeInContext(context: Context): CoroutineScope = context.scopeInContext

/**
 * Named scopeOf on the JVM, because its compiled signature would clash with the top-level
 * getScopeInContext(Context).
 */
@JvmName("scopeOf")
fun Context.getScopeInContext(): CoroutineScope = scopeInContext

/**
 * 在主线程启动协程
 */
fun CoroutineScope.launchMain(block: suspend CoroutineScope.() -> Unit): Job =
    launch(Dispatchers.Main, block = block)
