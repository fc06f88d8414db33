package com.sybelio.library.engine;

/**
 * Events of an IAudioRecordEngine session: begin/end of the microphone, volume, raw PCM buffers,
 * the scoring result (JSON) or an error code, and cancel.
 */
public interface IRecordResultListener {
	void onRecordBegin();

	void onRecordEnd();

	void onVolumeChanged(int value);

	void onBufferData(byte[] bytes);

	void onResults(String msg);

	void onError(int errorCode);

	void onCancel();
}
