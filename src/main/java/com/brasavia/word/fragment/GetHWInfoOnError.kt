/*
 * Logs a failed homework-info request as JSON and, unless this was the first request, submits the
 * homework with argument 2.
 */
package com.brasavia.word.fragment

import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.utils.LogUtils

private class GetHWInfoOnError(
    private val isFirst: Boolean,
    private val fragment: StudyListFragment
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        LogUtils.eTag("getHWInfo", it.toJson())
        if (!isFirst) {
            LogUtils.eTag("倒计时结束，自动提交")
            fragment.submitHomeWork(2)
        }
    }
}
