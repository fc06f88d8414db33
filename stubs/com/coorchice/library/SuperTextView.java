// Stand-in for SuperTextView 3.x (com.coorchice.library), written from this project's callers.
package com.coorchice.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/**
 * TextView that draws its own background: a solid fill, rounded corners (all four, or only the
 * enabled ones) and a stroke, plus one state drawable placed by {@link DrawableMode}, which can be
 * sized, offset, rotated and tinted. Styling comes from the setters only.
 */
public class SuperTextView extends TextView {

    /** Where the state drawable is placed inside the view. */
    public enum DrawableMode {
        LEFT, TOP, RIGHT, BOTTOM, CENTER, FILL
    }

    /** Rotation value meaning "not rotated". */
    private static final float NO_ROTATE = -1000f;
    private static final int NO_TINT = 0x00000001;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float[] radii = new float[8];

    private int solid = Color.TRANSPARENT;
    private float corner;
    private boolean leftTopCornerEnable;
    private boolean rightTopCornerEnable;
    private boolean leftBottomCornerEnable;
    private boolean rightBottomCornerEnable;
    private float strokeWidth;
    private int strokeColor = Color.BLACK;

    private Drawable drawable;
    private boolean showState;
    private DrawableMode stateDrawableMode = DrawableMode.LEFT;
    private float drawableWidth;
    private float drawableHeight;
    private float drawablePaddingLeft;
    private float drawableRotate = NO_ROTATE;
    private int drawableTint = NO_TINT;

    public SuperTextView(Context context) {
        super(context);
    }

    /**
     * Unlike the library's SuperTextView, which reads its stv_ XML attributes for solid, corners,
     * stroke and state drawable, this stub passes attrs only to TextView.
     */
    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // ------------------------------------------------------------ background

    public int getSolid() {
        return solid;
    }

    public void setSolid(int solid) {
        this.solid = solid;
        invalidate();
    }

    public void setCorner(float corner) {
        this.corner = corner;
        invalidate();
    }

    public void setCorner(int corner) {
        setCorner((float) corner);
    }

    public void setLeftTopCornerEnable(boolean enable) {
        leftTopCornerEnable = enable;
        invalidate();
    }

    public void setRightTopCornerEnable(boolean enable) {
        rightTopCornerEnable = enable;
        invalidate();
    }

    public void setLeftBottomCornerEnable(boolean enable) {
        leftBottomCornerEnable = enable;
        invalidate();
    }

    public void setRightBottomCornerEnable(boolean enable) {
        rightBottomCornerEnable = enable;
        invalidate();
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    public void setStrokeWidth(int strokeWidth) {
        setStrokeWidth((float) strokeWidth);
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        invalidate();
    }

    // ------------------------------------------------------------ state drawable

    /** Sets the state drawable and shows it. */
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        this.showState = drawable != null;
        invalidate();
    }

    public void setDrawable(@DrawableRes int drawableRes) {
        setDrawable(drawableRes == 0 ? null : ContextCompat.getDrawable(getContext(), drawableRes));
    }

    public void setShowState(boolean showState) {
        this.showState = showState;
        invalidate();
    }

    public DrawableMode getStateDrawableMode() {
        return stateDrawableMode;
    }

    public void setStateDrawableMode(DrawableMode mode) {
        this.stateDrawableMode = mode == null ? DrawableMode.LEFT : mode;
        invalidate();
    }

    /** Drawable width in px; 0 uses the drawable's own width. */
    public void setDrawableWidth(float width) {
        this.drawableWidth = width;
        invalidate();
    }

    public void setDrawableWidth(int width) {
        setDrawableWidth((float) width);
    }

    /** Drawable height in px; 0 uses the drawable's own height. */
    public void setDrawableHeight(float height) {
        this.drawableHeight = height;
        invalidate();
    }

    public void setDrawableHeight(int height) {
        setDrawableHeight((float) height);
    }

    /** Horizontal offset in px added to the drawable's position (may be negative). */
    public void setDrawablePaddingLeft(float paddingLeft) {
        this.drawablePaddingLeft = paddingLeft;
        invalidate();
    }

    public void setDrawablePaddingLeft(int paddingLeft) {
        setDrawablePaddingLeft((float) paddingLeft);
    }

    /** Rotation in degrees around the drawable's centre; -1000 means not rotated. */
    public void setDrawableRotate(float rotate) {
        this.drawableRotate = rotate;
        invalidate();
    }

    public void setDrawableTint(int tint) {
        this.drawableTint = tint;
        invalidate();
    }

    // ------------------------------------------------------------ drawing

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w > 0 && h > 0) {
            drawBackground(canvas, w, h);
            if (showState && drawable != null) {
                drawStateDrawable(canvas, w, h);
            }
        }
        super.onDraw(canvas);
    }

    private void drawBackground(Canvas canvas, int w, int h) {
        boolean fill = Color.alpha(solid) != 0;
        boolean stroke = strokeWidth > 0 && Color.alpha(strokeColor) != 0;
        if (!fill && !stroke) {
            return;
        }
        float half = stroke ? strokeWidth / 2f : 0f;
        rect.set(half, half, w - half, h - half);
        float r = Math.max(0f, Math.min(corner, Math.min(rect.width(), rect.height()) / 2f));
        boolean anyEnabled = leftTopCornerEnable || rightTopCornerEnable || leftBottomCornerEnable || rightBottomCornerEnable;
        float lt = !anyEnabled || leftTopCornerEnable ? r : 0f;
        float rt = !anyEnabled || rightTopCornerEnable ? r : 0f;
        float rb = !anyEnabled || rightBottomCornerEnable ? r : 0f;
        float lb = !anyEnabled || leftBottomCornerEnable ? r : 0f;
        radii[0] = radii[1] = lt;
        radii[2] = radii[3] = rt;
        radii[4] = radii[5] = rb;
        radii[6] = radii[7] = lb;
        path.reset();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        if (fill) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(solid);
            canvas.drawPath(path, paint);
        }
        if (stroke) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.drawPath(path, paint);
        }
    }

    private void drawStateDrawable(Canvas canvas, int w, int h) {
        float dw = drawableWidth > 0 ? drawableWidth : drawable.getIntrinsicWidth();
        float dh = drawableHeight > 0 ? drawableHeight : drawable.getIntrinsicHeight();
        if (dw <= 0) {
            dw = w;
        }
        if (dh <= 0) {
            dh = h;
        }
        float left;
        float top;
        switch (stateDrawableMode) {
            case TOP:
                left = (w - dw) / 2f;
                top = 0;
                break;
            case RIGHT:
                left = w - dw;
                top = (h - dh) / 2f;
                break;
            case BOTTOM:
                left = (w - dw) / 2f;
                top = h - dh;
                break;
            case CENTER:
                left = (w - dw) / 2f;
                top = (h - dh) / 2f;
                break;
            case FILL:
                left = 0;
                top = 0;
                dw = w;
                dh = h;
                break;
            case LEFT:
            default:
                left = 0;
                top = (h - dh) / 2f;
                break;
        }
        left += drawablePaddingLeft;
        drawable.setBounds(Math.round(left), Math.round(top), Math.round(left + dw), Math.round(top + dh));
        if (drawableTint != NO_TINT) {
            drawable.mutate().setColorFilter(new PorterDuffColorFilter(drawableTint, PorterDuff.Mode.SRC_IN));
        } else {
            drawable.clearColorFilter();
        }
        int save = canvas.save();
        if (drawableRotate != NO_ROTATE) {
            canvas.rotate(drawableRotate, left + dw / 2f, top + dh / 2f);
        }
        drawable.draw(canvas);
        canvas.restoreToCount(save);
    }
}
