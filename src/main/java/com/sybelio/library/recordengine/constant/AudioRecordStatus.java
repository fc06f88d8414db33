package com.sybelio.library.recordengine.constant;

/**
 * Outcome reported with a finished recording: stopped normally or ended by an error.
 */
public enum AudioRecordStatus {
	RecordStop, RecordError
}
