package com.sybelio.library.audioplayer1.bridge;

/**
 * Play call with options (JSON of MultiAudioBean) for pages that play several audios.
 */
public interface IMultiPlay1Interface {
	void playAudioControl(String json);
}
