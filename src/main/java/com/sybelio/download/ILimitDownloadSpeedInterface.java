package com.sybelio.download;

/**
 * Lets a download be slowed down: when isLimitSpeed is true, limitSpeed gets the measured speed
 * (bytes per second) and returns the speed to keep to.
 */
public interface ILimitDownloadSpeedInterface {
	boolean isLimitSpeed();

	float limitSpeed(float nowSpeed);
}
