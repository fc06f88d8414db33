/*
 * Logs a fixed success message tagged "Log"; the scope and Unit argument go unused.
 */
package com.drabelia.mkbase.utils

import kotlinx.coroutines.CoroutineScope

suspend fun Any.cleanLogsSucceeded(scope: CoroutineScope, unit: Unit) {
    LogUtils.iTag("Log", "cleanLogs success")
}
