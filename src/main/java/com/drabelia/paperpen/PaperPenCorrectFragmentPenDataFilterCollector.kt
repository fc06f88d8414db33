/*
 * Forwards a dot only while the shared pen data holder has a value, checking it again for each
 * dot; otherwise the dot is dropped.
 */
package com.drabelia.paperpen

import com.drabelia.paperpen.viewmodel.PenCorrectVM
import com.tqltech.tqlpencomm.bean.Dot
import kotlinx.coroutines.flow.FlowCollector

class PaperPenCorrectFragmentPenDataFilterCollector(private val collector: FlowCollector<Dot>) :
    FlowCollector<Dot> {
    override suspend fun emit(value: Dot) {
        if (PenCorrectVM.penOneData.value != null) {
            collector.emit(value)
        }
    }

}
