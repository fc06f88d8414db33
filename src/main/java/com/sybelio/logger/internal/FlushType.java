package com.sybelio.logger.internal;

/**
 * Why a flush of the loggers was asked for.
 */
public enum FlushType {
	FlushType_Normal, FlushType_Crash
}
