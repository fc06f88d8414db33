/*
 * Buffers behaviour-level lines per table in memory and appends them to files. A buffer only
 * becomes a file on flush(), which runs when one table reaches LOG_COUNT lines or when
 * YrLogger.flush() is called. flush() swaps the buffers out under the lock and then writes one
 * file per table, named prefix + timestamp + "." + table. The table set is static and shared by
 * all instances, so getAllTable() lists names from every logger.
 */
package com.sybelio.logger;

import android.os.Environment;

import com.sybelio.logger.internal.FlushInfo;
import com.sybelio.logger.internal.LogLevel;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Keeps behaviour lines (YrLogger.b) in files under the behaviour log path. A line's tag names its
 * table ("normal" when empty); each table goes to files ending in "." + table, one JSON array per
 * line, which StatReportBehaviourLog later reads and uploads.
 */
public class BehaviourLogger extends LoggerBase {

	private static final String DEFAULT_TABLE = "normal";
	/**
	 * Once one table holds this many lines, all tables are flushed.
	 */
	private static final int LOG_COUNT = 20;
	/**
	 * Static, so tables named by any instance show up in getAllTable().
	 */
	private static final Set<String> sTables = new LinkedHashSet<String>();

	private final String mLogPath;
	private final String mPrefix;
	private final Map<String, List<String>> mPending = new LinkedHashMap<String, List<String>>();

	public BehaviourLogger(String path, String prefix) {
		// The path is joined to the external storage root as a plain string, so it should start
		// with a separator.
		mLogPath = Environment.getExternalStorageDirectory() + (path == null ? "" : path);
		mPrefix = prefix == null ? "" : prefix;
		// Restricts this logger to the behaviour level.
		setEnableLevel(LogLevel.behaviour);
		synchronized (sTables) {
			sTables.add(DEFAULT_TABLE);
		}
	}

	/** Names of the tables that have been written to since start. */
	public static List<String> getAllTable() {
		synchronized (sTables) {
			return new ArrayList<String>(sTables);
		}
	}

	@Override
	protected void write(LogLevel level, String tag, String text) {
		write(level, null, tag, text);
	}

	@Override
	protected void write(LogLevel level, String time, String tag, String text) {
		if (level != LogLevel.behaviour) {
			return;
		}
		String table = (tag == null || tag.length() == 0) ? DEFAULT_TABLE : tag;
		// Each line becomes a JSON array: "1,2" is stored as "[1,2]", while text already starting
		// with "[" (ignoring whitespace) is kept as is.
		String line = text.trim().startsWith("[") ? text : "[" + text + "]";
		int size;
		synchronized (mPending) {
			List<String> lines = mPending.get(table);
			if (lines == null) {
				lines = new ArrayList<String>();
				mPending.put(table, lines);
			}
			lines.add(line);
			size = lines.size();
		}
		synchronized (sTables) {
			sTables.add(table);
		}
		// Runs outside the lock, so other threads can keep queueing lines during the file writes.
		if (size >= LOG_COUNT) {
			flush(null);
		}
	}

	@Override
	public int flush(FlushInfo flushObj) {
		Map<String, List<String>> copy;
		synchronized (mPending) {
			if (mPending.isEmpty()) {
				return 0;
			}
			// The buffers are copied and cleared under the lock, so lines added during the writes
			// wait for the next flush.
			copy = new LinkedHashMap<String, List<String>>(mPending);
			mPending.clear();
		}
		File dir = new File(mLogPath);
		if (!dir.exists() && !dir.mkdirs()) {
			return -1;
		}
		// One timestamp per flush, so each flush starts new files; append mode makes two flushes
		// in the same millisecond add to the same file.
		String stamp = new SimpleDateFormat("MMddHHmmssSSS", Locale.US).format(new Date());
		int ret = 0;
		for (Map.Entry<String, List<String>> entry : copy.entrySet()) {
			File file = new File(dir, mPrefix + stamp + "." + entry.getKey());
			FileWriter writer = null;
			try {
				writer = new FileWriter(file, true);
				for (String line : entry.getValue()) {
					writer.write(line);
					writer.write("\r\n");
				}
			} catch (IOException e) {
				e.printStackTrace();
				// A failed table sets the result to -1, while the remaining tables are still
				// written.
				ret = -1;
			} finally {
				if (writer != null) {
					try {
						writer.close();
					} catch (IOException ignored) {
					}
				}
			}
		}
		return ret;
	}
}
