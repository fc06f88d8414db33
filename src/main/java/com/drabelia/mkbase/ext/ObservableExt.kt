/*
 * Adapts RxJava streams for Android. Each toLiveData overload turns its source into a Flowable for
 * the lifecycle publisher adapter, which subscribes while the LiveData is active. await suspends
 * on an Observable instead.
 */
package com.drabelia.mkbase.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData as publisherToLiveData
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

fun <T> Flowable<T>.toLiveData() = this.publisherToLiveData()

/**
 * Observable has no backpressure, so a strategy is needed; BUFFER queues every item until it is
 * requested.
 */
fun <T> Observable<T>.toLiveData(backPressureStrategy: BackpressureStrategy = BackpressureStrategy.BUFFER) =
    toFlowable(backPressureStrategy).publisherToLiveData()

fun <T> Single<T>.toLiveData() = toFlowable().publisherToLiveData()

fun <T> Maybe<T>.toLiveData() = toFlowable().publisherToLiveData()

/**
 * A Completable emits no items, so this LiveData never receives a value.
 */
fun <T> Completable.toLiveData(): LiveData<T> = toFlowable<T>().publisherToLiveData()

/**
 * Resumes with the first item only; a stream that completes empty resumes with
 * NoSuchElementException.
 */
suspend fun <T : Any> Observable<T>.await() =
    suspendCancellableCoroutine<T> { continuation ->
        val disposable = firstOrError().subscribe(
            { continuation.resume(it) },
            { continuation.resumeWithException(it) }
        )
        // Disposing here stops the upstream subscription once the caller is cancelled.
        continuation.invokeOnCancellation { disposable.dispose() }
    }
