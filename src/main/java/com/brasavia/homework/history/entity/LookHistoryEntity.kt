package com.brasavia.homework.history.entity

/**
 * All ID fields default to empty strings, never null.
 */
class LookHistoryEntity {

    var shwId: String = ""//学生作业ID

    var queId: String = ""//题目ID

    var queLevel: String = ""//题目Level

    var cardId: String = ""//卡ID

    var repulseNum: Int = 0//驳回次数

    var defaultId: String = ""//默认ID

    var isTikuReport: Boolean = false

}
