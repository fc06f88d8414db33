package com.brasavia.pptAssistant.resourcelib.utils

import com.brasavia.common.utils.DbUtils
import com.drabelia.mkbase.coroutine.Coroutine
import com.drabelia.mkbase.utils.GsonUtil

/**
 * 本地课件库（PPTResource 表）里云端 qid 的维护，与 ClassRecordProxy 对课堂记录的处理相同。
 */
object PPTResourceProxy {
    /** 上传成功后按本地路径记下云端 qid，并把上传者加入 uploadUserIds */
    fun updateQidByPath(
        path: String,
        qid: String,
        userId: String
    ) {
        Coroutine.async {
            val resource = DbUtils.db.pptResourceDao().getPPTByPath(path)
            if (resource != null) {
                resource.apply {
                    this.qid = qid
                    val userIds = GsonUtil.json2List(uploadUserIds, String::class.java)
                        .toMutableList()
                    userIds.add(userId)
                    uploadUserIds = userIds.toString()
                }
                DbUtils.db.pptResourceDao().update(resource)
            }
        }
    }

    /** 云端资源删除后，清掉本地记录里对应的 qid（本地记录保留） */
    fun clearQid(qid: String) {
        Coroutine.async {
            val resources = DbUtils.db.pptResourceDao().findByQid(qid)
            resources.forEach {
                it.qid = ""
            }
            DbUtils.db.pptResourceDao().update(*resources.toTypedArray())
        }
    }
}
