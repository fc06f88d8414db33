/*
 * Front end through which all logging passes: the static v/d/i/w/e/b calls and the tagged instance
 * calls all end in dispatch(), which hands each line to every registered LoggerBase in order.
 * flush() and isEnable() fan out over the same list. Loggers must be registered before lines are
 * logged, since a line reaches only the loggers present at that moment.
 */
package com.sybelio.logger;

import android.util.Log;

import com.sybelio.logger.internal.FlushInfo;
import com.sybelio.logger.internal.LogLevel;
import com.sybelio.utils.CrashHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Logging front end: static calls take a tag, instances carry their own tag. Every line goes to
 * each registered logger (console, file, behaviour, catch logger).
 */
public class YrLogger {

	/**
	 * A copy-on-write list lets dispatch() iterate while other threads register loggers.
	 */
	private static final List<LoggerBase> sLoggers = new CopyOnWriteArrayList<LoggerBase>();

	private final String mTag;

	public YrLogger(String tag) {
		mTag = tag == null ? "" : tag;
	}

	public YrLogger(Class<?> clazz) {
		// A null class gives an empty tag.
		this(clazz == null ? "" : clazz.getSimpleName());
	}

	public static void registerLogger(LoggerBase logger) {
		// contains() uses equals(), so registering the same logger twice keeps a single entry.
		if (logger != null && !sLoggers.contains(logger)) {
			sLoggers.add(logger);
		}
	}

	/** Switches every registered logger of the given class on or off. */
	public static void isEnable(Class<? extends LoggerBase> clazz, boolean enable) {
		for (LoggerBase logger : sLoggers) {
			// isInstance also matches subclasses of the given class.
			if (clazz.isInstance(logger)) {
				logger.setEnable(enable);
			}
		}
	}

	public static int flush(FlushInfo info) {
		int ret = 0;
		for (LoggerBase logger : sLoggers) {
			try {
				// Results are ORed, so any -1 makes the total -1 (all bits set), while all-zero
				// results give 0.
				ret |= logger.flush(info);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return ret;
	}

	public static void saveJsCrash(String message) {
		CrashHandler.getInstance().saveJsCrashInfo2File(message);
	}

	private static void dispatch(LogLevel level, String tag, String text) {
		for (LoggerBase logger : sLoggers) {
			// A logger that throws is logged to the console and does not stop the others.
			try {
				logger.log(level, tag, text);
			} catch (Exception e) {
				Log.e("YrLogger", "logger failed", e);
			}
		}
	}

	public static void v(String tag, String text) {
		dispatch(LogLevel.verbose, tag, text);
	}

	public static void d(String tag, String text) {
		dispatch(LogLevel.debug, tag, text);
	}

	public static void i(String tag, String text) {
		dispatch(LogLevel.info, tag, text);
	}

	public static void w(String tag, String text) {
		dispatch(LogLevel.warn, tag, text);
	}

	public static void e(String tag, String text) {
		dispatch(LogLevel.error, tag, text);
	}

	/** Behaviour (statistics) line. */
	public static void b(String tag, String text) {
		dispatch(LogLevel.behaviour, tag, text);
	}

	public void v(String text) {
		v(mTag, text);
	}

	public void d(String text) {
		d(mTag, text);
	}

	public void i(String text) {
		i(mTag, text);
	}

	public void w(String text) {
		w(mTag, text);
	}

	public void e(String text) {
		e(mTag, text);
	}

	public void e(String text, Throwable t) {
		// The stack trace is appended after a newline; with no throwable only the text is sent.
		e(mTag, text + (t == null ? "" : "\n" + Log.getStackTraceString(t)));
	}
}
