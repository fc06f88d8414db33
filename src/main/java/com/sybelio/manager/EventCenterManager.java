/*
 * Routes int event ids to the listeners registered for them through one static map, and every
 * access to that map holds the map's own lock. A listener is added at most once per id, and an
 * id's entry is removed as soon as its list becomes empty. synSendEvent copies an id's list under
 * the lock and then calls the listeners on the caller's thread. asynSendEvent creates the
 * main-thread Handler on first use and posts that same delivery to it.
 */
package com.sybelio.manager;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-process event bus keyed by int event ids. synSendEvent calls the listeners on the caller's
 * thread; asynSendEvent posts the call to the main thread.
 */
public class EventCenterManager {

	public static class EventMessage {
		public int mEvent;
		public Object mObject;

		public EventMessage(int event) {
			this(event, null);
		}

		public EventMessage(int event, Object object) {
			mEvent = event;
			mObject = object;
		}
	}

	public interface OnHandleEventListener {
		void onHandleEvent(EventMessage eventMessage);
	}

	/**
	 * Maps each event id to its listeners in the order they were added; every read and write holds
	 * the lock on this map.
	 */
	private static final Map<Integer, List<OnHandleEventListener>> sListeners = new HashMap<Integer, List<OnHandleEventListener>>();
	/**
	 * Stays null until initEventCenterManager runs; it is bound to the main looper, so posted
	 * deliveries run on the UI thread.
	 */
	private static Handler sHandler;

	public static synchronized void initEventCenterManager() {
		if (sHandler == null) {
			sHandler = new Handler(Looper.getMainLooper());
		}
	}

	public static void addEventListener(int event, OnHandleEventListener listener) {
		if (listener == null) {
			return;
		}
		synchronized (sListeners) {
			List<OnHandleEventListener> list = sListeners.get(event);
			if (list == null) {
				list = new ArrayList<OnHandleEventListener>();
				sListeners.put(event, list);
			}
			// Adding the same listener twice for one id does nothing more, so that listener is
			// called once per event.
			if (!list.contains(listener)) {
				list.add(listener);
			}
		}
	}

	public static void deleteEventListener(int event, OnHandleEventListener listener) {
		synchronized (sListeners) {
			List<OnHandleEventListener> list = sListeners.get(event);
			if (list != null) {
				list.remove(listener);
				// Empty lists are dropped, so an id with no listeners returns early in
				// synSendEvent.
				if (list.isEmpty()) {
					sListeners.remove(event);
				}
			}
		}
	}

	public static void deleteAllEventListener() {
		synchronized (sListeners) {
			sListeners.clear();
		}
	}

	public static void synSendEvent(EventMessage message) {
		if (message == null) {
			return;
		}
		List<OnHandleEventListener> copy;
		synchronized (sListeners) {
			List<OnHandleEventListener> list = sListeners.get(message.mEvent);
			if (list == null) {
				return;
			}
			// The snapshot is taken under the lock and the listeners run after the lock is
			// released, so a listener may add or remove listeners during delivery without
			// disturbing this loop.
			copy = new ArrayList<OnHandleEventListener>(list);
		}
		for (OnHandleEventListener listener : copy) {
			listener.onHandleEvent(message);
		}
	}

	public static void asynSendEvent(final EventMessage message) {
		// Creates sHandler when it is missing, so callers need not call initEventCenterManager
		// first.
		initEventCenterManager();
		sHandler.post(new Runnable() {
			@Override
			public void run() {
				synSendEvent(message);
			}
		});
	}
}
