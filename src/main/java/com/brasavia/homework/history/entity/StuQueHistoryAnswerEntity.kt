/*
 * Holds one student's answer to a question: the student's ID and name, then a QueAnswer with
 * scores kept as strings and two lists of RevisePic entries.
 */
package com.brasavia.homework.history.entity

class StuQueHistoryAnswerEntity {

    var stuId: String = ""

    var stuName: String = ""

    var queAnswerVO: QueAnswer = QueAnswer()

    class QueAnswer {
        var queId: String = ""

        var revisePicList: List<RevisePic> = ArrayList()

        var picList: List<RevisePic> = ArrayList()

        var fullScore: String = ""

        var stuScore: String = ""

        var stuAns: String = ""

        // Both source and oldSource are kept as plain strings side by side.
        class RevisePic {

            var resType: Int = 0

            var reviseNumber: Int = 0

            var totalTime: Int = 0

            var id: String = ""

            var source: String = ""//原结构

            var oldSource: String = ""//旧结构
        }
    }
}
