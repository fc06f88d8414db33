/*
 * Holds one shared NativeCallJsFunctionName constant for each page function the native side
 * invokes. Each is built once at class load from a function name and a second string. The class
 * keeps no other state and has no methods.
 */
package com.sybelio.library.framgent;

import com.sybelio.webkit.NativeCallJsFunctionName;

/**
 * Page functions the native side calls: the CustomEvent dispatcher and the global audio, record
 * and lifecycle callbacks.
 */
public class BaseNativeCallJsFunctionName {
	/**
	 * dispatchEvent is the only entry with a non-empty second argument ("window"); every other
	 * entry passes an empty string.
	 */
	public static final NativeCallJsFunctionName dispatchEvent = new NativeCallJsFunctionName("dispatchEvent", "window");
	public static final NativeCallJsFunctionName playAudioProgress = new NativeCallJsFunctionName("playAudioProgress", "");
	public static final NativeCallJsFunctionName loadAudioProgress = new NativeCallJsFunctionName("loadAudioProgress", "");
	public static final NativeCallJsFunctionName onPlaybackComplete = new NativeCallJsFunctionName("onPlaybackComplete", "");
	public static final NativeCallJsFunctionName onScoreComplete = new NativeCallJsFunctionName("onScoreComplete", "");
	public static final NativeCallJsFunctionName pauseHTML = new NativeCallJsFunctionName("pauseHTML", "");
	public static final NativeCallJsFunctionName refreshData = new NativeCallJsFunctionName("refreshData", "");
}
