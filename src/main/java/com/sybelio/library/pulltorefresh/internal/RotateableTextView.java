/*
 * Draws one line of text turned a quarter turn when a non-zero Degrees is set, and otherwise acts
 * as a plain TextView. setText caches the text and its pixel width and height from mPaint. It also
 * caches a measured size with the two axes swapped, which onMeasure returns and onDraw fills by
 * rotating the canvas. init copies the color, typeface and size into mPaint, so setTextAppearance
 * clears mText and reruns init to rebuild the cache.
 */
package com.sybelio.library.pulltorefresh.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class RotateableTextView extends TextView {
	private int mTextWidth = 0;
	private int mTextHeight = 0;
	private int mWidth = 0;
	private int mHeight = 0;

	private String mText = "";
	private Paint mPaint = new Paint();
	private Degrees mDegrees = Degrees.DEFAULT_0;

	/**
	 * The value is the angle in degrees handed to Canvas.rotate, and DEFAULT_0 keeps the stock
	 * TextView drawing and measuring.
	 */
	enum Degrees {
		/**
		 * 不旋转
		 */
		DEFAULT_0(0),
		/**
		 * 负顺90度
		 */
		NEGATIVE_90(90),
		/**
		 * 正顺90度
		 */
		POSITIVE_90(-90);

		private float mDegrees = 0;

		private Degrees(float degrees) {
			mDegrees = degrees;
		}

		public float getValue() {
			return mDegrees;
		}
	}

	public RotateableTextView(Context context) {
		super(context);
		init();
	}

	public RotateableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public RotateableTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * mDegrees is set before init, so the setText call inside init already uses the rotated path.
	 */
	public RotateableTextView(Context context, Degrees degrees) {
		super(context);
		mDegrees = degrees;
		init();
	}

	private void init() {
		mPaint.setAntiAlias(true);
		mPaint.setColor(getTextColors().getDefaultColor());
		mPaint.setTypeface(getTypeface());
		mPaint.setTextSize(getTextSize());
		setText(getText().toString());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (mDegrees == Degrees.DEFAULT_0) {
			super.onDraw(canvas);
		} else {
			canvas.save();
			// The translate and rotate map a box getHeight() wide and getWidth() tall onto the
			// view. For width 20 and height 100, the box centre (50,10) moves to (10,50), which is
			// the view centre, and the 90 degree turn makes the box 20 wide by 100 tall.
			canvas.translate(-(getHeight() - getWidth()) / 2, (getHeight() - getWidth()) / 2);
			canvas.rotate(mDegrees.getValue(), getHeight() / 2, getWidth() / 2);
			canvas.clipRect(0, 0, getHeight(), getWidth());
			final Paint.FontMetrics fMetrics = mPaint.getFontMetrics();

			// The text is centred inside the unrotated box, and adding leading minus ascent
			// (ascent is negative) turns the top offset into a baseline.
			canvas.drawText(mText, (getHeight() - getPaddingLeft() - getPaddingRight() - mTextWidth) / 2 + getPaddingLeft(), (getWidth() - getPaddingTop() - getPaddingBottom() - mTextHeight) / 2 + getPaddingTop() + (int) Math.ceil(fMetrics.leading - fMetrics.ascent), mPaint);
			canvas.restore();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (mDegrees != Degrees.DEFAULT_0) {
			// The measure specs are ignored while rotated, and the size comes only from the cache
			// that setText built.
			setMeasuredDimension(mWidth, mHeight);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	private int getTextWidth() {
		// Per-character widths are summed and rounded up, so empty text gives 0.
		float[] widths = new float[mText.length()];
		float textWidth = 0;
		int count = mPaint.getTextWidths(mText, 0, mText.length(), widths);
		for (int i = 0; i < count; i++) {
			textWidth += widths[i];
		}

		return (int) Math.ceil(textWidth);
	}

	private int getTextHeight() {
		final Paint.FontMetrics fMetrics = mPaint.getFontMetrics();
		// Ascent is negative, so this adds the magnitudes of leading, ascent and descent and
		// rounds the total up.
		return (int) Math.ceil(fMetrics.leading - fMetrics.ascent + fMetrics.descent);
	}

	public final void setText(String text) {
		// Sizes are recomputed only when the text changes, or when mText was cleared to null because
		// the paint changed; null is stored as "".
		if (mText == null || !mText.equals(text)) {
			super.setText(text);
			mText = text == null ? "" : text;

			mTextWidth = getTextWidth();
			mTextHeight = getTextHeight();

			// Width takes the text height and height takes the text width because the text is
			// drawn sideways.
			mWidth = mTextHeight + getPaddingLeft() + getPaddingRight();
			mHeight = mTextWidth + getPaddingTop() + getPaddingBottom();

			if (mDegrees != Degrees.DEFAULT_0) {
				// In the unrotated case the layout is left to super.setText.
				requestLayout();
				invalidate();
			}

		}
	}

	@Override
	public void setTextAppearance(Context context, int resid) {
		super.setTextAppearance(context, resid);
		// Cleared so that init's setText recomputes the cached sizes with the new paint.
		mText = null;
		init();
	}

}
