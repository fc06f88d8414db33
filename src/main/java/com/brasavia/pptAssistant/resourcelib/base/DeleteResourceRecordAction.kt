/*
 * Removes a PPT resource: a file directly in the resource-add directory is deleted with its row;
 * any other file keeps its data and its row is flagged deleted.
 */
package com.brasavia.pptAssistant.resourcelib.base

import com.brasavia.common.config.DirManager
import com.brasavia.common.utils.DbUtils
import com.brasavia.pptAssistant.resourcelib.model.ResourceModel
import com.drabelia.mkbase.utils.FileUtils

import java.io.File

internal class DeleteResourceRecordAction(private val resourceModel: ResourceModel){

    operator fun invoke() {
        val pptResource = DbUtils.db.pptResourceDao().getPPTByPath(resourceModel.localUrl)
        if (FileUtils.getDirName(resourceModel.localUrl) == DirManager.getResourceAddPath() + File.separator) {
            FileUtils.deleteFile(resourceModel.localUrl)
            DbUtils.db.pptResourceDao().deleteByPath(resourceModel.localUrl)
        } else { //标记为删除
            // Requires a row for this path; a null lookup throws here.
            pptResource!!.hasDelete = true
            DbUtils.db.pptResourceDao().update(pptResource)
        }
    }
}
