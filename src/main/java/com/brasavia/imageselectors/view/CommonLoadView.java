/*
 * Overlays a loading panel on a view group, by default the content frame of the given Activity or
 * of the top activity, with an optional message. When a cancel listener is given, the panel also
 * shows a tip, and a click on it asks for confirmation before cancelling. Without a listener, it
 * consumes the touches that reach it. The static show methods build the panel, which adds itself
 * to the group; they then tag it with that group and record it in a shared list. remove(group),
 * removeAll and dismiss take panels back off screen through that list.
 */
package com.brasavia.imageselectors.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brasavia.imageselectors.R;
import com.brasavia.imageselectors.utils.ActivityUtils;
import com.brasavia.imageselectors.view.commondialog.CommonDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 加载框，自定义
 */
public class CommonLoadView extends LinearLayout {

    /**
     * Holds every panel created through show until remove, removeAll or dismiss drops it.
     */
    private static List<CommonLoadView> loadViews = new ArrayList<>();

    private ViewGroup viewGroup;

    /**
     * Set only after a click opens the confirmation; the removal paths dismiss it.
     */
    private CommonDialog dialog;

    public CommonLoadView(final Context context, final LoadViewCancelListener loadViewListener, String message,
                          ViewGroup viewGroup) {
        super(context);
        this.loadViewListener = loadViewListener;
        this.viewGroup = viewGroup;
        LayoutInflater.from(context).inflate(R.layout.layout_common_load_view, this);

        TextView loading_text = findViewById(R.id.loading_text);
        if (TextUtils.isEmpty(message)) {
            loading_text.setVisibility(GONE);
        } else {
            loading_text.setVisibility(VISIBLE);
            loading_text.setText(message);
        }
        TextView loading_text_tip = findViewById(R.id.loading_text_tip);
        // The tip appears only when the panel can be cancelled, matching the click handling below.
        loading_text_tip.setVisibility(this.loadViewListener != null ? VISIBLE : GONE);

        if (this.loadViewListener != null) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog = CommonDialog.show(context, "是否取消",
                            new CommonDialog.DialogClickListener() {
                                @Override
                                public void onConfirmClick() {
                                    if (CommonLoadView.this.loadViewListener != null) {
                                        CommonLoadView.this.loadViewListener.onCancelClick();
                                    }
                                    // The tag is the parent group set by show, so confirming
                                    // removes every registered panel on that group, not only this
                                    // one.
                                    remove(getTag());
                                }

                                @Override
                                public void onCancelClick() {
                                }
                            });
                }
            });
        } else {
            setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning true consumes each touch that reaches the panel, so it cannot be
                    // cancelled by tapping.
                    return true;
                }
            });
        }

        // The panel goes on screen here, before show has tagged or registered it.
        this.viewGroup.addView(this);
    }

    /**
     * 显示加载框
     */
    public static CommonLoadView show(Context context) {
        // Uses the default message and no listener, so this panel cannot be cancelled.
        String message = context.getResources().getString(R.string.loadViewTipString);
        return show(context, message, null);
    }

    /**
     * 显示加载框
     */
    public static CommonLoadView show(Context context, LoadViewCancelListener loadViewListener) {
        String message = context.getResources().getString(R.string.loadViewTipString);
        return show(context, message, loadViewListener);
    }

    /**
     * 显示加载框
     *
     * @param message 显示的文本信息
     */
    public static CommonLoadView show(Context context, String message) {
        return show(context, message, null);
    }

    public static CommonLoadView show(Context context, String message, LoadViewCancelListener loadViewListener) {
        return show(context, message, loadViewListener, getViewGroup(context));
    }

    /**
     * A null group creates nothing and returns null, so callers of every overload must handle
     * null, for example when a non-Activity context is passed and there is no top activity.
     */
    public static CommonLoadView show(Context context, String message, LoadViewCancelListener loadViewListener, ViewGroup viewGroup) {
        if (viewGroup == null) {
            return null;
        }

        CommonLoadView loadView = new CommonLoadView(context, loadViewListener, message, viewGroup);
        loadView.setTag(viewGroup);
        loadViews.add(loadView);

        return loadView;
    }

    public static void remove(Object viewGroup) {
        Iterator<CommonLoadView> iterator = loadViews.iterator();
        while (iterator.hasNext()) {
            CommonLoadView loadView = iterator.next();
            // Identity comparison: only the same group instance passed to show matches.
            if (loadView.getTag() == viewGroup) {
                // Clearing the listener stops the panel from calling back once it is removed.
                loadView.loadViewListener = null;
                if (loadView.dialog != null) {
                    loadView.dialog.dismiss();
                }
                loadView.viewGroup.removeView(loadView);
                // Removing through the iterator avoids a ConcurrentModificationException while the
                // list is being walked.
                iterator.remove();
            }
        }
    }

    public static void removeAll() {
        for (CommonLoadView loadView : loadViews) {
            loadView.loadViewListener = null;
            if (loadView.dialog != null) {
                loadView.dialog.dismiss();
            }
            loadView.viewGroup.removeView(loadView);
        }
        // The list is cleared after the loop because a for-each loop cannot remove elements.
        loadViews.clear();
    }

    public interface LoadViewCancelListener {
        /**
         * 点击取消
         */
        void onCancelClick();
    }

    /**
     * Returns null when the context is not an Activity and no top activity is available.
     */
    static ViewGroup getViewGroup(Context context) {
        ViewGroup viewGroup = null;
        if (context instanceof Activity) {
            viewGroup = (ViewGroup) ((Activity) context).getWindow().findViewById(android.R.id.content);
        } else if (ActivityUtils.getTopActivity() != null) {
            viewGroup = (ViewGroup) ActivityUtils.getTopActivity().getWindow().findViewById(android.R.id.content);
        }
        return viewGroup;
    }

    /**
     * Does the same cleanup as remove, but for this panel alone.
     */
    public void dismiss() {
        loadViewListener = null;
        if (dialog != null) {
            dialog.dismiss();
        }
        viewGroup.removeView(this);
        loadViews.remove(this);
    }

    /**
     * Null means the panel is not cancelable; the removal paths also reset it to null.
     */
    private LoadViewCancelListener loadViewListener;
}
