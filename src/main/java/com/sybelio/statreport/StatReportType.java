/*
 * Lists the four report kinds with their numeric codes, 1 to 4.
 */
package com.sybelio.statreport;

public enum StatReportType {
	CRASH_LOG(1), FILE_LOG(2), REMOTE_LOG(3), BEHAVIOUR_LOG(4);

	private int mType;

	private StatReportType(int type) {
		mType = type;
	}

	public int getType() {
		return mType;
	}

	/**
	 * Scans the values in order; an unknown code such as 5 returns null.
	 */
	public static StatReportType getTypeByValue(int value) {
		StatReportType[] allTypes = values();
		for (StatReportType type : allTypes) {
			if (type.getType() == value) {
				return type;
			}
		}
		return null;
	}

}
