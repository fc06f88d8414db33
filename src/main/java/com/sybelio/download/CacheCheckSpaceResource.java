/*
 * Serves a file for a key straight from CacheManager when it exists on disk. Otherwise it runs a
 * single DownAndCheckSpaceTask per key and relays that task's progress, completion and error to
 * every observer waiting on the key. The static sDownloading map links each key to a TaskState
 * (last progress plus an observer set), and all access to it synchronises on the map itself.
 * getInstance must be called first because it sets sCacheManager. An entry is removed when its
 * task finishes, so a later request checks the cache again.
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

public class CacheCheckSpaceResource implements
		GetResourcesObserver {

	
	private static final CacheCheckSpaceResource INSTANCE = new CacheCheckSpaceResource();
	
	/**
	 * Keys are currently running downloads; a key is present from downloadResources until the task
	 * reports completion or error.
	 */
	private static Map<String, TaskState> sDownloading = new HashMap<String, TaskState>();
	
	/**
	 * Null until the first getInstance call.
	 */
	private static CacheManager sCacheManager;
	
	/**
	 * Sends the error to each observer of the key and then drops the entry. A key that is not
	 * registered is ignored. Observers run while the lock is held.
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
	 * Same fan-out as the error path; removing the entry afterwards lets the next request for the
	 * key find the cached file.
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

	public static CacheCheckSpaceResource getInstance() {
		sCacheManager = CacheManager.getInstance();
		return INSTANCE;
	}

	@SuppressWarnings("static-access")
	private CacheCheckSpaceResource() {

	}

	/**
	 * A cache hit is reported synchronously on the calling thread. On a miss the observer either
	 * joins the running task or starts a new one.
	 */
	@SuppressWarnings("unchecked")
	public void getCacheResource(final GetResourcesObserver observer,
			final String resourcesKey) {
		File fsCache = sCacheManager.getCacheFile(resourcesKey);
		if (fsCache != null) {
			if (fsCache.exists() == true && observer != null) {

				observer.onResourcesCompleted(resourcesKey,
						new CompletedResource(fsCache));
				return;
			}
		}
			// The lookup and downloadResources run under one lock (re-entered inside
			// downloadResources), so two callers asking for the same key cannot both start a task.
			synchronized (sDownloading) {
				if (sDownloading.get(resourcesKey) != null) {
					sDownloading.get(resourcesKey).getObservers().add(observer);
					// A late joiner is told the current progress at once; for example, a task
					// already at 40 sends onProgress(40) right away instead of leaving the joiner
					// at zero until the next update.
					observer.onProgress(sDownloading.get(resourcesKey)
							.getProgress(), resourcesKey);
				} else {
					downloadResources(observer, resourcesKey);
				}
				return;
			}
	}

	/**
	 * Detaches the observer from every pending key and returns true if it was found in at least
	 * one. The task keeps running, and its entry remains even if its observer set becomes empty.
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
	 * Returns null both when CacheManager has no file for the key and when the file is missing on
	 * disk.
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
	 * The task gets this instance as its observer, so its callbacks come back through the fan-out
	 * methods here rather than going to the caller directly.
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
		DownAndCheckSpaceTask downloadTask = new DownAndCheckSpaceTask(this);

		// From API 11 on, AsyncTask.execute is serial by default, so the thread pool is used to
		// let several keys download in parallel.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			downloadTask.executeOnExecutor(
					AsyncTask.THREAD_POOL_EXECUTOR, resourcesKey);
		} else {
			downloadTask.execute(resourcesKey);
		}

	}

	/**
	 * The stored percent is what late joiners receive in getCacheResource.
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
