/*
 * Carries a question type's id, title, score and selection flag between Android components through
 * Parcelable; writeToParcel and createFromParcel must keep the same field order.
 */
package com.brasavia.word.model

import android.os.Parcel
import android.os.Parcelable

class WordTypeBean : Parcelable {

    var isSelect: Boolean = false
    var queTypeId: Int = 0
    var score: Float = 0f
    var title: String = ""

    // A marker is written first, then the properties in the order createFromParcel reads them
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeInt(1)
        parcel.writeInt(queTypeId)
        parcel.writeString(title)
        parcel.writeFloat(score)
        parcel.writeInt(if (isSelect) 1 else 0)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WordTypeBean> {
        override fun createFromParcel(parcel: Parcel): WordTypeBean {
            // Reads and discards the leading int that writeToParcel always writes as 1, so the
            // next read lines up with queTypeId.
            parcel.readInt()
            return WordTypeBean().apply {
                queTypeId = parcel.readInt()
                title = parcel.readString() ?: ""
                score = parcel.readFloat()
                // The flag travels as an int, so any nonzero value reads back as true.
                isSelect = parcel.readInt() != 0
            }
        }

        override fun newArray(size: Int): Array<WordTypeBean?> {
            return arrayOfNulls(size)
        }
    }
}
