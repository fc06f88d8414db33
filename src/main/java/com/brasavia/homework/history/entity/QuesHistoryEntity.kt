/*
 * Describes one question in a history listing by its IDs, level, sort and titles; its three flag
 * fields are Int values defaulting to 0.
 */
package com.brasavia.homework.history.entity

class QuesHistoryEntity {

    var correctMethod: Int = 0
    var isPhoto: Int = 0

    var isCorrect: Int = 0

    var queId: String = ""

    var smallId: String = ""

    var sortName: String = ""

    var queLevel: String = ""

    var queSort: String = ""

    var typeId: String = ""

    var mergeName: String = ""

    var title: String = ""

    var bigId: String = ""

    var showTitle: String = ""

}
