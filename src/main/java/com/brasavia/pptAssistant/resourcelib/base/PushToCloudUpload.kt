package com.brasavia.pptAssistant.resourcelib.base

import com.brasavia.pptAssistant.resourcelib.model.ResourceModel
import com.brasavia.pptAssistant.resourcelib.upload.GlobalUploadHelper

suspend fun pushToCloudUpload(
        objectKey: String,
        resourceModel: ResourceModel,
        activityType: String,
        tip: String
) {
    // Every upload made here passes a fixed 1 as the second argument.
    GlobalUploadHelper.upload(objectKey, 1, resourceModel, activityType, tip)
}
