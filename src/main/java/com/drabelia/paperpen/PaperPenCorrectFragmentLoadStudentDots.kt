package com.drabelia.paperpen

import com.drabelia.paperpen.viewmodel.PaperPenVM
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach

/**
 * Shows the selected page of the student, then follows the pen: dots pass only while a student is
 * set, a pen-down on another page switches to it, and dots of the current page are drawn, stored
 * or submit. A failure is shown and logged.
 */
suspend fun PaperPenVM.Companion.loadStudentDots(fragment: PaperPenCorrectFragment) {
    LoadSelectedPaper(fragment).load()
    val handleDotPaper = HandleDotPaper(fragment)
    val pageDots = PaperPenCorrectFragmentPenDataFilterFlow(realTimeDotFlow).onEach { handleDotPaper.handle(it) }
    PaperPenCorrectFragmentCurrentPaperFilterFlow(pageDots, fragment)
        .catch { LogDotError().handle(this, it) }
        .collect(PaperPenCorrectFragmentDotCollector(fragment))
}
