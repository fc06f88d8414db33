/*
 * A plain mutable holder for one lesson report: names, ids, score and times are kept as strings,
 * counts as ints, and wordList nests one answer list under each word.
 */
package com.brasavia.word.model

import java.util.ArrayList

class ReportInfoModel {
    var bookName = ""
    var bookId = ""
    var unitName = ""
    var unitId = ""
    var lesson = ""
    var lessonId = ""
    /**
     * score and fullScore are strings, not numbers, so any arithmetic on them needs parsing first.
     */
    var score = ""
    var timeLong = ""
    var dateModified = ""
    var submitTime = ""
    var wordCount  = 0
    var correctCount = 0
    var totalQuestion = 0
    var isSubmit = 0
    var wordPassCount = 0

    var wordList: MutableList<DateBean> = ArrayList()

    var stuExamId= ""
    var stuName= ""
    var title= ""
    var examId= ""
    var fullScore= ""


    class DateBean {
        var wordId = ""
        var word = ""
        var translation = ""
        var answerList: MutableList<Bean> = ArrayList()

        class Bean {
            var isCorrect = 0
            var questionType = 0
            var wordId = ""
            var word = ""
            var studentAnswer = ""
        }
    }
}
