/*
 * Layout that measures itself to the largest box of the set aspect ratio (4:3 by default) that
 * fits the incoming measure specs. The long side is laid horizontally in landscape and vertically
 * in portrait, and both sizes are passed to the parent as exact specs.
 */
package com.sybelio.library.takephoto;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PreviewFrameLayout extends RelativeLayout {

	private double mAspectRatio = (double) (4) / (double) (3);// 4/3;
	private Context context = null;

	public PreviewFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * Rejects zero or negative ratios and requests a new layout only when the value actually
	 * changes.
	 */
	public void setAspectRatio(double ratio) {
		if (ratio <= 0.0)
			throw new IllegalArgumentException();

		if (mAspectRatio != ratio) {
			mAspectRatio = ratio;
			requestLayout();
		}
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {

		int previewWidth = MeasureSpec.getSize(widthSpec);
		int previewHeight = MeasureSpec.getSize(heightSpec);

		// 控制最大长宽,确保按比例适应.
		if (previewWidth < previewHeight) {
			int tempSize = previewWidth;
			previewWidth = previewHeight;
			previewHeight = tempSize;
		}
		// Shrinks whichever side overshoots the ratio; the +.5 rounds to nearest. Example:
		// 1080x1920 in portrait with ratio 4/3 swaps to w=1920, h=1080; 1920 > 1440, so w becomes
		// 1440, and portrait then measures 1080 wide by 1440 tall.
		if (previewWidth > previewHeight * mAspectRatio) {
			previewWidth = (int) (previewHeight * mAspectRatio + .5);
		} else {
			previewHeight = (int) (previewWidth / mAspectRatio + .5);
		}
		// 竖屏时交换宽和高.
		if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
			super.onMeasure(MeasureSpec.makeMeasureSpec(previewHeight, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(previewWidth, MeasureSpec.EXACTLY));
		else
			super.onMeasure(MeasureSpec.makeMeasureSpec(previewWidth, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(previewHeight, MeasureSpec.EXACTLY));

	}

}
