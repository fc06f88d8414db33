/*
 * Room entity holding one homework draft per user, submission source and homework type, and
 * parcelable so it can be passed between Android components.
 */
package com.brasavia.common.data.entities

import android.os.Parcelable
import androidx.room.Entity
import com.brasavia.common.user.tchuser.UserHelper
import kotlinx.parcelize.Parcelize

@Entity(tableName = "homeworktemp", primaryKeys = ["userId", "source", "hwTypeCode"])
@Parcelize
class HomeWorkTemp(
    var source: Int,// 提交源
    var hwTypeCode: String,//作业类型
    var subject: String = "",//学科
    var list: String,//作业列表
    var hWBean: String,//作业属性
    var userId: String = UserHelper.getUserId()
) : Parcelable {
    /**
     * Sets every field to zero or empty, while userId still defaults to the current user.
     */
    constructor() : this(0, "", "", "", "")
}
