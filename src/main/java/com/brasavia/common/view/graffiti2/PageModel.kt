/*
 * Describes one page of a drawing board: its strokes, pen settings, offsets, rotation and the kind
 * of page it is. pageType takes one of the PT, IMG, WEB or WB_IMG constants and is set by the
 * constructors and by the pagePicPath and questionInfo setters. getItemType returns pageType, so a
 * multi-type adapter can choose a layout for each page.
 */
package com.brasavia.common.view.graffiti2

import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.brasavia.common.utils.AppConfig
import java.util.UUID

class PageModel : MultiItemEntity {
    var uuid: String = UUID.randomUUID().toString()
    var group: String = NORMAL
    var pageNote: String = ""
    var whiteBroadRes: Int = 0
    //属于白板的笔迹
    val wBPath: MutableList<DPath> = ArrayList()
    var penColor: String = ""
    var penWidth: Float = 0F
    var penMode: String = ""
    var imageKey: String = ""
    var rotate: Float = 0.toFloat()
        set(value) {
            // Kotlin's remainder keeps the sign, so 450 becomes 90 and -90 stays -90.
            field = value % 360
        }
    var isPrload = true
    var pageSize = AppConfig.Size(0, 0)
    var translationX: Float = 0.toFloat()
    var translationY: Float = 0.toFloat()
    var pagePicPath: String = ""
        set(value) {
            field = value
            pageType = IMG
        }
    var whiteBroadColor: Int = 0
    var pageType = PT
    var isZoomMode = false
    var paperPenRecord = false
    var questionInfo: Pair<String, String>? = null
        set(value) {
            field = value
            pageType = WEB
        }



    companion object {
        const val PT = 0
        const val IMG = 1
        const val WEB = 2// android 的web 添加方式
        const val WB_IMG = 3// 白板打开的图片页
        const val NORMAL = "NORMAL"
    }

    val isNone: Boolean get() = "none" == penMode
    fun isPen() = "pen" == penMode
    val isEraser: Boolean get() = "eraser" == penMode
    fun isWhiteBoard() = TextUtils.isEmpty(pagePicPath) || pageType == PT
    fun isEmpty(): Boolean = !isNotEmpty()
    /**
     * A page counts as non-empty only while at least one stroke is shown.
     */
    fun isNotEmpty(): Boolean = wBPath.any { it.bShow }

    constructor()

    constructor(whiteBroadColor: Int) {
        this.whiteBroadColor = whiteBroadColor
        this.pageType = PT
    }

    constructor(pagePicPath: String) {
        this.pagePicPath = pagePicPath
        // The pagePicPath setter has just set IMG, so this line must follow it for the page to end
        // up as WB_IMG.
        this.pageType = WB_IMG
    }

    constructor(bZoomMode: Boolean) {
        this.isZoomMode = bZoomMode
    }

    override fun getItemType(): Int = pageType
}
