/*
 * Serves cached resources to observers, unpacking a cached archive first when the cache entry for
 * a url is still a plain file. getCacheResource answers a cached directory at once and reports
 * 3004 when nothing is cached. Otherwise it either adds the observer to the url's entry in
 * sUnPacking or creates that entry and starts an UnPackTask with this singleton as its observer.
 * The task's callbacks return to the observer methods here, which pass them on to every registered
 * observer under the sUnPacking lock. Error and completion also drop the entry, so a later request
 * starts afresh.
 */
package com.sybelio.download;

import com.sybelio.statuscode.StatusMessage;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 解压
 */
public class UnPackResource implements GetResourcesObserver {

	private static Map<String, TaskState> sUnPacking = new HashMap<String, TaskState>();
	private static final UnPackResource INSTANCE = new UnPackResource();

	/**
	 * 解压观察者
	 * 
	 */
	@Override
	public void onResourcesError(String url, StatusMessage errorMessage) {
		// Observers are called while the lock is held, so getCacheResource cannot add a new
		// observer between this notification and the removal.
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
	 * The private constructor makes this the only way to reach the instance methods, and they read
	 * sCacheManager, so it is set here first.
	 */
	public static UnPackResource getInstance() {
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
					// A running unpack is joined, not restarted: the observer gets the last stored
					// progress at once and later shares the single completion or error.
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

	private UnPackResource() {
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
			// The entry is stored before the task starts, so the task's first callback already
			// finds its observers.
			sUnPacking.put(url, state);
		}
		UnPackTask unPackTask = new UnPackTask(this);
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
				sUnPacking.get(url).setProgress(progress);

				for (GetResourcesObserver observer : sUnPacking.get(url).getObservers()) {
					observer.onProgress(progress, url);
				}
			}
		}
	}

}
