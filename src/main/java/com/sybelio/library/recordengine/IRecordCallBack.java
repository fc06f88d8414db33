package com.sybelio.library.recordengine;

/**
 * Raw data of a running recording: start, each PCM buffer read and each encoded opus frame.
 */
public interface IRecordCallBack {
	void onRecordStart();

	void pcmCallBack(byte[] data, int offset, int length);

	void opusCallBack(byte[] data, int offset, int length);
}
