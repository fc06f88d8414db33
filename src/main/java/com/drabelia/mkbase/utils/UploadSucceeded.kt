/*
 * Shows a fixed success toast; the receiver, scope and Unit argument go unused.
 */
package com.drabelia.mkbase.utils

import kotlinx.coroutines.CoroutineScope

suspend fun Any.uploadSucceeded(scope: CoroutineScope, unit: Unit) {
    ToastUtil.showToast("上传成功")
}
