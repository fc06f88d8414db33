package com.sybelio.library.audioplayer1.constant;

/**
 * JSON argument of playAudioControl: which url to play, looping, volume and whether the audio
 * playing before is stopped.
 */
public class MultiAudioBean {
	public String url;
	public boolean isLoop;
	public float volume = 1.0f;
	public boolean isStopPre;
}
