/*
 * Describes one subject entry with ordering, codes, a year and a type that marks a
 * lesson-preparation leader. As an IPopBean it becomes a PopBean that pairs the display label
 * (name plus the leader suffix) with a composite key of id, type and year. As a Parcelable it
 * writes all eight fields in constructor order so the CREATOR can rebuild it positionally.
 */
package com.brasavia.pptAssistant.multisubject.model

import android.os.Parcel
import android.os.Parcelable
import com.brasavia.common.view.pop.IPopBean
import com.brasavia.common.view.pop.PopBean

/**
 * 多学科model
 */
class MultiSubjectModel(
    var phase: Int = 0,
    var sort: Int = 0,
    var subjectCode: String = "",
    var subjectId: String = "",
    var subjectName: String = "",
    var systemCode: String = "",
    var year: Int = 0,
    var subjectType: Int = SUBJECT_TYPE_NORMAL
) : IPopBean, Parcelable {

    /**
     * 获取显示的名称
     */
    fun getSubjectNameAndType() = subjectName + if (isBkLeader()) {
        "(备课组长)"
    } else ""

    /**
     * 是否是备课组长
     */
    fun isBkLeader() = subjectType == SUBJECT_TYPE_BK_LEADER

    /**
     * 获取 [subjectId_subjectType_year]
     */
    fun getSubjectIdAndYear() = createSubjectIdAndYear(subjectId, subjectType, year)

    /**
     * 创建popbean
     */
    override fun createPopBean() = PopBean(getSubjectNameAndType(), getSubjectIdAndYear())

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // Two ints, four strings, then two ints in constructor order; reordering this list or the
        // reads in createFromParcel shifts values into the wrong fields.
        parcel.writeInt(phase)
        parcel.writeInt(sort)
        parcel.writeString(subjectCode)
        parcel.writeString(subjectId)
        parcel.writeString(subjectName)
        parcel.writeString(systemCode)
        parcel.writeInt(year)
        parcel.writeInt(subjectType)
    }

    companion object {
        /**
         * The default type for a new model; only type 2 gets the leader suffix in the display
         * name.
         */
        const val SUBJECT_TYPE_NORMAL = 1

        const val SUBJECT_TYPE_BK_LEADER = 2

        /**
         * Example: id "s1", type 2 and year 3 give "s1_2_3". The same subject with type 1 gives a
         * different key.
         */
        fun createSubjectIdAndYear(subjectId: String, subjectType: Int, year: Int) =
            "${subjectId}_${subjectType}_$year"

        @JvmField
        val CREATOR: Parcelable.Creator<MultiSubjectModel> =
            object : Parcelable.Creator<MultiSubjectModel> {
                override fun createFromParcel(parcel: Parcel): MultiSubjectModel {
                    // The !! throws if any of the four strings reads back as null.
                    return MultiSubjectModel(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt()
                    )
                }

                override fun newArray(i: Int): Array<MultiSubjectModel?> {
                    return arrayOfNulls(i)
                }
            }
    }
}
