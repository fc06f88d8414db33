/*
 * A plain mutable holder for parameters passed from page script, covering navigation urls, media
 * limits and upload target settings.
 */
package com.drabelia.mkwebview.model

class MKWebJsModel {
    var url = ""
    var source = 0
    var isSupportPause = false
    var fromurl = ""
    var tourl = ""

    var uploadtooss = false //上传到oss
    var maxCount = 1
    var maxDuration = 60 * 30 //最大时长，默认30分钟
    var autoConfirm = true
    var landscape = true
    /**
     * 100 * 1024 * 1024 evaluates to 104857600, which fits in an Int.
     */
    var maxFileSize = 100 * 1024 * 1024 //限制大小
    var edit = false

    var bucketname = "demo-bucket"
    var host = ""

    var objectkey = "Android/test/测试不转换.mp4"
    var objectDir = "Android/test/"
}
