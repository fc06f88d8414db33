/*
 * Logs a fixed failure message tagged "Log", without using the scope or exception.
 */
package com.drabelia.mkbase.utils

import kotlinx.coroutines.CoroutineScope

suspend fun Any.cleanLogsFailed(scope: CoroutineScope, e: Throwable) {
    LogUtils.iTag("Log", "cleanLogs fail")
}
