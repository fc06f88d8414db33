/*
 * Collects a word through the web API and shows a toast only after that suspending call returns.
 */
package com.brasavia.word.fragment

import com.brasavia.word.api.WebApi
import com.drabelia.mkbase.utils.ToastUtil

private suspend fun StudyListFragment.collectWord(wordId: String) {
    WebApi.collectWord(wordId)

    ToastUtil.showToast("收藏成功")
}
