// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written from this project's callers.
// Plain stand-in: the controls half of a player view: start button, seek bar with times, title,
// back and fullscreen buttons, loading spinner and cover area. Views come from getLayoutId() when it
// has them (looked up by the id names surface_container, thumb, start, loading, layout_top, title,
// back, layout_bottom, current, progress, total, fullscreen); whatever is missing is built in code.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.Locale;

public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private static final int PROGRESS_INTERVAL_MS = 300;
    private static final int HIDE_WIDGETS_DELAY_MS = 3000;

    protected View mStartButton;
    protected ViewGroup mThumbImageViewLayout;
    protected ProgressBar mLoadingProgressBar;
    protected ViewGroup mTopContainer;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ViewGroup mBottomContainer;
    protected TextView mCurrentTimeTextView;
    protected SeekBar mProgressBar;
    protected TextView mTotalTimeTextView;
    protected ImageView mFullscreenButton;
    protected boolean mHadSeekTouch;

    // Created on first use: init() runs from the super constructor, before field initialisers.
    private static Handler sHandler;
    private Runnable mProgressTask;
    private Runnable mHideTask;

    private static Handler handler() {
        if (sHandler == null) sHandler = new Handler(Looper.getMainLooper());
        return sHandler;
    }

    private Runnable progressTask() {
        if (mProgressTask == null) {
            mProgressTask = new Runnable() {
                @Override
                public void run() {
                    updateProgress();
                    handler().postDelayed(this, PROGRESS_INTERVAL_MS);
                }
            };
        }
        return mProgressTask;
    }

    private Runnable hideTask() {
        if (mHideTask == null) mHideTask = this::hideAllWidget;
        return mHideTask;
    }

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        int layout = getLayoutId();
        if (layout != 0) {
            View.inflate(context, layout, this);
        }
        bindWidgets(context);
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    private View byName(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private void bindWidgets(Context context) {
        View v = byName("surface_container");
        if (v instanceof ViewGroup) {
            mTextureViewContainer = (ViewGroup) v;
        } else {
            FrameLayout container = new FrameLayout(context);
            container.setBackgroundColor(Color.BLACK);
            addView(container, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mTextureViewContainer = container;
        }
        v = byName("thumb");
        if (v instanceof ViewGroup) {
            mThumbImageViewLayout = (ViewGroup) v;
        } else {
            mThumbImageViewLayout = new FrameLayout(context);
            addView(mThumbImageViewLayout, 1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        v = byName("loading");
        if (v instanceof ProgressBar) {
            mLoadingProgressBar = (ProgressBar) v;
        } else {
            mLoadingProgressBar = new ProgressBar(context);
            addView(mLoadingProgressBar, new LayoutParams(dp(40), dp(40), Gravity.CENTER));
        }
        mStartButton = byName("start");
        if (mStartButton == null) {
            ImageView start = new ImageView(context);
            start.setScaleType(ImageView.ScaleType.FIT_CENTER);
            addView(start, new LayoutParams(dp(56), dp(56), Gravity.CENTER));
            mStartButton = start;
        }
        v = byName("layout_top");
        if (v instanceof ViewGroup) {
            mTopContainer = (ViewGroup) v;
        } else {
            LinearLayout top = new LinearLayout(context);
            top.setOrientation(LinearLayout.HORIZONTAL);
            top.setGravity(Gravity.CENTER_VERTICAL);
            top.setBackgroundColor(0x66000000);
            addView(top, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44), Gravity.TOP));
            mTopContainer = top;
        }
        v = byName("back");
        if (v instanceof ImageView) {
            mBackButton = (ImageView) v;
        } else {
            mBackButton = new ImageView(context);
            mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
            mTopContainer.addView(mBackButton, new LinearLayout.LayoutParams(dp(44), dp(44)));
        }
        v = byName("title");
        if (v instanceof TextView) {
            mTitleTextView = (TextView) v;
        } else {
            mTitleTextView = new TextView(context);
            mTitleTextView.setTextColor(Color.WHITE);
            mTitleTextView.setSingleLine(true);
            mTitleTextView.setEllipsize(TextUtils.TruncateAt.END);
            mTopContainer.addView(mTitleTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        v = byName("layout_bottom");
        if (v instanceof ViewGroup) {
            mBottomContainer = (ViewGroup) v;
        } else {
            LinearLayout bottom = new LinearLayout(context);
            bottom.setOrientation(LinearLayout.HORIZONTAL);
            bottom.setGravity(Gravity.CENTER_VERTICAL);
            bottom.setBackgroundColor(0x66000000);
            addView(bottom, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40), Gravity.BOTTOM));
            mBottomContainer = bottom;
        }
        v = byName("current");
        if (v instanceof TextView) {
            mCurrentTimeTextView = (TextView) v;
        } else {
            mCurrentTimeTextView = timeText(context);
            mBottomContainer.addView(mCurrentTimeTextView);
        }
        v = byName("progress");
        if (v instanceof SeekBar) {
            mProgressBar = (SeekBar) v;
        } else {
            mProgressBar = new SeekBar(context);
            mBottomContainer.addView(mProgressBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        v = byName("total");
        if (v instanceof TextView) {
            mTotalTimeTextView = (TextView) v;
        } else {
            mTotalTimeTextView = timeText(context);
            mBottomContainer.addView(mTotalTimeTextView);
        }
        v = byName("fullscreen");
        if (v instanceof ImageView) {
            mFullscreenButton = (ImageView) v;
        } else {
            mFullscreenButton = new ImageView(context);
            mFullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
            mBottomContainer.addView(mFullscreenButton, new LinearLayout.LayoutParams(dp(40), dp(40)));
        }

        mProgressBar.setMax(100);
        mProgressBar.setOnSeekBarChangeListener(this);
        mStartButton.setOnClickListener(this);
        mBackButton.setOnClickListener(this);
        mFullscreenButton.setOnClickListener(this);
        mTextureViewContainer.setOnClickListener(this);
        mThumbImageViewLayout.setOnClickListener(this);
    }

    private TextView timeText(Context context) {
        TextView tv = new TextView(context);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setPadding(dp(6), 0, dp(6), 0);
        tv.setText(formatTime(0));
        return tv;
    }

    protected static String formatTime(long ms) {
        long total = Math.max(0, ms / 1000);
        long h = total / 3600;
        long m = (total % 3600) / 60;
        long s = total % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    public View getStartButton() {
        return mStartButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, java.io.File cachePath, java.util.Map<String, String> mapHeadData, String title) {
        boolean ok = super.setUp(url, cacheWithPlay, cachePath, mapHeadData, title);
        if (mTitleTextView != null) mTitleTextView.setText(title);
        return ok;
    }

    @Override
    protected void copyStateTo(GSYBaseVideoPlayer to) {
        super.copyStateTo(to);
        if (to instanceof GSYVideoPlayer && ((GSYVideoPlayer) to).mTitleTextView != null) {
            ((GSYVideoPlayer) to).mTitleTextView.setText(mTitle);
        }
    }

    @Override
    protected void onStateUi(int state) {
        if (mStartButton == null) return;
        boolean playing = state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PLAYING_BUFFERING_START;
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
        mLoadingProgressBar.setVisibility(state == CURRENT_STATE_PREPAREING || state == CURRENT_STATE_PLAYING_BUFFERING_START ? VISIBLE : GONE);
        mThumbImageViewLayout.setVisibility(state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_ERROR
                || state == CURRENT_STATE_AUTO_COMPLETE || state == -1 ? VISIBLE : INVISIBLE);
        if (state == CURRENT_STATE_NORMAL) {
            mProgressBar.setProgress(0);
            mProgressBar.setSecondaryProgress(0);
            mCurrentTimeTextView.setText(formatTime(0));
            mTotalTimeTextView.setText(formatTime(0));
        }
        showAllWidget();
        if (playing) scheduleHide();
    }

    protected void showAllWidget() {
        handler().removeCallbacks(hideTask());
        mTopContainer.setVisibility(VISIBLE);
        mBottomContainer.setVisibility(VISIBLE);
        mStartButton.setVisibility(VISIBLE);
    }

    /** Hides the control bars and start button (the loading spinner too). */
    protected void hideAllWidget() {
        handler().removeCallbacks(hideTask());
        mTopContainer.setVisibility(INVISIBLE);
        mBottomContainer.setVisibility(INVISIBLE);
        mStartButton.setVisibility(INVISIBLE);
        mLoadingProgressBar.setVisibility(GONE);
    }

    private void scheduleHide() {
        handler().removeCallbacks(hideTask());
        handler().postDelayed(hideTask(), HIDE_WIDGETS_DELAY_MS);
    }

    @Override
    protected void startProgressTimer() {
        handler().removeCallbacks(progressTask());
        handler().post(progressTask());
    }

    @Override
    protected void cancelProgressTimer() {
        handler().removeCallbacks(progressTask());
    }

    private void updateProgress() {
        if (!isCurrentMediaListener()) return;
        GSYVideoManager manager = GSYVideoManager.instance();
        int position = getCurrentPositionWhenPlaying();
        int duration = getDuration();
        int progress = duration > 0 ? (int) ((long) position * 100 / duration) : 0;
        int secProgress = manager.getBufferedPercentage();
        if (!mHadSeekTouch) {
            mProgressBar.setProgress(progress);
            mProgressBar.setSecondaryProgress(secProgress);
            mCurrentTimeTextView.setText(formatTime(position));
            mTotalTimeTextView.setText(formatTime(duration));
        }
        if (mGSYVideoProgressListener != null && mCurrentState == CURRENT_STATE_PLAYING) {
            mGSYVideoProgressListener.onProgress(progress, secProgress, position, duration);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        if (!mHadSeekTouch) mProgressBar.setSecondaryProgress(percent);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler().removeCallbacks(hideTask());
        if (!isCurrentMediaListener()) cancelProgressTimer();
    }

    // ---- clicks ----

    @Override
    public void onClick(View v) {
        if (v == mStartButton) {
            clickStartIcon();
        } else if (v == mBackButton) {
            if (mParentPlayer != null) {
                clearFullscreenLayout();
            }
        } else if (v == mFullscreenButton) {
            if (mParentPlayer != null) {
                clearFullscreenLayout();
            } else {
                startWindowFullscreen(getContext(), true, true);
            }
        } else if (v == mTextureViewContainer || v == mThumbImageViewLayout) {
            if (mTopContainer.getVisibility() == VISIBLE) {
                if (mCurrentState == CURRENT_STATE_PLAYING) hideAllWidget();
            } else {
                showAllWidget();
                if (mCurrentState == CURRENT_STATE_PLAYING) scheduleHide();
            }
        }
    }

    protected void clickStartIcon() {
        boolean full = mIfCurrentIsFullscreen;
        switch (mCurrentState) {
            case CURRENT_STATE_NORMAL:
            case CURRENT_STATE_ERROR:
            case -1:
                // Unlike the library, which can show a mobile-network confirmation dialog before
                // playing a remote URL when that prompt is enabled, this stub goes straight to the
                // start callbacks and startPlayLogic().
                if (TextUtils.isEmpty(mUrl)) {
                    if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStartError(mOriginUrl, callbackArgs());
                    return;
                }
                if (mVideoAllCallBack != null) {
                    if (mCurrentState == CURRENT_STATE_ERROR) {
                        mVideoAllCallBack.onClickStartError(mOriginUrl, callbackArgs());
                    } else {
                        mVideoAllCallBack.onClickStartIcon(mOriginUrl, callbackArgs());
                    }
                }
                startPlayLogic();
                break;
            case CURRENT_STATE_PLAYING:
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                onVideoPause();
                if (mVideoAllCallBack != null) {
                    if (full) mVideoAllCallBack.onClickStopFullscreen(mOriginUrl, callbackArgs());
                    else mVideoAllCallBack.onClickStop(mOriginUrl, callbackArgs());
                }
                break;
            case CURRENT_STATE_PAUSE:
                if (mVideoAllCallBack != null) {
                    if (full) mVideoAllCallBack.onClickResumeFullscreen(mOriginUrl, callbackArgs());
                    else mVideoAllCallBack.onClickResume(mOriginUrl, callbackArgs());
                }
                if (isCurrentMediaListener()) {
                    GSYVideoManager.instance().start();
                    setStateAndUi(CURRENT_STATE_PLAYING);
                    startProgressTimer();
                } else {
                    startPlayLogic();
                }
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStartIcon(mOriginUrl, callbackArgs());
                if (isCurrentMediaListener()) {
                    GSYVideoManager.instance().seekTo(0);
                    GSYVideoManager.instance().start();
                    setStateAndUi(CURRENT_STATE_PLAYING);
                    startProgressTimer();
                } else {
                    startPlayLogic();
                }
                break;
            default:
                break;
        }
    }

    // ---- seek bar ----

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            long duration = getDuration();
            mCurrentTimeTextView.setText(formatTime(duration * progress / 100));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mHadSeekTouch = true;
        handler().removeCallbacks(hideTask());
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            if (isIfCurrentIsFullscreen()) {
                mVideoAllCallBack.onClickSeekbarFullscreen(mOriginUrl, callbackArgs());
            } else {
                mVideoAllCallBack.onClickSeekbar(mOriginUrl, callbackArgs());
            }
        }
        if (mHadPlay && isCurrentMediaListener()) {
            long time = (long) seekBar.getProgress() * getDuration() / 100;
            GSYVideoManager.instance().seekTo(time);
        }
        mHadSeekTouch = false;
        if (mCurrentState == CURRENT_STATE_PLAYING) scheduleHide();
    }
}
