/*
 * Event holding an uploaded resource's model together with its activity type, item key and key
 * type.
 */
package com.brasavia.pptAssistant.resourcelib.event

import com.brasavia.pptAssistant.resourcelib.model.ResourceModel

class UploadResourceEvent(
    val activityType: String, val resourceModel: ResourceModel,
    val itemKey: String,
    val itemKeyType: Int
)
