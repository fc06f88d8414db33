/*
 * Draws a focus marker that is moved to a point and shows a focusing image. It then shows a
 * success or failure image and hides itself half a second later. Callers start a run with
 * startFocus and end it with onFocusSuccess or onFocusFailed; getIsFocusing is true from
 * startFocus until the delayed hide. The three images come from XML attributes or from setters.
 * Each run locks and then unlocks focus on the SensorController instance.
 */
package com.brasavia.cameras.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.brasavia.cameras.util.SensorController;
import com.brasavia.lib_cameras.R;

public class FocusImageView extends AppCompatImageView {
    public static final String TAG = "FocusImageView";
    private static final int NO_ID = -1;
    private int mFocusImg = NO_ID;
    private int mFocusSucceedImg = NO_ID;
    private int mFocusFailedImg = NO_ID;

    private Animation mAnimation;
    private Handler mHandler;
    private boolean isFocusing = false;
    /**
     * Hides the marker and ends the focusing state; it is posted 500 ms after a result, and
     * startFocus cancels it.
     */
    private Runnable hideImageView = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
            isFocusing = false;
        }
    };

    public FocusImageView(Context context) {
        super(context);

        // Only this constructor hides the view itself. It leaves all three images unset, so
        // startFocus throws until the setters supply them.
        setVisibility(GONE);

        mAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.focusview_show);
        // The handler binds to the looper of the thread that builds the view.
        mHandler = new Handler();
    }

    public FocusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.focusview_show);
        mHandler = new Handler();


        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FocusImageView);
        mFocusImg = typedArray.getResourceId(R.styleable.FocusImageView_focus_focusing_id, NO_ID);
        mFocusSucceedImg = typedArray.getResourceId(R.styleable.FocusImageView_focus_success_id, NO_ID);
        mFocusFailedImg = typedArray.getResourceId(R.styleable.FocusImageView_focus_fail_id, NO_ID);
        typedArray.recycle();

        // The XML constructor fails fast if any of the three drawable attributes is missing.
        if (mFocusImg == NO_ID || mFocusSucceedImg == NO_ID || mFocusFailedImg == NO_ID) {
            throw new RuntimeException("Animation is null");
        }
    }

    /**
     * 显示开始聚焦
     * @param point
     */
    public void startFocus(Point point) {
        if (mFocusImg == NO_ID || mFocusSucceedImg == NO_ID || mFocusFailedImg == NO_ID) {
            throw new RuntimeException("focus image is null");
        }

        isFocusing = true;


        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        // Centres the marker on the point by setting margins, so the parent must be a
        // RelativeLayout. Example: a point at (540, 960) with a 100x100 marker gives a top margin
        // of 910 and a left margin of 490. Before the first layout the width and height are 0, so
        // the marker's corner lands on the point.
        params.topMargin = point.y - getHeight() / 2;
        params.leftMargin = point.x - getWidth() / 2;
        setLayoutParams(params);

        setVisibility(View.VISIBLE);
        setImageResource(mFocusImg);

        startAnimation(mAnimation);
        // Drops a hide timer left over from an earlier result, so it cannot hide this new run.
        mHandler.removeCallbacks(hideImageView);

        // Locked here, and unlocked in both onFocusSuccess and onFocusFailed.
        SensorController.getInstance().lockFocus();
    }

    public void onFocusSuccess() {
        setImageResource(mFocusSucceedImg);
        mHandler.removeCallbacks(hideImageView);
        mHandler.postDelayed(hideImageView, 500);
        SensorController.getInstance().unlockFocus();
    }

    public boolean getIsFocusing() {
        return isFocusing;
    }

    public void onFocusFailed() {
        setImageResource(mFocusFailedImg);
        mHandler.removeCallbacks(hideImageView);
        mHandler.postDelayed(hideImageView, 500);
        SensorController.getInstance().unlockFocus();
    }

    public void setFocusImg(int focusImg) {
        mFocusImg = focusImg;
    }

    public void setFocusSucceedImg(int focusSucceedImg) {
        mFocusSucceedImg = focusSucceedImg;
    }

    public void setFocusFailedImg(int focusFailedImg) {
        mFocusFailedImg = focusFailedImg;
    }
}
