package com.sybelio.statreport;

import com.sybelio.network.api.ApiListener;

/**
 * Sends one stored log: result is the log text, listener is told how the upload went. A call with
 * a null listener means there is nothing (more) to send.
 */
public interface IStatReport {
	void StatReportLog(ApiListener listener, String result);
}
