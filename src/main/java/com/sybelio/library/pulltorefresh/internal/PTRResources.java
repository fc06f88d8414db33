/*
 * Reads typed pull-to-refresh attribute values, resolving resource references through Resources
 * and otherwise using the raw attribute text. Every getter returns its default (0, 0f, false, null
 * or the given default) unless both Resources and the attribute set were supplied. Strings,
 * drawables and color lists prefer a non-zero resource id; otherwise drawables and color lists
 * parse the text as a hex color. A NotFoundException is printed and leaves the result null.
 */
package com.sybelio.library.pulltorefresh.internal;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.Resources.NotFoundException;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class PTRResources {
	private Resources mResources = null;
	private PTRAttributeSet mPTRAttributeSet = null;
	/**
	 * True only when both constructor arguments were non-null; every getter checks it first.
	 */
	private boolean mIsValide = false;
	
	public PTRResources(Resources resources, PTRAttributeSet ptrAttributeSet){
		mResources = resources;
		mPTRAttributeSet = ptrAttributeSet;
		
		if(null != mResources && null != mPTRAttributeSet){
			mIsValide = true;
		}
	}
	
	public int getAttributeResourceValue(String attrs){
		if(mIsValide){
			return mPTRAttributeSet.getAttributeResourceValue(attrs);
		}
		
		return 0;
	}
	
	/**
	 * Counts as a reference only for a non-zero resource id, unlike hasValue, which only needs the
	 * raw text to be present.
	 */
	public boolean haveAttributeResourceValue(String attrs){
		if(mIsValide){
			int resource = mPTRAttributeSet.getAttributeResourceValue(attrs);
			return (resource == 0) ? false : true;
		}
		
		return false;
	}
	
	public boolean hasValue(String attrs){
		if(mIsValide){
			String value = mPTRAttributeSet.getAttributeValue(attrs);
			return (null == value) ? false : true;
		}
		
		return false;
	}
	
	public boolean getBoolean(String attrs, boolean defValue){
		if(mIsValide){
			return mPTRAttributeSet.getAttributeBooleanValue(attrs, defValue);
		}		
		return defValue;
	}
	
	public boolean getBoolean(String attrs) {
		return getBoolean(attrs, false);
	}

	public int getInt(String attrs) {
		if (mIsValide) {
			return mPTRAttributeSet.getAttributeIntValue(attrs);
		}

		return 0;
	}

	public float getFloat(String attrs) {
		if (mIsValide) {
			return mPTRAttributeSet.getAttributeFloatValue(attrs);
		}

		return 0f;
	}

	public String getString(String attrs) {
		String string = null;
		if (mIsValide) {
			try {
				// A referenced string resource wins over the literal text; without a reference,
				// the literal attribute value is returned as written.
				if (haveAttributeResourceValue(attrs)) {
					string = mResources
							.getString(mPTRAttributeSet
									.getAttributeResourceValue(attrs));
				} else {
					string = mPTRAttributeSet.getAttributeValue(attrs);
				}
			} catch (NotFoundException e) {
				e.printStackTrace();
			}
		}

		return string;
	}

	public Drawable getDrawable(String attrs) {
		Drawable drawable = null;

		if (mIsValide) {
			try {
				if (haveAttributeResourceValue(attrs)) {
					drawable = mResources
							.getDrawable(mPTRAttributeSet
									.getAttributeResourceValue(attrs));
				} else {
					// Not a resource reference, so the attribute text is parsed by getColor and
					// wrapped as a solid color.
					drawable = new ColorDrawable(getColor(attrs));
				}
			} catch (NotFoundException e) {
				e.printStackTrace();
			}
		}

		return drawable;
	}
	
	public ColorStateList getColorStateList(String attrs) {
		ColorStateList color = null;
		
		if (mIsValide) {
			try {
				if (haveAttributeResourceValue(attrs)) {
					color = mResources.getColorStateList(mPTRAttributeSet.getAttributeResourceValue(attrs));
				}else {
					color = ColorStateList.valueOf(getColor(attrs));
				}
			} catch (NotFoundException e) {
				e.printStackTrace();
			}
		}

		return color;
	}
	
	/**
	 * Example: "#FF0000" becomes hex "FF0000", length 6, parsed as 0xFF0000, then 0xFF<<24 is
	 * added to give opaque 0xFFFF0000. Text that cannot be parsed yields Color.WHITE.
	 */
	private int getColor(String attrs) {
		String colorStr = this.mPTRAttributeSet.getAttributeValue(attrs);

		int color = 0;
		try {
			String hex = colorStr.replace("#", "");
			color = Integer.parseInt(hex, 16);
			// no alpha given: make the color fully opaque
			if (hex.length() <= 6) {
				color += (0xff) << 24;
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
			return Color.WHITE;
		}

		return color;
	}
}
