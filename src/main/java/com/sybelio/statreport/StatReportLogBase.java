/*
 * Uploads the log files under a folder on external storage, one at a time. StatReport starts a
 * worker thread that waits for a network, reads the first listed file, and passes its text and
 * this object to IStatReport.StatReportLog. When onApiCompleted or onApiError is later called, the
 * file is dropped from the list and StatReport runs again for the next one. onApiCompleted deletes
 * the file from disk, while onApiError does not. mIsStatReportLog keeps a second worker from
 * starting while a file is in flight.
 */
package com.sybelio.statreport;

import android.content.Context;
import android.os.Environment;

import com.sybelio.logger.YrLogger;
import com.sybelio.network.NetworkUtils;
import com.sybelio.network.api.ApiListener;
import com.sybelio.network.api.ApiResponseData;
import com.sybelio.utils.FileUtils;
import com.sybelio.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class StatReportLogBase implements ApiListener {
	
	/**
	 * One minute in milliseconds, so the table gives delays of 1, 2, 4 and 8 minutes.
	 */
	private static final int STATREPORT_DELAY = (1000 * 60);
	private static final int[] DELAY_TIMER_ARRAY = { STATREPORT_DELAY, (STATREPORT_DELAY * 2), (STATREPORT_DELAY * 4),
			(STATREPORT_DELAY * 8) };
	private int mCurrentRetryTime = 0;

	private List<String> mLogPathList;
	private YrLogger mLogger = new YrLogger("StatReportBase");
	private Context mContext = null;
	private IStatReport mIStatReport = null;
	private volatile boolean mIsStatReportLog = false;
	private String mCurrentLogPath = "";

	public StatReportLogBase(Context context, String logPath, String subSuffix, IStatReport iStatReport) {
		mContext = context;
		mIStatReport = iStatReport;
		// The path is built by plain concatenation, so logPath needs its own leading separator.
		mLogPathList = FileUtils.getFileList(Environment.getExternalStorageDirectory() + logPath, subSuffix);
	}

	public void setIStatReport(IStatReport iStatReport) {
		mIStatReport = iStatReport;
	}

	public void setFileAndSuffix(String logPath, String subSuffix) {
		mLogPathList = FileUtils.getFileList(Environment.getExternalStorageDirectory() + logPath, subSuffix);
	}

	public synchronized void StatReport() {
		if (!mIsStatReportLog && mContext != null & mIStatReport != null) {
			mIsStatReportLog = true;
			new Thread() {
				public void run() {
					while (true) {
						if (NetworkUtils.isNetworkAvailable(mContext)) {
							/** 网络没有问题时，把延时序列重置为默认值 */
							mCurrentRetryTime = 0;

							if (mLogPathList != null && mLogPathList.size() > 0) {
								mCurrentLogPath = mLogPathList.get(0);
								YrLogger.d("ReportLogPath", "log_path:" + mCurrentLogPath);
								String log_str = FileUtils.read(mCurrentLogPath);
								if (Utils.isStringEmpty(log_str)) {
									// The file leaves the list before the delete, so a delete that
									// throws cannot make the loop pick the same file again.
									try {
										mLogPathList.remove(0);
										FileUtils.forceDelete(new File(mCurrentLogPath));
										continue;
									} catch (IOException e) {
										e.printStackTrace();
										continue;
									} catch (Exception e) {
										e.printStackTrace();
										continue;
									}
								}
								if (mIStatReport != null) {
									mIStatReport.StatReportLog(StatReportLogBase.this, log_str);
								}
								mLogger.d(StatReportLogBase.this.getClass() + " : " + "path = " + mCurrentLogPath);
								// The flag stays set until this file's callback reaches
								// StatReportNext, so no second worker starts in the meantime.
								mIsStatReportLog = true;
							} else {
								mLogger.d(StatReportLogBase.this.getClass() + " : no logs to report");
								mIsStatReportLog = false;
							}

							// Called with null and an empty string just before the thread ends,
							// whether or not a file was sent.
							if (mIStatReport != null) {
								mIStatReport.StatReportLog(null, "");
							}
							break;
						} else {
							try {
								mIsStatReportLog = true;
								int timer = getDelayedTimer();
								mLogger.d(StatReportLogBase.this.getClass() + " : delay " + timer + "ms");
								Thread.sleep(timer);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					}
				}
			}.start();
		}
	}
	
	/**
	 * Successive calls return 60000, 120000, 240000 and 480000 ms, then wrap back to 60000 through
	 * the modulo.
	 */
	private int getDelayedTimer() {
		if (mCurrentRetryTime < 0 || mCurrentRetryTime > DELAY_TIMER_ARRAY.length) {
			mCurrentRetryTime = 0;
		}

		int currentTimer = DELAY_TIMER_ARRAY[mCurrentRetryTime];
		mCurrentRetryTime = (mCurrentRetryTime + 1) % DELAY_TIMER_ARRAY.length;
		return currentTimer;
	}
	
	protected String generateLogByType(String log) {
		return log;
	}

	public void onApiCompleted(ApiResponseData data) {
		mLogger.d("onApiCompleted : " + getClass());
		
		try {
			FileUtils.forceDelete(new File(mCurrentLogPath));
		} catch (IOException e) {
			e.printStackTrace();
		}
		StatReportNext();
	}

	public void onApiError(int errorCode) {
		mLogger.d("onApiError : " + errorCode);
		StatReportNext();
	}

	/**
	 * With an empty list nothing happens, and the flag keeps its current value.
	 */
	private void StatReportNext() {
		if (mLogPathList != null && !mLogPathList.isEmpty()) {
			mLogPathList.remove(0);
			mIsStatReportLog = false;
			StatReport();
		}
	}

}
