/*
 * Mutable holder for one correction result: top-level fields and image dimensions, plus a list of
 * CorrectionInfo entries that each carry a LocationInfo box. Every field has a non-null default.
 */
package com.brasavia.classroom.dictation.model

class CorrectionResultsModel {

    var index: Int = 0
    var number: Int = 0
    var message: String = ""
    var img_url: String = ""
    var img_height: Int = 0
    var img_width: Int = 0
    var img_id: String = ""
    var code: Int = 0
    var version: String = ""
    /**
     * 是否是图像识别
     * */
    var isDistinguish: Boolean = false
    var forms: List<CorrectionInfo> = emptyList()

    class CorrectionInfo {
        var judge: Int = 0
        var usertext: String = ""
        // Each CorrectionInfo gets its own LocationInfo instance; no instance is shared.
        var box = LocationInfo()
        var keypoint: String = ""
        var text: String = ""

    }
    class LocationInfo {
        var height: Int = 0
        var top: Int = 0
        var left: Int = 0
        var width: Int = 0
    }
}
