package com.sybelio.library.recordengine.bridge;

/**
 * Where AudioRecordBridge reports recording events to the page.
 */
public interface IAudioRecordBridgeCallBack {
	void onCallBackRecordStart(String json);

	void onCallBackScoreComplete(String json);

	void onCallBackAudioVolum(int volum);

	void onCallBackNoRecordPermission(String recordID);

	void onCallBackPlaybackComplete(String type);
}
