/*
 * Groups two plain mutable holders, Core and Point, under Analyse. Every text field in both starts
 * as an empty string, so a fresh holder can be read before anything is assigned without null
 * checks, and the constructor flag empty defaults to false.
 */
package com.brasavia.homework.homeworkreport.model

class Analyse {
    class Core(var empty: Boolean = false) {
        var code = ""
        var fullScore: String = ""
        var name: String = ""
        var queSort: String = ""
        var rate: String = ""
        var schoolId: String = ""
        var score: String = ""
        var workId: String = ""
        var classId: String = ""
        /**
         * stuScore, stuLevel and classLevel take their type from the "" initializer, so they are
         * String like the explicitly typed fields around them.
         */
        var stuScore = ""
        var stuLevel = ""
        var classLevel = ""
        var stuRate: String = ""
    }

    class Point(var empty: Boolean = false) {
        var classLevel: String = ""
        var personLevel: String = ""
        var pointId: String = ""
        var pointName: String = ""
        var personRate: String = ""
        var personScore: String = ""
        var quesScores: String = ""
        var scoreAverage: String = ""
        var sort: String = ""
        var stuScores: String = ""
    }
}
