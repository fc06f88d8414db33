/*
 * Loads locally stored class records as ResourceModels, deleting rows whose file is gone and
 * keeping only titles that match the keyword.
 */
package com.brasavia.pptAssistant.resourcelib.base

import com.brasavia.common.utils.DbUtils
import com.brasavia.pptAssistant.resourcelib.model.ResourceModel
import com.drabelia.mkbase.utils.FileUtils

private class LoadLocalMicroCourseLoader(
    private val keyword: String,
    private val userId: String
) : Function1<Int, List<ResourceModel>> {

    /**
     * The Int argument is ignored, so the result depends only on the database, the keyword and the
     * userId.
     */
    override fun invoke(it: Int): List<ResourceModel> {
        return DbUtils.db.classRecordDao().findAll()
            .filter {
                when {
                    // Rows with a missing file are deleted from the database before any keyword
                    // check, so even a filtered search removes stale rows.
                    !FileUtils.isFileExists(it.path) -> {
                        DbUtils.db.classRecordDao().delete(it)
                        false
                    }
                    keyword.isNotEmpty() -> it.title.contains(keyword)
                    else -> true
                }
            }
            .map { BaseResourceFragment.recordModel2Resource(it, userId) }
    }

}
