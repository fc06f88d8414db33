// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written from this project's callers.
// Plain stand-in: an adapter for VideoAllCallBack; subclasses override the events they need.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Overrides only the thirteen events this stub's interface declares, where the library's adapter
 * also has empty handlers for more events, such as onStartPrepared and onClickBlank.
 */
public class GSYSampleCallBack implements VideoAllCallBack {
    @Override public void onPrepared(String url, Object... objects) { }
    @Override public void onClickStartIcon(String url, Object... objects) { }
    @Override public void onClickStartError(String url, Object... objects) { }
    @Override public void onClickStop(String url, Object... objects) { }
    @Override public void onClickStopFullscreen(String url, Object... objects) { }
    @Override public void onClickResume(String url, Object... objects) { }
    @Override public void onClickResumeFullscreen(String url, Object... objects) { }
    @Override public void onClickSeekbar(String url, Object... objects) { }
    @Override public void onClickSeekbarFullscreen(String url, Object... objects) { }
    @Override public void onAutoComplete(String url, Object... objects) { }
    @Override public void onEnterFullscreen(String url, Object... objects) { }
    @Override public void onQuitFullscreen(String url, Object... objects) { }
    @Override public void onPlayError(String url, Object... objects) { }
}
