/*
 * Wraps a dot flow so that each downstream collect runs the upstream through the current-paper
 * filter collector, emitting directly with no buffering in between.
 */
package com.drabelia.paperpen

import com.tqltech.tqlpencomm.bean.Dot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PaperPenCorrectFragmentCurrentPaperFilterFlow(
    private val flow: Flow<Dot>,
    private val fragment: PaperPenCorrectFragment
) :
    Flow<Dot> {
    override suspend fun collect(collector: FlowCollector<Dot>) =
        flow.collect(PaperPenCorrectFragmentCurrentPaperFilterCollector(collector, fragment))

}
