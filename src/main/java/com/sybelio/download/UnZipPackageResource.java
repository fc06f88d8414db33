/*
 * Hands cached resources to observers, unpacking first through UnZipPackageTask when the cache
 * entry for a url is a file, not a directory. A directory is returned at once, and a missing entry
 * is reported as 3004. A url already listed in sUnPacking only gains another observer, so each url
 * has one task started from here at a time. The task reports back through this singleton's
 * observer methods, which forward every call to all of the url's observers while holding the
 * sUnPacking lock. Completion and error remove the url's entry.
 */
package com.sybelio.download;

import com.sybelio.statuscode.StatusMessage;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class UnZipPackageResource implements GetResourcesObserver {

	private static Map<String, TaskState> sUnPacking = new HashMap<String, TaskState>();
	private static final UnZipPackageResource INSTANCE = new UnZipPackageResource();

	/**
	 * 解压观察者
	 * 
	 */
	@Override
	public void onResourcesError(String url, StatusMessage errorMessage) {
		// Notifying and removing under the same lock keeps getCacheResource from adding an
		// observer that would then never be called.
		synchronized (sUnPacking) {
			if (sUnPacking.get(url) != null) {
				for (GetResourcesObserver observer : sUnPacking.get(url).getObservers()) {
					observer.onResourcesError(url, errorMessage);
				}
				sUnPacking.remove(url);
			}
		}
	}

	/**
	 * 解压观察者
	 * 
	 */
	@Override
	public void onResourcesCompleted(String url, CompletedResource res) {
		synchronized (sUnPacking) {
			if (sUnPacking.get(url) != null) {
				for (GetResourcesObserver observer : sUnPacking.get(url).getObservers()) {
					observer.onResourcesCompleted(url, res);
				}
				sUnPacking.remove(url);
			}
		}
	}

	/**
	 * sCacheManager is assigned on each call, and both getCacheResource and getCacheFile read it.
	 */
	public static UnZipPackageResource getInstance() {
		sCacheManager = CacheManager.getInstance();
		return INSTANCE;
	}

	/**
	 * 从缓存中取资源
	 * 
	 * @param observer
	 * @param url
	 */
	public void getCacheResource(GetResourcesObserver observer, String url) {
		File fsCache = sCacheManager.getCacheFile(url);
		if (fsCache != null && fsCache.exists()) {
			if (fsCache.isDirectory()) {
				observer.onResourcesCompleted(url, new CompletedResource(fsCache));
			} else {
				synchronized (sUnPacking) {
					// A second request for the same url joins the running unpack, receiving the
					// stored progress now and the shared result later.
					if (sUnPacking.get(url) != null) {
						// 传人新的观察者
						sUnPacking.get(url).getObservers().add(observer);
						// 给新的观察者更新一次进度
						observer.onProgress(sUnPacking.get(url).getProgress(), url);
					} else {
						unPackResources(observer, url, fsCache.getAbsolutePath());
					}
				}
			}
		} else {
			observer.onResourcesError(url, new StatusMessage(3004));
		}
	}

	private UnZipPackageResource() {
		// 内部不允构造实例
	}

	public File getCacheFile(String url) {
		File fsCache = sCacheManager.getCacheFile(url);
		if (fsCache != null && fsCache.exists()) {
			return fsCache;
		}
		return null;
	}

	private void unPackResources(GetResourcesObserver observer, String url, String path) {
		// 还没有人解压这个资源，启动解压进程
		Set<GetResourcesObserver> tmp = new HashSet<GetResourcesObserver>();
		tmp.add(observer);

		synchronized (sUnPacking) {
			TaskState state = new TaskState();
			state.setProgress(0);
			state.setObservers(tmp);
			// The url is registered with progress 0 before the task runs, so its callbacks can
			// find the observers.
			sUnPacking.put(url, state);
		}
		UnZipPackageTask unPackTask = new UnZipPackageTask(this);
		unPackTask.execute(url, path);
	}

	private static CacheManager sCacheManager;

	/**
	 * 解压进度
	 * 
	 */
	@Override
	public void onProgress(int progress, String url) {
		synchronized (sUnPacking) {
			if (sUnPacking.get(url) != null) {
				// The stored progress is what a later-joining observer receives first in
				// getCacheResource.
				sUnPacking.get(url).setProgress(progress);

				for (GetResourcesObserver observer : sUnPacking.get(url).getObservers()) {
					observer.onProgress(progress, url);
				}
			}
		}
	}

}
