/*
 * Holds a school's name, id and comma-separated level codes, and derives its initial and phase
 * labels.
 */
package com.drabelia.tchlogin.register.model

import com.drabelia.tchlogin.utils.PinyinUtil

class SchoolEntity {
    var level = ""
    var name = ""
    var id = ""
    var pinyinFirst = ""
        get() {
            // A non-empty result is cached, so later name changes do not refresh it.
            if (field.isEmpty()) field = PinyinUtil.getHeadChar(name).toString()
            return field
        }
    val phaseName: String
        get() = level.split(",")
            .joinToString(separator = ",") {
                // Each code maps to one label, so "1,3" gives two labels, and an empty or unlisted
                // code gives the unknown label.
                when (it) {
                    "1" -> "小学"
                    "2" -> "中学"
                    "3" -> "高中"
                    "5" -> "幼儿园"
                    else -> "未知"
                }
            }
}
