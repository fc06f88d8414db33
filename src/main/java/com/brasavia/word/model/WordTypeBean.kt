package com.brasavia.word.model

import android.os.Parcel
import android.os.Parcelable

class WordTypeBean : Parcelable {

    var isSelect: Boolean = false
    var queTypeId: Int = 0
    var score: Float = 0f
    var title: String = ""

    // Only a marker is written; the properties are not parcelled
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeInt(1)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WordTypeBean> {
        override fun createFromParcel(parcel: Parcel): WordTypeBean {
            // Reads back the marker that writeToParcel wrote so the parcel position stays in step.
            // Its value is ignored.
            parcel.readInt()
            // Every field comes back at its default, so isSelect, queTypeId, score and title are
            // lost.
            return WordTypeBean()
        }

        override fun newArray(size: Int): Array<WordTypeBean?> {
            return arrayOfNulls(size)
        }
    }
}
