/*
 * Downloads a child URL that depends on a main URL, running one MultiDownEntity per child URL and
 * sharing its result with every observer of that child. sObserverMap holds each child URL's
 * observers and sDownloading its current entity, and the sObserverMap lock guards both. Each
 * entity reports through a trackedOnly wrapper that forwards to this object's callbacks.
 * Completion or error removes the child URL from both maps before anyone is notified.
 */
package com.sybelio.download;

import com.sybelio.statuscode.StatusMessage;
import com.sybelio.utils.Utils;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DependentCacheResource implements GetResourcesObserver {
	/** 用来存储文件的观察者 **/
	private static Map<String, Set<GetResourcesObserver>> sObserverMap = new HashMap<String, Set<GetResourcesObserver>>();
	
	/** 判断是否有相同请求 **/
	private static Map<String, MultiDownEntity> sDownloading = new HashMap<String, MultiDownEntity>();
	
	/**
	 * Created when the class loads, so getInstance needs no lock.
	 */
	private static final DependentCacheResource INSTANCE = new DependentCacheResource();
	/**
	 * Both maps are cleared before notifying, so a callback that requests the same child URL again
	 * starts a new download.
	 */
	@Override
	public void onResourcesError(String url, StatusMessage errorMessage) {
		synchronized (sObserverMap) {
			if (sObserverMap.get(url) != null) {
				Set<GetResourcesObserver> mResourcesObservers = sObserverMap.remove(url);
				sDownloading.remove(url);
				for (GetResourcesObserver getResourceObserver : mResourcesObservers) {
					getResourceObserver.onResourcesError(url, errorMessage);
				}
			}
		}

	}

	/**
	 * Clears both maps before notifying, in the same order as onResourcesError.
	 */
	@Override
	public void onResourcesCompleted(String url, CompletedResource res) {
		synchronized (sObserverMap) {
			if (sObserverMap.get(url) != null) {
				Set<GetResourcesObserver> mResourcesObservers = sObserverMap.remove(url);
				sDownloading.remove(url);
				for (GetResourcesObserver getResourceObserver : mResourcesObservers) {
					getResourceObserver.onResourcesCompleted(url, res);
				}
			}
		}
	}

	public static DependentCacheResource getInstance() {
		return INSTANCE;
	}

	/**
	 * The observer is added even while a download runs. When the tracked entity has the same main
	 * URL, no download starts and no progress is replayed.
	 */
	public void getCacheResource(GetResourcesObserver observer,String mainUrl,String childUrl) {
		synchronized (sObserverMap) {
			if (sObserverMap.get(childUrl) == null) {
				Set<GetResourcesObserver> mResourcesObservers = new HashSet<GetResourcesObserver>();
				if (observer != null) {
					mResourcesObservers.add(observer);
				}
				sObserverMap.put(childUrl, mResourcesObservers);
			} else {
				if (observer != null) {
					sObserverMap.get(childUrl).add(observer);
				}
			}
			
			//没有下载任务或主地址不同时重新下载
			if(sDownloading.get(childUrl) == null){
				MultiDownEntity downEntity = new MultiDownEntity(mainUrl,childUrl);
				sDownloading.put(childUrl, downEntity);
				// The entry is stored before startDown, so the wrapper's check already matches if
				// the entity calls back at once.
				downEntity.startDown(trackedOnly(downEntity, childUrl));
			}else{
				MultiDownEntity downEntity = sDownloading.get(childUrl);
				if(!Utils.isStringEquals(downEntity.getMainUrl(), mainUrl)){
					// A different main URL replaces the tracked entity and starts another
					// download; the earlier one is no longer tracked in sDownloading and its
					// callbacks are dropped.
					downEntity = new MultiDownEntity(mainUrl,childUrl);
					sDownloading.put(childUrl, downEntity);
					downEntity.startDown(trackedOnly(downEntity, childUrl));
				}
			}
		}
	}

	/** Passes on the entity's callbacks only while it is the tracked download of the child URL. */
	private GetResourcesObserver trackedOnly(final MultiDownEntity downEntity, final String childUrl) {
		return new GetResourcesObserver() {
			@Override
			public void onProgress(int progress, String url) {
				synchronized (sObserverMap) {
					// Compares by reference, so even an equal replacement entity turns this one's
					// callbacks into no-ops.
					if (sDownloading.get(childUrl) == downEntity) {
						DependentCacheResource.this.onProgress(progress, url);
					}
				}
			}

			@Override
			public void onResourcesCompleted(String url, CompletedResource completedResource) {
				synchronized (sObserverMap) {
					if (sDownloading.get(childUrl) == downEntity) {
						DependentCacheResource.this.onResourcesCompleted(url, completedResource);
					}
				}
			}

			@Override
			public void onResourcesError(String url, StatusMessage statusMessage) {
				synchronized (sObserverMap) {
					if (sDownloading.get(childUrl) == downEntity) {
						DependentCacheResource.this.onResourcesError(url, statusMessage);
					}
				}
			}
		};
	}

	private DependentCacheResource() {
	}

	/**
	 * Function: clearResourcesObserver (停止加载文件)
	 * 
	 * @param getResourcesObserver
	 * @return boolean(true:停止加载成功 false:没有找到观察者或者没有停止)
	 */
	public boolean clearResourcesObserver(GetResourcesObserver getResourcesObserver) {
		// Only removes the observer from every set that holds it; entities and their downloads
		// stay tracked.
		synchronized (sObserverMap) {
			if (getResourcesObserver == null || sObserverMap.size() == 0) return false;
			boolean ret = false;
			Collection<Set<GetResourcesObserver>> collection = sObserverMap.values();
			for (Set<GetResourcesObserver> list : collection) {
				if (list.contains(getResourcesObserver)) {
					list.remove(getResourcesObserver);
					ret = true;
				}
			}
			return ret;
		}
	}
	
	/**
	 * Forwards progress to the child URL's observers without storing it and without removing
	 * anything.
	 */
	@Override
	public void onProgress(int progress, String url) {
		synchronized (sObserverMap) {
			if (sObserverMap.get(url) != null) {
				Set<GetResourcesObserver> mResourcesObservers = sObserverMap.get(url);
				for (GetResourcesObserver getResourcesObserver : mResourcesObservers) {
					getResourcesObserver.onProgress(progress, url);
				}
			}
		}
	}
}
