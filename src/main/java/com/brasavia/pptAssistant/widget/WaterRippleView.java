/*
 * Draws a filled core circle with rings spreading out of it that fade as they grow, redrawing
 * about every 15 ms while running. Each ring is the entry at the same position in alphaList and
 * circleWidthList; onDraw paints every ring, grows and fades each by one step, adds a new ring and
 * drops a faded one. Animation begins on the first draw because isStarting starts true; stop
 * freezes the rings where they are, and detaching cancels the pending redraw.
 */
package com.brasavia.pptAssistant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.brasavia.pptAssistant.R;

import java.util.ArrayList;
import java.util.List;

public class WaterRippleView extends View {
    private Paint paint;
    private boolean isStarting = true;//是否开始波纹
    private List<Integer> alphaList = new ArrayList<>();//透明值
    private List<Integer> circleWidthList = new ArrayList<>();//扩散半径
    private int startWidth = 110;
    private int maxWidth = 280;
    public WaterRippleView(Context context) {
        super(context);
        init();
    }

    public WaterRippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WaterRippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        startWidth=getResources().getDimensionPixelSize(R.dimen.dp_60);
        maxWidth=getResources().getDimensionPixelSize(R.dimen.dp_100);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#00CAAF"));
        // A ring starts at the core radius with alpha maxWidth minus startWidth, so it fades to 0
        // as its radius reaches maxWidth.
        alphaList.add(maxWidth - startWidth);
        circleWidthList.add(startWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setBackgroundColor(Color.TRANSPARENT);
        paint.setAlpha(255);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, startWidth, paint);

        for (int i = 0; i < alphaList.size(); i++) {
           int alpha = alphaList.get(i);
           int circleWidth = circleWidthList.get(i);
            paint.setAlpha(alpha);
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, circleWidth, paint);
            if (isStarting) {
                if (alpha > 0) {
                    alphaList.set(i, --alpha);
                    circleWidthList.set(i, ++circleWidth);
                }
            }
        }

        // A ring is added when the newest one is a third of the way out; radii grow by exactly 1
        // per frame, so the equality is hit once. E.g. startWidth 90 and maxWidth 150 give
        // threshold 110: a new ring every 20 frames, each living 60.
        int threshold = (maxWidth - startWidth) / 3+startWidth;
        if (isStarting && circleWidthList.get(circleWidthList.size() - 1)==threshold) {
            alphaList.add(maxWidth - startWidth);
            circleWidthList.add(startWidth);
        }
        // 最外层波纹完全透明后移除
        if (isStarting&&alphaList.get(0) <= 0) {
            circleWidthList.remove(0);
            alphaList.remove(0);
        }

        if (isStarting){
            postDelayed(runnable,15);
        }
    }

    private Runnable runnable=()->invalidate();

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isStarting = false;
        // Removing the posted runnable keeps a queued redraw from reaching the view after detach.
        removeCallbacks(runnable);
    }

    public void start(){
        isStarting = true;
        postDelayed(runnable,10);
    }

    public void stop(){
        isStarting = false;
    }

    public boolean isStarting(){
        return isStarting;
    }

}
