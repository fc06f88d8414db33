/*
 * Buffers formatted log lines in memory and appends them in batches to a file under external
 * storage, named from a prefix and a timestamp. The write methods filter by the enabled level and
 * queue each line, and a flush is triggered once 100 lines are waiting. flush(FlushInfo) drains
 * the queue under its lock, then writes the batch under a separate lock, so new lines can be
 * queued during disk I/O.
 */
package com.sybelio.logger;

import android.os.Environment;

import com.sybelio.logger.internal.FlushInfo;
import com.sybelio.logger.internal.LogLevel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.channels.FileLock;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.Queue;

public class FileLogger extends LoggerBase {
	private final String LOG_PATH;
	private String mFileName = "";
	private String mPrefix = "";
	private Queue<String> mLogList = new LinkedList<String>();
	private Object mLock = new Object();
	private static final String FILE_LOGGER_SUFFIX = ".log";
	private static final int LOG_COUNT = 100;
	
	public FileLogger(String path, String prefix) {
		// The path is concatenated without a separator, so it should begin and end with one (for
		// example "/logs/").
		LOG_PATH = Environment.getExternalStorageDirectory() + path;
		
		mPrefix = prefix;
		setEnableLevel(LogLevel.debug);
		initFileName();
	}
	
	public FileLogger(String path) {
		this(path, "");
	}
	
	public boolean initFileName() {
		SimpleDateFormat dateformat = new SimpleDateFormat("MMddHHmmss");
		String timestamp = dateformat.format(new Date());
		// The timestamp is ten digits from month down to second, so instances created within the
		// same second get the same file name.
		mFileName = LOG_PATH + mPrefix + timestamp + FILE_LOGGER_SUFFIX;
		
		File dir = new File(LOG_PATH);
		if (!dir.exists()) {
			// Returns false if the directory could not be created.
			return dir.mkdirs();
		}
		
		return true;
	}
	
	@Override
	protected void write(LogLevel level, String tag, String msg) {
		SimpleDateFormat timeFmt = new SimpleDateFormat("hh:mm:ss:SSS");
		write(level, timeFmt.format(new Date()).toString(), tag, msg);
	}
	
	@Override
	public void write(LogLevel level, String time, String tag, String msg) {
		if (getEnableLevel().isBigThan(level)) {
			return;
		}
		
		// Each entry ends in CRLF, so the batch can be concatenated directly.
		String formatMsg = String.format("%s %s %s %s\r\n", level.getTag(), time, tag, msg);
		
		synchronized(mLogList) {
			mLogList.add(formatMsg);
		}
		
		if (mLogList.size() >= LOG_COUNT) {
			flush();
		}
	}

	@Override
	public int flush(final FlushInfo info) {
		File dir = new File(LOG_PATH);
		if (!dir.exists()) {
			// Queued lines stay in memory when the directory is missing.
			return -1;
		}
		
		int retCode = 0;
		Queue<String> queue = new LinkedList<String>();
		synchronized (mLogList) {
			// Copying and clearing under the queue's lock lets writers keep adding while the file
			// is written.
			queue.addAll(mLogList);
			mLogList.clear();
		}
		
		if (queue.isEmpty()) {
			return retCode;
		}
		
		synchronized (mLock) {
			FileWriter fr = null;
			int valid = 0;
			FileLock lock = null;
			
			try {
				String logList = "";
				for ( String line : queue) {
					logList += line;
				}
				
				// Append mode means every flush adds to the same file.
				fr = new FileWriter(mFileName , true);
				fr.write(logList);
				fr.flush();
				
				
			} catch (FileNotFoundException e) {
				retCode = -1;
			} catch (IOException e) {
				retCode = -1;
			} finally {
				if (fr != null) {
					try {
						fr.close();
					} catch (IOException e) {
						e.printStackTrace();
						return -1;
					}
				}
				if ( valid != 0) {
					try {
						lock.release();
					} catch (IOException e) {
						e.printStackTrace();
						return -1;
						}
					}
			}
			
			// The result is 1 after a write, 0 when nothing was queued, and -1 on failure.
			if (0 == retCode) { 
				retCode = 1; 
			}
		}
		
		return retCode;
	}


}
