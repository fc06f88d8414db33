/*
 * Plain holder for a student's class, user and code key, with a default display name.
 */
package com.drabelia.paperpen.model

class CorrectStudent {
    var className = ""
    var classId = ""
    var userId = ""
    var userName = "未知学生"
    var codeKey = ""
}
