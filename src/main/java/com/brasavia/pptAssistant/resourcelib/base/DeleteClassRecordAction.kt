/*
 * Deletes a class record by micro id, and its local file only when that file sits directly in the
 * resource-add directory.
 */
package com.brasavia.pptAssistant.resourcelib.base

import com.brasavia.common.config.DirManager
import com.brasavia.common.utils.DbUtils
import com.brasavia.pptAssistant.resourcelib.model.ResourceModel
import com.drabelia.mkbase.utils.FileUtils

import java.io.File

internal class DeleteClassRecordAction(private val resourceModel: ResourceModel){


    operator fun invoke() {
        DbUtils.db.classRecordDao().deleteById(resourceModel.microId)
        // Files in other directories, subdirectories included, stay on disk.
        if (FileUtils.getDirName(resourceModel.localUrl) == DirManager.getResourceAddPath() + File.separator) {
            FileUtils.deleteFile(resourceModel.localUrl)
        }
    }
}
