/*
 * Routes log output into a separate Android service. Enabling starts CatchLoggerService and passes
 * it the logger path, and disabling stops it. Each write that passes the level check is stamped
 * with the current time and sent to that service as its own intent, carrying the level tag, time,
 * tag and message.
 */
package com.sybelio.catchlogger;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.sybelio.logger.LoggerBase;
import com.sybelio.logger.internal.FlushInfo;
import com.sybelio.logger.internal.LogLevel;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CatchLogger extends LoggerBase {
	
	private Intent mIntentService = null;
	private Context mContext = null;
	private String mLoggerPath = null;

	public CatchLogger(Context context, String filePath) {
		mContext = context;
		mLoggerPath = filePath;
		setEnableLevel(LogLevel.verbose);
	}

	public void setEnable(boolean isEnable) {
		super.setEnable(isEnable);
		// Without a context no service can be started or stopped, so only the base enable flag
		// changes.
		if (mContext == null) {
			return;
		}
		if (isEnabled()) {
			mIntentService = new Intent(mContext,CatchLoggerService.class);
			mIntentService.putExtra("operation", 100);
			mIntentService.putExtra("logger_path",mLoggerPath == null ? "" : mLoggerPath);
			// From API 26 on, a service started while the app may be in the background has to go
			// through startForegroundService. Older releases use startService.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				mContext.startForegroundService(mIntentService);
			} else {
				mContext.startService(mIntentService);
			}
		} else if (!isEnabled()){
			// mIntentService is only set by a successful enable, so disabling before any enable
			// does nothing.
			if (mIntentService != null) {
			    mContext.stopService(mIntentService);
			    mIntentService = null;
			}
		}
	}

	protected void write(LogLevel level, String tag, String msg) {
		if (getEnableLevel().isBigThan(level) || mContext == null) {
			return;
		}
		// The format is month-day, then 24-hour time with milliseconds after a colon, and no year.
		SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm:ss:SSS");
		write(level, df.format(new Date()).toString(), tag, msg);
	}	

	protected void write(LogLevel level, String time, String tag, String msg) {
		// mIntentService is non-null only while enabled, so entries written while disabled are
		// dropped without notice.
		if (mIntentService == null) {
			return;
		}
		Intent message = new Intent(mContext, CatchLoggerService.class);
		// The same operation key carries a different value here than in setEnable, alongside the
		// entry fields.
		message.putExtra("operation", 102);
		message.putExtra("loginfo_level", level.getTag());
		message.putExtra("loginfo_time", time);
		message.putExtra("loginfo_tag", tag);
		message.putExtra("loginfo_message", msg);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			mContext.startForegroundService(message);
		} else {
			mContext.startService(message);
		}
	}

	/**
	 * Nothing is buffered here, since each entry is sent as soon as it is written.
	 */
	@Override
	public int flush(FlushInfo info) {
		return 0;
	}
}
