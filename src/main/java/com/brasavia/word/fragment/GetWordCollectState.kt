/*
 * Fetches a word's collect state and marks the first adapter item as collected when the state is
 * "1".
 */
package com.brasavia.word.fragment

import com.brasavia.word.api.WebApi
import com.brasavia.word.model.UnitWordModel

private suspend fun StudyListFragment.getWordCollectState(wordId: String) {
    val list = WebApi.getWordCollectState(wordId)

    // Only entry 0 is read, so an empty list throws.
    if (list[0].state == "1") {
        (mAdapter.data[0] as UnitWordModel).isCollect = true
    }

    // Receives false when the state is not "1", but the flag set above is never reset.
    updateView(list[0].state == "1")
}
