package com.sybelio.library.recordengine;

/**
 * Optional engine event: the microphone stopped (before scoring finishes).
 */
public interface IEngineExtraCallBack {
	void onCallBackRecordEnd();
}
