// Stand-in for XPopup 2.x (com.lxj.xpopup), written from this project's callers.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A popup whose content sits in the middle of the screen, at most 85% of the screen wide. */
public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected ViewGroup onCreateContentHost() {
        FrameLayout host = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int max = (int) (getResources().getDisplayMetrics().widthPixels * 0.85f);
                int size = MeasureSpec.getSize(widthMeasureSpec);
                super.onMeasure(MeasureSpec.makeMeasureSpec(Math.min(size, max), MeasureSpec.AT_MOST),
                        heightMeasureSpec);
            }
        };
        addView(host, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return host;
    }

    @Override
    protected void animateContentIn(View host) {
        host.setAlpha(0f);
        host.setScaleX(0.85f);
        host.setScaleY(0.85f);
        host.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(ANIMATION_DURATION).start();
    }

    @Override
    protected void animateContentOut(View host, Runnable end) {
        host.animate().alpha(0f).scaleX(0.85f).scaleY(0.85f).setDuration(ANIMATION_DURATION)
                .withEndAction(end).start();
    }
}
