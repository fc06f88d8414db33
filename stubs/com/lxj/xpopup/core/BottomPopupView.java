// Stand-in for XPopup 2.x (com.lxj.xpopup), written from this project's callers.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A popup whose content slides up from the bottom of the screen. With drag enabled (the default)
 * the content can be pulled down; released below a third of its height it closes.
 */
public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected ViewGroup onCreateContentHost() {
        FrameLayout host = new DragLayout(getContext());
        addView(host, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return host;
    }

    @Override
    protected void animateContentIn(View host) {
        host.setTranslationY(getResources().getDisplayMetrics().heightPixels);
        host.post(() -> {
            host.setTranslationY(host.getHeight());
            host.animate().translationY(0f).setDuration(ANIMATION_DURATION).start();
        });
    }

    @Override
    protected void animateContentOut(View host, Runnable end) {
        host.animate().translationY(host.getHeight()).setDuration(ANIMATION_DURATION)
                .withEndAction(end).start();
    }

    private class DragLayout extends FrameLayout {
        private final int mTouchSlop;
        private float mDownX;
        private float mDownY;
        private boolean mDragging;

        DragLayout(Context context) {
            super(context);
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (!popupInfo.enableDrag) {
                return false;
            }
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = ev.getRawX();
                    mDownY = ev.getRawY();
                    mDragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dy = ev.getRawY() - mDownY;
                    float dx = ev.getRawX() - mDownX;
                    if (dy > mTouchSlop && dy > Math.abs(dx)) {
                        mDragging = true;
                    }
                    break;
                default:
                    break;
            }
            return mDragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!popupInfo.enableDrag) {
                return true;
            }
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = ev.getRawX();
                    mDownY = ev.getRawY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    setTranslationY(Math.max(0f, ev.getRawY() - mDownY));
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mDragging = false;
                    if (getTranslationY() > getHeight() / 3f) {
                        dismiss();
                    } else {
                        animate().translationY(0f).setDuration(ANIMATION_DURATION).start();
                    }
                    return true;
                default:
                    return true;
            }
        }
    }
}
