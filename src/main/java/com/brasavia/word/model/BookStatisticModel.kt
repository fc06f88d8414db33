/*
 * Holds per-lesson study statistics (unit and lesson ids plus word, question, answer and score
 * counters) and can be passed between Android components as a Parcelable. writeToParcel writes all
 * fifteen properties in constructor order. CREATOR reads them back in that same order and passes
 * them to the constructor by position, so both must be changed together. Every property has a
 * default, so an empty instance needs no arguments.
 */
package com.brasavia.word.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 记录文件​名称 BookStatisticModel
 *
 */
class BookStatisticModel(
    var unitName: String = "",
    var unitId: String = "",
    var lesson: String = "",
    var lessonId: String = "",
    var wordCount: Int = 0,
    //1 已完成 0 未完成
    var isSubmit: Int = 0,
    //数据正确数
    var correctWord: Int = 0,
    //复习 得分
    var score: Int = 0,
    //题目数量
    var questionCount: Int = 0,
    //剩余数量
    var leftCount: Int = 0,
    //学习数量
    var learnedCount: Int = 0,
    //答题进度
    var answerProgress: Int = 0,
    //答题数量
    var doneCount: Int = 0,
    var sort: Int = 0,
    var questionTypes: String = ""
) : Parcelable {

    /**
     * Writes four strings, then ten ints, then one final string. Every String property is
     * non-null, so writeString never stores null here, and the !! reads in createFromParcel hold
     * for parcels written by this method.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unitName)
        parcel.writeString(unitId)
        parcel.writeString(lesson)
        parcel.writeString(lessonId)
        parcel.writeInt(wordCount)
        parcel.writeInt(isSubmit)
        parcel.writeInt(correctWord)
        parcel.writeInt(score)
        parcel.writeInt(questionCount)
        parcel.writeInt(leftCount)
        parcel.writeInt(learnedCount)
        parcel.writeInt(answerProgress)
        parcel.writeInt(doneCount)
        parcel.writeInt(sort)
        parcel.writeString(questionTypes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookStatisticModel> {
        /**
         * Reads must follow the write order exactly: swapping score and questionCount would
         * silently put each value in the other, and a null string in the parcel throws at !!.
         */
        override fun createFromParcel(parcel: Parcel): BookStatisticModel {
            return BookStatisticModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BookStatisticModel?> {
            return arrayOfNulls(size)
        }
    }
}
