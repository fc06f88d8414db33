/*
 * Mutable result for video callbacks; success is required, and every other field is a nullable
 * string that defaults to empty.
 */
package com.drabelia.mkbase.camera

class VideoResponse(
    var success: String, var videoname: String? = "", var videoduration: String? = "",
    var videoformat: String? = "", var filesize: String? = "", var md5: String? = "",
    var objectkey: String? = "", var bucketname: String? = "", var bucketType: String? = ""
)
