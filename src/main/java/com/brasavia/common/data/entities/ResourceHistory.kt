/*
 * Room entity for table "resourcehistory", keyed by id, recording one opened file per row;
 * Parcelize lets it pass between Android components.
 */
package com.brasavia.common.data.entities

import android.os.Parcelable
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

/**
 * 访问记录实体类
 */
@Entity(tableName = "resourcehistory", primaryKeys = ["id"])
@Parcelize
data class ResourceHistory(
    var id: String,
    var userId: String,
    var thumbnail: String, //缩略图
    var title: String, //标题
    var file_size: Long,// 文件大小
    var file_url: String, // 文件地址
    var file_ext: String, // 扩展名
    var file_md5: String,
    var lastOpenTime: Long, // 打开时间
    var historyType: String, // 访问类型
    var local_path: String // 本地地址
) : Parcelable {

    /**
     * Builds a blank record with empty strings and zero sizes and times.
     */
    constructor() : this("", "", "", "", 0L, "", "", "", 0L, "", "")

    /**
     * Joins title and extension with a dot, so "notes" and "pdf" give "notes.pdf".
     */
    val fullTitle: String
        get() = "$title.$file_ext"
}
