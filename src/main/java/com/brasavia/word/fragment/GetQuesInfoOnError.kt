/*
 * Error callback for question info: logs the throwable with an error tag, then shows it.
 */
package com.brasavia.word.fragment

import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.utils.LogUtils

private val GetQuesInfoOnError = { it: Throwable ->
    LogUtils.eTag("error", it)
    it.show()
}
