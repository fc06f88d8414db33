package com.sybelio.logger;

import com.sybelio.logger.internal.FlushInfo;
import com.sybelio.logger.internal.LogLevel;

/**
 * Base of the loggers that YrLogger dispatches to: an on/off switch and a lowest enabled level.
 */
public abstract class LoggerBase {

	private boolean mEnable = true;
	private LogLevel mEnableLevel = LogLevel.verbose;

	public LoggerBase() {
	}

	protected abstract void write(LogLevel level, String tag, String text);

	protected abstract void write(LogLevel level, String time, String tag, String text);

	public abstract int flush(FlushInfo flushObj);

	public int flush() {
		return flush(null);
	}

	public void setEnable(boolean isEnable) {
		mEnable = isEnable;
	}

	public boolean isEnabled() {
		return mEnable;
	}

	public void setEnableLevel(LogLevel level) {
		mEnableLevel = level == null ? LogLevel.verbose : level;
	}

	public LogLevel getEnableLevel() {
		return mEnableLevel;
	}

	/** Called by YrLogger for every line. */
	void log(LogLevel level, String tag, String text) {
		if (!mEnable) {
			return;
		}
		write(level, tag == null ? "" : tag, text == null ? "" : text);
	}
}
