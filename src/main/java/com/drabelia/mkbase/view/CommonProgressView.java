/*
 * A progress overlay with a percentage bar and optional tip text, which attaches itself to a
 * parent view group as soon as it is constructed. The static show overloads choose the parent, tag
 * the view with it and register the view in a static list. remove(tag), removeAll() and dismiss()
 * detach views, dismiss any open confirmation dialog, drop the cancel listener and unregister the
 * views. With a cancel listener, tapping the overlay opens a confirmation dialog. Its confirm
 * action calls the listener, then removes every overlay that shares the same parent.
 */
package com.drabelia.mkbase.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.drabelia.mkbase.R;
import com.drabelia.mkbase.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class CommonProgressView extends LinearLayout {
    /**
     * Every view created by show() is held here until remove(), removeAll() or dismiss().
     */
    private static List<CommonProgressView> loadViews = new ArrayList<>();
    private TextView progressText;
    private ProgressBar progressBar;
    private ProgressViewCancelListener loadViewListener;
    private ViewGroup viewGroup;
    /**
     * Holds the confirmation dialog from the latest tap so that removal can dismiss it.
     */
    private BasePopupView mCancelSureDialog;
    private boolean mCancelable;

    public static CommonProgressView show(Context context) {
        // Uses the library's default tip string from R.string.loadViewTipString.
        return show(context, context.getResources().getString(R.string.loadViewTipString), null);
    }

    public static CommonProgressView show(Context context, ProgressViewCancelListener progressViewCancelListener) {
        return show(context, context.getResources().getString(R.string.loadViewTipString), progressViewCancelListener);
    }

    public static CommonProgressView show(Context context, String tipString) {
        return show(context, tipString, null);
    }

    public static CommonProgressView show(Context context, String tipString, ProgressViewCancelListener progressViewCancelListener) {
        return show(context, tipString, progressViewCancelListener, getViewGroup(context));
    }

    public static CommonProgressView show(Context context, String tipString, ProgressViewCancelListener progressViewCancelListener, ViewGroup viewGroup) {
        CommonProgressView loadingView = new CommonProgressView(context, progressViewCancelListener, tipString, viewGroup);
        // Tagging with the parent lets remove(viewGroup) detach every overlay added to that parent
        // in one call.
        loadingView.setTag(viewGroup);
        loadViews.add(loadingView);
        return loadingView;
    }

    public static void remove(Object tag) {
        for (Iterator<CommonProgressView> it = loadViews.iterator(); it.hasNext(); ) {
            CommonProgressView loadView = it.next();
            // Tags are compared by identity, so the caller must pass the same parent instance.
            // Iterator removal keeps the loop valid while entries are deleted.
            if (loadView.getTag() == tag) {
                it.remove();
                loadView.loadViewListener = null;
                if (loadView.mCancelSureDialog != null) loadView.mCancelSureDialog.dismiss();
                loadView.viewGroup.removeView(loadView);
            }
        }
    }

    public static void removeAll() {
        // The list is cleared only after the loop, so it is not modified while being iterated.
        for (CommonProgressView loadView : loadViews) {
            loadView.loadViewListener = null;
            if (loadView.mCancelSureDialog != null) loadView.mCancelSureDialog.dismiss();
            loadView.viewGroup.removeView(loadView);
        }
        loadViews.clear();
    }

    static ViewGroup getViewGroup(Context context) {
        ViewGroup viewGroup;
        // An activity context uses its own content view. Any other context uses the top
        // activity's content view instead, and that is null when there is no top activity.
        if (context instanceof Activity) {
            viewGroup = (ViewGroup) ((Activity) context).getWindow().findViewById(android.R.id.content);
        } else {
            viewGroup = ActivityUtils.getTopActivity() != null ? (ViewGroup) ActivityUtils.getTopActivity().getWindow().findViewById(android.R.id.content) : null;
        }
        return viewGroup;
    }

    public void setValue(int value) {
        progressBar.setProgress(value);
        // A value of 42 is shown as "42%".
        progressText.setText(String.format(Locale.CHINA, "%d%%", value));
    }

    public void setProgressBarColor(int color) {
        // The cast throws ClassCastException unless the progress drawable is a LayerDrawable. The
        // new fill is clipped horizontally from the start edge, so it grows with the progress
        // level.
        LayerDrawable layerDrawable = (LayerDrawable) progressBar.getProgressDrawable();
        ClipDrawable clipDrawable = new ClipDrawable(new ColorDrawable(color), Gravity.START, ClipDrawable.HORIZONTAL);
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#B3B3B3"));
        layerDrawable.setDrawableByLayerId(android.R.id.progress, clipDrawable);
        layerDrawable.setDrawableByLayerId(android.R.id.background, colorDrawable);
    }

    public void setProgressTextColor(int color) {
        progressText.setTextColor(color);
    }

    public CommonProgressView(final Context mContext, ProgressViewCancelListener progressViewCancelListener, String tipString, ViewGroup viewGroup) {
        super(mContext);
        this.loadViewListener = progressViewCancelListener;
        this.viewGroup = viewGroup;
        LayoutInflater.from(mContext).inflate(R.layout.layout_common_progress_view, this);
        TextView progressTip = findViewById(R.id.loading_text);
        // A null or empty tip hides the tip label completely.
        if (TextUtils.isEmpty(tipString)) {
            progressTip.setVisibility(GONE);
        } else {
            progressTip.setVisibility(VISIBLE);
            progressTip.setText(tipString);
        }

        TextView loadingCancel = findViewById(R.id.loading_text_tip);
        // The cancel hint is shown only when a cancel listener exists.
        loadingCancel.setVisibility(loadViewListener == null ? GONE : VISIBLE);
        if (loadViewListener != null) {
            // Each tap shows a new confirmation dialog and keeps a reference only to the newest
            // one.
            this.setOnClickListener(v -> mCancelSureDialog = CommonDialog.javaShow(mContext, "是否取消",
                    "确定", () -> {
                        if (loadViewListener != null) {
                            loadViewListener.onCancelClick();
                        }
                        // This removes every overlay tagged with this view's parent, not just this
                        // view.
                        CommonProgressView.remove(getTag());
                        return null;
                    }
            ));
        }
        progressBar = findViewById(R.id.progress_bar);
        progressText = findViewById(R.id.progress_text);
        // Attaching happens during construction, before show() registers the view. A null parent
        // from getViewGroup makes this call throw NullPointerException.
        this.viewGroup.addView(this);
    }


    /**
     * Each call replaces the key listener. Requesting focus is what lets the view receive key
     * events at all.
     */
    public void setCancelable(boolean cancelable) {
        // Force focus so we can get the onKey when pressed
        setFocusableInTouchMode(true);
        setFocusable(true);
        requestFocus();
        setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                // Only the release of the back key is consumed, and only when not cancelable; the
                // press and every other key pass on.
                return !cancelable;
            } else {
                return false;
            }
        });
    }

    public interface ProgressViewCancelListener {
        void onCancelClick();
    }

    public void dismiss() {
        loadViewListener = null;
        if (mCancelSureDialog != null) mCancelSureDialog.dismiss();
        viewGroup.removeView(this);
        // Unlike remove(tag), this detaches only this instance.
        loadViews.remove(this);
    }
}
