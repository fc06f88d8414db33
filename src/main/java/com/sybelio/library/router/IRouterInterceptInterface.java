package com.sybelio.library.router;

import android.content.Context;
import android.content.Intent;

/**
 * Takes over navigation to plugin routes; intent is null for fragment routes. The return value is
 * handed back to the navigation caller.
 */
public interface IRouterInterceptInterface {
	Object onPluginIntercept(Context context, Intent intent, Postcard postcard);
}
