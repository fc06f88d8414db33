/*
 * Holds a response's raw JSON string and parses it once, on first jsonBean access, into a
 * CloudClassModel. If parsing yields null, it falls back to an empty model.
 */
package com.brasavia.classroom.connroom.response

import com.brasavia.lib_connect.multicast.CloudClassModel
import com.drabelia.mkbase.utils.GsonUtil

class ClassCodeBean {
    var json: String = ""

    val jsonBean: CloudClassModel by lazy {
        GsonUtil.json2Bean(json, CloudClassModel::class.java) ?: CloudClassModel()
    }
}
