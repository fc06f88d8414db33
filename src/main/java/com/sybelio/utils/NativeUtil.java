package com.sybelio.utils;

import android.util.Log;

import java.security.MessageDigest;

/**
 * Signing and patch helpers. The original kept the app key in native code; here the key and the
 * server type are kept in memory and md5 is computed in Java.
 */
public class NativeUtil {

	private static String sAppKey = "";
	private static String sServerType = "";

	public static void init(String appKey, String serverType) {
		sAppKey = appKey == null ? "" : appKey;
		sServerType = serverType == null ? "" : serverType;
	}

	/** Lower-case hex md5 of the UTF-8 bytes of text. */
	public static String md5(String text) {
		if (text == null) {
			return "";
		}
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] bytes = digest.digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : bytes) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Applies a bsdiff patch. The native bspatch library is not part of this build, so this reports
	 * failure (non-zero) and callers fall back to the full download.
	 */
	public static int bspatch(String oldPath, String newPath, String patchPath) {
		Log.w("NativeUtil", "bspatch not available, old=" + oldPath + " patch=" + patchPath);
		return -1;
	}
}
