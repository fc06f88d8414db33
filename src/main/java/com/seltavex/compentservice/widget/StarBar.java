/*
 * Custom view that draws five star outlines in a row and fills them left to right up to a
 * fractional mark. setStarMark stores the mark: it clamps it to 0..5, optionally rounds it up to a
 * whole star, notifies the listener and redraws. Touches map the finger's x position to a mark and
 * go through the same method. Size comes from a fixed 20 dp star and 6 dp gap plus padding.
 */
package com.seltavex.compentservice.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五角星评分条：画 5 颗星，已选部分为黄色；可点按/滑动打分，setIntegerMark(true) 时只取整星。
 */
public class StarBar extends View {

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }

    private static final int STAR_COUNT = 5;

    private float starMark;
    private boolean integerMark;
    private OnStarChangeListener onStarChangeListener;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private final float starSize;
    private final float starSpace;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        starSize = 20 * density;
        starSpace = 6 * density;
        fillPaint.setColor(0xFFFFB300);
        emptyPaint.setColor(Color.LTGRAY);
        setClickable(true);
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.onStarChangeListener = listener;
    }

    public float getStarMark() {
        return starMark;
    }

    public void setStarMark(float mark) {
        // Out-of-range marks are clamped: 7 becomes 5 and -1 becomes 0. With integer marks on, 2.3
        // becomes 3. The listener is told on every call, including each move event, even when the
        // value is unchanged.
        if (mark < 0) {
            mark = 0;
        }
        if (mark > STAR_COUNT) {
            mark = STAR_COUNT;
        }
        starMark = integerMark ? (float) Math.ceil(mark) : mark;
        if (onStarChangeListener != null) {
            onStarChangeListener.onStarChange(starMark);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 a star is 40 px and a gap is 12 px, so the wanted size is 5*40 + 4*12 = 248
        // by 40 px plus padding. resolveSize may shrink this to fit the parent.
        int w = (int) (STAR_COUNT * starSize + (STAR_COUNT - 1) * starSpace) + getPaddingLeft() + getPaddingRight();
        int h = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    /**
     * Traces ten points 36° apart, starting straight up and alternating between the outer radius
     * (half the star size) and an inner radius of 0.4 of that. A 40 px star gives radii 20 and 8.
     */
    private void buildStar(float left, float top) {
        starPath.reset();
        float cx = left + starSize / 2, cy = top + starSize / 2;
        float outer = starSize / 2, inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getPaddingTop();
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + starSpace);
            buildStar(left, top);
            canvas.drawPath(starPath, emptyPaint);
            // part is how much of star i is covered. A mark of 2.5 fills stars 0 and 1, clips star
            // 2 to its left half, and leaves stars 3 and 4 grey.
            float part = starMark - i;
            if (part > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + starSize * Math.min(part, 1f), top + starSize);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // setClickable(false) makes the bar display-only.
        if (!isClickable()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // With 40 px stars and 12 px gaps the pitch is 52, so x = 70 gives index 1 plus
                // 18/40 = 0.45, a mark of 1.45 (2 with integer marks). A touch in a gap counts as
                // the full star to its left, and setStarMark clamps positions past either end.
                float x = event.getX() - getPaddingLeft();
                float pitch = starSize + starSpace;
                int index = (int) Math.floor(x / pitch);
                float mark = index + Math.min((x - index * pitch) / starSize, 1f);
                setStarMark(integerMark ? (float) Math.ceil(mark) : mark);
                // Reporting a click on release lets click listeners and accessibility services see
                // a tap.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
