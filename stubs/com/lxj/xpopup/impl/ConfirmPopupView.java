// Stand-in for XPopup 2.x (com.lxj.xpopup), written from this project's callers.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * A title / message / cancel / confirm dialog. With a custom layout, the views are found by the ids
 * tv_title, tv_content, tv_cancel and tv_confirm; without one a plain layout is built in code.
 */
public class ConfirmPopupView extends CenterPopupView {

    private final int bindLayoutId;
    private CharSequence title;
    private CharSequence content;
    private CharSequence cancelText;
    private CharSequence confirmText;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;
    private boolean isHideCancel;

    public ConfirmPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content) {
        this.title = title;
        this.content = content;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    public ConfirmPopupView setHideCancel(boolean hideCancel) {
        this.isHideCancel = hideCancel;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected View getBindingRoot(LayoutInflater inflater, ViewGroup parent) {
        if (bindLayoutId != 0) {
            return null;
        }
        Context c = getContext();
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, (int) (8 * density));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(10 * density);
        root.setBackground(bg);
        root.setMinimumWidth((int) (260 * density));

        TextView tvTitle = new TextView(c);
        tvTitle.setTag("tv_title");
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setGravity(Gravity.CENTER);
        root.addView(tvTitle);

        TextView tvContent = new TextView(c);
        tvContent.setTag("tv_content");
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvContent.setTextColor(0xFF333333);
        tvContent.setGravity(Gravity.CENTER);
        tvContent.setPadding(0, pad / 2, 0, pad);
        root.addView(tvContent);

        LinearLayout buttons = new LinearLayout(c);
        buttons.setGravity(Gravity.END);
        TextView tvCancel = new TextView(c);
        tvCancel.setTag("tv_cancel");
        TextView tvConfirm = new TextView(c);
        tvConfirm.setTag("tv_confirm");
        for (TextView b : new TextView[]{tvCancel, tvConfirm}) {
            b.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            b.setPadding(pad, pad / 2, pad, pad / 2);
            buttons.addView(b);
        }
        tvCancel.setTextColor(0xFF666666);
        tvConfirm.setTextColor(0xFF1E88E5);
        root.addView(buttons);
        return root;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTitle = find("tv_title");
        TextView tvContent = find("tv_content");
        TextView tvCancel = find("tv_cancel");
        TextView tvConfirm = find("tv_confirm");
        if (tvTitle != null) {
            tvTitle.setText(title);
            tvTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        }
        if (tvContent != null) {
            tvContent.setText(content);
            tvContent.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
        }
        if (tvCancel != null) {
            tvCancel.setText(TextUtils.isEmpty(cancelText) ? "取消" : cancelText);
            tvCancel.setVisibility(isHideCancel ? GONE : VISIBLE);
            tvCancel.setOnClickListener(v -> {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
            });
        }
        if (tvConfirm != null) {
            tvConfirm.setText(TextUtils.isEmpty(confirmText) ? "确定" : confirmText);
            tvConfirm.setOnClickListener(v -> {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismiss();
            });
        }
    }

    /** Looks a view up by the resource id name used in custom layouts, or by tag in the built-in one. */
    private TextView find(String name) {
        View v = null;
        int id = idOf(name);
        if (id != 0) {
            v = findViewById(id);
        }
        if (v == null) {
            v = findViewWithTag(name);
        }
        return v instanceof TextView ? (TextView) v : null;
    }

    private int idOf(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }
}
