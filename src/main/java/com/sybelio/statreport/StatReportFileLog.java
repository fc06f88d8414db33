/*
 * File-log uploader that keeps all base behaviour, leaving the log text as it was read.
 */
package com.sybelio.statreport;

import android.content.Context;

public class StatReportFileLog extends StatReportLogBase{
	
	public StatReportFileLog(Context context, String logPath, String subSuffix, IStatReport iStatReport) {
		super(context, logPath, subSuffix, iStatReport);
	}

}
