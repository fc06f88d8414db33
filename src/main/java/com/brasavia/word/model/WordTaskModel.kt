/*
 * Mutable counters and unit and lesson identifiers for one word unit, each defaulting to zero or
 * empty.
 */
package com.brasavia.word.model

/**
 * 背单词（单元）Bean
 */
class WordTaskModel {
    var sort:Int = 0
    var wordCount:Int = 0
    //已学项
    var learnedCount:Int = 0
    //剩余项
    var leftCount:Int = 0
    var questionCount:Int = 0
    var unitName:String = ""
    var unitId:String = ""
    var lesson:String = ""
    var lessonId:String = ""
}
