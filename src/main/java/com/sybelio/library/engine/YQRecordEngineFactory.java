package com.sybelio.library.engine;

import android.content.Context;

/**
 * Creates the scoring engine used by the "Self" record engines.
 */
public class YQRecordEngineFactory {

	private static Context sContext;

	public static void init(Context context) {
		if (context != null) {
			sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		}
	}

	public static IAudioRecordEngine createEngine(Context context) {
		return new YQRecordEngine(context != null ? context : sContext);
	}
}
