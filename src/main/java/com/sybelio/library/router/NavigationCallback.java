package com.sybelio.library.router;

/**
 * Outcome of a navigation: the target was found, it was reached, or no route led anywhere.
 */
public interface NavigationCallback {
	void onFound(Postcard postcard);

	void onLost(Postcard postcard);

	void onArrival(Postcard postcard);
}
