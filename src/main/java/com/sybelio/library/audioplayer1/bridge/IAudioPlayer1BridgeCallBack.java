package com.sybelio.library.audioplayer1.bridge;

/**
 * Where AudioPlay1Bridge reports to the page: {url, status, time s, duration s} arrays.
 */
public interface IAudioPlayer1BridgeCallBack {
	void onPlayProgressCallBack(Object[] params);

	void onLoadProgressCallBack(Object[] params);

	void onVolumeTooSmall();
}
