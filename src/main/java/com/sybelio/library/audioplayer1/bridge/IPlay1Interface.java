package com.sybelio.library.audioplayer1.bridge;

/**
 * Audio calls the web page makes on the native player.
 */
public interface IPlay1Interface {
	void playAudio(String url);

	void stopAudio(String url);

	void pauseAudio(String url);

	void seekAudio(String url, float time);

	void loadAudio(String url);

	void setAudioVolume(String url, float value);
}
