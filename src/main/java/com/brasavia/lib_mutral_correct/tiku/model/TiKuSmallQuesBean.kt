/*
 * Sub-question data with options, answer, tags and optional nested sub-questions; desc reads back
 * as "无" once empty.
 */
package com.brasavia.lib_mutral_correct.tiku.model

import android.text.TextUtils

class TiKuSmallQuesBean {

    var score: Int = 0
    var exp: String = ""
    var q_html: String = ""
    var desc_html: String = ""
    var desc: String = ""
        get() {
            if (TextUtils.isEmpty(field)) {
                field = "无"
            }
            return field
        }
    var opts: List<String> = emptyList()

    /**
     * 参考答案
     */
    var ans: Any? = null
    var tag_ids: List<TikuTagBean> = emptyList()
    var isSchool: Boolean = false
    var opts_htmls: List<String> = emptyList()
    var quality: List<TikuQualityBean> = emptyList()

    /**
     * 大题的小题
     */
    var qs: List<TiKuSmallQuesBean>? = null

    /**
     * ans keeps whatever type was deserialized, and only a List passes. Its elements are cast
     * unchecked, so a non-string element throws ClassCastException only when it is read as a
     * String.
     */
    @Suppress("UNCHECKED_CAST")
    fun getAnsList(): List<String>? {
        return if (ans is List<*>) {
            ans as List<String>
        } else {
            null
        }
    }

}
