/*
 * Coroutine helpers around the project's MAwait type and RxJava Observables: adapting an RxHttp
 * Await, turning failures into null, wrapping with retries and starting a request concurrently.
 * trans and retry return new MAwait objects whose await calls the upstream again on every call, so
 * they can be chained, for example a.trans().retry(2).tryAwait(). Every catch rethrows
 * CancellationException first, so a cancelled coroutine stops rather than being treated as a
 * failed request.
 */
package com.drabelia.mkbase.http

import com.drabelia.mkbase.ext.await
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import rxhttp.wrapper.coroutines.Await
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.cancellation.CancellationException

/** RxHttp的Await转换为MAwait，每次await都会重新发起请求 */
fun <T> Await<T>.trans(): MAwait<T> {
    val upstream = this
    return object : MAwait<T> {
        override suspend fun await(): T = upstream.await()
    }
}

/**
 * 请求失败时不抛出异常，回调onError并返回null。协程取消时仍然抛出。
 */
suspend fun <T> MAwait<T>.tryAwait(onError: ((Throwable) -> Unit)? = null): T? {
    return try {
        await()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        onError?.invoke(e)
        // When T itself is nullable, this null cannot be told apart from a successful null result.
        null
    }
}

/**
 * Observable版本：请求失败时不抛出异常，回调onError并返回null。协程取消时仍然抛出。
 */
suspend fun <T : Any> Observable<T>.tryAwait(onError: ((Throwable) -> Unit)? = null): T? {
    return try {
        await()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        onError?.invoke(e)
        null
    }
}

/**
 * 失败后重试，最多再请求times次，每次间隔period毫秒。协程取消不重试。
 */
fun <T> MAwait<T>.retry(times: Long = Long.MAX_VALUE, period: Long = 0): MAwait<T> {
    val upstream = this
    return object : MAwait<T> {
        override suspend fun await(): T {
            var left = times
            while (true) {
                try {
                    return upstream.await()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    // times counts extra attempts. With times = 2 the upstream is called up to
                    // three times: left drops to 1, then 0, and the third failure is thrown. The
                    // default Long.MAX_VALUE retries without practical limit.
                    if (left <= 0) throw e
                    left--
                    if (period > 0) delay(period)
                }
            }
        }
    }
}

/** 在scope中立即开始请求，返回Deferred，可与其他请求并发 */
fun <T> MAwait<T>.async(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT
): Deferred<T> {
    val upstream = this
    // With the default start the request begins at once. CoroutineStart.LAZY waits for await or
    // start, and a failure is rethrown from the Deferred's await.
    return scope.async(context, start) { upstream.await() }
}
