/*
 * Shows a modal two-button prompt with a title, a message, and confirm and cancel labels. Each
 * static show overload fills in defaults and reaches the six-argument form, which builds a
 * Builder, creates and shows the dialog, and records it in a shared static list. onCreate then
 * reads the Builder to fill the layout. Either button removes the dialog from that list, dismisses
 * it and then calls the listener, while unloadAllDialog dismisses whatever is still recorded.
 */
package com.brasavia.imageselectors.view.commondialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brasavia.imageselectors.R;
import com.brasavia.imageselectors.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class CommonDialog extends Dialog {
    /**
     * Holds the texts, listener and cancelable flag, which initViews reads when the dialog is
     * first created to fill its views.
     */
    private Builder builder;

    /**
     * Dialogs opened through the static show methods and not yet closed by a button or by
     * unloadAllDialog. The list is shared by all instances. Dialogs made by Builder.create or
     * Builder.show are never added.
     */
    private static List<CommonDialog> dialogList = new ArrayList<>();

    /**
     * Private, so instances come only from the static show methods or from the Builder.
     */
    private CommonDialog(Context context, Builder builder) {
        super(context, R.style.DialogMircoTheme);
        this.builder = builder;
    }

    /**
     * The single text is used as the title, not the message. For example, show(ctx, "Saved") gives
     * title "Saved", an empty message, the default confirm and cancel labels and no listener, so
     * both buttons only close the dialog.
     */
    public static CommonDialog show(Context context,String msg){
        return show(context,msg,null);
    }

    public static CommonDialog show(Context context, String title,DialogClickListener listener) {
        return show(context,title,"确定",listener);
    }

    public static CommonDialog show(Context context, String title, String confirm, DialogClickListener listener) {
        return show(context,title,"",confirm,listener);
    }

    /**
     * Each shorter overload supplies one more default and delegates onward, and this one passes
     * the default cancel label, so through these overloads the cancel button is always shown.
     */
    public static CommonDialog show(Context context, String title, String message,String confirm, DialogClickListener listener) {
        return show(context, title, message, confirm, "取消", listener);
    }

    /**
     * param context 上下文
     * param title    标题
     * param message 内容
     * param confirm  确定字符串
     * param cancel // 取消字符串 为null取消按钮不展示
     * param listener 点击事件
     * return dialog
     */
    public static CommonDialog show(Context context, String title, String message, String confirm, String cancel, DialogClickListener listener) {
        // A context that is not an activity is replaced by the top activity, so the dialog window
        // is attached to an activity.
        if (!(context instanceof Activity)) {
            context = ActivityUtils.getTopActivity();
        }
        Builder builder = new Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setConfirm(confirm);
        builder.setCancel(cancel);
        builder.setListener(listener);
        // Back presses do not close it. Only the two buttons or unloadAllDialog do, and each of
        // these takes it out of dialogList.
        builder.setCancelable(false);
        CommonDialog commonDialog = new CommonDialog(context, builder);
        commonDialog.show();
        // Recorded after show so that unloadAllDialog can dismiss it later.
        dialogList.add(commonDialog);
        return commonDialog;
    }

    /**
     * 释放掉使用的dialog
     */
    public static void unloadAllDialog() {
        // The loop does not remove entries, so the clear afterwards is what drops the dismissed
        // dialogs from the list.
        for (CommonDialog dialog : dialogList) {
            dialog.dismiss();
        }
        dialogList.clear();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run after setContentView, because it looks up the layout's views by id.
        setContentView(R.layout.common_dialog_layout);
        initViews();
    }

    private void initViews() {
        TextView tvTitle = findViewById(R.id.tv_Title);
        TextView tvContent = findViewById(R.id.tv_message);
        TextView tvCancel = findViewById(R.id.cancel);
        TextView tvConfirm = findViewById(R.id.confirm);
        View view = findViewById(R.id.view);
        // Null texts fall back to defaults: the title and the button labels get fixed labels, and
        // the message becomes empty.
        tvTitle.setText(builder.title != null ? builder.title : "提示");
        tvContent.setText(builder.message != null ? builder.message : "");
        tvCancel.setText(builder.cancel != null ? builder.cancel : "取消");
        // A null cancel label, possible only through the six-argument show or the Builder, hides
        // the cancel button. It also makes the view with id view invisible while keeping its
        // space.
        if (builder.cancel == null) {
            tvCancel.setVisibility(View.GONE);
            view.setVisibility(View.INVISIBLE);
        }
        tvConfirm.setText(builder.confirm != null ? builder.confirm : "确定");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog leaves the shared list before it is dismissed, and then the listener
                // runs. With a null listener the click only closes the dialog.
                dialogList.remove(CommonDialog.this);
                dismiss();
                if (builder.listener != null) {
                    builder.listener.onCancelClick();
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogList.remove(CommonDialog.this);
                dismiss();
                if (builder.listener != null) {
                    builder.listener.onConfirmClick();
                }
            }
        });
        // Applies the Builder's flag, which is false for dialogs from the static show methods.
        setCancelable(builder.cancelable);
    }

    public interface DialogClickListener {
        void onCancelClick();

        void onConfirmClick();
    }

    /**
     * Collects the dialog settings. cancelable defaults to true here, while the static show path
     * sets it to false.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String confirm;
        private String cancel;
        private boolean cancelable = true;
        private DialogClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancel(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setConfirm(String confirm) {
            this.confirm = confirm;
            return this;
        }

        public Builder setListener(DialogClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Returns an unshown dialog. Neither create nor show adds it to dialogList, so
         * unloadAllDialog does not reach it.
         */
        public CommonDialog create() {
            CommonDialog commonDialog = new CommonDialog(context, this);
            commonDialog.setCancelable(cancelable);
            return commonDialog;
        }

        public CommonDialog show() {
            CommonDialog commonDialog = new CommonDialog(context, this);
            commonDialog.setCancelable(cancelable);
            // Only this path also lets a touch outside close a cancelable dialog.
            if (cancelable) {
                commonDialog.setCanceledOnTouchOutside(true);
            }
            commonDialog.show();
            return commonDialog;
        }
    }
}
