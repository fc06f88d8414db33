package com.brasavia.pptAssistant.main.bean

import android.os.Parcel
import android.os.Parcelable

class WordTypeBean() : Parcelable {
    var queTypeId = 0
    var title: String = ""
    var score = 0F
    var isSelect = false

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes one int; createFromParcel must read exactly one int back to keep the parcel position
     * aligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<WordTypeBean> {
        override fun createFromParcel(parcel: Parcel): WordTypeBean {
            parcel.readInt()
            return WordTypeBean()
        }

        override fun newArray(size: Int): Array<WordTypeBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WordTypeBean> = Creator()
    }
}
