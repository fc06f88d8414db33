package com.brasavia.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 课堂笔记：一张保存到本地的图片（或h5页面）及其来源信息
 */
@Entity(tableName = "CLASS_NOTE_MODEL")
data class ClassNoteModel2(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Long? = null,
    /** 文件路径 */
    @ColumnInfo(name = "PATH")
    var path: String? = null,
    /** 保存时间 */
    @ColumnInfo(name = "TIME")
    var time: Long = 0,
    /** 文件名 */
    @ColumnInfo(name = "NAME")
    var name: String? = null,
    @ColumnInfo(name = "USER_ID")
    var userId: String? = null,
    /** 文件大小 */
    @ColumnInfo(name = "SIZE")
    var size: Long = 0,
    @ColumnInfo(name = "MD5")
    var md5: String? = null,
    @ColumnInfo(name = "SUBJECT_ID")
    var subjectId: String? = null,
    @ColumnInfo(name = "SUBJECT_NAME")
    var subjectName: String? = null,
    @ColumnInfo(name = "TEACH_ID")
    var teachId: String? = null,
    @ColumnInfo(name = "TEACH_NAME")
    var teachName: String? = null,
    /** 更新时间 */
    @ColumnInfo(name = "UPDATE_TIME")
    var updateTime: Long = 0,
    /** 来源，见 ClassNoteTask.SOURCE_* */
    @ColumnInfo(name = "SOURCE")
    var source: Int = 0,
    /** 文件类型，见 ClassNoteTask.TYPE_* */
    @ColumnInfo(name = "TYPE")
    var type: Int = 0,
    /** 题目id */
    @ColumnInfo(name = "Q_ID")
    var qId: String? = null,
)
