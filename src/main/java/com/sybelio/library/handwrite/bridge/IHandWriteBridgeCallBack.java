package com.sybelio.library.handwrite.bridge;

/**
 * Receives the recognition result of the handwriting panel.
 */
public interface IHandWriteBridgeCallBack {
	void getHandWriteResult(String result);
}
