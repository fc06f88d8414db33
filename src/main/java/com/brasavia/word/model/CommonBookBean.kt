/*
 * Describes one book, with its publisher, term, grade, cover, and package address with its md5
 * string, as a Parcelable that can travel between Android components. writeToParcel writes eleven
 * strings followed by termCode. CREATOR reads the same sequence back and passes it to the
 * constructor by position, so the two lists must be edited together, or values land in the wrong
 * fields. All properties default to empty or zero.
 */
package com.brasavia.word.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 记录文件​名称 CommonBookBean
 *
 */
class CommonBookBean(
    /**
     * 版本
     */
    var publish_short_name: String = "",
    /**
     * 封面图片地址
     */
    var cover_url: String = "",
    /**
     * 出版社
     */
    var publisher: String = "",
    /**
     * 册
     */
    var term: String = "",
    var book_id: String = "",
    /**
     * 书名
     */
    var book_name: String = "",
    /**
     * 包结构md5字符串
     */
    var zip_md5: String = "",
    /**
     * 年级
     */
    var clazz_level: String = "",
    var clazz_level_name: String = "",
    /**
     * 地址
     */
    var zip_url: String = "",
    var subject_str: String = "",
    var termCode: Int = 0
) : Parcelable {

    /**
     * termCode goes last as an int. The non-null String properties mean writeString never stores
     * null, which keeps the !! reads in createFromParcel from throwing on these parcels.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(publish_short_name)
        parcel.writeString(cover_url)
        parcel.writeString(publisher)
        parcel.writeString(term)
        parcel.writeString(book_id)
        parcel.writeString(book_name)
        parcel.writeString(zip_md5)
        parcel.writeString(clazz_level)
        parcel.writeString(clazz_level_name)
        parcel.writeString(zip_url)
        parcel.writeString(subject_str)
        parcel.writeInt(termCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommonBookBean> {
        /**
         * Reading termCode anywhere but after the eleventh string would read a string slot as an
         * int and misread every later field.
         */
        override fun createFromParcel(parcel: Parcel): CommonBookBean {
            return CommonBookBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        /**
         * Android uses this to size arrays when unparceling; every slot starts as null.
         */
        override fun newArray(size: Int): Array<CommonBookBean?> {
            return arrayOfNulls(size)
        }
    }

}
