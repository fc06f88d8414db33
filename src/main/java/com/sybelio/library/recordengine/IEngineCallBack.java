package com.sybelio.library.recordengine;

import com.sybelio.library.recordengine.constant.AudioRecordStatus;

/**
 * What a record engine reports to its owner (bridge or recording page).
 */
public interface IEngineCallBack {
	void onCallBackRecordStart(String startTime);

	void onCallBackRecordStop(String recordId, String exraInfo, String result, AudioRecordStatus playState);

	void onCallBackRecordError(String data, AudioRecordStatus playState, int errorCode);

	void onCallBackRecordCancel();

	void onCallBackAudioVolum(int volumLevel);

	void onCallBackPalyRecordStop(String data);
}
