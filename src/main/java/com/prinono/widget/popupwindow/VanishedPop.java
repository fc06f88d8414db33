/*
 * Shows a full-screen popup that lets touches pass through, placed relative to an anchor view. It
 * dismisses itself after a delay, which is 3000 ms unless setShowTime changes it.
 */
package com.prinono.widget.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class VanishedPop extends PopupWindow {

    private View mView;
    private int showTime = 3000;

    public VanishedPop(Context  context, int viewLayout) {
        super(context);
        mView = View.inflate(context, viewLayout, null);
        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setTouchable(false);
        setOutsideTouchable(false);
        setBackgroundDrawable(new BitmapDrawable());

    }

    public View getView() {
        return mView;
    }

    public void show(View view) {
        if (!isShowing()) {
            // getHeight and getWidth return the MATCH_PARENT value (-1) set in the constructor.
            // For an anchor 100 wide and 40 high, this gives x = 50 - 0 = 50 and y = -40 + 1 =
            // -39.
            int yOff = - view.getHeight() -getHeight();
            showAsDropDown(view, view.getWidth() / 2 - getWidth() / 2, yOff);
            // The Handler binds to the calling thread's Looper, so show must run on a thread that
            // has one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, showTime);

        }
    }

    /**
     * 消失延迟
     * @param showTime
     */
    public void setShowTime(int showTime) {
        // The delay is read when show posts the dismiss, so a change applies from the next show
        // onward.
        this.showTime = showTime;
    }
}
