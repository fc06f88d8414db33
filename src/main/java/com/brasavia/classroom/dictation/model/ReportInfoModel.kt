/*
 * Parcelable record for one word's result. writeToParcel and the nested Creator must use the same
 * field order and types. The companion's CREATOR is the field Android reads when it rebuilds the
 * object.
 */
package com.brasavia.classroom.dictation.model

import android.os.Parcel
import android.os.Parcelable

class ReportInfoModel(var word: String = "", var voice: String = "", var wordMeaning: String = "",
                      var isCorrect: Int = 0, var index: Int = 0, var isPlaying: Boolean = false) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(word)
        writeString(voice)
        writeString(wordMeaning)
        writeInt(isCorrect)
        writeInt(index)
        // The Boolean is written as an int, 1 for true and 0 for false. The reader turns any
        // nonzero value back into true.
        writeInt((if (isPlaying) 1 else 0))
    }

    /**
     * The !! asserts rely on every written string being non-null, which the non-null String fields
     * ensure.
     */
    class Creator : Parcelable.Creator<ReportInfoModel> {
        // reads the fields in the order written by writeToParcel
        override fun createFromParcel(source: Parcel): ReportInfoModel = ReportInfoModel(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readInt(),
                0 != source.readInt()
        )

        /**
         * Returns an array of nulls for the caller to fill.
         */
        override fun newArray(size: Int): Array<ReportInfoModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportInfoModel> = Creator()
    }
}
