/*
 * Holds a flush type and a text detail, both set only in the constructor, for passing to flush.
 */
package com.sybelio.logger.internal;

public class FlushInfo {
	private String mFlushInfo;
	private FlushType mFlushType;
	
	public FlushInfo(FlushType flushType, String flushInfo) {
		mFlushType = flushType;
		mFlushInfo = flushInfo;
	}
	
    public String getFlushInfo() {
		return mFlushInfo;
	}

	public FlushType getFlushType() {
		return mFlushType;
	}
	
}
