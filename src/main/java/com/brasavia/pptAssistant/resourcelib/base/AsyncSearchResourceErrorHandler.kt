/*
 * Logs a failed local resource search under the BaseResourceFragment tag with the throwable's
 * error message.
 */
package com.brasavia.pptAssistant.resourcelib.base

import com.drabelia.mkbase.ext.errorMsg
import com.drabelia.mkbase.utils.LogUtils

private object AsyncSearchResourceErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        LogUtils.eTag("BaseResourceFragment", "检索本地资源 ${it.errorMsg}")
    }
}
