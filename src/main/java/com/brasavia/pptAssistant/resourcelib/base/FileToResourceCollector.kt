/*
 * Turns each File into a PPTResource, inserts it through pptResourceDao, and then emits that same
 * object downstream.
 */
package com.brasavia.pptAssistant.resourcelib.base

import java.io.File

import com.brasavia.common.data.entities.PPTResource
import com.brasavia.common.utils.DbUtils
import com.drabelia.mkbase.utils.FileUtils

import kotlinx.coroutines.flow.FlowCollector

internal class FileToResourceCollector<T>(
    private val unsafeFlow: FlowCollector<PPTResource>
) : FlowCollector<File> {

    override suspend fun emit(value: File) {
        //File转PPTResource，并加入到数据库中
        PPTResource().apply {
            title = value.name
            path = value.absolutePath
            size = value.length()
            createTime = value.lastModified()
            hasDelete = false
            // This reads path, which is assigned above, so the checksum is taken from the file on
            // disk.
            md5 = FileUtils.getFileMD5ToString(path)
        }.let {
            // The insert runs before the emit, so the row is already stored even if downstream
            // collection then fails.
            DbUtils.db.pptResourceDao().insert(it)

            unsafeFlow.emit(it)
        }
    }
}
