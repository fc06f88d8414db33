package com.sybelio.library.router;

/**
 * Route table of the app: the RouteMeta registered for a path, or null.
 */
public interface YQRouterConfigInterface {
	RouteMeta getRouteMeta(String path);
}
