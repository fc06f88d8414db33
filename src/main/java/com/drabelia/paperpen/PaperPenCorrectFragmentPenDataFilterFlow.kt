/*
 * Wraps a dot flow so every collect passes through the pen-data filter, dropping dots emitted
 * while no pen data is set.
 */
package com.drabelia.paperpen

import com.tqltech.tqlpencomm.bean.Dot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PaperPenCorrectFragmentPenDataFilterFlow(private val flow: Flow<Dot>) :
    Flow<Dot> {
    override suspend fun collect(collector: FlowCollector<Dot>) =
        flow.collect(PaperPenCorrectFragmentPenDataFilterCollector(collector))

}
