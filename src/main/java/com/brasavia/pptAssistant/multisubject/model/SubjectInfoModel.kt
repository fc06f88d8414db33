package com.brasavia.pptAssistant.multisubject.model

/**
 * 学科信息
 */
class SubjectInfoModel(
    var id: String,
    var subjectName: String,
    var subjectCode: String,
    var phase: Int
)
