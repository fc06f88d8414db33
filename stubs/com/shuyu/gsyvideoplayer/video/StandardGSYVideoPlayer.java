// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written from this project's callers.
// Plain stand-in: the ready-to-use player view with the built-in controls; full-window copies get a
// lock toggle when setNeedLockFull(true) was set, which hides the controls and ignores taps.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    private TextView mLockView;
    private boolean mLocked;

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // Fixed at 0 in this stub, which selects the built-in controls; the library's standard
        // view returns its own standard layout resource here.
        return 0;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mIfCurrentIsFullscreen && mNeedLockFull && mLockView == null) {
            mLockView = new TextView(getContext());
            mLockView.setTextColor(Color.WHITE);
            mLockView.setBackgroundColor(0x66000000);
            mLockView.setPadding(24, 16, 24, 16);
            mLockView.setText("\uD83D\uDD13");
            mLockView.setOnClickListener(v -> {
                mLocked = !mLocked;
                mLockView.setText(mLocked ? "\uD83D\uDD12" : "\uD83D\uDD13");
                if (mLocked) hideAllWidget();
                else showAllWidget();
            });
            addView(mLockView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.START | Gravity.CENTER_VERTICAL));
        }
    }

    @Override
    public void onClick(View v) {
        if (mLocked) return;
        super.onClick(v);
    }

    @Override
    protected void showAllWidget() {
        if (mLocked) return;
        super.showAllWidget();
    }
}
