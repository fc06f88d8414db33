package com.drabelia.mkbase.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

fun <T> Flowable<T>.toLiveData() = LiveDataReactiveStreams.fromPublisher(this)

/**
 * Observable has no backpressure; BUFFER keeps every pending item until the LiveData subscriber
 * requests it.
 */
fun <T> Observable<T>.toLiveData(backPressureStrategy: BackpressureStrategy = BackpressureStrategy.BUFFER) =
    LiveDataReactiveStreams.fromPublisher(toFlowable(backPressureStrategy))

fun <T> Single<T>.toLiveData() = LiveDataReactiveStreams.fromPublisher(toFlowable())

fun <T> Maybe<T>.toLiveData() = LiveDataReactiveStreams.fromPublisher(toFlowable())

/**
 * A Completable emits no items, so this LiveData never receives a value.
 */
fun <T> Completable.toLiveData(): LiveData<T> = LiveDataReactiveStreams.fromPublisher(toFlowable<T>())

suspend fun <T : Any> Observable<T>.await() =
    suspendCancellableCoroutine<T> { continuation ->
        val disposable = subscribe(
            { continuation.resume(it) },
            { continuation.resumeWithException(it) }
        )
        // Cancelling the coroutine disposes the subscription so the upstream stops.
        continuation.invokeOnCancellation { disposable.dispose() }
    }
