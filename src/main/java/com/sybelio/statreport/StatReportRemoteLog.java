/*
 * Formats remote logs by turning CRLF line breaks into LF and logging the result.
 */
package com.sybelio.statreport;

import android.content.Context;

import com.sybelio.logger.YrLogger;
import com.sybelio.utils.Utils;

public class StatReportRemoteLog extends StatReportLogBase{

	private YrLogger mLogger = new YrLogger("StatReportRemoteLog"); 
	
	public StatReportRemoteLog(Context context, String logPath, String subSuffix, IStatReport iStatReport) {
		super(context, logPath, subSuffix, iStatReport);
	}
	
	@Override
	protected String generateLogByType(String log) {
		if (Utils.isStringEmpty(log)) {
			return "";
		}
		
		// Each line gets a trailing "\n", so "a\r\nb" becomes "a\nb\n"; "a\r\n" becomes "a\n"
		// because split drops the trailing empty piece.
		String[] logArray = log.split("\r\n");
		String retString = "";
		for(int i = 0; i < logArray.length; ++i) {
			retString += logArray[i] + "\n";
		}
		
		mLogger.d(retString);
		return retString;
	}

}
