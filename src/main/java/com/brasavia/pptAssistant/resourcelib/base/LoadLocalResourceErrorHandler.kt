/*
 * Logs a failed local resource load under the BaseResourceFragment tag with the throwable's
 * message.
 */
package com.brasavia.pptAssistant.resourcelib.base

import com.drabelia.mkbase.utils.LogUtils

private object LoadLocalResourceErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        LogUtils.eTag("BaseResourceFragment", throwable.message)
    }

}
