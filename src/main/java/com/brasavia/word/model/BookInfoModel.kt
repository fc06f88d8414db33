/*
 * Parcelable book catalogue: one grade level holds publisher groups, and each group lists its
 * books. @Parcelize builds the Parcel code from the constructor properties, and the defaults let
 * each class be created with no arguments.
 */
package com.brasavia.word.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class BookInfoModel(
    var clazz_level: String = "",
    var book_list: MutableList<BookListBean> = mutableListOf()
) : Parcelable {

    @Parcelize
    class BookListBean(
        var publish_short_name: String = "",//书出版社
        var books: MutableList<BookBean> = mutableListOf()
    ) : Parcelable

    /**
     * Single book entry; WordInfoVM also holds one as its saveBean value.
     */
    @Parcelize
    class BookBean(
        var publish_short_name: String = "",//出版社简称
        var cover_url: String = "",// 课本封面
        var publisher: String = "",//出版社
        var term: String = "",// 几年制
        var book_id: String = "",//课本ID
        var book_name: String = "",//课本名字
        var zip_md5: String = "",
        var clazz_level: String = "",//课本年级
        var clazz_level_name: String = "",//课本年级名字
        var zip_url: String = "",
        var subject_str: String = "",//课本科目
        var termCode: Int = 0,//年级学期
    ) : Parcelable
}
