/*
 * Loading animation. Each draw fills two sine waves of the same colour half a period apart, then
 * advances phase and requests the next frame, so the animation runs while the view is visible and
 * attached.
 */
package com.brasavia.launcher.theinteraction.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 加载中动画：两条相位错开的正弦波在控件里循环流动，显示时自动刷新。
 */
public class DoubleWaveView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float phase;

    public DoubleWaveView(Context context) {
        this(context, null);
    }

    public DoubleWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        drawWave(canvas, w, h, phase, Color.parseColor("#662F7CF6"));
        // Offset by π so one wave's crest lies over the other's trough. This wave has the higher
        // alpha and is drawn on top.
        drawWave(canvas, w, h, phase + (float) Math.PI, Color.parseColor("#AA2F7CF6"));
        phase += 0.15f;
        // Once the view is hidden or detached no frame is posted, and the loop restarts only when
        // something invalidates the view again.
        if (getVisibility() == VISIBLE && isAttachedToWindow()) {
            postInvalidateOnAnimation();
        }
    }

    private void drawWave(Canvas canvas, int w, int h, float offset, int color) {
        path.reset();
        // With h = 80 the wave swings between y 30 and 50 around the middle line at 40, and 2πx/w
        // fits one full period across the width.
        float amplitude = h / 8f;
        float base = h / 2f;
        path.moveTo(0, h);
        // Points are sampled every 4 pixels. The final lineTo(w, h) reaches the right edge even
        // when w is not a multiple of 4, and closing back to (0, h) fills the area below the
        // curve.
        for (int x = 0; x <= w; x += 4) {
            float y = base + amplitude * (float) Math.sin(2 * Math.PI * x / w + offset);
            path.lineTo(x, y);
        }
        path.lineTo(w, h);
        path.close();
        paint.setColor(color);
        canvas.drawPath(path, paint);
    }
}
