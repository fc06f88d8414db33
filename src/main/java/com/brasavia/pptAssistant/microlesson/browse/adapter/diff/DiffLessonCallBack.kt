/*
 * Tells the diff which upload rows are the same entry and whether a row needs a redraw.
 */
package com.brasavia.pptAssistant.microlesson.browse.adapter.diff

import com.brasavia.common.data.entities.HomeWorkLesson
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback

/**
 * 微课上传列表的差量刷新：同一 id 为同一条，上传状态和进度不变时内容不变
 */
class DiffLessonCallBack(newList: List<HomeWorkLesson>) : BaseQuickDiffCallback<HomeWorkLesson>(newList) {

    override fun areItemsTheSame(oldItem: HomeWorkLesson, newItem: HomeWorkLesson): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: HomeWorkLesson, newItem: HomeWorkLesson): Boolean {
        // Only upload state and progress are compared, so a change in any other field is not
        // redrawn by a diff refresh.
        return oldItem.uploadState == newItem.uploadState && oldItem.progress == newItem.progress
    }
}
