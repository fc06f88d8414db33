/*
 * Builds display html for primary-school question-bank questions from their structured fields.
 * convertPrimary fills in place each empty small-question q_html and the model's q_html and html.
 * It uses the same building blocks as the public getters: bigStem for the shared stem, smallStem
 * for the description and lettered options, and smallBody, which adds answer and analysis when
 * isPublishAnswer is 1. Fields that already hold html are left unchanged.
 */
package com.brasavia.homework.dotikuhomework.helper

import com.brasavia.homework.dotikuhomework.model.TikuModel.TiKuQuesModel
import com.brasavia.homework.dotikuhomework.model.TikuModel.TiKuSmallQuesBean

/**
 * 小学（小笨）题库试题的 html 拼装：这类试题只有结构化字段（题干、选项、答案、解析），
 * 没有现成的 q_html / html，需要在展示前拼出来。
 */

/**
 * 公式键盘（MathQuill）用于理科学科：02 数学、04 物理、05 化学（学科编码与 03 英语同一套）。
 */
private val MQ_SUBJECT_IDS = setOf("02", "04", "05")

/**
 * Option labels A to Z; from the 27th option on, getOrElse falls back to the 1-based number, so
 * index 26 is labelled "27".
 */
private val OPTION_KEYS = ('A'..'Z').map { it.toString() }

fun isMQ(subjectId: String?): Boolean = subjectId != null && subjectId in MQ_SUBJECT_IDS

/**
 * 就地补齐小笨试题的 q_html（不含答案）和 html（含答案解析），以及各小题的 q_html。
 */
fun convertPrimary(model: TiKuQuesModel?) {
    // A null model does nothing.
    model ?: return
    for (small in model.qs) {
        if (small.q_html.isNullOrEmpty()) {
            // A small question's q_html gets only its description and options, with no
            // big-question stem.
            small.q_html = getXBStemhtml(null, small, false)
        }
    }
    // q_html is built with isPublishAnswer 0, so without answers; html below uses 1, which appends
    // answer and analysis to each small question.
    if (model.q_html.isEmpty()) {
        model.q_html = getPublishXBhtml(0, model)
    }
    if (model.html.isEmpty()) {
        model.html = getPublishXBhtml(1, model)
    }
}

/**
 * 题干 html：大题题干（model 不为空时）加上小题题干和选项（small 不为空时）；填空评测题不列选项。
 */
fun getXBStemhtml(model: TiKuQuesModel?, small: TiKuSmallQuesBean?, isFillEva: Boolean): String {
    val sb = StringBuilder()
    if (model != null) {
        sb.append(bigStem(model))
    }
    if (small != null) {
        sb.append(smallStem(small, !isFillEva))
    }
    return sb.toString()
}

/**
 * 只含大题题干的 html（子题另行展示）；题干里没有答案，isPublishAnswer 不影响结果。
 */
fun getPublishXBStem(isPublishAnswer: Int, model: TiKuQuesModel): String = bigStem(model)

/**
 * 整道题的 html：大题题干 + 各小题；isPublishAnswer == 1 时每个小题后附答案和解析。
 */
fun getPublishXBhtml(isPublishAnswer: Int, model: TiKuQuesModel): String {
    val sb = StringBuilder(bigStem(model))
    for (small in model.qs) {
        sb.append(smallBody(isPublishAnswer, small))
    }
    return sb.toString()
}

/**
 * 单个小题的 html：大题题干 + 该小题；isPublishAnswer == 1 时附答案和解析。
 */
fun getPublishXBSmallhtml(isPublishAnswer: Int, small: TiKuSmallQuesBean, model: TiKuQuesModel): String {
    return bigStem(model) + smallBody(isPublishAnswer, small)
}

private fun bigStem(model: TiKuQuesModel): String {
    // desc_html wins, and plain description is used only when it is empty; an empty result adds no
    // wrapper div.
    val stem = model.desc_html.ifEmpty { model.description }
    return if (stem.isEmpty()) "" else "<div class=\"stem\">$stem</div>"
}

private fun smallStem(small: TiKuSmallQuesBean, withOptions: Boolean): String {
    val sb = StringBuilder()
    val desc = small.desc_html.ifEmpty { small.desc }
    if (desc.isNotEmpty()) {
        sb.append("<div class=\"desc\">").append(desc).append("</div>")
    }
    if (withOptions) {
        // Prefers a non-empty opts_htmls, then opts, then no options; an empty opts_htmls falls
        // through to opts.
        val opts = small.opts_htmls?.takeIf { it.isNotEmpty() } ?: small.opts ?: emptyList()
        opts.forEachIndexed { index, opt ->
            val key = OPTION_KEYS.getOrElse(index) { (index + 1).toString() }
            sb.append("<div class=\"opt\">").append(key).append(". ").append(opt).append("</div>")
        }
    }
    return sb.toString()
}

private fun smallBody(isPublishAnswer: Int, small: TiKuSmallQuesBean): String {
    val sb = StringBuilder(smallStem(small, true))
    if (isPublishAnswer == 1) {
        // ansList is joined with the Chinese enumeration comma, so [A, C] becomes "A、C"; otherwise
        // ans is used via toString; an empty answer or an empty exp skips its block.
        val answer = small.ansList?.joinToString("、") ?: small.ans?.toString() ?: ""
        if (answer.isNotEmpty()) {
            sb.append("<div class=\"answer\">【答案】").append(answer).append("</div>")
        }
        val exp = small.exp ?: ""
        if (exp.isNotEmpty()) {
            sb.append("<div class=\"analyse\">【解析】").append(exp).append("</div>")
        }
    }
    return sb.toString()
}
