/*
 * Formats behaviour logs, where each CRLF-separated line holds a JSON array, into one JSON array
 * of those arrays.
 */
package com.sybelio.statreport;

import android.content.Context;

import com.sybelio.logger.YrLogger;
import com.sybelio.utils.Utils;

import org.json.JSONArray;

public class StatReportBehaviourLog extends StatReportLogBase{

	private YrLogger mLogger = new YrLogger("StatReportBehaviourLog"); 
	
	public StatReportBehaviourLog(Context context, String logPath, String subSuffix, IStatReport iStatReport) {
		super(context, logPath, subSuffix, iStatReport);
	}
    
	@Override
	protected String generateLogByType(String log) {
		if (Utils.isStringEmpty(log)) {
			return "";
		}
		
		// For example, "[1,2]\r\n[3]" becomes "[[1,2],[3]]"; a line that is not a JSON array is
		// skipped after its stack trace is printed.
		String[] logArray = log.split("\r\n");
		return generateJsonByArray(logArray);
	}
	
    private String generateJsonByArray(String[] array) {
        // This is reached when the log is only line breaks, because split drops trailing empty
        // strings; it returns null here, unlike the "" returned for an empty log.
        if (Utils.isArrayEmpty(array)) {
            return null;
        }

        JSONArray jsonArray = new JSONArray();

        for (int i = 0; i < array.length; ++i) {
            try {
                JSONArray temp = new JSONArray(array[i]);
                jsonArray.put(temp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return jsonArray.toString();
    }

}
