/*
 * Logs a throwable's message at error level and does nothing else.
 */
package com.brasavia.camera.ui

import com.drabelia.mkbase.utils.LogUtils

private object TakePhotoErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        LogUtils.e(throwable.message)
    }
}
