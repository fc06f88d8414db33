/*
 * ImageView that center-crops its image and clips every draw to the largest circle centred in the
 * view.
 */
package com.seltavex.compentservice.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形头像：把图片裁成圆形显示。
 */
public class CircleProgressBar extends AppCompatImageView {

    private final Path clipPath = new Path();

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A 100x60 view gets a circle of radius 30 at (50, 30), so everything outside that circle
        // is not drawn. save and restore keep the clip from leaking past this draw.
        float r = Math.min(getWidth(), getHeight()) / 2f;
        clipPath.reset();
        clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, r, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
