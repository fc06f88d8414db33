/*
 * Immutable holder of a maximum duration, an object key, a bucket name and an integer source.
 */
package com.brasavia.pptAssistant.main.web.model

class TakeOssVideoModel(
    val maxDuration: Long,
    val objectkey: String,
    val bucketname: String,
    val source: Int
)
