package com.drabelia.paperpen.util

import com.tqltech.tqlpencomm.bean.Dot

object DotUtils {

    /**
     * 1英寸 = 25.4毫米
     */
    const val IN_SIZE = 25.4F

    /**
     * 默认单位点大小 (单位： 毫米mm/点 )
     */
    const val DIST_PERUNIT = 1.524
    const val DIST_PERUNIT_3S = 1.27

    /**
     * 将页面尺寸由像素px换算为毫米mm
     *
     * @param paperSize 页面的宽/高(单位： 像素px)
     * @param dpi       分辨率(单位：像素px/英寸in)
     */
    fun calculateBookSize(paperSize: Double, dpi: Int): Double {
        // e.g. 2480 px at 300 dpi: 2480 / 300 × 25.4 ≈ 209.97 mm.
        return paperSize / dpi * IN_SIZE
    }

    /**
     * 将页面尺寸换算为点数（毫米mm / 每点的毫米数）
     *
     * @param paperSize 页面的宽/高(单位： 像素px)
     * @param dpi       分辨率(单位：像素px/英寸in)
     */
    fun paper2DotSize(
        paperSize: Double,
        dpi: Int = 300,
        dotSpecification: Double = DIST_PERUNIT
    ): Float {
        // e.g. 209.97 mm / 1.524 ≈ 137.78 dots.
        return (calculateBookSize(paperSize, dpi) / dotSpecification).toFloat()
    }

    /** Same as above for sizes kept as Float (PointF coordinates). */
    fun paper2DotSize(paperSize: Float): Float = paper2DotSize(paperSize.toDouble())

    /**
     * 将 点 映射为 视图上的 像素px坐标
     */
    fun getPoint(
        dot: Float,
        viewSize: Int,
        paperSize: Double,
        dpi: Int = 300,
        dotSpecification: Double = DIST_PERUNIT
    ): Float {
        // e.g. dot 68.89 on a 1000 px view of that page: 68.89 × 1000 / 137.78 ≈ 500 px.
        return dot * viewSize / paper2DotSize(paperSize, dpi, dotSpecification)
    }

    /**
     * 将点拼接为浮点数
     *
     * @param x  点的整数部分
     * @param fx 点的小数部分（放大100倍的值）
     */
    fun joiningTogether(x: Int, fx: Int): Float {
        // Float division keeps the fraction, e.g. x = 12, fx = 34 gives 12.34.
        return x + (fx / 100F)
    }

    /**
     * Live dots drawn on the current page, kept in arrival order.
     */
    val tempDots = mutableListOf<Dot>()

    fun addTempDot(dot: Dot) {
        tempDots.add(dot)
    }

}
