/*
 * Logs a failed local micro-course load under the BaseResourceFragment tag with the throwable's
 * message.
 */
package com.brasavia.pptAssistant.resourcelib.base

import com.drabelia.mkbase.utils.LogUtils

private object LoadLocalMicroCourseErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        LogUtils.eTag("BaseResourceFragment", throwable.message)
    }

}
