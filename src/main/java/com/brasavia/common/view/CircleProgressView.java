/*
 * Draws a circular progress indicator: a full background ring plus an arc whose sweep is
 * progress/max of a full turn. setMax and setProgress keep max at least 1 and progress within
 * 0..max, and every setter triggers a redraw. onMeasure keeps the view square when a side is not
 * given exactly. onDraw fits the ring inside the padding, inset by the stroke width.
 */
package com.brasavia.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 圆环进度：灰色底环 + 从 12 点方向顺时针画出的进度弧
 */
public class CircleProgressView extends View {

    /**
     * Fallback side length, converted to pixels in onMeasure, used when neither side is given
     * exactly.
     */
    private static final int DEFAULT_SIZE_DP = 48;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused by each onDraw call rather than allocated per frame.
     */
    private final RectF arcRect = new RectF();

    /**
     * setMax never lets this drop below 1, so the sweep division in onDraw cannot divide by zero.
     */
    private int max = 100;
    private int progress = 0;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both paints share a 3dp stroke; at density 2 that is 6px.
        float strokeWidth = 3 * getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setColor(Color.parseColor("#E5E5E5"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        // Round caps shape the ends of the progress arc; the background is a closed oval and has
        // no ends.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#508DE8"));
    }

    public int getMax() {
        return max;
    }

    /**
     * 最大值，小于 1 时按 1 处理；当前进度超出时截到最大值
     */
    public void setMax(int max) {
        this.max = Math.max(1, max);
        if (progress > this.max) {
            progress = this.max;
        }
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /**
     * 当前进度，限制在 0..max
     */
    public void setProgress(int progress) {
        // Clamped against the current max, so calling setProgress(150) before setMax(200) leaves
        // progress at 100 with the default max; set max first.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setRingBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultSize = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // 未给定的一边跟随另一边，保持正方形
        if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
            // Exact width 200 with AT_MOST height 150 gives height 150; with UNSPECIFIED height it
            // gives 200. When both sides are EXACTLY, no branch runs and the given sizes stay.
            height = heightMode == MeasureSpec.AT_MOST ? Math.min(width, height) : width;
        } else if (heightMode == MeasureSpec.EXACTLY && widthMode != MeasureSpec.EXACTLY) {
            width = widthMode == MeasureSpec.AT_MOST ? Math.min(width, height) : height;
        } else if (widthMode != MeasureSpec.EXACTLY) {
            // Neither side is exact here. At density 3 the default is 144px, and an AT_MOST limit
            // of 100 on either side shrinks both sides to 100.
            int size = defaultSize;
            if (widthMode == MeasureSpec.AT_MOST) size = Math.min(size, width);
            if (heightMode == MeasureSpec.AT_MOST) size = Math.min(size, height);
            width = size;
            height = size;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = progressPaint.getStrokeWidth();
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // The stroke is centred on the path, so taking one stroke width off the diameter keeps
        // half a stroke of room on each side inside the content area.
        float diameter = Math.min(contentWidth, contentHeight) - stroke;
        if (diameter <= 0) {
            return;
        }
        float cx = getPaddingLeft() + contentWidth / 2f;
        float cy = getPaddingTop() + contentHeight / 2f;
        float radius = diameter / 2f;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawOval(arcRect, backgroundPaint);
        if (progress > 0) {
            // Android angles run clockwise from 3 o'clock, so -90 starts at 12 o'clock. The float
            // multiply avoids integer truncation: 25 of 100 sweeps 90 degrees.
            canvas.drawArc(arcRect, -90, 360f * progress / max, false, progressPaint);
        }
    }
}
