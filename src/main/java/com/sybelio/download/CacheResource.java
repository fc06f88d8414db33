/*
 * Serves a URL's cached file when it exists, and otherwise runs one download per URL however many
 * callers ask for it. sDownloading maps each URL in flight to a TaskState that holds its last
 * progress and its observers, guarded by the map's own lock. This object is the DownloadTask's
 * observer, so every event fans out to all registered observers. Completion or error removes the
 * URL, so the next request checks the cache again. getInstance must run first because it also sets
 * sCacheManager and sHandler.
 */
package com.sybelio.download;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.sybelio.statuscode.StatusMessage;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class CacheResource implements GetResourcesObserver {

	/** 多个请求一次下载任务 **/
	private static Map<String, TaskState> sDownloading = new HashMap<String, TaskState>();
	private static CacheManager sCacheManager;
	private static CacheResource INSTANCE;
	private static final String TEMP_CACHE_SUFFIX = ".17zuoye";
	/**
	 * Bound to the main looper, so cached hits from getCacheResource reach observers on the main
	 * thread.
	 */
	private static Handler sHandler;

	/**
	 * The task is removed before notifying, so an observer that requests the URL again inside this
	 * callback starts a fresh download.
	 */
	@Override
	public void onResourcesError(String url, StatusMessage errorMessage) {
		synchronized (sDownloading) {
			if (sDownloading.get(url) != null) {
				TaskState taskState = sDownloading.get(url);
				sDownloading.remove(url);
				Set<GetResourcesObserver> set = taskState.getObservers();
				for (GetResourcesObserver getResourceObserver : set) {
					getResourceObserver.onResourcesError(url, errorMessage);
				}
			}
		}
	}

	/**
	 * Notifies first and removes the URL afterwards; the held lock keeps other threads from
	 * joining the finished task meanwhile.
	 */
	@Override
	public void onResourcesCompleted(String url, CompletedResource res) {
		synchronized (sDownloading) {
			if (sDownloading.get(url) != null) {
				Set<GetResourcesObserver> set = sDownloading.get(url)
						.getObservers();
				for (GetResourcesObserver getResourceObserver : set) {
					getResourceObserver.onResourcesCompleted(url, res);
				}
				sDownloading.remove(url);
			}
		}
	}

	/**
	 * The first call creates the instance, the CacheManager and the main-thread Handler together
	 * under one lock.
	 */
	public static CacheResource getInstance() {
		synchronized (TEMP_CACHE_SUFFIX) {
			if (INSTANCE == null) {
				INSTANCE = new CacheResource();
				sCacheManager = CacheManager.getInstance();
				sHandler = new Handler(Looper.getMainLooper());
			}
			return INSTANCE;
		}
	}

	/**
	 * 
	 * 正常加载
	 */
	public void getCacheResource(final GetResourcesObserver observer,
			ILimitDownloadSpeedInterface limitDownloadSpeedInterface,
			final String url) {
		final File fsCache = sCacheManager.getCacheFile(url);
		// A null observer skips this shortcut, so the download path runs even when the file
		// exists.
		if (fsCache != null && fsCache.exists() && observer != null) {
			sHandler.post(new Runnable() {
				@Override
				public void run() {
					observer.onResourcesCompleted(url, new CompletedResource(
							fsCache));
				}
			});
		} else {
			synchronized (sDownloading) {
				// A joining observer gets the last progress replayed at once. downloadResources
				// runs with this lock still held, which Java's reentrant locks allow.
				if (sDownloading.get(url) != null) {
					if (observer != null) {
						sDownloading.get(url).getObservers().add(observer);
						observer.onProgress(sDownloading.get(url).getProgress(), url);
					}
				} else {
					downloadResources(observer, url, limitDownloadSpeedInterface);
				}
			}
		}

	}

	public void getCacheResource(final GetResourcesObserver observer,
			final String url) {
		getCacheResource(observer, null, url);
	}

	/**
	 * 同步加载
	 */
	public void getCacheResourceSync(final GetResourcesObserver observer,
			final String url) {
		// Unlike getCacheResource, a cached hit is delivered on the calling thread, and new
		// downloads get no speed limiter.
		final File fsCache = sCacheManager.getCacheFile(url);
		if (fsCache != null && fsCache.exists() && observer != null) {
			observer.onResourcesCompleted(url, new CompletedResource(
					fsCache));
		} else {
			synchronized (sDownloading) {
				if (sDownloading.get(url) != null) {
					if (observer != null) {
						sDownloading.get(url).getObservers().add(observer);
						observer.onProgress(sDownloading.get(url).getProgress(), url);
					}
				} else {
					downloadResources(observer, url, null);
				}
			}
		}

	}

	private CacheResource() {
	}

	/**
	 * Function: clearResourcesObserver (停止加载文件)
	 * 
	 * @param getResourcesObserver
	 * @return boolean(true:停止加载成功 false:没有找到观察者或者没有停止)
	 */
	public boolean clearResourcesObserver(
			GetResourcesObserver getResourcesObserver) {
		// Only detaches the observer from every task that holds it; no task is removed or
		// cancelled.
		synchronized (sDownloading) {
		if (getResourcesObserver == null || sDownloading.size() == 0)
			return false;
		boolean ret = false;
		Collection<TaskState> collection = sDownloading.values();
		for (TaskState taskState : collection) {
			Set<GetResourcesObserver> list = taskState.getObservers();
			if (list.contains(getResourcesObserver)) {
				list.remove(getResourcesObserver);
				ret = true;
			}
		}
		return ret;
		}
	}

	public File getCacheFile(String url) {

		// Returns the non-temporary cache path only when that file is already on disk.
		File fsCache = sCacheManager.getCacheFile(url);
		if (fsCache != null && fsCache.exists()) {
			return fsCache;
		} else {
			return null;
		}
	}

	/**
	 * Function: downloadResources (下载资源文件)
	 * 
	 * @param url
	 */
	private void downloadResources(final GetResourcesObserver observer,
			final String url,
			ILimitDownloadSpeedInterface limitDownloadSpeedInterface) {
		final Set<GetResourcesObserver> tmp = new HashSet<GetResourcesObserver>();
		if (observer != null) {
			tmp.add(observer);
		}

		// Registered before the task starts, so requests arriving during the download join this
		// entry.
		synchronized (sDownloading) {
			TaskState state = new TaskState();
			state.setProgress(0);
			state.setObservers(tmp);
			sDownloading.put(url, state);
		}

		// This object is the task's observer, so its events return through onProgress and the
		// completion and error callbacks.
		DownloadTask downloadTask = new DownloadTask(CacheResource.this,
				limitDownloadSpeedInterface);
		// ver3.0以上单次只能执行一个请求
		if (Build.VERSION.SDK_INT >= 11) {
			downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
		} else {
			downloadTask.execute(url);
		}
	}

	/**
	 * Progress is stored first so that observers joining later get it replayed.
	 */
	@Override
	public void onProgress(int progress, String url) {
		synchronized (sDownloading) {
			if (sDownloading.get(url) != null) {
				sDownloading.get(url).setProgress(progress);
				Set<GetResourcesObserver> set = sDownloading.get(url)
						.getObservers();
				for (GetResourcesObserver getResourceObserver : set) {
					getResourceObserver.onProgress(progress, url);
				}
			}
			
		}
	}

	/**
	 * 
	 * 获取URL的状态
	 */
	public boolean isResourceHasDownload(String url) {
		File fsCache = sCacheManager.getCacheFile(url);
		if (fsCache != null && fsCache.exists()) {
			return true;
		} else {
			return false;
		}
	}

}
