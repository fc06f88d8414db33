/*
 * Error callback for the word-work request: logs what show returns with a tag, then calls show
 * again.
 */
package com.brasavia.word.fragment

import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.utils.LogUtils

private val GetWordWorkOnError = { it: Throwable ->
    LogUtils.eTag("getWordWork error", it.show())
    it.show()
}
