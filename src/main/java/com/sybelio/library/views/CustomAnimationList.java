/*
 * Plays the view's drawable when it is an AnimationDrawable. Each constructor picks up the
 * drawable set so far, for example from XML, and starts it; startLoading and stopLoading control
 * it afterward.
 */
package com.sybelio.library.views;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 自定义可以播放AnimationDrawable动画的ImageView
 */
public class CustomAnimationList extends ImageView {

    /**
     * 全局动画
     */
    private AnimationDrawable mAnimationDrawable = null;

    public CustomAnimationList(Context context) {
        super(context);
        init();
        startLoading();
    }

    public CustomAnimationList(Context context, AttributeSet attr) {
        super(context, attr);
        init();
        startLoading();
    }

    public CustomAnimationList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
        startLoading();
    }

    /**
     * 初始化AnimationDrawable
     */
    private void init() {
        // Only an AnimationDrawable is remembered; a drawable of any other type leaves the field
        // unchanged.
        if (getDrawable() instanceof AnimationDrawable) {
            mAnimationDrawable = (AnimationDrawable) getDrawable();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // The new drawable is only picked up here, not started; call startLoading to play it.
        init();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        init();
    }

    /**
     * 开始播放动画
     */
    public void startLoading() {
        if (mAnimationDrawable != null) {
            mAnimationDrawable.start();
        }
    }

    /**
     * 停止播放动画
     */
    public void stopLoading() {
        if (mAnimationDrawable != null) {
            mAnimationDrawable.stop();
        }
    }
}
