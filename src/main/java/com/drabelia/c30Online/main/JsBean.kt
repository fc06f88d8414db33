/*
 * A Gson target for messages with data, methods, type and msg, where every field defaults to empty
 * or zero when the JSON lacks it.
 */
package com.drabelia.c30Online.main

class JsBean {
    val data = JsBeanModel()
    val methods = ""
    var type: Int = 0
        private set
    val msg = ""

    class JsBeanModel {
        val avatar: String = ""
        val displayName: String = ""
        val id: String = ""
        val schoolId: String = ""
        val schoolName: String = ""
        val activityId: String = ""
        val faceTeachId: String = ""
        val userId: String = ""
    }
}
