/*
 * Holds one file's metadata in mutable fields that default to an empty string, 0 or 0L, so none of
 * them starts as null.
 */
package com.brasavia.lib_schoolmessage.home.notification_child.bean

class FileBean {
    var convertCount = 0
    var resultUrl: String = ""
    var title: String = ""
    var iscloud: Int = 0
    var fileUrl = ""
    var imgUrl = ""
    var fileMd5 = ""
    var id = ""
    var createTime = ""
    var fileExt = ""
    var convertState = 0
    var fileSize: Long = 0
    var fileType = 0
    var imgCount = 0
}
