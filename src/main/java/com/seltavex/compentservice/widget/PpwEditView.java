/*
 * Popup built in code that covers the whole window with a dim layer and stacks an edit/delete
 * block and a separate cancel item at the bottom. Each item closes the popup first and then calls
 * the matching listener method. Taps on the dim area are routed to the cancel item, so they also
 * end in onCancel. The listener may be null, in which case the items only close the popup.
 */
package com.seltavex.compentservice.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 底部弹出的操作菜单：编辑、删除、取消。点任一项都会关闭弹窗并回调对应方法；点空白处等同取消。
 */
public class PpwEditView extends PopupWindow {

    public interface IOnClickListener {
        void onEdit();

        void onDelete();

        void onCancel();
    }

    private final LinearLayout ppwAnim;
    private final TextView tvEdit;
    private final TextView tvDelete;
    private final TextView tvCancel;

    public PpwEditView(Context context, final IOnClickListener listener) {
        super(context);
        // Converts 14 dp to pixels, truncated: 42 at density 3.
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Bottom gravity pushes the items down, while the root, sized MATCH_PARENT below, fills
        // the window with translucent black.
        root.setGravity(Gravity.BOTTOM);
        root.setBackgroundColor(0x66000000);

        ppwAnim = new LinearLayout(context);
        ppwAnim.setOrientation(LinearLayout.VERTICAL);
        ppwAnim.setBackgroundColor(Color.WHITE);
        tvEdit = item(context, "编辑", pad);
        tvDelete = item(context, "删除", pad);
        tvDelete.setTextColor(0xFFE64340);
        ppwAnim.addView(tvEdit);
        ppwAnim.addView(tvDelete);
        root.addView(ppwAnim, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tvCancel = item(context, "取消", pad);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Half the padding leaves a gap above cancel where the dim root shows through; a tap there
        // counts as cancel.
        lp.topMargin = pad / 2;
        root.addView(tvCancel, lp);

        tvEdit.setOnClickListener(v -> {
            // Dismissing first means the callback runs with the popup already closed.
            dismiss();
            if (listener != null) {
                listener.onEdit();
            }
        });
        tvDelete.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onDelete();
            }
        });
        tvCancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        // The items have their own listeners, so only taps that miss them reach the root.
        root.setOnClickListener(v -> tvCancel.performClick());

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Being focusable lets the back key close the popup, but that path only calls dismiss, so
        // onCancel is not called.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private static TextView item(Context context, String text, int pad) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(0xFF333333);
        tv.setBackgroundColor(Color.WHITE);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    public View getPpwAnim() {
        return ppwAnim;
    }

    public TextView getTvEdit() {
        return tvEdit;
    }

    public TextView getTvCancel() {
        return tvCancel;
    }
}
