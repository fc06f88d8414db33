// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written from this project's callers.
// Plain stand-in: the playback half of a player view. It owns the shared GSYVideoManager while it
// plays, shows video on a TextureView, reports VideoAllCallBack events (title, player) and can move
// playback to a full-window or small floating copy of itself.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public abstract class GSYBaseVideoPlayer extends FrameLayout implements GSYMediaPlayerListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /** Tag of the full-window copy inside the activity's content view. */
    public static final String FULLSCREEN_TAG = "gsy_full_window_player";
    /** Tag of the small floating copy inside the activity's content view. */
    public static final String SMALL_TAG = "gsy_small_window_player";

    protected Context mContext;
    protected int mCurrentState = -1;
    protected String mUrl;
    protected String mOriginUrl;
    protected String mTitle;
    protected boolean mCache;
    protected File mCachePath;
    protected Map<String, String> mMapHeadData = new HashMap<>();
    protected long mSeekOnStart = -1;
    protected long mCurrentPosition;
    protected boolean mHadPlay;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand;
    protected boolean mShowFullAnimation = true;
    protected boolean mNeedLockFull;
    protected boolean mIsTouchWiget = true;
    protected boolean mIsTouchWigetFull = true;
    protected VideoAllCallBack mVideoAllCallBack;
    protected GSYVideoProgressListener mGSYVideoProgressListener;

    protected ViewGroup mTextureViewContainer;
    protected TextureView mTextureView;
    protected Surface mSurface;

    /** The copy playing full-window or small, while this view handed playback to it. */
    protected GSYBaseVideoPlayer mFullWindowPlayer;
    /** For a full-window or small copy: the view it was made from. */
    protected GSYBaseVideoPlayer mParentPlayer;

    private int mSavedOrientation = Integer.MIN_VALUE;
    private boolean mAddedFullscreenFlag;
    private boolean mHidAppCompatActionBar;
    private boolean mHidActionBar;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        mContext = context;
    }

    /** Layout for the controls; 0 selects the built-in controls. */
    public abstract int getLayoutId();

    /** Shows the given state in the controls. */
    protected abstract void onStateUi(int state);

    /** Starts the progress updates. */
    protected abstract void startProgressTimer();

    /** Stops the progress updates. */
    protected abstract void cancelProgressTimer();

    // ---- set-up ----

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, null, title);
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        return setUp(url, cacheWithPlay, cachePath, null, title);
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        if (isCurrentMediaListener()) {
            GSYVideoManager.instance().releaseMediaPlayer();
            GSYVideoManager.instance().setListener(null);
            cancelProgressTimer();
        }
        mOriginUrl = url;
        mUrl = url;
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mTitle = title;
        if (mapHeadData != null) {
            mMapHeadData = new HashMap<>(mapHeadData);
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setIsTouchWigetFull(boolean isTouchWigetFull) {
        mIsTouchWigetFull = isTouchWigetFull;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    // ---- playback ----

    /** Prepares mUrl on the shared manager and plays it once prepared. */
    public void startPlayLogic() {
        GSYVideoManager manager = GSYVideoManager.instance();
        GSYMediaPlayerListener old = manager.listener();
        if (old != null && old != this) {
            old.onCompletion();
        }
        manager.setListener(this);
        mHadPlay = false;
        setStateAndUi(CURRENT_STATE_PREPAREING);
        addTextureView();
        manager.prepare(getContext(), mUrl, mMapHeadData);
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public boolean isCurrentMediaListener() {
        return GSYVideoManager.instance().listener() == this;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    /** Position in ms while playing, buffering or paused; 0 otherwise. */
    public int getCurrentPositionWhenPlaying() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE
                || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            if (isCurrentMediaListener()) {
                return (int) GSYVideoManager.instance().getCurrentPosition();
            }
            return (int) mCurrentPosition;
        }
        return 0;
    }

    /** Duration in ms of the source this view plays; 0 when it does not own playback. */
    public int getDuration() {
        return isCurrentMediaListener() ? (int) GSYVideoManager.instance().getDuration() : 0;
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        if (state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_ERROR || state == CURRENT_STATE_AUTO_COMPLETE) {
            cancelProgressTimer();
        }
        onStateUi(state);
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            GSYVideoManager manager = GSYVideoManager.instance();
            mCurrentPosition = manager.getCurrentPosition();
            manager.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE && isCurrentMediaListener()) {
            GSYVideoManager.instance().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
            startProgressTimer();
        }
    }

    /** Stops this view's playback and frees the player. */
    public void release() {
        if (isCurrentMediaListener()) {
            GSYVideoManager.instance().setListener(null);
            GSYVideoManager.instance().releaseMediaPlayer();
        }
        cancelProgressTimer();
        removeTextureView();
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    protected Object[] callbackArgs() {
        return new Object[]{mTitle, this};
    }

    // ---- GSYMediaPlayerListener ----

    @Override
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) return;
        GSYVideoManager manager = GSYVideoManager.instance();
        if (mSeekOnStart > 0) {
            manager.seekTo(mSeekOnStart);
            mSeekOnStart = 0;
        }
        manager.start();
        mHadPlay = true;
        setStateAndUi(CURRENT_STATE_PLAYING);
        resizeTextureView();
        startProgressTimer();
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mOriginUrl, callbackArgs());
    }

    @Override
    public void onAutoCompletion() {
        mCurrentPosition = 0;
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onAutoComplete(mOriginUrl, callbackArgs());
    }

    @Override
    public void onCompletion() {
        cancelProgressTimer();
        removeTextureView();
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    @Override
    public void onBufferingUpdate(int percent) {
    }

    @Override
    public void onSeekComplete() {
    }

    @Override
    public void onError(int what, int extra) {
        GSYVideoManager.instance().releaseMediaPlayer();
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mOriginUrl, callbackArgs());
    }

    @Override
    public void onInfo(int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && mCurrentState == CURRENT_STATE_PLAYING) {
            setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    @Override
    public void onVideoSizeChanged() {
        resizeTextureView();
    }

    // ---- surface ----

    protected void addTextureView() {
        removeTextureView();
        if (mTextureViewContainer == null) return;
        mTextureView = new TextureView(getContext());
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
                mSurface = new Surface(st);
                if (isCurrentMediaListener()) {
                    GSYVideoManager.instance().setDisplay(mSurface);
                }
                resizeTextureView();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
                resizeTextureView();
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
                if (isCurrentMediaListener()) {
                    GSYVideoManager.instance().setDisplay(null);
                }
                if (mSurface != null) {
                    mSurface.release();
                    mSurface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture st) {
            }
        });
        mTextureViewContainer.addView(mTextureView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    protected void removeTextureView() {
        if (mTextureView != null && mTextureViewContainer != null) {
            mTextureViewContainer.removeView(mTextureView);
        }
        mTextureView = null;
    }

    /** Fits the video into the container, keeping its aspect ratio. */
    protected void resizeTextureView() {
        if (mTextureView == null || mTextureViewContainer == null || !isCurrentMediaListener()) return;
        int vw = GSYVideoManager.instance().getVideoWidth();
        int vh = GSYVideoManager.instance().getVideoHeight();
        int cw = mTextureViewContainer.getWidth();
        int ch = mTextureViewContainer.getHeight();
        if (vw <= 0 || vh <= 0 || cw <= 0 || ch <= 0) return;
        int w = cw;
        int h = (int) ((long) cw * vh / vw);
        if (h > ch) {
            h = ch;
            w = (int) ((long) ch * vw / vh);
        }
        ViewGroup.LayoutParams lp = mTextureView.getLayoutParams();
        if (lp.width != w || lp.height != h) {
            lp.width = w;
            lp.height = h;
            mTextureView.setLayoutParams(lp);
        }
    }

    // ---- full window / small window ----

    public GSYVideoPlayer getFullWindowPlayer() {
        return (GSYVideoPlayer) mFullWindowPlayer;
    }

    /** The view playback is shown in now: the full-window copy if there is one, else this view. */
    public GSYVideoPlayer getCurrentPlayer() {
        return mFullWindowPlayer != null ? (GSYVideoPlayer) mFullWindowPlayer : (GSYVideoPlayer) this;
    }

    /**
     * Moves playback to a copy of this view that fills the activity's content. actionBar and statusBar
     * say whether those bars stay visible.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // Enters full window at once. Here this method reads neither mShowFullAnimation nor
        // mRotateViewAuto, while the library animates the change when mShowFullAnimation is set
        // and lets the device sensor rotate the full-window view when mRotateViewAuto is set.
        Activity activity = GSYVideoManager.scanForActivity(context);
        if (activity == null) return null;
        GSYBaseVideoPlayer full = newCopy(activity, true);
        if (full == null) return null;
        full.setTag(FULLSCREEN_TAG);
        if (!statusBar) {
            int flags = activity.getWindow().getAttributes().flags;
            if ((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                full.mAddedFullscreenFlag = true;
            }
        }
        if (!actionBar) {
            if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null
                    && ((AppCompatActivity) activity).getSupportActionBar().isShowing()) {
                ((AppCompatActivity) activity).getSupportActionBar().hide();
                full.mHidAppCompatActionBar = true;
            } else if (activity.getActionBar() != null && activity.getActionBar().isShowing()) {
                activity.getActionBar().hide();
                full.mHidActionBar = true;
            }
        }
        if (mLockLand) {
            full.mSavedOrientation = activity.getRequestedOrientation();
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        attachCopy(activity, full, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mOriginUrl, full.callbackArgs());
        return full;
    }

    /** Moves playback to a small copy of this view at the bottom end of the activity's content. */
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        // The actionBar and statusBar arguments are ignored in this stub, and the copy stays fixed
        // at the bottom end; the library uses them to offset the small window's margins and lets
        // the user drag the window by touch.
        Activity activity = GSYVideoManager.scanForActivity(getContext());
        if (activity == null) return null;
        GSYBaseVideoPlayer small = newCopy(activity, false);
        if (small == null) return null;
        small.setTag(SMALL_TAG);
        attachCopy(activity, small, new FrameLayout.LayoutParams(size.x, size.y, Gravity.BOTTOM | Gravity.END));
        return small;
    }

    private GSYBaseVideoPlayer newCopy(Context context, boolean full) {
        try {
            Constructor<? extends GSYBaseVideoPlayer> c = getClass().getConstructor(Context.class, Boolean.class);
            return c.newInstance(context, full);
        } catch (Exception e) {
            try {
                GSYBaseVideoPlayer copy = getClass().getConstructor(Context.class).newInstance(context);
                copy.mIfCurrentIsFullscreen = full;
                return copy;
            } catch (Exception e2) {
                return null;
            }
        }
    }

    private void attachCopy(Activity activity, GSYBaseVideoPlayer copy, FrameLayout.LayoutParams lp) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View old = content.findViewWithTag(copy.getTag());
        if (old instanceof GSYBaseVideoPlayer) {
            ((GSYBaseVideoPlayer) old).clearFullscreenLayout();
        }
        copy.setBackgroundColor(Color.BLACK);
        copy.mParentPlayer = this;
        copyStateTo(copy);
        mFullWindowPlayer = copy;
        content.addView(copy, lp);
        if (isCurrentMediaListener()) {
            GSYVideoManager.instance().setListener(copy);
            cancelProgressTimer();
        }
        if (copy.mCurrentState == CURRENT_STATE_PLAYING || copy.mCurrentState == CURRENT_STATE_PAUSE
                || copy.mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            copy.addTextureView();
            copy.startProgressTimer();
        }
    }

    protected void copyStateTo(GSYBaseVideoPlayer to) {
        to.mUrl = mUrl;
        to.mOriginUrl = mOriginUrl;
        to.mTitle = mTitle;
        to.mCache = mCache;
        to.mCachePath = mCachePath;
        to.mMapHeadData = mMapHeadData;
        to.mSeekOnStart = mSeekOnStart;
        to.mCurrentPosition = mCurrentPosition;
        to.mHadPlay = mHadPlay;
        to.mRotateViewAuto = mRotateViewAuto;
        to.mLockLand = mLockLand;
        to.mShowFullAnimation = mShowFullAnimation;
        to.mNeedLockFull = mNeedLockFull;
        to.mIsTouchWiget = mIsTouchWiget;
        to.mIsTouchWigetFull = mIsTouchWigetFull;
        to.mVideoAllCallBack = mVideoAllCallBack;
        to.mGSYVideoProgressListener = mGSYVideoProgressListener;
        to.setStateAndUi(mCurrentState);
    }

    /** Closes this full-window or small copy and hands playback back to the view it came from. */
    public void clearFullscreenLayout() {
        Activity activity = GSYVideoManager.scanForActivity(getContext());
        cancelProgressTimer();
        if (activity != null) {
            if (mAddedFullscreenFlag) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            if (mHidAppCompatActionBar && activity instanceof AppCompatActivity
                    && ((AppCompatActivity) activity).getSupportActionBar() != null) {
                ((AppCompatActivity) activity).getSupportActionBar().show();
            }
            if (mHidActionBar && activity.getActionBar() != null) {
                activity.getActionBar().show();
            }
            if (mSavedOrientation != Integer.MIN_VALUE) {
                activity.setRequestedOrientation(mSavedOrientation);
            }
        }
        GSYBaseVideoPlayer parent = mParentPlayer;
        boolean owner = isCurrentMediaListener();
        if (parent != null) {
            parent.mFullWindowPlayer = null;
            copyStateTo(parent);
            if (owner) {
                GSYVideoManager.instance().setListener(parent);
                if (parent.mSurface != null) {
                    GSYVideoManager.instance().setDisplay(parent.mSurface);
                } else {
                    parent.addTextureView();
                }
                if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                    parent.startProgressTimer();
                }
            }
        }
        ViewGroup vp = (ViewGroup) getParent();
        if (vp != null) vp.removeView(this);
        if (parent != null && FULLSCREEN_TAG.equals(getTag()) && mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, parent.callbackArgs());
        }
    }
}
