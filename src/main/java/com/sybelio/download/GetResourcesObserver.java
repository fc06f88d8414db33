package com.sybelio.download;

import com.sybelio.statuscode.StatusMessage;

/**
 * Listener of a resource task (download, unpack, upload): progress, completion or error.
 */
public interface GetResourcesObserver {
	void onProgress(int progress, String url);

	void onResourcesCompleted(String url, CompletedResource completedResource);

	void onResourcesError(String url, StatusMessage statusMessage);
}
