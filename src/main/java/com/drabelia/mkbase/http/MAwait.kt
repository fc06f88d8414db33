/*
 * Declares a single suspend await that produces a result of type T.
 */
package com.drabelia.mkbase.http

interface MAwait<T> {
    suspend fun await(): T
}
