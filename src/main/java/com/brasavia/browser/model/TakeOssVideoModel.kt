/*
 * Fixed after construction except bucketname, which callers may reassign; bucketType defaults to
 * empty.
 */
package com.brasavia.browser.model

class TakeOssVideoModel(
    val maxDuration: Long,
    val objectkey: String,
    var bucketname: String,
    val bucketType: String = "",
    val source: Int
)
