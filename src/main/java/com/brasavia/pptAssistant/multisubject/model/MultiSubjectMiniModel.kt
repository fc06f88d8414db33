/*
 * A reduced subject record of id, year, type, name and phase that can be passed through an Android
 * Parcel. The secondary constructor copies these five fields from a full subject model.
 * writeToParcel and CREATOR must handle the fields in the same order.
 */
package com.brasavia.pptAssistant.multisubject.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 简化版 多学科model
 */
class MultiSubjectMiniModel(
    var subjectId: String,
    var year: Int,
    var subjectType: Int,
    var subjectName: String,
    var phase: Int
) : Parcelable {
    constructor(model: MultiSubjectModel) : this(
        model.subjectId,
        model.year,
        model.subjectType,
        model.subjectName,
        model.phase
    )

    /**
     * Type 2 is the same value as the leader type constant of the full subject model.
     */
    fun isBkLeader() = subjectType == 2

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // Written as string, int, int, string, int; createFromParcel reads in exactly this order,
        // so both sides must change together.
        parcel.writeString(subjectId)
        parcel.writeInt(year)
        parcel.writeInt(subjectType)
        parcel.writeString(subjectName)
        parcel.writeInt(phase)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MultiSubjectMiniModel> =
            object : Parcelable.Creator<MultiSubjectMiniModel> {
                override fun createFromParcel(parcel: Parcel): MultiSubjectMiniModel {
                    // The reads map positionally onto the primary constructor's parameter order.
                    return MultiSubjectMiniModel(
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readInt()
                    )
                }

                override fun newArray(i: Int): Array<MultiSubjectMiniModel?> {
                    // Parcelable requires this for array creation; every slot starts as null.
                    return arrayOfNulls(i)
                }
            }
    }
}
