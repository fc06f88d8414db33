/*
 * Wraps an AttributeSet so each lookup uses the namespace from Attrs.name. Absent attributes give
 * 0, 0f, null or the caller's boolean default.
 */
package com.sybelio.library.pulltorefresh.internal;

import android.util.AttributeSet;

public class PTRAttributeSet {
	private AttributeSet mAttrs;
	
	public PTRAttributeSet(AttributeSet attrs){
		mAttrs = attrs;
	}
	
	public boolean getAttributeBooleanValue(String attrs, boolean defValue) {
		return mAttrs.getAttributeBooleanValue(Attrs.name.getValue(), attrs, defValue);
	}
	
	public int getAttributeIntValue(String attrs){
		return mAttrs.getAttributeIntValue(Attrs.name.getValue(), attrs, 0);
	}
	
	/**
	 * Returns 0 when no resource id is found, which PTRResources treats as "no resource
	 * reference".
	 */
	public int getAttributeResourceValue(String attrs){
		return mAttrs.getAttributeResourceValue(Attrs.name.getValue(), attrs, 0);
	}
	
	public float getAttributeFloatValue(String attrs){
		return mAttrs.getAttributeFloatValue(Attrs.name.getValue(), attrs, 0f);
	}

	public String getAttributeValue(String attrs){
		return mAttrs.getAttributeValue(Attrs.name.getValue(), attrs);
	}
}
