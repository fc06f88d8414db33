/*
 * Registers one shared HomeWatcherReceiver for ACTION_CLOSE_SYSTEM_DIALOGS on the application
 * context and unregisters it later; the static field makes a repeated registration a no-op.
 */
package com.sybelio.manager;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sybelio.activity.HomeWatcherReceiver;
import com.sybelio.utils.ContextProvider;

/**
 * Home键事件处理
 * 
 */
public class YQZYHomeWatcherManager {

	private static HomeWatcherReceiver sHomeWatcherReceiver = null;

	public static void registerHomeKeyReceiver() {
		try {
			if (sHomeWatcherReceiver == null) {
				sHomeWatcherReceiver = new HomeWatcherReceiver();
				IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);

				ContextProvider.getApplicationContext().registerReceiver(sHomeWatcherReceiver, homeFilter);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Registration used the application context, so that context is the one to pass here. Errors
	 * are printed and swallowed, and the field is cleared only after a successful unregister.
	 */
	public static void unregisterHomeKeyReceiver(Context context) {
		try {
			if (null != sHomeWatcherReceiver) {
				context.unregisterReceiver(sHomeWatcherReceiver);
				sHomeWatcherReceiver = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
