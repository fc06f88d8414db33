/*
 * Read-only record holding a type code, a method string, a message and a nested user, school and
 * activity record. Every field is a val that starts as zero or empty.
 */
package com.brasavia.pptAssistant.main.haveclass.samescreen

class JsBean {
    val type: Int = 0
    val data: JsBeanModel = JsBeanModel()
    val methods: String = ""
    val msg: String = ""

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
