/*
 * Reports a throwable by toasting its message, skipped when null, then logging it at error level.
 */
package com.brasavia.camera.ui

import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil

private object TakePhotoXErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.message?.let(ToastUtil::showToast)
        LogUtils.e(throwable.message)
    }
}
