/*
 * Parcelable bundle of dictation settings and a word list. Writing puts the settings' fields
 * inline, then a word count, then each word's fields. The Creator reads them back in exactly that
 * sequence. The write and read orders in all three classes must therefore stay in step, or later
 * fields will be misread.
 */
package com.brasavia.classroom.dictation.model

import android.os.Parcel
import android.os.Parcelable

class WorkDataModel(var dictationSetting: DictationSetting = DictationSetting(),
                    var words: List<Word> = mutableListOf()) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Settings are written first, with no marker or null check, so createFromParcel must read
        // them first as well.
        dictationSetting.writeToParcel(this, flags)
        // word count followed by each word's fields
        writeInt(words.size)
        for (word in words) {
            word.writeToParcel(this, flags)
        }
    }

    class Creator : Parcelable.Creator<WorkDataModel> {
        override fun createFromParcel(source: Parcel): WorkDataModel {
            // Calls DictationSetting's CREATOR directly, to match the inline write at the start of
            // writeToParcel.
            val setting = DictationSetting.CREATOR.createFromParcel(source)
            // The count sizes the ArrayList and sets how many Word reads follow. A count of 3
            // means exactly three reads. An empty list writes 0 and reads back empty.
            val count = source.readInt()
            val list = ArrayList<Word>(count)
            for (i in 0 until count) {
                list.add(Word.CREATOR.createFromParcel(source))
            }
            return WorkDataModel(setting, list)
        }

        override fun newArray(size: Int): Array<WorkDataModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkDataModel> = Creator()
    }

    class DictationSetting(var sort:String = "",
                           var sayNumber:Int = 0,
                           var writeTime:Int = 0) : Parcelable{

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            // This order (sort, sayNumber, writeTime) is the contract with Creator below and with
            // WorkDataModel's read.
            writeString(sort)
            writeInt(sayNumber)
            writeInt(writeTime)
        }

        class Creator : Parcelable.Creator<DictationSetting> {
            /**
             * The !! holds because sort is a non-null String when written.
             */
            override fun createFromParcel(source: Parcel): DictationSetting = DictationSetting(
                    source.readString()!!,
                    source.readInt(),
                    source.readInt()
            )

            override fun newArray(size: Int): Array<DictationSetting?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DictationSetting> = Creator()
        }
    }

    class Word(var englishSoundsUrl: String = "",
               var translate: String = "",
               var title: String = "") : Parcelable{

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            // Creator passes these three strings to the constructor by position. Reordering either
            // side would swap the URL, translate and title values without any error.
            writeString(englishSoundsUrl)
            writeString(translate)
            writeString(title)
        }

        class Creator : Parcelable.Creator<Word> {
            override fun createFromParcel(source: Parcel): Word = Word(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
            )

            override fun newArray(size: Int): Array<Word?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Word> = Creator()
        }
    }
}
