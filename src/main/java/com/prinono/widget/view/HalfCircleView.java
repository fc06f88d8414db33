/*
 * Draws two concentric ring outlines centered 40 pixels in from the view's top-right corner, so
 * each circle is clipped by the view's edges. Ring width and color come from XML attributes, and
 * the color can be changed later through the setter.
 */
package com.prinono.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.prinono.widget.R;

public class HalfCircleView extends View {
	private Paint mPaint;
	private int mRingwidth = 10;
	private int offset = 40;
	private int mRingColor;
	public HalfCircleView(Context context) {
		this(context, null);
	}

	public HalfCircleView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HalfCircleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.HalfCircleView, defStyle, 0);
        // Width is read as a plain integer and used directly as the stroke width in pixels; it
        // defaults to 10 when the attribute is absent.
        mRingwidth = array.getInteger(R.styleable.HalfCircleView_width, mRingwidth);
        mRingColor = array.getColor(R.styleable.HalfCircleView_color, Color.GRAY);
        array.recycle();
        initView(context);
	}
	
	private void initView(Context context){
		mPaint = new Paint();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The smaller side is used whole, not halved; e.g. a 200x100 view with default width gives
		// an outer radius of 100-10-40=50.
		int radius = Math.min(getWidth(), getHeight());// 获取半径
		
		mPaint.setStrokeWidth(mRingwidth);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setAntiAlias(true);
		mPaint.setColor(mRingColor);
		canvas.drawCircle(getWidth() - offset, offset, radius - mRingwidth - offset, mPaint); 
		// The inner ring uses a fixed 3-pixel stroke and sits 15 pixels inside the outer one. The
		// outer stroke is set back to mRingwidth at the start of each draw.
		mPaint.setStrokeWidth(3);
		canvas.drawCircle(getWidth() - offset, offset, radius - mRingwidth - offset - 15, mPaint);
	}
	
	public void setmRingColor(int mRingColor) {
		this.mRingColor = mRingColor;
		// postInvalidate lets the color be changed from threads other than the UI thread.
		postInvalidate();
	}
	
}
