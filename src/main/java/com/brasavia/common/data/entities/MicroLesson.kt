/*
 * Room entity for table "microlesson", keyed by id, storing one video's metadata; isLocal tells
 * local recordings from others by their id prefix.
 */
package com.brasavia.common.data.entities

import androidx.room.Entity

@Entity(tableName = "microlesson", primaryKeys = ["id"])
data class MicroLesson(
  var id: String = "",  // 本地视频以 local 开头
  var url: String = "",
  var createTime: String = "",
  var title: String = "",
  var duration: Int = 0, // 视频时长
  var fileSize: Long = 0,  // 文件大小
  var stuId: String = "",
  var stuName: String = "",
  var quesId: String = "",
  var targetType: Int = TARGET_ALL, // 提交对象
  var path: String = ""  // 本地路径
) {
  companion object {
    const val TARGET_ALL: Int = 1 // 全班
    const val TARGET_STU: Int = 2 // 指定学生

    const val KEY_LOCAL: String = "local"
  }

  /**
   * True when id starts with KEY_LOCAL, so "local_1" counts as local and "remote_1" does not.
   */
  fun isLocal(): Boolean {
    return this.id.startsWith(KEY_LOCAL)
  }
}
