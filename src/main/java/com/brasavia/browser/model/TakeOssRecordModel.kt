package com.brasavia.browser.model

/**
 * Description:保存oss录音信息
 */

class TakeOssRecordModel(
    val maxDuration: Int,
    val objectkey: String,
    val bucketname: String,
    val bucketType: String = "",
    val isSupportPause: Boolean = false//是否支持暂停
)
