/*
 * Background service that appends log lines to a timestamped file. An operation 100 intent picks a
 * directory under external storage and names a new catch_<millis>.log file there, and each later
 * operation 102 intent appends one line to it. Log intents that arrive before any start intent are
 * dropped because mLogFile is still null. On Android O and later, each start command first moves
 * the service to the foreground.
 */
package com.sybelio.catchlogger;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Collects the lines CatchLogger sends (operation 102) into the file named by operation 100
 * ("logger_path" under external storage). Runs in the foreground because CatchLogger starts it
 * with startForegroundService on Android O and later.
 */
public class CatchLoggerService extends Service {

	private static final int OPERATION_START = 100;
	private static final int OPERATION_LOG = 102;
	private static final String CHANNEL_ID = "catch_logger";
	private static final int NOTIFICATION_ID = 0x1c47;

	/**
	 * Set by each start operation, so a later start switches writing to a new file.
	 */
	private File mLogFile;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Runs before the null-intent check, so the foreground call is made on every start
		// command.
		startInForeground();
		if (intent == null) {
			return START_NOT_STICKY;
		}
		int operation = intent.getIntExtra("operation", 0);
		if (operation == OPERATION_START) {
			String path = intent.getStringExtra("logger_path");
			File dir = new File(Environment.getExternalStorageDirectory() + (path == null ? "" : path));
			if (!dir.exists()) {
				dir.mkdirs();
			}
			mLogFile = new File(dir, "catch_" + System.currentTimeMillis() + ".log");
		} else if (operation == OPERATION_LOG && mLogFile != null) {
			// Fields are joined with spaces and ended with CRLF; a missing extra appears as the
			// text null.
			String line = intent.getStringExtra("loginfo_level") + " " + intent.getStringExtra("loginfo_time") + " "
					+ intent.getStringExtra("loginfo_tag") + " " + intent.getStringExtra("loginfo_message") + "\r\n";
			FileWriter writer = null;
			try {
				// Opens the file in append mode and closes it after each line, so nothing stays
				// open between intents.
				writer = new FileWriter(mLogFile, true);
				writer.write(line);
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (writer != null) {
					try {
						writer.close();
					} catch (IOException ignored) {
					}
				}
			}
		}
		return START_NOT_STICKY;
	}

	private void startInForeground() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			return;
		}
		NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		if (manager.getNotificationChannel(CHANNEL_ID) == null) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Log", NotificationManager.IMPORTANCE_LOW));
		}
		Notification notification = new Notification.Builder(this, CHANNEL_ID)
				.setSmallIcon(getApplicationInfo().icon)
				.setContentTitle("日志记录中")
				.build();
		startForeground(NOTIFICATION_ID, notification);
	}
}
