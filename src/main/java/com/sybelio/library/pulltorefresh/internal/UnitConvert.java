/*
 * Converts dp values to pixels using the display metrics it is given.
 */
package com.sybelio.library.pulltorefresh.internal;

import android.util.DisplayMetrics;
import android.util.TypedValue;

public class UnitConvert {

	private DisplayMetrics mMetrics = null;

	public UnitConvert(DisplayMetrics metrics) {
		this.mMetrics = metrics;
	}

	/**
	 * 将dip或dp值转换为px值，保证尺寸大小不变
	 */
	public float d2p(float dipValue) {
		// Scales by the metrics' density, so 10 dp at density 2.0 gives 20 px.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, mMetrics);
	}
}
