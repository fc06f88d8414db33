/*
 * Payload posted on EventBus for upload progress, success or failure, carrying the UploadEvent,
 * page source, tip, and an itemKey whose meaning itemKeyType selects.
 */
package com.brasavia.pptAssistant.resourcelib.upload

import com.brasavia.common.oss.UploadEvent

/**
 * 全局上传事件
 */
class GlobalUploadEvent(
    var uploadEvent: UploadEvent, //上传数据
    var activityType: String,  //页面来源
    var tip: String,  //提示传入的时候什么都不用传
    var itemKeyType: Int, ////1:microId 2:localURL 3:qid
    var itemKey: String //itemKeyType 所对应的值
) {

    companion object {
        const val ITEM_KEY_MICRO_ID = 1
        const val ITEM_KEY_LOCAL_URL = 2
        const val ITEM_KEY_QID = 3
    }
}
