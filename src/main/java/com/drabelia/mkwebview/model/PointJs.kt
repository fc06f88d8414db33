/*
 * Plain mutable holder of string fields and one Long time value, all defaulting to empty or zero.
 */
package com.drabelia.mkwebview.model

class PointJs {
    var handleTime = 0L
    var cls = ""
    var data = ""
    var teaId = ""
    var stuId = ""
    var classId = ""
    var operationId = ""
    var operationType = ""
}
