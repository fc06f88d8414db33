/*
 * Error callback for questions by word ids: logs what show returns, then calls show again.
 */
package com.brasavia.word.fragment

import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.utils.LogUtils

private val GetQuestionListByWordIdsOnError = { it: Throwable ->
    LogUtils.eTag("error", it.show())
    it.show()
}
