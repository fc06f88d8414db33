package com.sybelio.library.engine;

/**
 * Result of uploading a recording for scoring: the file url and the score JSON, or an error.
 */
public interface OnUploadResultLisenter {
	void onUploadSuccess(String url, String result);

	void onUploadError(int errorCode, String errorMsg);
}
