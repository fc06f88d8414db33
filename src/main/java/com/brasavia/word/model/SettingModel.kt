/*
 * A mutable holder for a student's selection flags, identifiers and study counts, all starting at
 * zero or empty strings.
 */
package com.brasavia.word.model

class SettingModel {
    var chineseWordSelection = 0
    var listenMeaningSelection = 0
    var completeWrite = 0
    var studentId = ""
    var schoolId = ""
    var classId = ""
    var insistDays = 0
    var learnedCount = 0
    var studentRealName = ""
    var id = ""
}
