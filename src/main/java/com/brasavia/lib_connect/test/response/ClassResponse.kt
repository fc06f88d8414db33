/*
 * Response shape where data.json carries a nested JSON string whose bv and ipList keys match
 * ClassModel's fields.
 */
package com.brasavia.lib_connect.test.response

class ClassResponse {
    var data: DataBean = DataBean()

    class DataBean {
        //{\"bv\":\"-1\",\"ipList\":[\"10.68.194.18\"]}"
        var json: String = ""
    }

    class ClassModel {
        var bv: String = ""

        var ipList: List<String> = emptyList()
    }
}
