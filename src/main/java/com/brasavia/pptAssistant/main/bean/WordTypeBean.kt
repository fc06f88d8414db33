/*
 * Carries a question type's id, title, score and selection flag. It flattens them to a Parcel so
 * they can pass between Android components, and Creator rebuilds them field by field.
 */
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
     * Writes a leading int followed by the fields; createFromParcel must read them back in the same
     * order to keep the parcel position aligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
        parcel.writeInt(queTypeId)
        parcel.writeString(title)
        parcel.writeFloat(score)
        // The Boolean is written as 1 or 0; reading treats any nonzero int as true.
        parcel.writeInt(if (isSelect) 1 else 0)
    }

    class Creator : Parcelable.Creator<WordTypeBean> {
        override fun createFromParcel(parcel: Parcel): WordTypeBean {
            // Skips the leading int without checking its value.
            parcel.readInt()
            return WordTypeBean().apply {
                queTypeId = parcel.readInt()
                // A null string read back becomes an empty title.
                title = parcel.readString() ?: ""
                score = parcel.readFloat()
                isSelect = parcel.readInt() != 0
            }
        }

        override fun newArray(size: Int): Array<WordTypeBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable contract looks up
         * by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WordTypeBean> = Creator()
    }
}
