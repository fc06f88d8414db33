/*
 * Reports a throwable raised while handling pen dots by showing it and logging it under the
 * fragment's tag.
 */
package com.drabelia.paperpen

import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.utils.LogUtils
import com.tqltech.tqlpencomm.bean.Dot
import kotlinx.coroutines.flow.FlowCollector

class LogDotError {
    suspend fun handle(flow: FlowCollector<Dot>, e: Throwable) {
        e.show()
        LogUtils.t("PaperPenCorrectFragment", e)
    }
}
