package com.sybelio.download;

import java.util.HashSet;
import java.util.Set;

/**
 * State of a running resource task shared by the observers waiting for the same url.
 */
public class TaskState {

	private int mProgress;
	private Set<GetResourcesObserver> mObservers = new HashSet<GetResourcesObserver>();

	public int getProgress() {
		return mProgress;
	}

	public void setProgress(int progress) {
		mProgress = progress;
	}

	public Set<GetResourcesObserver> getObservers() {
		return mObservers;
	}

	public void setObservers(Set<GetResourcesObserver> observers) {
		mObservers = observers;
	}
}
