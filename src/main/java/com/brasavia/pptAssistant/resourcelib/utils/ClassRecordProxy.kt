/*
 * Updates stored class records inside Coroutine.async blocks: one call sets a record's qid and
 * adds a user to its uploader list, the other blanks the qid on every record that holds it.
 */
package com.brasavia.pptAssistant.resourcelib.utils

import com.brasavia.common.utils.DbUtils
import com.drabelia.mkbase.coroutine.Coroutine
import com.drabelia.mkbase.utils.GsonUtil

object ClassRecordProxy {
    fun updateQidByMicroId(
        id: String,
        qid: String,
        userId: String
    ) {
        Coroutine.async {
            val classRecord = DbUtils.db.classRecordDao().getRecordById(id)
            // An unknown id leaves the database untouched.
            if (classRecord != null) {
                classRecord.apply {
                    this.qid = qid
                    val userIds = GsonUtil.json2List(uploadUserIds, String::class.java)
                        .toMutableList()
                    // There is no duplicate check, so the same userId can appear twice.
                    userIds.add(userId)
                    uploadUserIds = userIds.toString()
                }
                DbUtils.db.classRecordDao().update(classRecord)
            }
        }
    }


    fun clearQid(qid: String) {
        Coroutine.async {
            val getClassRecord = DbUtils.db.classRecordDao().findByQid(qid)
            getClassRecord.apply {
                forEach {
                    it.qid = ""
                }
            }
            // All matched records go to a single update call; if none match, the array is empty.
            DbUtils.db.classRecordDao().update(*getClassRecord.toTypedArray())
        }
    }
}
