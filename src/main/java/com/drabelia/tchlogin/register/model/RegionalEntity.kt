/*
 * Holds a region's ids, name and pinyin spelling.
 */
package com.drabelia.tchlogin.register.model

class RegionalEntity {
    var countryId: Int = 0
    var districtId: String = ""
    var areaName: String = ""
    var id: String = ""
    var cityId = ""
    var provinceId = ""
    var pinyin = ""
    val pinyinFirst: String
        get() = Character.toUpperCase(pinyin.first()).toString()
}
