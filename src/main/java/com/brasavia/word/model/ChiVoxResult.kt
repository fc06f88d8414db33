/*
 * Mutable holder for ids, uuid and audioUrl, plus an optional nested Result carrying scores and a
 * list of Details entries.
 */
package com.brasavia.word.model

/**
 * 记录文件​名称 ChiVoxResult
 *
 */
class ChiVoxResult {
    var applicationId: String? = null
    var recordId: String? = null
    var tokenId: String? = null
    var result: Result? = null
    var uuid: String = ""
    var audioUrl: String = ""

    class Result {
        var overall = 0
        var wavetime = 0
        var res: String = ""
        var rank = 0
        /**
         * Null until set, so readers must check it before iterating.
         */
        var details: List<Details>? = null
    }

    class Details {
        var char: String = ""
        var indict = 0
        var accent = 0
        var score = 0
    }

}
