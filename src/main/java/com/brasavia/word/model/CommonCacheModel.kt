/*
 * Int id plus four nullable strings, starting at zero and null.
 */
package com.brasavia.word.model

/**
 * 记录文件​名称 CommonCacheModel
 *
 */
class CommonCacheModel {
    var id = 0
    var uid: String? = null
    var app_type: String? = null
    var school_id: String? = null
    var catch_list: String? = null

}
