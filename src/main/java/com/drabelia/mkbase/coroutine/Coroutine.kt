/*
 * Runs a block on another dispatcher from a MainScope shared by every Coroutine and reports its
 * outcome to callbacks set through the chained setters. The launched coroutine reads start,
 * timeMillis, success, error and finally only as it reaches each step, so a setter called after
 * that step changes nothing. The fields are volatile so that values set from another thread are
 * seen.
 */
package com.drabelia.mkbase.coroutine

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.CoroutineContext

/**
 * 异步任务：block 在 [context]（默认 IO）里执行，回调（onStart / onSuccess / onError / onFinally）在主线程执行。
 * 回调在 async 返回后链式注册，任务在主线程下一次循环才开始，所以在主线程调用时回调不会错过。
 * 超时（[timeout]）按错误处理；被取消时只走 onFinally。
 */
class Coroutine<T> private constructor(
    scope: CoroutineScope,
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> T
) {

    companion object {
        /**
         * MainScope carries a SupervisorJob, so one failing task does not cancel the others.
         * Nothing in this class cancels the scope, so tasks are not tied to any screen's
         * lifecycle.
         */
        private val DEFAULT = MainScope()

        fun <T> async(
            context: CoroutineContext = Dispatchers.IO,
            block: suspend CoroutineScope.() -> T
        ): Coroutine<T> = Coroutine(DEFAULT, context, block)
    }

    @Volatile
    private var start: (suspend CoroutineScope.() -> Unit)? = null
    @Volatile
    private var success: (suspend CoroutineScope.(T) -> Unit)? = null
    @Volatile
    private var error: (suspend CoroutineScope.(Throwable) -> Unit)? = null
    @Volatile
    private var finally: (suspend CoroutineScope.() -> Unit)? = null
    @Volatile
    private var timeMillis: Long = 0

    /**
     * The finally callback runs under NonCancellable, so it completes even after the task is
     * cancelled.
     */
    init {
        scope.launch(Dispatchers.Main) {
            try {
                start?.invoke(this)
                // A timeMillis of zero or less means no time limit.
                val value = if (timeMillis > 0) {
                    // withTimeout wraps the context switch, so the limit covers the block's whole
                    // run on the other dispatcher.
                    withTimeout(timeMillis) { withContext(context, block) }
                } else {
                    withContext(context, block)
                }
                // isActive skips onSuccess when the task was cancelled after the block returned.
                if (isActive) success?.invoke(this, value)
            } catch (e: Throwable) {
                // 普通取消不算错误
                if (e is CancellationException && e !is TimeoutCancellationException) throw e
                // Only failures and timeouts get past the rethrow. For example, timeout(3000) with
                // a five-second block ends here with a TimeoutCancellationException, which reaches
                // onError because the outer coroutine is still active.
                e.printStackTrace()
                if (isActive) error?.invoke(this, e)
            } finally {
                finally?.let { callback -> withContext(NonCancellable) { callback(this) } }
            }
        }
    }

    fun timeout(timeMillis: Long): Coroutine<T> {
        this.timeMillis = timeMillis
        return this
    }

    fun onStart(block: suspend CoroutineScope.() -> Unit): Coroutine<T> {
        start = block
        return this
    }

    fun onSuccess(block: suspend CoroutineScope.(T) -> Unit): Coroutine<T> {
        success = block
        return this
    }

    fun onError(block: suspend CoroutineScope.(Throwable) -> Unit): Coroutine<T> {
        error = block
        return this
    }

    fun onFinally(block: suspend CoroutineScope.() -> Unit): Coroutine<T> {
        finally = block
        return this
    }
}
