package com.brasavia.common.data.entities

import androidx.room.Entity

/**
 * 上课记录
 */
@Entity(tableName = "classrecord", primaryKeys = ["id"])
class ClassRecord(
    var id: String = "",
    var path: String = "",
    var createTime: String = "",
    var totalTime: String = "",
    var title: String = "",
    var author: String = "",
    var type: Int = 0,
    var qid: String = "",
    var resId: String = "",
    var createUserId: String = "",
    var size: Long = 0L,
    var md5: String = "",
    var uploadUserIds: String = "",
    var parentId: String = "",
    var parentPath: String = "",
    var bookBean: String = "",
    var appType: Int = 0
)
