/*
 * Ensures that each upload URL has at most one running UploadTask, which a singleton shares among
 * all observers that ask for that URL. A static map keyed by URL holds each in-flight task's
 * observer set and its last reported progress. The first request for a URL creates the entry and
 * starts a task that reports back to this singleton. Later requests for the same URL join the set
 * and immediately receive the stored progress. Completion or error is sent to every observer, and
 * the entry is then removed. All access to the map, including the callbacks, happens under the
 * map's lock.
 */
package com.sybelio.download;

import android.os.AsyncTask;
import android.os.Build;

import com.sybelio.statuscode.StatusMessage;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class UploadResource implements GetResourcesObserver {

    public void onResourcesError(String url, StatusMessage errorId) {
	synchronized (sUploading) {
	    // A callback for a URL that has no entry is ignored.
	    if (null != sUploading.get(url)) {
		Set<GetResourcesObserver> observers = sUploading.get(url).getObservers();
		for (GetResourcesObserver observer : observers) {
		    observer.onResourcesError(url, errorId);
		}
		sUploading.remove(url);
	    }
	}
    }

    public void onResourcesCompleted(String url, CompletedResource res) {
	synchronized (sUploading) {
	    if (null != sUploading.get(url)) {
		Set<GetResourcesObserver> observers = sUploading.get(url).getObservers();
		for (GetResourcesObserver observer : observers) {
		    observer.onResourcesCompleted(url, res);
		}
		sUploading.remove(url);
	    }
	}
    }

    public void onProgress(int progress, String url) {
	synchronized (sUploading) {
	    if (null != sUploading.get(url)) {
		// The progress is stored so that observers joining later can start from it.
		sUploading.get(url).setProgress(progress);
		Set<GetResourcesObserver> observers = sUploading.get(url).getObservers();
		for (GetResourcesObserver observer : observers) {
		    observer.onProgress(progress, url);
		}
	    }
	}
    }

    private static Map<String, TaskState> sUploading = new HashMap<String, TaskState>();
    private static final UploadResource INSTANCE = new UploadResource();

    public static UploadResource getInstance() {
	return INSTANCE;
    }

    private UploadResource() {
    }

    public void getUploadResource(GetResourcesObserver observer, UploadResourceParams uploadResourceParams) {

	// Invalid parameters are reported right away with an empty url and status 5001, and no task is
	// created.
	if (uploadResourceParams == null || uploadResourceParams.isParamsInValid()) {
	    observer.onResourcesError("", new StatusMessage(5001));
	    return;
	}

	synchronized (sUploading) {
	    if (sUploading.get(uploadResourceParams.getUrl()) != null) {
		// A HashSet is used, so adding the same observer twice does not produce duplicate
		// callbacks.
		sUploading.get(uploadResourceParams.getUrl()).getObservers().add(observer);
		observer.onProgress(sUploading.get(uploadResourceParams.getUrl()).getProgress(),
				uploadResourceParams.getUrl());
	    } else {
		// The method is called while this lock is already held; Java monitors are reentrant, so
		// the nested synchronized block in uploadResources does not block.
		uploadResources(observer, uploadResourceParams);
	    }
	}

    }

    private void uploadResources(GetResourcesObserver observer, UploadResourceParams uploadResourceParams) {
	Set<GetResourcesObserver> observers = new HashSet<GetResourcesObserver>();

	observers.add(observer);

	synchronized (sUploading) {
	    TaskState newTask = new TaskState();
	    newTask.setProgress(0);
	    newTask.setObservers(observers);
	    sUploading.put(uploadResourceParams.getUrl(), newTask);
	}

	UploadTask uploadTask = new UploadTask(this);
	// From Honeycomb onward, execute() runs tasks one at a time, so the thread pool is requested
	// explicitly to let uploads run in parallel.
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
	    uploadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, uploadResourceParams);
	} else {
	    uploadTask.execute(uploadResourceParams);
	}
    }
}
