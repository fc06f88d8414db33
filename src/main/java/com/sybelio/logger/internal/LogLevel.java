package com.sybelio.logger.internal;

/**
 * Log levels in rising order; each carries the short tag written into log lines.
 */
public enum LogLevel {
	verbose("V"), debug("D"), info("I"), warn("W"), error("E"), special("S"), behaviour("B"), remote("R");

	private final String mTag;

	LogLevel(String tag) {
		mTag = tag;
	}

	public String getTag() {
		return mTag;
	}

	/** True when this level ranks above the given one. */
	public boolean isBigThan(LogLevel level) {
		return level != null && ordinal() > level.ordinal();
	}

	/** The level whose tag is the given one, or null when none matches. */
	public static LogLevel getLogLevelByTag(String tag) {
		for (LogLevel level : values()) {
			if (level.mTag.equals(tag)) {
				return level;
			}
		}
		return null;
	}
}
