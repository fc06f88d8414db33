/*
 * Receives recording start and end, plus Opus or PCM chunks given as array slices.
 */
package com.sybelio.library.engine.record;

public interface IYQRecordCallBack {
	
    void onRecordBegin();
	
    void onOpusData(byte[] data, int offset, int len);
	
    void onPcmData(byte[] data, int offset, int len);
	
    void onRecordEnd();
    
}
