/*
 * Removes the local class record whose id is the resource's microId; it must be called from a
 * suspending context.
 */
package com.brasavia.pptAssistant.resourcelib.base

import com.brasavia.common.utils.DbUtils
import com.brasavia.pptAssistant.resourcelib.model.ResourceModel

/**
 * 资源推送到云端 删除操作
 */

suspend fun pushToCloudDeleteRecord(resourceModel: ResourceModel) {
    DbUtils.db.classRecordDao().deleteById(resourceModel.microId)
}
