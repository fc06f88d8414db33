/*
 * Detects vertical swipes on the layout and reports them through TouchEventListener. A downward
 * drag calls layoutShow and an upward drag calls layoutHide. The y position is recorded on down
 * and on move, then compared on up.
 */
package com.prinono.widget.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * describe ：包裹Frame 监听手指在上滑？下滑？
 */

public class OnTouchRelativeLayout extends RelativeLayout {
    private float mCurPosY;
    private float mPosY;
    TouchEventListener mListener;

    public interface TouchEventListener {
        void layoutHide();

        void layoutShow();
    }

    public OnTouchRelativeLayout(Context context) {
        this(context, null);
    }

    public OnTouchRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPosY = event.getY();
                // Setting the current position to the down point means a tap with no move gives a
                // difference of zero and triggers nothing.
                mCurPosY = mPosY;
                break;
            case MotionEvent.ACTION_MOVE:
                mCurPosY = event.getY();
                break;
            // The vertical distance must exceed 25 in either direction. For example, down at y=100
            // and up at y=140 gives 40 and calls layoutShow, while up at y=110 gives 10 and calls
            // neither.
            case MotionEvent.ACTION_UP:
                // 下滑
                if (mCurPosY - mPosY > 0
                    && (Math.abs(mCurPosY - mPosY) > 25)) {
                    if (mListener != null)
                        mListener.layoutShow();


                } else if (mCurPosY - mPosY < 0
                    && (Math.abs(mCurPosY - mPosY) > 25)) {
                    // 上滑
                    if (mListener != null)
                        mListener.layoutHide();

                }
                break;
        }
        // Returning true claims the gesture, so MOVE and UP keep arriving here after DOWN.
        return true;
    }

    public void setOnTouchEventListener(TouchEventListener listener) {
        mListener = listener;
    }
}
