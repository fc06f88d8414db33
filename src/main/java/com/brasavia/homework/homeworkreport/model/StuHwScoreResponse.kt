/*
 * Holds a homework score response whose data payload is a nullable ScoreBean that stays null until
 * assigned. ScoreBean mixes numeric fields defaulting to zero with nullable strings defaulting to
 * null.
 */
package com.brasavia.homework.homeworkreport.model

class StuHwScoreResponse {
    var data: ScoreBean? = null

    class ScoreBean {
        var avgRightRate = 0f
        var avgScore: String? = null
        var avgUserTime = 0
        var classRank = 0
        var correctName: String? = null
        var correctState = 0
        var correctType = 0
        var fullScore = 0f
        var hwDuration = 0
        var id: String? = null
        var objScore: String? = null
        var statsId: String? = null
        var studentCount: String? = null
        var subScore: String? = null
        var totalLevel: String? = null
            get() {
                // A null backing field is replaced with "" and stored on read, so totalLevel never
                // returns null despite its String? type. Assigning null later is undone by the
                // next read.
                if (field == null) {
                    field = ""
                }
                return field
            }
        var totalRank: String? = null
        var totalScore = 0f

        /**
         * Starts as the string "0.0" rather than empty or null.
         */
        var overSubmit = "0.0"
    }
}
