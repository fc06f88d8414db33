/*
 * Draws a colour swatch: a filled circle in the chosen colour, optionally inside a thin white ring
 * that marks selection. init reads colour, ring visibility and a size factor from XML attributes.
 * onMeasure then fixes the centre and both radii from the measured size and padding, and onDraw
 * only paints with those values. Selecting the view shows the ring, and setColor or setShowRing
 * trigger a repaint.
 */
package com.brasavia.classroom.common.view.pentool;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.brasavia.classroom.lib.R;

public class PenColorView extends View {
  private int mColor;
  /**
   * Overwritten in onMeasure, so 30 applies only before the first measure.
   */
  private float mRadius = 30f;
  private Paint mCirclePaint ,mRingPaint;
  private boolean isShowRing;
  private float mCircleCenterX, mCircleCenterY, mRingRadius;
  private static final float STROKE_WIDTH = 1f;
  private int mSize;


  public PenColorView(Context context) {
    this(context, null);
  }

  public PenColorView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PenColorView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context,attrs);
  }


  private void init(Context context, AttributeSet attrs) {
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PenColorView);
    isShowRing =  a.getBoolean(R.styleable.PenColorView_is_show_ring, true);
    mColor = a.getColor(R.styleable.PenColorView_color,0xFFFFFFFF);
    mSize = a.getColor(R.styleable.PenColorView_size,3);
    a.recycle();
    mRingPaint = new Paint();
    // White stroke 1px wide, matching STROKE_WIDTH, which onMeasure subtracts so the ring fits
    // inside the width.
    mRingPaint.setColor(0xFFFFFFFF);
    mRingPaint.setStrokeWidth(STROKE_WIDTH);
    mRingPaint.setAntiAlias(true);
    mRingPaint.setStyle(Paint.Style.STROKE);

    mCirclePaint = new Paint();
    mCirclePaint.setAntiAlias(true);
    mCirclePaint.setStyle(Paint.Style.FILL);

    mCirclePaint.setColor(mColor);
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (isShowRing) {
      canvas.drawCircle(mCircleCenterX, mCircleCenterY, mRingRadius, mRingPaint);
    }
    canvas.drawCircle(mCircleCenterX, mCircleCenterY, mRadius, mCirclePaint);
  }

  private DisplayMetrics getDisplayMetrics() {
    return getResources().getDisplayMetrics();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // 200dp is the size used when the parent leaves the size open, or the cap when it gives an
    // upper bound.
    int defaultSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
        200,
        getDisplayMetrics());
    int width = measureHandler(widthMeasureSpec, defaultSize);
    int height = measureHandler(heightMeasureSpec, defaultSize);
    // content center x
    mCircleCenterX = (getPaddingLeft() + width - getPaddingRight()) / 2f;
    // content center y
    mCircleCenterY = (getPaddingTop() + height - getPaddingBottom()) / 2f;
    // ring radius
    int maxPadding = Math.max(getPaddingLeft() + getPaddingRight(),
        getPaddingTop() + getPaddingBottom());
    // Uses the width only. Example: width 100 with 10px padding on each side gives maxPadding 20
    // and a ring radius of (100 - 20 - 1) / 2 = 39.5.
    mRingRadius = (width - maxPadding - STROKE_WIDTH) / 2f;
    // circle radius
    mRadius = (mRingRadius - 5) / 3 * mSize;

    setMeasuredDimension(width, height);
  }

  /**
   * Selection state drives the ring and replaces the XML is_show_ring value.
   */
  @Override public void setSelected(boolean selected) {
    super.setSelected(selected);
    setShowRing(selected);
  }

  /**
   * EXACTLY uses the spec size, AT_MOST the smaller of default and spec, and anything else the
   * default. Example: AT_MOST 150px with a 600px default gives 150.
   */
  private int measureHandler(int measureSpec, int defaultSize) {
    int result;
    int specMode = MeasureSpec.getMode(measureSpec);
    int specSize = MeasureSpec.getSize(measureSpec);
    if (specMode == MeasureSpec.EXACTLY) {
      result = specSize;
    } else if (specMode == MeasureSpec.AT_MOST) {
      result = Math.min(defaultSize, specSize);
    } else {
      result = defaultSize;
    }
    return result;
  }


  public void setColor(int color) {
    mColor = color;
    mCirclePaint.setColor(color);
    invalidate();
  }


  public boolean isShowRing() {
    return isShowRing;
  }

  public void setShowRing(boolean show) {
    this.isShowRing = show;
    invalidate();
  }
}
