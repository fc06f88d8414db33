/*
 * FrameLayout that paints a rounded card with a blurred shadow behind its children. The
 * constructor adds the shadow radius to the padding on every side so that children sit inside the
 * card. onDraw fills the rectangle inset by that same radius before the children are drawn. The
 * shadow radius is fixed at 8dp, and the setters change card colour, shadow colour and corner
 * radius, then redraw.
 */
package com.brasavia.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 带阴影的圆角白色卡片容器：四周留出阴影宽度的内边距，在其内画圆角底色和阴影
 */
public class ShadowLayout extends FrameLayout {

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Set only in the constructor; both the extra padding and the onDraw inset come from it, which
     * keeps them matched.
     */
    private float shadowRadius;
    private float cornerRadius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        shadowRadius = 8 * density;
        cornerRadius = 8 * density;
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setColor(Color.WHITE);
        shadowPaint.setShadowLayer(shadowRadius, 0, 0, Color.parseColor("#33000000"));
        // setShadowLayer 只在软件绘制时对非文字生效
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // A ViewGroup skips its own onDraw by default; without this call the card would never be
        // painted.
        setWillNotDraw(false);
        // At density 2 the radius is 16px, and that is added on top of any padding from XML.
        int pad = (int) shadowRadius;
        setPadding(getPaddingLeft() + pad, getPaddingTop() + pad,
                getPaddingRight() + pad, getPaddingBottom() + pad);
    }

    /**
     * 卡片底色
     */
    public void setCardColor(int color) {
        shadowPaint.setColor(color);
        invalidate();
    }

    /**
     * 阴影颜色
     */
    public void setShadowColor(int color) {
        shadowPaint.setShadowLayer(shadowRadius, 0, 0, color);
        invalidate();
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by the shadow radius leaves room inside the view bounds for the blur that
        // spreads around the shape.
        rect.set(shadowRadius, shadowRadius, getWidth() - shadowRadius, getHeight() - shadowRadius);
        // Nothing is drawn while either side is no larger than twice the shadow radius.
        if (rect.width() > 0 && rect.height() > 0) {
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, shadowPaint);
        }
        // The card is painted first, so anything the parent draws lands on top of it.
        super.onDraw(canvas);
    }
}
