/*
 * A Room entity for table "homeworklessons", keyed by id, that holds one student's homework
 * lesson: question and title data, teacher and user ids, file details, and upload state and
 * progress. It is also Parcelable so it can be passed between Android components. writeToParcel
 * writes every field in constructor order and CREATOR reads them back positionally in that same
 * order, so the two must change together.
 */
package com.brasavia.common.data.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import com.brasavia.common.user.tchuser.UserHelper

/**
 * Defaults may use earlier parameters. allTitle defaults to title, and stuTitle joins allTitle and
 * stuName with a dash: title "Unit1" and stuName "Li" give "Unit1-Li". teaId, teaName and uid are
 * read from UserHelper when each instance is built.
 */
@Entity(tableName = "homeworklessons", primaryKeys = ["id"])
data class HomeWorkLesson(
        var id: String,
        var workId: String,
        var stuId: String,
        var stuName: String,
        var cardQuestionLevel: String,
        var cardQuestionId: String,
        var questionId: String,
        var questionName: String,
        var type: String,
        var title: String,
        var modifyScope: Boolean = true,
        var allTitle: String = title,
        var teaId: String = UserHelper.getUserId(),
        var teaName: String = UserHelper.getRealname(),
        var targetType: String = "1",
        var microCourseUrl: String = "",
        var duration: String = "",
        var fileSize: Long = 0,
        var path: String = "",
        var stuTitle: String = "${allTitle}-${stuName}",
        var uploadState: String = STATE_INIT,
        var progress: Float = 0F,
        var uid: String = UserHelper.getUserId(),
        var md5: String = "") : Parcelable {

    /**
     * Passes ten empty strings and keeps every other default, so stuTitle becomes "-".
     */
    constructor() : this("", "", "", "", "", "", "", "", "", "")

    /**
     * Only workId decides emptiness, so an instance from the no-argument constructor counts as
     * empty.
     */
    fun isEmpty() = workId.isEmpty()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(workId)
            writeString(stuId)
            writeString(stuName)
            writeString(cardQuestionLevel)
            writeString(cardQuestionId)
            writeString(questionId)
            writeString(questionName)
            writeString(type)
            writeString(title)
            // The Boolean goes in as 1 or 0, and createFromParcel turns it back with readInt() !=
            // 0.
            writeInt(if (modifyScope) 1 else 0)
            writeString(allTitle)
            writeString(teaId)
            writeString(teaName)
            writeString(targetType)
            writeString(microCourseUrl)
            writeString(duration)
            writeLong(fileSize)
            writeString(path)
            writeString(stuTitle)
            writeString(uploadState)
            writeFloat(progress)
            writeString(uid)
            writeString(md5)
        }
    }

    override fun describeContents() = 0

    companion object {
        const val STATE_INIT = "init"
        const val STATE_OSS_FAIL = "oss_fail"
        const val STATE_HTTP_FAIL = "http_fail"
        const val STATE_UPLOAD = "upload"
        const val STATE_SUCCESS = "success"

        @JvmField
        val CREATOR = object : Parcelable.Creator<HomeWorkLesson> {
            override fun createFromParcel(parcel: Parcel): HomeWorkLesson {
                // Arguments are read strictly by position. readInt, readLong and readFloat sit in
                // the same slots where writeToParcel wrote modifyScope, fileSize and progress. A
                // null string read from the parcel throws at its !!.
                return HomeWorkLesson(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                        parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                        parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0,
                        parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                        parcel.readString()!!, parcel.readString()!!, parcel.readLong(), parcel.readString()!!,
                        parcel.readString()!!, parcel.readString()!!, parcel.readFloat(), parcel.readString()!!,
                        parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<HomeWorkLesson?> {
                return arrayOfNulls(size)
            }
        }
    }
}
