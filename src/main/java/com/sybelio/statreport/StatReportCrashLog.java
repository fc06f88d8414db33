/*
 * Crash-log uploader that keeps the base behaviour, so each log passes through unchanged.
 */
package com.sybelio.statreport;

import android.content.Context;

public class StatReportCrashLog extends StatReportLogBase{
	
	public StatReportCrashLog(Context context, String logPath, String subSuffix, IStatReport iStatReport) {
		super(context, logPath, subSuffix, iStatReport);
	}

}
