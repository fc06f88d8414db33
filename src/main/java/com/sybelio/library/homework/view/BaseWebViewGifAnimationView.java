/*
 * Plays a frame-by-frame animation by swapping the view's background through a Handler that
 * reposts itself. setDrawableList loads the frame resource ids, and startAnimation queues a START
 * message. Each START message shows one frame, advances the index, counts whole passes and either
 * schedules the next frame after mBetweenTime or sends STOP. STOP resets the index and counter.
 * Window attach and detach pause and resume the pending chain. Frames are cached lazily in soft
 * references so they can be reclaimed and reloaded.
 */
package com.sybelio.library.homework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.SparseArray;

import com.sybelio.library.views.AutoDownloadImgView;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

public class BaseWebViewGifAnimationView extends AutoDownloadImgView {

    /**
     * Passed to startAnimation to loop without end; it has its own case in the handler, so the
     * pass counter is never compared against it.
     */
    public static final int ANIMATION_INFINITE = -1;

    public static final int ANIMATION_ONCE = 1;

    /**
     * Message codes for mHandler; START_ANIMATION also serves as the value of mAnimationState
     * while frames are playing.
     */
    public static final int START_ANIMATION = 0;

    public static final int STOP_ANIMATION = 1;

    public static final int PROCESSING_ANIMATION = 2;

    private ArrayList<Integer> mDrawableIds;

    /**
     * Frame drawables keyed by frame index; if the soft reference has been cleared, the frame is
     * reloaded from mDrawableIds when it comes up again.
     */
    private SparseArray<SoftReference<Drawable>> mWeakBitmaps;

    /**
     * Complete passes through the frame list, compared with mAnimationShowTimes to decide when to
     * stop.
     */
    private int mAnimationCounter;

    private int mAnimationShowTimes;

    private int mCurrentImageIndex;

    private int mBetweenTime;

    private int mAnimationState;

    private Context mContext;

    /**
     * Once set by setDrawable or setSingleImage, startAnimation and the resume on attach do
     * nothing; no method here sets it back to false.
     */
    private boolean isSingleImage = false;

    private final static int INVALIDATE_MIN_TIME = 20;

    public BaseWebViewGifAnimationView(Context context) {
        this(context, null);
    }

    public BaseWebViewGifAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDrawableIds = new ArrayList<Integer>();
        mWeakBitmaps = new SparseArray<SoftReference<Drawable>>();

        mCurrentImageIndex = 0;
        mAnimationCounter = 0;
        mAnimationShowTimes = ANIMATION_ONCE;

        mBetweenTime = INVALIDATE_MIN_TIME;
        mAnimationState = STOP_ANIMATION;

        mContext = context;
    }

    public void setDrawableList(int drawableList, int time) {
        mDrawableIds.clear();
        mWeakBitmaps.clear();
        // Only delays above 20 ms replace the current one, so a time of 10 keeps whatever delay is
        // in effect, 20 by default.
        if (time > INVALIDATE_MIN_TIME) {
            mBetweenTime = time;
        }

        TypedArray drawablesArray = mContext.getResources()
                .obtainTypedArray(drawableList);
        int size = drawablesArray.length();
        for (int counter = 0; counter < size; counter++) {
            // An entry that is not a resource is stored as -1.
            mDrawableIds.add(drawablesArray.getResourceId(counter,
                    -1));
        }
        drawablesArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // mAnimationState stays START_ANIMATION across a detach because onDetachedFromWindow only
        // drops queued frames, so playback resumes at the current frame.
        if (mAnimationState == START_ANIMATION && !isSingleImage) {
            mHandler.removeMessages(START_ANIMATION);
            mHandler.sendEmptyMessage(START_ANIMATION);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeMessages(START_ANIMATION);
        super.onDetachedFromWindow();
    }

    public void setDrawable(String url) {
        setUrl(url);
        isSingleImage = true;
    }

    public void setSingleImage(int drawableId) {
        isSingleImage = true;
        setImageResource(drawableId);
    }

    public void startAnimation(int showTimes) {
        if (isSingleImage) {
            return;
        }
        mAnimationShowTimes = showTimes;
        // Clearing queued START messages first keeps a restart from running two frame chains at
        // once.
        mHandler.removeMessages(START_ANIMATION);
        mHandler.sendEmptyMessage(START_ANIMATION);
    }

    public void stopAnimation() {
        // Stopping goes through the queue, so it takes effect after any message already being
        // handled.
        mHandler.removeMessages(START_ANIMATION);
        mHandler.sendEmptyMessage(STOP_ANIMATION);
    }
    
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (mContext == null) {
                return;
            }

            switch (msg.what) {
                case START_ANIMATION: {
                    mAnimationState = START_ANIMATION;

                    // A cached frame is reused only if its soft reference still holds a drawable;
                    // otherwise it is loaded from resources and cached again.
                    if (mWeakBitmaps.size() > mCurrentImageIndex
                            && mWeakBitmaps.get(mCurrentImageIndex) != null
                            && mWeakBitmaps.get(mCurrentImageIndex).get() != null) {
                    } else {
                        Drawable drawable = mContext
                                .getResources()
                                .getDrawable(
                                        mDrawableIds.get(mCurrentImageIndex));
                        mWeakBitmaps.put(mCurrentImageIndex,
                                new SoftReference<Drawable>(drawable));
                    }
                    setBackgroundDrawable(mWeakBitmaps.get(mCurrentImageIndex)
                            .get());

                    if (mCurrentImageIndex < (mDrawableIds.size() - 1)) {
                        mCurrentImageIndex++;
                    } else {
                        // Showing the last index counts one pass and restarts at frame 0.
                        mCurrentImageIndex = 0;
                        mAnimationCounter++;
                    }

                    // For example, with three frames and showTimes 2, frames 0, 1, 2 raise the
                    // counter to 1 and scheduling continues, then another pass raises it to 2 and
                    // STOP is sent, for six frames in all. A showTimes of 0 stops after the first
                    // frame.
                    switch (mAnimationShowTimes) {

                        case ANIMATION_INFINITE:
                            mHandler.sendEmptyMessageDelayed(START_ANIMATION, mBetweenTime);
                            break;

                        default:
                            if (mAnimationCounter < mAnimationShowTimes) {
                                mHandler.sendEmptyMessageDelayed(START_ANIMATION, mBetweenTime);
                            } else {
                                mHandler.sendEmptyMessage(STOP_ANIMATION);
                            }
                    }
                }
                    break;

                case STOP_ANIMATION:
                    // Only a running animation is reset; a STOP received while already stopped
                    // just keeps the stopped state.
                    if (mAnimationState == START_ANIMATION) {
                        mHandler.removeMessages(START_ANIMATION);
                        mCurrentImageIndex = 0;
                        mAnimationCounter = 0;
                        // Shows the cached entry whose key is the cache size minus one. When every
                        // frame has been cached from index 0, this is the last frame.
                        if (mWeakBitmaps.get(mWeakBitmaps.size() - 1) != null)
                            setBackgroundDrawable(mWeakBitmaps.get(mWeakBitmaps.size() - 1).get());
                    }
                    mAnimationState = STOP_ANIMATION;
                    break;

                default:
                    break;
            }
        };
    };
}
