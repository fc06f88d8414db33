/*
 * Holds one question record, with id/name pairs for type, difficulty and attribute, and nested
 * lists for chapters and categories. Its only behaviour builds an HtmlModel JSON string. To do so
 * it rewrites image paths in the body, answer and parse, and flattens the category names into
 * points.
 */
package com.brasavia.lib_mutral_correct.tiku.model

import com.drabelia.mkbase.ext.toJson

/**
 * 题目信息
 */
class SubjectQuesModel : ITikuQuestion {

    var quesChildNum: Int = 0
    var quesDiffValue: Float = 0f
    var quesScore: Int = 0

    /**
     * 难度
     */
    var quesStar: Int = 0
    var useSum: Int = 0

    /**
     * 解答
     */
    var quesParse: String = ""

    /**
     * 题干
     */
    var title: String = ""
    var qbmId: String = ""
    var quesAttribute: PairBean = PairBean()

    /**
     * 答案
     */
    var quesAnswer: String = ""
    var quesGuid: String = ""
    var from: String = ""
    var id: String = ""
    var quesDiff: PairBean = PairBean()
    var knowledge: String = ""

    /**
     * 题型
     */
    var quesType: PairBean = PairBean()
    var auditTime: String = ""
    var time: String = ""
    var quesBody: String = ""
    var paperTypes: List<PairBean> = emptyList()
    var chapters: List<List<PairBean>> = emptyList()
    var areas: List<PairBean> = emptyList()
    var grades: List<PairBean> = emptyList()
    var categories: List<List<PairBean>> = emptyList()

    /**
     * Each replace rewrites every occurrence of "Upload" with a fixed absolute image prefix. Body
     * becomes stem, answer becomes Method and parse becomes Analyse. For example, categories
     * [[a,b],[c]] give points [a,b,c].
     */
    fun createHtmlModelStr(publish: Boolean): String {
        return HtmlModel(
                publish,
                quesBody.replace("Upload", "https://staticzujuan.xkw.com/quesimg/Upload"),
                quesAnswer.replace("Upload", "https://staticzujuan.xkw.com/quesimg/Upload"),
                quesParse.replace("Upload", "https://staticzujuan.xkw.com/quesimg/Upload"),
                categories.flatten().map { it.name }).toJson()
    }

    class PairBean {
        var id: Int = 0
        var name: String = ""
    }

}
