/*
 * Gson model of per-work answer statistics, where each CalcBean pairs one student's answer details
 * with their correction details and getCalcMap indexes the result list by student uid. The
 * SerializedName alternates let either the long or the short JSON key fill each field.
 */
package com.brasavia.launcher.theinteraction.analysis.model

import com.google.gson.annotations.SerializedName

class AnswerStatistics {
    @SerializedName(value = "workid", alternate = ["topicid"])
    var topicid = ""
    var stuCount = 0
    private var calcMap: Map<String, CalcBean> = hashMapOf()

    @SerializedName(value = "calc", alternate = ["result"])
    var result: List<CalcBean> = listOf()

    class CalcBean {
        var answerinfo = AnswerinfoBean()
        var correctinfo = CorrectinfoBean()
    }

    class AnswerinfoBean {
        var createdtime: Long = 0
        var groupindex: Int = 0

        @SerializedName(alternate = ["uname"], value = "username")
        var uname = ""
        var avatar = ""

        @SerializedName(alternate = ["topicid"], value = "workid")
        var topicid = ""
        var sortid = ""

        @SerializedName(alternate = ["uid"], value = "userid")
        var uid = ""
        var answerid = ""
        var endtime = ""
        var type = ""
        var shwId = ""

        @SerializedName(alternate = ["anss"], value = "answers")
        var anss: List<AnswersBean> = listOf()

        /**
         * True when at least one answer has a nonzero raiseHands; an empty answer list gives
         * false.
         */
        fun hasRaiseHands(): Boolean = anss.any { it.raiseHands != 0 }

    }

    class AnswersBean {
        @SerializedName(alternate = ["sort"], value = "order")
        var sort = 0

        @SerializedName(alternate = ["ans"], value = "answer")
        var ans: String = ""
        var quesid: String = ""
        var questype: String = ""
        var raiseHands: Int = 0
        var quesgroup: Int = 0
        var imgpaths = listOf<String>()
    }

    class CorrectinfoBean {
        var correction_stuid = ""
        var accept_stuid = ""
        var level = ""
        var corrected_paths = listOf<String>()
        var uncorrect_paths = listOf<String>()

        /**
         * True if any one of the three fields is empty, e.g. both ids set but an empty level still
         * counts as empty.
         */
        fun isEmpty(): Boolean = correction_stuid.isEmpty() || accept_stuid.isEmpty() || level.isEmpty()
    }

    // Built lazily from result, keyed by student uid
    fun getCalcMap(): Map<String, CalcBean> {
        // An empty result leaves the map empty, so it is rebuilt on every call; once built, later
        // changes to result are not reflected, and if two entries share a uid associateBy keeps
        // the last.
        if (calcMap.isEmpty()) {
            calcMap = result.associateBy { bean -> bean.answerinfo.uid }
        }
        return calcMap
    }
}
