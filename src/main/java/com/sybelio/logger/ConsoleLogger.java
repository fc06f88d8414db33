/*
 * Sends log entries to Android's Log, choosing the priority from the LogLevel; the timed write and
 * flush do nothing, and flush always returns 0.
 */
package com.sybelio.logger;

import android.util.Log;

import com.sybelio.logger.internal.FlushInfo;
import com.sybelio.logger.internal.LogLevel;

/**
 * Function:默认日志实现
 */
public class ConsoleLogger extends LoggerBase {

	public ConsoleLogger() {
		super();
	}

	@Override
	protected void write(LogLevel level, String TAG, String text) {

		switch (level) {
		case special:
			Log.e(TAG, text);
			break;
		case behaviour:
			// Behaviour and remote entries go under a fixed tag, with the caller's tag as the
			// message and " = text" appended only when text is non-empty.
			Log.e("behaviour", TAG + (!text.equals("") ? " = " + text : ""));
			break;
		case remote:
			Log.e("remote", TAG + (!text.equals("") ? " = " + text : ""));
			break;
		case debug:
			Log.d(TAG, text);
			break;
		case error:
			Log.e(TAG, text);
			break;
		case info:
			Log.i(TAG, text);
			break;
		case verbose:
			Log.v(TAG, text);
			break;
		case warn:
			Log.w(TAG, text);
			break;
		default:
			break;
		}
	}

	@Override
	protected void write(LogLevel level, String time, String TAG, String text) {
		
	}

	@Override
	public int flush(FlushInfo flushObj) {
		return 0;
	}

}
