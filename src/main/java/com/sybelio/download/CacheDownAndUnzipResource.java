/*
 * Same request-merging scheme as the check-space variant, but for resources fetched and extracted
 * by DownloadAndUnzipTask. A cache hit requires the cached path to exist and be a directory. In
 * every other case, whether CacheManager returns no path or a path that is missing or a plain
 * file, the request joins the task running for that key or starts a new one. The static
 * sDownloading map holds each key's progress and observer set, is guarded by its own monitor, and
 * loses the key on completion or error. getInstance must run before other calls so that
 * sCacheManager is set.
 */
package com.sybelio.download;

import android.os.AsyncTask;
import android.os.Build;

import com.sybelio.statuscode.StatusMessage;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class CacheDownAndUnzipResource implements GetResourcesObserver{

	
	private static final CacheDownAndUnzipResource INSTANCE = new CacheDownAndUnzipResource();
	
	/**
	 * This map is separate from the one in CacheCheckSpaceResource, so the same key can be pending
	 * in both classes at once without merging.
	 */
	private static Map<String, TaskState> sDownloading = new HashMap<String, TaskState>();
	
	private static CacheManager sCacheManager;
	
	/**
	 * Notifies every observer of the key, then removes the entry. Unknown keys are ignored.
	 * Callbacks run while the lock is held.
	 */
	@Override
	public void onResourcesError(final String resourcesKey,
			final StatusMessage errorMessage) {
		synchronized (sDownloading) {
			if (sDownloading.get(resourcesKey) != null) {
				for (GetResourcesObserver observer : sDownloading.get(resourcesKey).getObservers()) {
					observer.onResourcesError(resourcesKey, errorMessage);
				}
				sDownloading.remove(resourcesKey);
			} else {
				return;
			}
		}
	}

	/**
	 * Removing the entry after notifying lets the next request see the extracted directory as a
	 * cache hit.
	 */
	@Override
	public void onResourcesCompleted(final String resourcesKey, final CompletedResource res) {
		synchronized (sDownloading) {
			if (sDownloading.get(resourcesKey) != null) {
				for (GetResourcesObserver observer : sDownloading.get(resourcesKey).getObservers()) {
					observer.onResourcesCompleted(resourcesKey, res);
				}
				sDownloading.remove(resourcesKey);
			} else {
				return;
			}
		}
	}

	public static CacheDownAndUnzipResource getInstance() {
		sCacheManager = CacheManager.getInstance();
		return INSTANCE;
	}

	@SuppressWarnings("static-access")
	private CacheDownAndUnzipResource() {

	}

	/**
	 * Unlike the check-space variant, a hit here needs a directory, so a partly written or
	 * non-extracted file at the cache path triggers a fresh download.
	 */
	@SuppressWarnings("unchecked")
	public void getCacheResource(final GetResourcesObserver observer,
			final String resourcesKey) {

		File fsCache = sCacheManager.getCacheFile(resourcesKey);
		if (fsCache != null) {
			if (fsCache.exists() == true && fsCache.isDirectory()) {

				observer.onResourcesCompleted(resourcesKey,
						new CompletedResource(fsCache));
			}else{
				// The check and the task start share one lock (re-entered in downloadResources),
				// so only one task per key can run. A joiner is immediately given the last
				// recorded progress.
				synchronized (sDownloading) {
					if (sDownloading.get(resourcesKey) != null) {
						sDownloading.get(resourcesKey).getObservers().add(observer);
						observer.onProgress(sDownloading.get(resourcesKey)
								.getProgress(), resourcesKey);
					} else {
						downloadResources(observer, resourcesKey);
					}
					return;
				}
				
			}
		}else{
			// CacheManager returned no path at all; this takes the same join-or-start path as the
			// non-directory case above.
			synchronized (sDownloading) {
				if (sDownloading.get(resourcesKey) != null) {
					sDownloading.get(resourcesKey).getObservers().add(observer);
					observer.onProgress(sDownloading.get(resourcesKey)
							.getProgress(), resourcesKey);
				} else {
					downloadResources(observer, resourcesKey);
				}
				return;
			}
		}
	}

	/**
	 * Returns true when the observer was removed from at least one pending key. Downloads continue
	 * even when no observers remain.
	 */
	public boolean clearResourcesObserver(GetResourcesObserver getResourcesObserver) {
		boolean ret = false;
		synchronized (sDownloading) {
			if (getResourcesObserver == null || sDownloading.size() == 0) {
				return ret;
			}
			for (TaskState taskState : sDownloading.values()) {
				Set<GetResourcesObserver> list = taskState.getObservers();
				if (list.contains(getResourcesObserver)) {
					list.remove(getResourcesObserver);
					ret = true;
				}
			}
		}
		return ret;
	}
	/**
	 * Unlike getCacheResource, this accepts any existing path, directory or not, and returns null
	 * otherwise.
	 */
	public File getCacheFile(String resourcesKey) {

		File fsCache = sCacheManager.getCacheFile(resourcesKey);
		if (fsCache != null) {
			if (fsCache.exists() == true) {
				return fsCache;
			}
		}
		return null;
	}

	/**
	 * A new entry starts at progress 0 with the requesting observer as its only member. The task
	 * reports back to this instance, not to the caller.
	 */
	@SuppressWarnings("unchecked")
	private void downloadResources(
			final GetResourcesObserver observer, final String resourcesKey) {

		Set<GetResourcesObserver> tmp = new HashSet<GetResourcesObserver>();
		tmp.add(observer);
		synchronized (sDownloading) {
			TaskState state = new TaskState();
			state.setProgress(0);
			state.setObservers(tmp);
			sDownloading.put(resourcesKey, state);
		}
		DownloadAndUnzipTask downloadTask = new DownloadAndUnzipTask(this);

		// Before API 11 only execute is available; from API 11 the thread pool keeps unzip tasks
		// for different keys from queueing behind each other.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			downloadTask.executeOnExecutor(
					AsyncTask.THREAD_POOL_EXECUTOR, resourcesKey);
		} else {
			downloadTask.execute(resourcesKey);
		}

	}

	/**
	 * Records the percent for observers that join later, then forwards it to the current
	 * observers; updates for keys that are no longer pending are dropped.
	 */
	@Override
	public void onProgress(final int percent, final String resourcesKey) {
		synchronized (sDownloading) {
			if (sDownloading.get(resourcesKey) != null) {
				sDownloading.get(resourcesKey).setProgress(percent);
				for (GetResourcesObserver observer : sDownloading.get(resourcesKey).getObservers()) {
					observer.onProgress(percent, resourcesKey);
				}
			}else{
				return;
			}
		}
	}
}
