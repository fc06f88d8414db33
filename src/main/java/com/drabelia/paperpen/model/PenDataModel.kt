/*
 * Collects the pages written with a smart pen, keyed by each paper's codeKey, together with the
 * student, upload state and progress for that batch. The summary properties are recomputed on
 * every read from the first paper in insertion order, or from all papers for the title, so they
 * follow whatever getOrPut has added. Dots only land on papers that are already registered. addDot
 * keeps each paper's dotPath a sequence of strokes that open with a down and close with an up.
 */
package com.drabelia.paperpen.model

import com.drabelia.mkbase.ext.toBean
import com.drabelia.mkbase.ext.toJson
import com.drabelia.paperpen.data.key
import com.drabelia.paperpen.data.isDown
import com.drabelia.paperpen.data.isMove
import com.drabelia.paperpen.data.isUp
import com.tqltech.tqlpencomm.bean.Dot

class PenDataModel {
    val papers: MutableMap<String, Paper> = mutableMapOf()

    var relationType: Int = 0
        get() {
            // The backing field is overwritten on each read, so the value always mirrors the first
            // paper, or is 0 when there are none.
            field = if (papers.values.isEmpty()) 0 else papers.values.first().relationType
            return field
        }
        private set

    var relationId: String = ""
        get() {
            field = if (papers.values.isEmpty()) "" else papers.values.first().relationId
            return field
        }
        private set

    var bookId: Int = 0
        get() {
            field = if (papers.values.isEmpty()) 0 else papers.values.first().bookId
            return field
        }
        private set

    var title: String = ""
        get() {
            // Pages 3 and 5 give the userName, two spaces, then "3页，5页".
            field = "${student.userName}  ${papers.values.map { "${it.pageIndex}页" }.joinToString("，")}"
            return field
        }
        private set

    var hwDuration: Int = 0
        get() {
            // Recomputed on each read like the fields above, so a value assigned through the
            // public setter is replaced on the next get.
            field = if (papers.values.isEmpty()) 0 else papers.values.first().hwDuration
            return field
        }

    var uploadState = UploadState.default_
    var student = CorrectStudent()
    var uploadProgress = 0

    var selectIndex = -1

    /**
     * If a paper with the same codeKey already exists, it is kept and returned, and the argument
     * is ignored.
     */
    fun getOrPut(paper: Paper) = papers.getOrPut(paper.codeKey) { paper }

    fun addDot(dot: Dot) {
        // Dots whose key matches no registered paper are dropped.
        papers[dot.key]?.dotPath?.apply {
            // An empty path accepts only a down, so moves and ups that arrive before the first
            // down are discarded.
            if (isEmpty()) {
                if (dot.isDown) add(dot)
                return
            }
            if (dot.isDown) {
                if (last().isUp) {
                    add(dot)
                } else if (last().isDown || last().isMove) {
                    // A new down while a stroke is still open first closes that stroke with a
                    // PEN_UP copy of the last dot.
                    last().toJson().toBean<Dot>()?.let { add(it.apply { type = Dot.DotType.PEN_UP }) }
                    add(dot)
                }

            } else if (dot.isMove or dot.isUp) {
                if (last().isUp) {
                    // A stroke whose down was missed starts with a PEN_DOWN copy of this dot.
                    dot.toJson().toBean<Dot>()?.let { add(it.apply { type = Dot.DotType.PEN_DOWN }) }
                    add(dot)
                } else if (last().isDown || last().isMove) {
                    add(dot)
                }
            }
        }
    }

}
