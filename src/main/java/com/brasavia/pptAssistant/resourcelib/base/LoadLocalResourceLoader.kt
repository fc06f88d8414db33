/*
 * Builds BaseResourceFragment's list of local PPT resources from the database. Rows whose file is
 * missing are deleted and skipped, and records that have a qid but no uploader get one filled in.
 * The rest are filtered by soft-delete flag and title keyword, converted with pptModel2Resource
 * using userId, and then filtered by document type and homework suitability.
 */
package com.brasavia.pptAssistant.resourcelib.base

import android.text.TextUtils
import com.brasavia.common.user.tchuser.UserHelper
import com.brasavia.common.utils.DbUtils
import com.brasavia.pptAssistant.resourcelib.model.ResourceModel
import com.brasavia.pptAssistant.resourcelib.open_file.DocType
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.GsonUtil

private class LoadLocalResourceLoader(
    private val keyword: String,
    private val userId: String,
    private val isOnlyPPT: Boolean,
    private val isHomeWorkUse: Boolean,
    private val fragment: BaseResourceFragment
) : Function1<Int, List<ResourceModel>> {

    /**
     * Ignores its Int argument, and every call rereads all rows through findAll.
     */
    override fun invoke(it: Int): List<ResourceModel> {
        return DbUtils.db.pptResourceDao().findAll().mapNotNull {

            val path = it.path
            if (!FileUtils.isFileExists(path)) {
                DbUtils.db.pptResourceDao().deleteByPath(path)

                return@mapNotNull null
            }
            //有qid但没有上传者的作业文件，默认是当前老师上传的
            if (!TextUtils.isEmpty(it.qid) && TextUtils.isEmpty(it.uploadUserIds)) {
                // Wraps the current user's id in a one-element list and stores it as a JSON array
                // in uploadUserIds.
                arrayListOf<String>().also { list ->
                    list.add(UserHelper.getUserId())
                    it.uploadUserIds = GsonUtil.jsonCreate(list)
                }
                // The update is saved before the filters below run, so a record later skipped as
                // deleted or off-keyword still gets its uploader filled in.
                DbUtils.db.pptResourceDao().update(it)
            }

            when {
                it.hasDelete -> null
                // Uses a case-sensitive substring match, and an empty keyword keeps every title.
                keyword.isNotEmpty() && !it.title.contains(keyword) -> null
                else -> {
                    val resourceModel =
                        BaseResourceFragment.pptModel2Resource(
                            it,
                            userId
                        )
                    if (isOnlyPPT && resourceModel.docType != DocType.ppt) {
                        return@mapNotNull null
                    }

                    if (isHomeWorkUse && !fragment.isHomeWorkUse(resourceModel.docType)) {
                        return@mapNotNull null
                    }
                    resourceModel
                }
            }
        }
    }

}
