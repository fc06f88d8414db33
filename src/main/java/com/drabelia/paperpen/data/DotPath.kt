/*
 * Collects a stroke's dots and gives Dot extensions for a page key, float coordinates, pen-state
 * checks and hit tests against a Paper's button rectangles. DotPath names its stroke by its first
 * dot's page key.
 */
package com.drabelia.paperpen.data

import com.drabelia.paperpen.model.Paper
import com.drabelia.paperpen.util.DotUtils
import com.tqltech.tqlpencomm.bean.Dot

class DotPath {

    var path = ArrayList<Dot>()

    fun addDot(dot: Dot) {
        path.add(dot)
    }

    fun clear() {
        path.clear()
    }

    /**
     * Returns the key of the first dot, or an empty string when no dots have been added.
     */
    fun signature(): String {
        return path.firstOrNull()?.getKey().orEmpty()
    }
}

/**
 * Joins section, owner, book and page IDs, e.g. 1, 2, 3, 4 gives "1_2_3_4".
 */
val Dot.key: String
    get() = "$SectionID" + "_" + "$OwnerID" + "_" + "$BookID" + "_" + "$PageID"

/**
 * Every area test below uses these combined coordinates rather than the raw x or y.
 */
val Dot.pointX: Float
    get() = DotUtils.joiningTogether(x, fx)

val Dot.pointY: Float
    get() = DotUtils.joiningTogether(y, fy)

/** PageID 落在 0–125 之间即视为学生用纸。 */
val Dot.isStudent: Boolean
    get() = PageID in 0..125

val Dot.isDown: Boolean
    get() = type == Dot.DotType.PEN_DOWN

val Dot.isMove: Boolean
    get() = type == Dot.DotType.PEN_MOVE

val Dot.isUp: Boolean
    get() = type == Dot.DotType.PEN_UP

/** Function forms of the properties above, for callers that call them as getKey()/isDown()/isStudent(). */
@JvmName("keyOf")
fun Dot.getKey(): String = key

/**
 * The JVM names avoid clashing with the getters the properties already generate under the same
 * names.
 */
@JvmName("isDownDot")
fun Dot.isDown(): Boolean = isDown

@JvmName("isStudentDot")
fun Dot.isStudent(): Boolean = isStudent

/**
 * Returns false when the paper is null or has no such rectangle; the tests below follow the same
 * rule.
 */
fun Dot.inSubmitArea(paper: Paper?) =
    paper?.getSubmitRect()?.contains(this.pointX, pointY) ?: false

fun Dot.inRecordStartArea(paper: Paper?) =
    paper?.getRecordStartRect()?.contains(this.pointX, pointY) ?: false

fun Dot.inRecordPauseArea(paper: Paper?) =
    paper?.getRecordPauseRect()?.contains(this.pointX, pointY) ?: false

fun Dot.inRecordSaveArea(paper: Paper?) =
    paper?.getRecordSaveRect()?.contains(this.pointX, pointY) ?: false

fun Dot.inRecordBlackArea(paper: Paper?) =
    paper?.getRecordBlackRect()?.contains(this.pointX, pointY) ?: false

fun Dot.inRecordRedArea(paper: Paper?) =
    paper?.getRecordRedRect()?.contains(this.pointX, pointY) ?: false

fun Dot.inRecordRevokeArea(paper: Paper?) =
    paper?.getRecordRevokeRect()?.contains(this.pointX, pointY) ?: false

fun Dot.inRecordLastArea(paper: Paper?) =
    paper?.getRecordLastPageRect()?.contains(this.pointX, pointY) ?: false

fun Dot.inRecordNextArea(paper: Paper?) =
    paper?.getRecordNextPageRect()?.contains(this.pointX, pointY) ?: false
