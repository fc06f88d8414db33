// Stand-in for XPopup 2.x (com.lxj.xpopup), written from this project's callers.
package com.lxj.xpopup.core;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lxj.xpopup.XPopup;

/**
 * A popup: a full-window view with a dimmed background holding the content given by
 * {@link #getImplLayoutId()} (or {@link #getBindingRoot}), shown in its own transparent Dialog.
 * Subclasses decide where the content sits ({@link CenterPopupView}, {@link BottomPopupView}).
 */
public class BasePopupView extends FrameLayout {

    private static final String TAG = "XPopup";
    private static final int SHADOW_COLOR = 0x7F000000;
    static final long ANIMATION_DURATION = 250;

    public PopupInfo popupInfo = new PopupInfo();

    private ViewGroup mContentHost;
    private Dialog mDialog;
    private boolean mCreated;
    private boolean mDismissing;
    private ValueAnimator mShadowAnimator;
    private final Rect mHostRect = new Rect();

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(Color.TRANSPARENT);
    }

    /** Layout of the popup content; 0 when {@link #getBindingRoot} builds it instead. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Builds the content view directly (e.g. from a ViewBinding); null to use getImplLayoutId(). */
    protected View getBindingRoot(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    /** Called once the content has been created, before the first show. */
    protected void onCreate() {
    }

    /** Called after the popup went away. */
    protected void onDismiss() {
    }

    /** The view group the content goes into; subclasses place it. */
    protected ViewGroup onCreateContentHost() {
        FrameLayout host = new FrameLayout(getContext());
        addView(host, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                android.view.Gravity.CENTER));
        return host;
    }

    /** Animates the content host in. */
    protected void animateContentIn(View host) {
        host.setAlpha(0f);
        host.animate().alpha(1f).setDuration(ANIMATION_DURATION).start();
    }

    /** Animates the content host out and then runs {@code end}. */
    protected void animateContentOut(View host, Runnable end) {
        host.animate().alpha(0f).setDuration(ANIMATION_DURATION).withEndAction(end).start();
    }

    protected ViewGroup getContentHost() {
        return mContentHost;
    }

    private void createContent() {
        if (mContentHost == null) {
            mContentHost = onCreateContentHost();
        }
        mContentHost.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View content = getBindingRoot(inflater, mContentHost);
        if (content == null && getImplLayoutId() != 0) {
            content = inflater.inflate(getImplLayoutId(), mContentHost, false);
        }
        if (content != null) {
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            mContentHost.addView(content);
        }
        mCreated = true;
        onCreate();
    }

    public BasePopupView show() {
        if (mDialog != null && mDialog.isShowing()) {
            return this;
        }
        if (!mCreated) {
            createContent();
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        Dialog dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setCancelable(false);
        dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) {
                    dismiss();
                }
                return true;
            }
            return false;
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            if (XPopup.getNavigationBarColor() != 0) {
                window.setNavigationBarColor(XPopup.getNavigationBarColor());
            }
        }
        Context ctx = getContext();
        if (ctx instanceof Activity && (((Activity) ctx).isFinishing() || ((Activity) ctx).isDestroyed())) {
            return this;
        }
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            Log.w(TAG, "cannot show popup, the context has no window", e);
            return this;
        }
        mDialog = dialog;
        mDismissing = false;
        animateShadow(0, SHADOW_COLOR);
        animateContentIn(mContentHost);
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
        return this;
    }

    public void dismiss() {
        if (mDialog == null || !mDialog.isShowing() || mDismissing) {
            return;
        }
        mDismissing = true;
        animateShadow(SHADOW_COLOR, 0);
        animateContentOut(mContentHost, this::finishDismiss);
    }

    private void finishDismiss() {
        Dialog dialog = mDialog;
        mDialog = null;
        mDismissing = false;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                Log.w(TAG, "window already gone", e);
            }
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
        if (popupInfo.isDestroyOnDismiss) {
            // Drop the content; a later show() builds it again.
            mContentHost.removeAllViews();
            mCreated = false;
        }
    }

    private void animateShadow(int from, int to) {
        if (mShadowAnimator != null) {
            mShadowAnimator.cancel();
        }
        mShadowAnimator = ValueAnimator.ofArgb(from, to);
        mShadowAnimator.setDuration(ANIMATION_DURATION);
        mShadowAnimator.addUpdateListener(a -> setBackgroundColor((Integer) a.getAnimatedValue()));
        mShadowAnimator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reached only for touches the content did not take.
        if (event.getAction() == MotionEvent.ACTION_UP && mContentHost != null) {
            mContentHost.getHitRect(mHostRect);
            if (!mHostRect.contains((int) event.getX(), (int) event.getY())
                    && popupInfo.dismissOnTouchOutside) {
                dismiss();
            }
        }
        return true;
    }
}
