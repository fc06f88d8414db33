package com.sybelio.library.recordengine.bridge;

/**
 * Optional event: the microphone stopped, before the score arrives.
 */
public interface IAudioRecordBridgeExtraCallBack {
	void onCallBackRecordEnd();
}
