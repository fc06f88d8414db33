package com.sybelio.library.router;

/**
 * What a route leads to: an activity (default), a fragment instance or a method call.
 */
public enum RouteType {
	ACTIVITY, FRAGMENT, METHOD
}
