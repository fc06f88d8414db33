/*
 * Draws a thirds grid over the view in white 1-pixel lines: two vertical lines at one and two
 * thirds of the width, and two horizontal lines at one and two thirds of the height.
 */
package com.drabelia.cameraview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 相机支撑线
 */
class CameraSupportLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var mLinePaint: Paint = Paint()



    init {
        mLinePaint.color = Color.WHITE
        mLinePaint.strokeWidth = 1f
        invalidate()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width
        val height = height
        // wSpace is a third of the height and places the horizontal lines; hSpace is a third of
        // the width and places the vertical ones.
        val wSpace = height / 3
        val hSpace = width / 3
        canvas.drawLine(
            hSpace.toFloat(),
            0f,
            hSpace.toFloat(),
            height.toFloat(),
            mLinePaint
        )
        // Integer division truncates, so a 1000-pixel width puts the vertical lines at 333 and
        // 666.
        canvas.drawLine(
            2f * hSpace,
            0f,
            2f * hSpace,
            height.toFloat(),
            mLinePaint
        )
        canvas.drawLine(
            0f,
            wSpace.toFloat(),
            width.toFloat(),
            wSpace.toFloat(),
            mLinePaint
        )
        canvas.drawLine(
            0f,
            2f * wSpace,
            width.toFloat(),
            2f * wSpace,
            mLinePaint
        )

    }
}
