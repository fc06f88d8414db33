/*
 * Cancels the collection of a word through the web API, then shows a success toast.
 */
package com.brasavia.word.fragment

import com.brasavia.word.api.WebApi
import com.drabelia.mkbase.utils.ToastUtil

private suspend fun StudyListFragment.cancelCollectWord(wordId: String) {
    WebApi.cancelCollectWord(wordId)

    // Reached only if the call returned without throwing.
    ToastUtil.showToast("取消收藏成功")
}
