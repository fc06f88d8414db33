/*
 * Describes one paper page (size, book and page numbers, links, owner, page range and a list of
 * micro-exercise boxes) and turns box corner points into tap areas. Each get...Rect method returns
 * the stored RectF if one is set. Otherwise it builds one from the first and last point of the
 * page box, or of the micro box at a fixed index, passes each coordinate through
 * DotUtils.paper2DotSize, and keeps the result. Setters replace the stored area, and passing null
 * lets the next getter rebuild it. dotPath collects Dot values for the page.
 */
package com.drabelia.paperpen.model

import android.graphics.PointF
import android.graphics.RectF

import com.brasavia.common.view.pop.IPopBean
import com.brasavia.common.view.pop.PopBean
import com.drabelia.paperpen.util.DotUtils
import com.tqltech.tqlpencomm.bean.Dot

class Paper : IPopBean {
    var width: Double = 0.0
    var height: Double = 0.0

    var bookId = 0

    var url = ""

    var imageUrl = ""
    var pageNumber = 0

    var strokeUrl = ""
    var codeKey = ""

    var pageIndex = 0

    var relationId = ""

    var relationType = 0

    /**
     * Corner points of the submit area. Only the first and last entries are read, so points in
     * between do not affect the rectangle.
     */
    var box: List<PointF> = listOf()

    var userId = ""
    var startPage = 0
    var endPage = 0

    var hwDuration: Int = 0


    /**
     * 微习题位置
     */
    var microBoxes: List<PaperMicroBoxes> = listOf()

    /**
     * Cached submit area. Once built, it is not refreshed when box changes unless it is first set
     * back to null.
     */
    private var submitRect: RectF? = null

    /**
     * Cached areas for the recording controls, each filled from microBoxes at a fixed index: start
     * 0, pause 1, save 2, black 3, red 4, revoke 5, last page 6, next page 7.
     */
    private var recordStartRect: RectF? = null
    private var recordPauseRect: RectF? = null
    private var recordSaveRect: RectF? = null
    private var recordBlackRect: RectF? = null
    private var recordRedRect: RectF? = null
    private var recordRevokeRect: RectF? = null
    private var recordLastPageRect: RectF? = null
    private var recordNextPageRect: RectF? = null

    /**
     * 点距坐标
     */
    val dotPath: MutableList<Dot> = ArrayList()

    /**
     * The label is the page index followed by the page character and the value is the bare index,
     * e.g. pageIndex 3 gives label "3页" and value "3".
     */
    override fun createPopBean(): PopBean {
        return PopBean("${pageIndex}页", "$pageIndex")
    }

    /**
     * Overrides the computed area; passing null clears the cache so getSubmitRect rebuilds it from
     * box.
     */
    fun setSubmitRect(submitRect: RectF?) {
        this.submitRect = submitRect
    }

    /**
     * 获取提交按钮范围
     */
    fun getSubmitRect(): RectF? {
        // Needs at least two points; with fewer, null is returned and the check runs again on the
        // next call. Example: box [(10,20),(30,40)] gives left and top from (10,20) and right and
        // bottom from (30,40), each passed through paper2DotSize.
        if (submitRect == null && box.size >= 2) {
            submitRect = RectF(
                DotUtils.paper2DotSize(box.first().x),
                DotUtils.paper2DotSize(box.first().y),
                DotUtils.paper2DotSize(box.last().x),
                DotUtils.paper2DotSize(box.last().y),
            )
        }
        return submitRect
    }

    fun setRecordStartRect(recordStartRect: RectF?) {
        this.recordStartRect = recordStartRect
    }

    fun getRecordStartRect(): RectF? {
        // The start area comes from microBoxes[0]. An empty list, or a first box with fewer than
        // two points, leaves the result null.
        if (recordStartRect == null && microBoxes.isNotEmpty()) {
            val item = microBoxes[0]
            if (item.box.size >= 2) {
                recordStartRect = RectF(
                    DotUtils.paper2DotSize(item.box.first().x),
                    DotUtils.paper2DotSize(item.box.first().y),
                    DotUtils.paper2DotSize(item.box.last().x),
                    DotUtils.paper2DotSize(item.box.last().y),
                )
            }
        }
        return recordStartRect
    }

    fun setRecordPauseRect(recordPauseRect: RectF?) {
        this.recordPauseRect = recordPauseRect
    }

    fun getRecordPauseRect(): RectF? {
        // Pause reads microBoxes[1], so the list must hold at least two entries before an area can
        // be built.
        if (recordPauseRect == null && microBoxes.size > 1) {
            val item = microBoxes[1]
            if (item.box.size >= 2) {
                recordPauseRect = RectF(
                    DotUtils.paper2DotSize(item.box.first().x),
                    DotUtils.paper2DotSize(item.box.first().y),
                    DotUtils.paper2DotSize(item.box.last().x),
                    DotUtils.paper2DotSize(item.box.last().y),
                )
            }
        }
        return recordPauseRect
    }

    fun setRecordSaveRect(recordSaveRect: RectF?) {
        this.recordSaveRect = recordSaveRect
    }

    fun getRecordSaveRect(): RectF? {
        // Save reads index 2 and needs at least three entries.
        if (recordSaveRect == null && microBoxes.size > 2) {
            val item = microBoxes[2]
            if (item.box.size >= 2) {
                recordSaveRect = RectF(
                    DotUtils.paper2DotSize(item.box.first().x),
                    DotUtils.paper2DotSize(item.box.first().y),
                    DotUtils.paper2DotSize(item.box.last().x),
                    DotUtils.paper2DotSize(item.box.last().y),
                )
            }
        }
        return recordSaveRect
    }

    fun setRecordBlackRect(recordBlackRect: RectF?) {
        this.recordBlackRect = recordBlackRect
    }

    fun getRecordBlackRect(): RectF? {
        // Black reads index 3 and needs at least four entries.
        if (recordBlackRect == null && microBoxes.size > 3) {
            val item = microBoxes[3]
            if (item.box.size >= 2) {
                recordBlackRect = RectF(
                    DotUtils.paper2DotSize(item.box.first().x),
                    DotUtils.paper2DotSize(item.box.first().y),
                    DotUtils.paper2DotSize(item.box.last().x),
                    DotUtils.paper2DotSize(item.box.last().y),
                )
            }
        }
        return recordBlackRect
    }

    fun setRecordRedRect(recordRedRect: RectF?) {
        this.recordRedRect = recordRedRect
    }

    fun getRecordRedRect(): RectF? {
        // Red reads index 4 and needs at least five entries.
        if (recordRedRect == null && microBoxes.size > 4) {
            val item = microBoxes[4]
            if (item.box.size >= 2) {
                recordRedRect = RectF(
                    DotUtils.paper2DotSize(item.box.first().x),
                    DotUtils.paper2DotSize(item.box.first().y),
                    DotUtils.paper2DotSize(item.box.last().x),
                    DotUtils.paper2DotSize(item.box.last().y),
                )
            }
        }
        return recordRedRect
    }

    fun setRecordRevokeRect(recordRevokeRect: RectF?) {
        this.recordRevokeRect = recordRevokeRect
    }

    fun getRecordRevokeRect(): RectF? {
        // Revoke reads index 5 and needs at least six entries.
        if (recordRevokeRect == null && microBoxes.size > 5) {
            val item = microBoxes[5]
            if (item.box.size >= 2) {
                recordRevokeRect = RectF(
                    DotUtils.paper2DotSize(item.box.first().x),
                    DotUtils.paper2DotSize(item.box.first().y),
                    DotUtils.paper2DotSize(item.box.last().x),
                    DotUtils.paper2DotSize(item.box.last().y),
                )
            }
        }
        return recordRevokeRect
    }

    fun setRecordLastPageRect(recordLastPageRect: RectF?) {
        this.recordLastPageRect = recordLastPageRect
    }

    fun getRecordLastPageRect(): RectF? {
        // Last page reads index 6 and needs at least seven entries.
        if (recordLastPageRect == null && microBoxes.size > 6) {
            val item = microBoxes[6]
            if (item.box.size >= 2) {
                recordLastPageRect = RectF(
                    DotUtils.paper2DotSize(item.box.first().x),
                    DotUtils.paper2DotSize(item.box.first().y),
                    DotUtils.paper2DotSize(item.box.last().x),
                    DotUtils.paper2DotSize(item.box.last().y),
                )
            }
        }
        return recordLastPageRect
    }

    fun setRecordNextPageRect(recordNextPageRect: RectF?) {
        this.recordNextPageRect = recordNextPageRect
    }

    fun getRecordNextPageRect(): RectF? {
        // Next page reads index 7 and needs all eight entries; any entries after the eighth are
        // never read by these getters.
        if (recordNextPageRect == null && microBoxes.size > 7) {
            val item = microBoxes[7]
            if (item.box.size >= 2) {
                recordNextPageRect = RectF(
                    DotUtils.paper2DotSize(item.box.first().x),
                    DotUtils.paper2DotSize(item.box.first().y),
                    DotUtils.paper2DotSize(item.box.last().x),
                    DotUtils.paper2DotSize(item.box.last().y),
                )
            }
        }
        return recordNextPageRect
    }

    /**
     * One micro-exercise box. The getters read only its box points, and its position in microBoxes
     * (not indexType or sort) decides which control it feeds.
     */
    class PaperMicroBoxes {
        var box: List<PointF> = listOf()
        var indexType: Int = 0
        var sort: Int = 0
        var url = ""
    }
}
