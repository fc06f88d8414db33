/*
 * Draws a bitmap scaled by mScale and shifted by a clamped offset. setBounds and setScale call
 * calcScrollCtrl, which recomputes the allowed offset range from the view size and the scaled
 * bitmap and resets the offset. setScalePivot records a screen point and the matching unscaled
 * bitmap point; setScale then moves the offset so that bitmap point stays under the screen point,
 * within the range.
 */
package com.sybelio.library.takephoto;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

/**
 * Bitmap缩放，自适应View大小，向里面设置Bitmap，然后可以根据用户坐标变换，中心点变换来设置缩放和位移
 * 
 */
public class ZoomBitmapDrawable extends Drawable {

	private PointF mPivot;// 缩放位置
	private PointF mPivotImage;// 相对于原始位图的缩放点

	private float mScale;// 缩放因子

	private Bitmap mBitmap;// 要绘制的位图
	private static final Paint sPaint = new Paint(Paint.ANTI_ALIAS_FLAG
			| Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);// 抗锯齿，双线性笔刷，防抖动
	private ScrollCtrl mScrollControl;// 用于控制滑屏最大最小范围
	private boolean mQuickDraw;// 是否快速绘制

	public ZoomBitmapDrawable(Bitmap bitmap) {
		super();

		mBitmap = bitmap;
		mScale = 1;
		mQuickDraw = false;
		mPivot = new PointF();
		mPivotImage = new PointF();
		mScrollControl = new ScrollCtrl();
	}

	/**
	 * Synchronized, and so are no other methods, so writers that are not synchronized can still
	 * run during a draw.
	 */
	public synchronized void draw(Canvas canvas) {

		if (mBitmap == null || mBitmap.isRecycled()) {
			return;
		}

		// 计算变换结果
		final Matrix mtx = new Matrix();
		final float scale = mScale;
		mtx.preScale(scale, scale);// 预先变换，缩放
		// Scaling first and translating after maps bitmap pixel (x, y) to (x * scale + offsetX, y
		// * scale + offsetY).
		mtx.postTranslate(mScrollControl.mOffsetX, mScrollControl.mOffsetY);// 后置变换，位移

		// 绘制图像
		final int sc = canvas.save();

		canvas.drawBitmap(mBitmap, mtx, mQuickDraw ? null : sPaint);

		canvas.restoreToCount(sc);
	}

	@Override
	public void setAlpha(int alpha) {

	}

	@Override
	public void setColorFilter(ColorFilter cf) {

	}

	@Override
	public int getOpacity() {
		return 0;
	}

	@Override
	public int getIntrinsicWidth() {
		if (mBitmap == null) {
			return 0;
		}

		return (int) (mBitmap.getWidth() * mScale);
	}

	@Override
	public int getIntrinsicHeight() {
		if (mBitmap == null) {
			return 0;
		}
		return (int) (mBitmap.getHeight() * mScale);
	}

	@Override
	public void setBounds(int left, int top, int right, int bottom) {
		super.setBounds(left, top, right, bottom);

		// Changing bounds also resets the offset through calcScrollCtrl, so any earlier pan is
		// lost.
		if (mBitmap != null) {
			calcScrollCtrl(mBitmap, mScrollControl);
		}
	}

	/**
	 * 计算缩放位移信息
	 * 
	 */
	private void calcScrollCtrl(Bitmap bitmap, ScrollCtrl scrollControl) {
		// For a bitmap smaller than the view the only allowed offset centers it; for a larger one
		// the offset may run from the overflow up to 0.
		final PointF displayRemain = new PointF();
		final PointF offset = new PointF();
		final PointF offsetMin = new PointF();
		final PointF offsetMax = new PointF();

		if (bitmap != null) {
			displayRemain.x = getBounds().width() - bitmap.getWidth() * mScale;
			displayRemain.y = getBounds().height() - bitmap.getHeight()
					* mScale;
		} else {
			displayRemain.set(0, 0);
		}

		// Example: bounds 1000 wide and a 600-wide bitmap at scale 1 leave 400, so min and max are
		// both 200; a 1500-wide bitmap leaves -500, giving min -500 and max 0.
		if (displayRemain.x > 0) {
			offsetMin.x = displayRemain.x / 2f;
			offsetMax.x = displayRemain.x / 2f;
		} else {
			offsetMax.x = Math.max(0, displayRemain.x);
			offsetMin.x = Math.min(0, displayRemain.x);
		}

		if (displayRemain.y > 0) {
			offsetMin.y = displayRemain.y / 2f;
			offsetMax.y = displayRemain.y / 2f;
		} else {
			offsetMax.y = Math.max(0, displayRemain.y);
			offsetMin.y = Math.min(0, displayRemain.y);
		}

		// Clamping 0 into the range centers a smaller image and aligns a larger one with the
		// top-left edge.
		offset.x = Math.max(offsetMin.x, Math.min(offsetMax.x, 0));
		offset.y = Math.max(offsetMin.y, Math.min(offsetMax.y, 0));

		scrollControl.mOffsetX = offset.x;
		scrollControl.mOffsetY = offset.y;

		scrollControl.mOffsetMinX = offsetMin.x;
		scrollControl.mOffsetMinY = offsetMin.y;

		scrollControl.mOffsetMaxX = offsetMax.x;
		scrollControl.mOffsetMaxY = offsetMax.y;
	}

	/**
	 * 设置缩放因子
	 * 
	 * @param scale
	 *            缩放因子
	 */
	public void setScale(final float scale) {
		if (mBitmap == null) {
			return;
		}
		mScale = scale;
		calcScrollCtrl(mBitmap, mScrollControl);

		// Keeps the pivot fixed on screen: with pivot 500, image pivot 250 and scale 2, the offset
		// becomes 0, before clamping to the new range.
		setOffset(mPivot.x - mPivotImage.x * mScale, mPivot.y - mPivotImage.y
				* mScale);
	}

	/**
	 * 设置缩放点
	 * 
	 * @param x
	 *            缩放点x坐标
	 * @param y
	 *            缩放点y坐标
	 */
	public void setScalePivot(float x, float y) {
		mPivot.set(x, y);
		// Converts the screen pivot into unscaled bitmap coordinates by removing the current
		// offset and dividing by the current scale.
		mPivotImage.set((mPivot.x - mScrollControl.mOffsetX) / mScale,
				(mPivot.y - getOffsetY()) / mScale);
	}

	/**
	 * 设置位移量
	 * 
	 * @param offsetX
	 *            x方向位移
	 * @param offsetY
	 *            y方向位移
	 */
	public void setOffset(float offsetX, float offsetY) {
		// Each axis is clamped into the range last set by calcScrollCtrl.
		offsetX = Math.max(mScrollControl.mOffsetMinX,
				Math.min(mScrollControl.mOffsetMaxX, offsetX));
		offsetY = Math.max(mScrollControl.mOffsetMinY,
				Math.min(mScrollControl.mOffsetMaxY, offsetY));

		mScrollControl.mOffsetX = offsetX;
		mScrollControl.mOffsetY = offsetY;
	}

	/**
	 * 设置是否快速绘制
	 * 
	 * @param isQuickDraw
	 *            为true时，快速绘制，不采用抗锯齿笔刷，绘制效果差，但快
	 */
	public void setQuickDraw(boolean isQuickDraw) {
		mQuickDraw = isQuickDraw;
	}

	/**
	 * 获取缩放因子
	 * 
	 * @return 缩放因子
	 */
	public float getScale() {
		return mScale;
	}

	/**
	 * 获取x方向上的位移量
	 * 
	 * @return x方向上的位移量
	 */
	public float getOffsetX() {
		return mScrollControl.mOffsetX;
	}

	/**
	 * 获取y方向上的位移量
	 * 
	 * @return y方向上的位移量
	 */
	public float getOffsetY() {
		return mScrollControl.mOffsetY;
	}

	/**
	 * 获取x方向上的最大值
	 * 
	 * @return x方向上的最大值
	 */
	public float getOffsetMaxX() {
		return mScrollControl.mOffsetMaxX;
	}

	/**
	 * 获取y方向上的最大值
	 * 
	 * @return y方向上的最大值
	 */
	public float getOffsetMaxY() {
		return mScrollControl.mOffsetMaxY;
	}

	/**
	 * 获取x方向上的最小值
	 * 
	 * @return x方向上的最小值
	 */
	public float getOffsetMinX() {
		return mScrollControl.mOffsetMinX;
	}

	/**
	 * 获取y方向上的最小值
	 * 
	 * @return y方向上的最小值
	 */
	public float getOffsetMinY() {
		return mScrollControl.mOffsetMinY;
	}

	/**
	 * Holds the current offset and its allowed range, shared by drawing, the getters and the
	 * clamping in setOffset.
	 */
	static class ScrollCtrl {
		float mOffsetX;// x方向的位移量
		float mOffsetY;// y方向的位移量

		float mOffsetMaxX;// x方向的位移最大值
		float mOffsetMinX;// x方向的位移最小值

		float mOffsetMaxY;// y方向的位移最大值
		float mOffsetMinY;// y方向的位移最小值

		// 缩放点信息
		float mPivotX;
		float mPivotY;
		float mPivotImageX;
		float mPivotImageY;
	}
}
