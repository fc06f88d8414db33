/*
 * Room entity that follows a local file through upload: progress and uploadState track the
 * attempt, serviceId and url hold the server's reply, and the catalogue fields tag the file.
 * Status checks read these fields, and createResourceHistory turns the record into a history
 * entry.
 */
package com.brasavia.common.data.entities

import android.os.Parcelable
import androidx.room.Entity
import com.brasavia.common.user.tchuser.UserHelper
import kotlinx.parcelize.Parcelize

/**
 * Rows are keyed by user and createTime, so a second file with the same createTime for the same
 * user collides with the first.
 */
@Entity(primaryKeys = ["userId", "createTime"])
@Parcelize
class LocalResource(
    var userId: String,//用户id
    var createTime: Long,//创建时间
    var size: Long,//文件大小 单位b
    var name: String,//文件名字
    var localPath: String,//本地存放路径
    var md5: String,
    var ext: String,//文件扩展名
    var docType: String,//文件类型 和扩展名等同
    var progress: Int = 0,//上传的进度
    var uploadState: String = "init",//初始 上传中 请求oss失败 上传http失败 上传成功
    var serviceId: String = "",//文件上传http成功后 服务器返回的ID
    var url: String = "",//文件上传http成功后 服务器返回的地址
    var gradeCode: String = "",//年级
    var gradeName: String = "",
    var subjectCode: String = "",//学科
    var subjectName: String = "",
    var editionCode: String = "",//版本
    var editionName: String = "",
    var bookCode: String = "",//册本
    var bookName: String = "",
    var cataCode: String = "",//章节
    var cataName: String = "",
    var parentId: String = "",//父资源id
    var isDelete: Boolean = false//已删除（列表中隐藏）
) : Parcelable {

    constructor() : this("", 0, 0, "", "", "", "", "")

    /**
     * A non-empty server ID means the file counts as uploaded, whatever uploadState says.
     */
    fun isUploaded(): Boolean {
        return serviceId.isNotEmpty()
    }

    fun isUploading(): Boolean = uploadState == "upload"

    /**
     * Either failure state counts, while "init" and other values do not.
     */
    fun isFail(): Boolean = (uploadState == "oss_fail" || uploadState == "http_fail")

    /**
     * Uses the given id, the current user rather than this row's userId, the current time and the
     * type "type_upload".
     */
    fun createResourceHistory(id: String): ResourceHistory {
        return ResourceHistory(
            id, UserHelper.getUserId(), "", name,
            size, url, ext, md5,
            System.currentTimeMillis(), "type_upload",
            localPath
        )
    }
}
