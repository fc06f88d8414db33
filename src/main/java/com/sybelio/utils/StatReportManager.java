/*
 * Keeps one lazily created reporter per log kind (behaviour, crash, file) in static fields and
 * starts reporting through it. Each entry point is synchronized on the class. On the first call it
 * builds its reporter with the application context, the configured path and a suffix. On every
 * call it re-applies the callback, path and suffix before calling StatReport, so a reused reporter
 * always works with the latest arguments. Both behaviour overloads share one reporter field.
 */
package com.sybelio.utils;

import com.sybelio.config.YrConfig;
import com.sybelio.logger.YrLogger;
import com.sybelio.statreport.IStatReport;
import com.sybelio.statreport.StatReportBehaviourLog;
import com.sybelio.statreport.StatReportCrashLog;
import com.sybelio.statreport.StatReportFileLog;

public class StatReportManager {
	private static YrLogger sLogger = new YrLogger("StatReport");
	/**
	 * Last suffix passed to the suffixed behaviour overload; the overload without a suffix never
	 * updates it.
	 */
	private static String sSuffix = "";

	private static StatReportBehaviourLog sReportBehaviourLog;
	private static StatReportCrashLog sReportCrashLog;
	private static StatReportFileLog sReportFileLog;

	public synchronized static void StatReportBehaviourLog(
			IStatReport iStatReport, String suffix) {
		sLogger.d("StatReportBehaviourLog()");
		// A new reporter is built when the suffix changes: calls with ".a", then ".b", then ".b"
		// create two instances and reuse the second.
		if (sReportBehaviourLog == null || !Utils.isStringEquals(sSuffix, suffix)) {
			sSuffix = suffix;
			sReportBehaviourLog = new StatReportBehaviourLog(
					ContextProvider.getApplicationContext(),
					YrConfig.getBehaviourLogPath(), suffix, iStatReport);
		}
		sReportBehaviourLog.setIStatReport(iStatReport);
		sReportBehaviourLog.setFileAndSuffix(YrConfig.getBehaviourLogPath(),
				suffix);
		sReportBehaviourLog.StatReport();
	}

	public synchronized static void StatReportBehaviourLog(
			IStatReport iStatReport) {
		sLogger.d("StatReportBehaviourLog()");
		// Only the null check applies here, so this reuses whatever instance the suffixed overload
		// last built; the next line resets its suffix to ".behaviour" without touching sSuffix.
		if (sReportBehaviourLog == null) {
			sReportBehaviourLog = new StatReportBehaviourLog(
					ContextProvider.getApplicationContext(),
					YrConfig.getBehaviourLogPath(), ".behaviour", iStatReport);
		}
		sReportBehaviourLog.setIStatReport(iStatReport);
		sReportBehaviourLog.setFileAndSuffix(YrConfig.getBehaviourLogPath(),
				".behaviour");
		sReportBehaviourLog.StatReport();
	}

	public synchronized static void StatReportCrashLog(IStatReport iStatReport) {
		sLogger.d("StatReportCrashLog()");
		if (sReportCrashLog == null) {
			sReportCrashLog = new StatReportCrashLog(
					ContextProvider.getApplicationContext(),
					YrConfig.getCrashLogPath(), ".crash", iStatReport);
		}
		// Path and suffix are re-applied on every call, so a changed configured crash path is
		// picked up without rebuilding the reporter.
		sReportCrashLog.setFileAndSuffix(YrConfig.getCrashLogPath(), ".crash");
		sReportCrashLog.setIStatReport(iStatReport);
		sReportCrashLog.StatReport();
	}

	public synchronized static void StatReportFileLog(IStatReport iStatReport) {
		sLogger.d("StatReportFileLog()");
		if (sReportFileLog == null) {
			sReportFileLog = new StatReportFileLog(
					ContextProvider.getApplicationContext(),
					YrConfig.getFileLoggerPath(), ".log", iStatReport);
		}
		sReportFileLog.setFileAndSuffix(YrConfig.getFileLoggerPath(), ".log");
		sReportFileLog.setIStatReport(iStatReport);
		sReportFileLog.StatReport();
	}
}
