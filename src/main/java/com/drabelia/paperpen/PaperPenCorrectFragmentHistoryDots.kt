/*
 * Replays a stored list of dots in order through the fragment's dot handler, with the history flag
 * set, when run as a suspend block in a coroutine.
 */
package com.drabelia.paperpen

import com.tqltech.tqlpencomm.bean.Dot
import kotlinx.coroutines.CoroutineScope

private class PaperPenCorrectFragmentHistoryDots(
    private val dotPath: List<Dot>,
    private val fragment: PaperPenCorrectFragment
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dotPath.forEach {
            fragment.processEachDot(it, true)
        }
    }
}
