/*
 * Starts uploads through GlobalUploadHelper in two ways: a suspending function that tags the item
 * with ITEM_KEY_MICRO_ID, and a class that captures the same four arguments so a later no-argument
 * call uploads tagged with ITEM_KEY_LOCAL_URL. Both pass objectKey, resourceModel, activityType
 * and tip through unchanged.
 */
package com.brasavia.pptAssistant.resourcelib.base

import com.brasavia.pptAssistant.resourcelib.model.ResourceModel
import com.brasavia.pptAssistant.resourcelib.upload.GlobalUploadEvent
import com.brasavia.pptAssistant.resourcelib.upload.GlobalUploadHelper

suspend fun pushToCloudUpload(
        objectKey: String,
        resourceModel: ResourceModel,
        activityType: String,
        tip: String
) {
    GlobalUploadHelper.upload(objectKey, GlobalUploadEvent.ITEM_KEY_MICRO_ID, resourceModel, activityType, tip)
}

//重传云端
 class PushToCloudUpload(
        private val objectKey: String,
        private val resourceModel: ResourceModel,
        private val activityType: String,
        private val tip: String
):()->Unit{
        override operator fun invoke() {
                GlobalUploadHelper.upload(
                        objectKey,
                        GlobalUploadEvent.ITEM_KEY_LOCAL_URL,
                        resourceModel,
                        activityType,
                        tip
                )
        }
}
