/*
 * Draws an on/off switch by sliding a bottom bitmap horizontally behind a fixed mask. The visible
 * result is composed in an offscreen bitmap. Drags move the offset directly, clamped between
 * LEFT_MIN and LEFT_MAX. On release, a tap toggles the state, and a drag snaps to whichever end is
 * nearer the midpoint. The snap is animated by a ValueAnimator that updates the offset. The new
 * checked state is committed, and the listener notified, only when that animation ends or is
 * cancelled. Touches are ignored while the animation runs.
 */
package com.sybelio.library.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.sybelio.library.R;

public class SlideSwitch extends View {
	private int HEIGHT;
	private int WIDTH;
	/**
	 * Offset range of the bottom bitmap: 0 is checked, and a negative value 35dp to the left is
	 * unchecked.
	 */
	private float LEFT_MAX;
	private float LEFT_MIN;
	private float LEFT_MIDDLE;
	private float SLIDE_SPEED;

	/**
	 * Current horizontal offset of the bottom bitmap, written by drags, the animator and
	 * setChecked.
	 */
	private float left;
	private float prevX;
	private float prevY;
	private float deltaX;
	private float deltaY;

	/**
	 * Total absolute movement since ACTION_DOWN; it decides whether the gesture counts as a tap.
	 */
	private float totalDeltaX = 0;
	private float totalDeltaY = 0;
	private float DELTA_X_THRESHOLD;
	private float DELTA_Y_THRESHOLD;

	private Bitmap slideSwitch;
	private Bitmap slideSwitchBottom;
	private Bitmap slideSwitchMask;
	private Paint maskPaint;
	private boolean isChecked;
	private boolean isClick;
	private Canvas bitmapCanvas;
	/**
	 * Set for the whole snap animation so that onTouchEvent ignores input until the state is
	 * committed.
	 */
	private boolean isPlaySlideAnimation = false;

	private OnCheckedChangeListener listener = null;

	private final ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
		public void onAnimationUpdate(ValueAnimator animation) {
			left = (Float) animation.getAnimatedValue();
			postInvalidate();
		}
	};

	public interface OnCheckedChangeListener {
		public void onCheckedChanged(View view, boolean isChecked);
	}

	public SlideSwitch(Context context) {
		this(context, null);
	}

	public SlideSwitch(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SlideSwitch(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * isCheckedChanged compares against the state when the animation is created, so snapping back
	 * to the current side does not notify the listener.
	 */
	public class SlideAnimatorListener implements Animator.AnimatorListener {
		final boolean checked;
		final boolean isCheckedChanged;

		SlideAnimatorListener(boolean checked) {
			this.checked = checked;
			this.isCheckedChanged = isChecked != checked;
		}

		@Override
		public void onAnimationStart(Animator animation) {
			isPlaySlideAnimation = true;
		}

		@Override
		public void onAnimationEnd(Animator animation) {
			isChecked = checked;
			isPlaySlideAnimation = false;

			if (isCheckedChanged && listener != null) {
				listener.onCheckedChanged(SlideSwitch.this, isChecked);
			}
		}

		@Override
		public void onAnimationCancel(Animator animation) {
			// A cancelled animation still commits the target state and clears the animation flag,
			// so touches are not blocked forever.
			onAnimationEnd(animation);
		}

		@Override
		public void onAnimationRepeat(Animator animation) {
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The measure specs are ignored; the size is always the mask bitmap plus padding.
		setMeasuredDimension(WIDTH + getPaddingLeft() + getPaddingRight(), HEIGHT + getPaddingTop() + getPaddingBottom());
	}

	public boolean onTouchEvent(MotionEvent event) {
		if (isPlaySlideAnimation) {
			return false;
		}

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			isClick = true;
			totalDeltaX = 0;
			totalDeltaY = 0;
			prevX = event.getX();
			prevY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			deltaX = event.getX() - prevX;
			prevX = event.getX();
			totalDeltaX += Math.abs(deltaX);
			left += deltaX;

			deltaY = event.getY() - prevY;
			prevY = event.getY();
			totalDeltaY += Math.abs(deltaY);

			// For example, at density 2, more than 2 px of total horizontal travel or 4 px of
			// vertical travel turns a tap into a drag.
			if (totalDeltaX > DELTA_X_THRESHOLD || totalDeltaY > DELTA_Y_THRESHOLD) {
				isClick = false;
			}

			if (left < LEFT_MIN)
				left = LEFT_MIN;
			if (left > LEFT_MAX)
				left = LEFT_MAX;

			postInvalidate();
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			// Exactly one of the two branches below runs, because their conditions are
			// complementary. For example, at density 2: LEFT_MIN is -70 and the midpoint is -35. A
			// drag released at -20 animates to 0 over 20 / 0.4 = 50 ms.
			if ((isClick && !isChecked) || (!isClick && left > LEFT_MIDDLE)) {
				ValueAnimator animator = ValueAnimator.ofFloat(left, LEFT_MAX);
				// Duration is distance divided by SLIDE_SPEED in pixels per millisecond, so
				// shorter remaining slides finish faster.
				animator.setDuration((long) ((LEFT_MAX - left) / SLIDE_SPEED));
				animator.setInterpolator(new DecelerateInterpolator());
				animator.addUpdateListener(animatorUpdateListener);
				animator.addListener(new SlideAnimatorListener(true));
				animator.start();
			}
			if ((isClick && isChecked) || (!isClick && left <= LEFT_MIDDLE)) {
				ValueAnimator animator = ValueAnimator.ofFloat(left, LEFT_MIN);
				animator.setDuration((long) ((left - LEFT_MIN) / SLIDE_SPEED));
				animator.setInterpolator(new DecelerateInterpolator());
				animator.addUpdateListener(animatorUpdateListener);
				animator.addListener(new SlideAnimatorListener(false));
				animator.start();
			}
			break;
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The bottom bitmap is drawn at the offset. The mask is then drawn with DST_IN, which
		// keeps the bottom's pixels only where the mask is opaque. Finally the composed bitmap is
		// drawn inside the padding.
		bitmapCanvas.drawBitmap(slideSwitchBottom, left, 0, null);
		bitmapCanvas.drawBitmap(slideSwitchMask, 0, 0, maskPaint);
		canvas.drawBitmap(slideSwitch, getPaddingLeft(), getPaddingTop(), null);
	}

	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		this.listener = listener;
	}

	/**
	 * This jumps straight to the end position without animation and does not call the listener.
	 */
	public void setChecked(boolean checked) {
		isChecked = checked;
		left = checked ? LEFT_MAX : LEFT_MIN;
		postInvalidate();
	}

	private void init(){
		slideSwitchBottom = BitmapFactory.decodeResource(this.getResources(), R.drawable.base_slideswitch_bottom);
		slideSwitchMask = BitmapFactory.decodeResource(this.getResources(), R.drawable.base_slideswitch_mask);
		// The mask's dimensions define both the view's content size and the offscreen composing
		// bitmap.
		WIDTH = slideSwitchMask.getWidth();
		HEIGHT = slideSwitchMask.getHeight();
		LEFT_MAX = 0;
		LEFT_MIN = -35 * getResources().getDisplayMetrics().density;
		LEFT_MIDDLE = (LEFT_MAX + LEFT_MIN) / 2;
		DELTA_X_THRESHOLD = 1 * getResources().getDisplayMetrics().density;
		DELTA_Y_THRESHOLD = 2 * getResources().getDisplayMetrics().density;
		// 0.2dp per millisecond, so a full 35dp slide takes 175 ms at most.
		SLIDE_SPEED = 0.2F * getResources().getDisplayMetrics().density;

		slideSwitch = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
		bitmapCanvas = new Canvas(slideSwitch);
		maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		setChecked(false);
	}
}
