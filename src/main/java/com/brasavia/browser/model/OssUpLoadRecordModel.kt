/*
 * Mutable record whose fields all default to empty strings, including the size and duration
 * fields.
 */
package com.brasavia.browser.model

class OssUpLoadRecordModel {
    var bucketname = ""
    var filesize = ""
    var md5 = ""
    var objectkey = ""
    var success = ""
    var audioduration = ""
    var audioformat = ""
    var audioname = ""
}
