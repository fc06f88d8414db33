// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written from this project's callers.
// Plain stand-in: how GSYVideoManager reports to the player view that currently owns playback.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    void onPrepared();

    void onAutoCompletion();

    void onCompletion();

    void onBufferingUpdate(int percent);

    void onSeekComplete();

    void onError(int what, int extra);

    void onInfo(int what, int extra);

    void onVideoSizeChanged();

    void onVideoPause();

    void onVideoResume();
}
