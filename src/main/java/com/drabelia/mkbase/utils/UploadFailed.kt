/*
 * Logs the exception message tagged "Log", then passes the exception itself to a toast.
 */
package com.drabelia.mkbase.utils

import kotlinx.coroutines.CoroutineScope

suspend fun Any.uploadFailed(scope: CoroutineScope, e: Throwable) {
    LogUtils.iTag("Log", "uploadLog2OSS fail ${e.message}")
    ToastUtil.showToast(e)
}
