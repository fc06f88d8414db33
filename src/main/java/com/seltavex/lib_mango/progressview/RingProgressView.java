/*
 * Draws a circular progress indicator: a full gray ring with a white arc over it whose sweep
 * follows progress. initProgress shows the view at 0, and each setProgress call redraws.
 */
package com.seltavex.lib_mango.progressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 环形进度（0~100）：灰色底环上画白色进度弧
 */
public class RingProgressView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public RingProgressView(Context context) {
        this(context, null);
    }

    public RingProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Scaling by density keeps the stroke at 3 dp on any screen; at density 2.0 it is 6 px.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.GRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(Color.WHITE);
    }

    /** 进度归零并显示 */
    public void initProgress() {
        setVisibility(VISIBLE);
        setProgress(0);
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped: 150 becomes 100 and -5 becomes 0, so the sweep never
        // passes a full circle.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring sits in the largest centred square, inset by half the stroke so the stroke is
        // not clipped. For a 200x100 view with a 6 px stroke, size is 100, left = 53, top = 3, and
        // the oval spans 94 px.
        float half = ringPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        oval.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        // Starting at -90 degrees puts the arc's start at 12 o'clock, and it sweeps clockwise;
        // progress 25 gives 90 degrees, a quarter ring.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, progressPaint);
    }
}
