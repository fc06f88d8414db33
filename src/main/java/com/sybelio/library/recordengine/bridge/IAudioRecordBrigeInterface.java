package com.sybelio.library.recordengine.bridge;

/**
 * Recording calls the web page makes (JSON arguments in the OralRecordBean format).
 */
public interface IAudioRecordBrigeInterface {
	void oralStartRecord(String json);

	void oralStopRecord(String json);

	void oralCancelRecord(String json);

	void oralStartPlayback(String json);

	void oralStopPlayback(String json);

	String oralGetLocalRecord(String json);
}
