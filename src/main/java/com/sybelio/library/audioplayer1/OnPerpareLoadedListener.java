package com.sybelio.library.audioplayer1;

import com.sybelio.download.GetResourcesObserver;

/**
 * Lets the page serve audio from its own local resources: when perparedLocalSource is true for a
 * url, copySourceToCache puts the file into the cache and reports to observer.
 */
public interface OnPerpareLoadedListener {
	boolean perparedLocalSource(String url);

	void copySourceToCache(GetResourcesObserver observer, String url);
}
