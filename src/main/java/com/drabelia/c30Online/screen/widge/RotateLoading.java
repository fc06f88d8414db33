/*
 * Draws a looping spinner. While started, each frame draws two 100-degree arcs on opposite sides
 * of the view, advances them 10 degrees and asks for the next frame. stop() ends the loop because
 * onDraw returns before scheduling another frame.
 */
package com.drabelia.c30Online.screen.widge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A loading indicator: two arcs turning around the centre while started.
 */
public class RotateLoading extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Start angles in degrees, kept 180 apart so the two arcs stay opposite each other.
     */
    private int mTopDegree = 10;
    private int mBottomDegree = 190;
    private boolean isStart = false;

    public RotateLoading(Context context) {
        this(context, null);
    }

    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }

    public void setLoadingColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float half = mPaint.getStrokeWidth() / 2f;
        // Inset by half the stroke width so the thick line stays inside the view: at density 2 the
        // stroke is 12 pixels and the inset is 6.
        mRect.set(half, half, w - half, h - half);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isStart) {
            return;
        }
        canvas.drawArc(mRect, mTopDegree, 100, false, mPaint);
        canvas.drawArc(mRect, mBottomDegree, 100, false, mPaint);
        // Wraps at 360, so 350 becomes 0.
        mTopDegree = (mTopDegree + 10) % 360;
        mBottomDegree = (mBottomDegree + 10) % 360;
        // Keeps redrawing on animation frames, so the speed is 10 degrees per drawn frame and
        // depends on the frame rate.
        postInvalidateOnAnimation();
    }

    public void start() {
        isStart = true;
        invalidate();
    }

    public void stop() {
        isStart = false;
        invalidate();
    }

    public boolean isStart() {
        return isStart;
    }
}
