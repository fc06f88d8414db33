/*
 * Passes a dot downstream only when its key equals the code key of the fragment's current paper,
 * which is read again for every dot, so switching papers changes the filter mid-stream.
 */
package com.drabelia.paperpen

import com.drabelia.paperpen.data.getKey
import com.tqltech.tqlpencomm.bean.Dot
import kotlinx.coroutines.flow.FlowCollector

class PaperPenCorrectFragmentCurrentPaperFilterCollector(
    private val collector: FlowCollector<Dot>,
    private val fragment: PaperPenCorrectFragment
) : FlowCollector<Dot> {
    override suspend fun emit(value: Dot) {
        if (fragment.penCorrectVM.currentPaper?.codeKey == value.getKey()) {
            collector.emit(value)
        }
    }

}
