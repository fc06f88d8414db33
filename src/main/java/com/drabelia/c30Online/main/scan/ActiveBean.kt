/*
 * Holds the fields of a scanned JSON code; each starts empty, so fields absent from the scan stay
 * empty.
 */
package com.drabelia.c30Online.main.scan

class ActiveBean {
    constructor(){
        activityId = ""
        faceTeachId = ""
        code = ""
        type = ""
        activityType = ""
    }
    var activityId: String
    var faceTeachId: String
    var code: String
    var type: String
    var activityType: String
}
