package com.sybelio.library.engine.utils;

import com.sybelio.library.engine.voicescore.VoiceScoreFileInfo;

import org.json.JSONObject;

/**
 * Helpers of the scoring engine: string checks, volume of a PCM buffer and the logged request
 * parameters.
 */
public class Utils {

	public static boolean isStringEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static boolean isStringEquals(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	/**
	 * Volume level 0..100 of 16-bit little-endian PCM: the mean square amplitude in decibels,
	 * mapped from 0..90 dB.
	 */
	public static int getVolume(byte[] buffer, int length) {
		if (buffer == null || length < 2) {
			return 0;
		}
		long sum = 0;
		int samples = length / 2;
		for (int i = 0; i + 1 < length; i += 2) {
			int sample = (short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8));
			sum += (long) sample * sample;
		}
		double mean = sum / (double) samples;
		if (mean <= 1) {
			return 0;
		}
		double db = 10 * Math.log10(mean);
		int level = (int) (db * 100 / 90);
		return Math.max(0, Math.min(100, level));
	}

	/** Parameters of a scoring session as written to the tcp log. */
	public static JSONObject buildRequestParams(VoiceScoreFileInfo fileInfo, String text, String sessionId, String format) {
		JSONObject json = fileInfo != null ? fileInfo.build() : new JSONObject();
		try {
			json.put("text", text);
			json.put("session_id", sessionId);
			json.put("format", format);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}
}
