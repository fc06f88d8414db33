// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written from this project's callers.
// Plain stand-in: one shared player for the app, created through PlayerFactory's manager, that
// reports to whichever player view currently owns playback.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class GSYVideoManager implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnSeekCompleteListener,
        IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnVideoSizeChangedListener {

    private static GSYVideoManager sInstance;

    private IMediaPlayer mPlayer;
    private GSYMediaPlayerListener mListener;
    private List<VideoOptionModel> mOptionModelList = new ArrayList<>();
    private Surface mSurface;
    private int mBufferPercent;
    private boolean mPrepared;
    private String mPlayingUrl;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        mOptionModelList = optionModelList == null ? new ArrayList<>() : optionModelList;
    }

    public void setListener(GSYMediaPlayerListener listener) {
        mListener = listener;
    }

    public GSYMediaPlayerListener listener() {
        return mListener;
    }

    public String getPlayingUrl() {
        return mPlayingUrl;
    }

    /** Releases any current player and prepares a new one for url. Errors go to the listener. */
    public void prepare(Context context, String url, Map<String, String> headers) {
        // Runs prepare on the calling thread in this stub, and player events reach the listener on
        // whatever thread the player reports them; the library's manager prepares and releases on
        // its own background thread and posts the events to the main thread.
        releaseMediaPlayer();
        mPlayingUrl = url;
        if (TextUtils.isEmpty(url)) {
            onError(null, -1, 0);
            return;
        }
        try {
            mPlayer = PlayerFactory.getPlayManager().createPlayer(context.getApplicationContext(), url, headers, mOptionModelList);
            mPlayer.setOnPreparedListener(this);
            mPlayer.setOnCompletionListener(this);
            mPlayer.setOnBufferingUpdateListener(this);
            mPlayer.setOnSeekCompleteListener(this);
            mPlayer.setOnErrorListener(this);
            mPlayer.setOnInfoListener(this);
            mPlayer.setOnVideoSizeChangedListener(this);
            if (mSurface != null && mSurface.isValid()) {
                mPlayer.setSurface(mSurface);
            }
            mPlayer.prepareAsync();
        } catch (Exception e) {
            Debuger.printfWarning("prepare failed: " + e);
            onError(mPlayer, -1, 0);
        }
    }

    public void setDisplay(Surface surface) {
        mSurface = surface;
        if (mPlayer != null) {
            try {
                mPlayer.setSurface(surface);
            } catch (IllegalStateException e) {
                Debuger.printfWarning("setSurface: " + e);
            }
        }
    }

    public void start() {
        if (mPlayer != null && mPrepared) mPlayer.start();
    }

    public void pause() {
        if (mPlayer != null && mPrepared && mPlayer.isPlaying()) mPlayer.pause();
    }

    public void seekTo(long time) {
        if (mPlayer != null && mPrepared) mPlayer.seekTo(time);
    }

    public boolean isPlaying() {
        return mPlayer != null && mPrepared && mPlayer.isPlaying();
    }

    public long getCurrentPosition() {
        return mPlayer != null && mPrepared ? mPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return mPlayer != null && mPrepared ? mPlayer.getDuration() : 0;
    }

    public int getBufferedPercentage() {
        return mBufferPercent;
    }

    public int getVideoWidth() {
        return mPlayer != null && mPrepared ? mPlayer.getVideoWidth() : 0;
    }

    public int getVideoHeight() {
        return mPlayer != null && mPrepared ? mPlayer.getVideoHeight() : 0;
    }

    public void releaseMediaPlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mPrepared = false;
        mBufferPercent = 0;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        mPrepared = true;
        if (mListener != null) mListener.onPrepared();
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        if (mListener != null) mListener.onAutoCompletion();
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        mBufferPercent = percent;
        if (mListener != null) mListener.onBufferingUpdate(percent);
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
        if (mListener != null) mListener.onSeekComplete();
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        if (mListener != null) mListener.onError(what, extra);
        return true;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        if (mListener != null) mListener.onInfo(what, extra);
        return false;
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
        if (mListener != null) mListener.onVideoSizeChanged();
    }

    /** Pauses the player view that owns playback. */
    public static void onPause() {
        GSYMediaPlayerListener listener = instance().mListener;
        if (listener != null) listener.onVideoPause();
    }

    /** Resumes the player view that owns playback, if it was paused by onPause. */
    public static void onResume() {
        GSYMediaPlayerListener listener = instance().mListener;
        if (listener != null) listener.onVideoResume();
    }

    /** Stops and releases playback; the owning view goes back to its normal state. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYMediaPlayerListener listener = manager.mListener;
        manager.mListener = null;
        manager.releaseMediaPlayer();
        if (listener != null) listener.onCompletion();
    }

    /** Leaves full-window playback if the activity shows it. Returns true when it did. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = scanForActivity(context);
        if (activity == null) return false;
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) return false;
        View full = content.findViewWithTag(GSYBaseVideoPlayer.FULLSCREEN_TAG);
        if (full instanceof GSYBaseVideoPlayer) {
            ((GSYBaseVideoPlayer) full).clearFullscreenLayout();
            return true;
        }
        return false;
    }

    public static Activity scanForActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) return (Activity) context;
            if (!(context instanceof ContextWrapper)) return null;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
