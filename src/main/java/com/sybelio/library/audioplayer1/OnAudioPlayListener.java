package com.sybelio.library.audioplayer1;

/**
 * Events of the audio player: state changes, play position (ms) and buffering percentage.
 */
public interface OnAudioPlayListener {
	void onPlayState(String url, AudioPlayStatus status);

	void onPlayProgress(String url, int currentPosition, int duration);

	void onBufferProgress(String url, int percent);
}
