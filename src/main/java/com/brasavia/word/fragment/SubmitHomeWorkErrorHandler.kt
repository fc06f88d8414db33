/*
 * Error callback that logs the result of show() under the "submitHomeWork error" tag, then calls
 * show() on the throwable.
 */
package com.brasavia.word.fragment

import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.utils.LogUtils

internal object SubmitHomeWorkErrorHandler : (Throwable) -> Unit  {
    override fun invoke(it: Throwable) {
        LogUtils.eTag("submitHomeWork error", it.show())
        it.show()
    }
}
