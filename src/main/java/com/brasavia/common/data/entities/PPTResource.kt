/*
 * Room entity for table "pptresource", keyed by path so each file path maps to one row, holding
 * size, md5, parent links and a deletion flag.
 */
package com.brasavia.common.data.entities

import androidx.room.Entity

@Entity(tableName = "pptresource", primaryKeys = ["path"])
class PPTResource(
  var path: String = "",
  var title: String = "",
  var size: Long = 0,
  var createTime: Long = 0,
  var md5: String = "",
  var qid: String = "",
  var hasDelete: Boolean = false,
  var uploadUserIds: String = "",
  var parentId: String = "",
  var parentPath: String = "",
  var bookBean: String = "",
  var appType: Int = 0
)
