/*
 * Error callback that logs the result of show() under the "error" tag, then calls show() on the
 * throwable.
 */
package com.brasavia.word.fragment

import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.utils.LogUtils

internal object SubmitAnswer2ErrorHandler : (Throwable) -> Unit  {
    override fun invoke(it: Throwable) {
        LogUtils.eTag("error", it.show())
        it.show()
    }

}
