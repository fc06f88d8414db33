/*
 * Holds one report's summary scores, counts and times, plus a mutable list of per-word results,
 * each with its own text fields and four status codes.
 */
package com.brasavia.word.model

import java.util.ArrayList

class ReportBean {
    var unitName = ""
    var sectionName = ""
    var submitTime = ""
    var useTime = ""
    var score=0f
    var knowWord=0
    var totalWord=0
    var totalScore=0f

    var reportList: MutableList<WordInfo> = ArrayList()

    class WordInfo {
        var word=""
        var translation=""
        var id=""
        var audio=""
        // Each status code starts at -1 rather than 0 until it is assigned.
        var englishStatus=-1
        var chinieseStatus=-1
        //hear
        var voiceStatus=-1
        //spell
        var spellStatus=-1
        var spellWord=""
    }
}
