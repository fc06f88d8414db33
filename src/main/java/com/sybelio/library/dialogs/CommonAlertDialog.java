/*
 * Shows an alert dialog with an optional title, an optional message and up to two buttons.
 * onCreate calls init to set the content view and find five views, and throws if any of them is
 * missing. It then hides an empty title or message, hides the negative button when no negative
 * listener exists, and shows the separator only when both texts are present. A subclass can supply
 * its own layout by overriding init, and it must assign every view through the setters. Each
 * button dismisses the dialog before calling its listener.
 */
package com.sybelio.library.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sybelio.library.R;
import com.sybelio.utils.Utils;
import com.sybelio.view.dialogs.BaseDialog;

public class CommonAlertDialog extends BaseDialog {
    private Button mPositiveButton;
    private Button mNegativeButton;
    private TextView mAlertDialogMsgTextView;
    private TextView mAlertDialogTitleTextView;
    private View mSeperatorView;
    private String msg;
    private String title;

    /**
     * 如果子类要继承CommonAlertDialoag,一定要重写init方法.
     * 
     * @param context
     */

    public CommonAlertDialog(Context context) {
        super(context);
    }

    public CommonAlertDialog(Context context, String title, String msg) {
        super(context);
        this.title = title;
        this.msg = msg;
    }

    public CommonAlertDialog(Context context, String title, String msg, View.OnClickListener positiveListener,
            View.OnClickListener negativeListener) {
        super(context);
        this.title = title;
        this.msg = msg;
        this.mPositiveListener = positiveListener;
        this.mNegativeListener = negativeListener;
    }

    /**
     * Both listeners stay null unless the five-argument constructor is used. In that case the
     * negative button is hidden.
     */
    private View.OnClickListener mPositiveListener;

    private View.OnClickListener mNegativeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        // A subclass that overrides init without setting all five views through the setters fails
        // here when the dialog is created.
        if (mPositiveButton == null || mNegativeButton == null || mAlertDialogMsgTextView == null
                || mAlertDialogTitleTextView == null || mSeperatorView == null) {
            throw new RuntimeException("if you extends CommonAlertDialoag,you must override 'init'");
        }
        // Message
        if (Utils.isStringEmpty(msg)) {
            mAlertDialogMsgTextView.setVisibility(View.GONE);
        } else {
            mAlertDialogMsgTextView.setText(msg);
        }
        // Lets the message text be scrolled inside its own view.
        mAlertDialogMsgTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Title
        if (Utils.isStringEmpty(title)) {
            mAlertDialogTitleTextView.setVisibility(View.GONE);
        } else {
            mAlertDialogTitleTextView.setText(title);
        }
        // Button
        // Positive button
        mPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, and it is dismissed even when
                // no listener was given.
                dismiss();
                if (mPositiveListener != null) {
                    mPositiveListener.onClick(v);
                }
            }
        });
        // Negative button
        if (mNegativeListener == null) {
            // 不设置监听器则隐藏
            mNegativeButton.setVisibility(View.GONE);
        } else {
            mNegativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (mNegativeListener != null) {
                        mNegativeListener.onClick(v);
                    }
                }
            });
        }

        // The separator sits between title and message, so it is shown only when both are
        // non-empty; either one empty hides it.
        if (Utils.isStringEmpty(msg) || Utils.isStringEmpty(title)) {
            mSeperatorView.setVisibility(View.GONE);
        } else {
            mSeperatorView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 子类重写这个方法然后传自己的dialogview以及parent view
     */
    public void init() {
        // onCreate calls this right after super.onCreate and before touching any view, so the five
        // fields must be set when it returns.
        super.setContentView(R.layout.base_custom_alert_dialog);
        mPositiveButton = (Button) findViewById(R.id.base_custom_alert_dialog_positive_button);
        mNegativeButton = (Button) findViewById(R.id.base_custom_alert_dialog_negative_button);
        mAlertDialogMsgTextView = (TextView) findViewById(R.id.base_custom_alert_dialog_msg_text);
        mAlertDialogTitleTextView = (TextView) findViewById(R.id.base_alert_title_text);
        mSeperatorView = findViewById(R.id.base_hori_black_line);
    }

    public View getmSeperatorView() {
        return mSeperatorView;
    }

    public Button getmPositiveButton() {
        return mPositiveButton;
    }

    public Button getmNegativeButton() {
        return mNegativeButton;
    }

    public TextView getmAlertDialogMsgTextView() {
        return mAlertDialogMsgTextView;
    }

    public TextView getmAlertDialogTitleTextView() {
        return mAlertDialogTitleTextView;
    }

    /**
     * These setters let an overriding init supply views from its own layout, because the fields
     * are private.
     */
    public void setmPositiveButton(Button mPositiveButton) {
        this.mPositiveButton = mPositiveButton;
    }

    public void setmNegativeButton(Button mNegativeButton) {
        this.mNegativeButton = mNegativeButton;
    }

    public void setmAlertDialogMsgTextView(TextView mAlertDialogMsgTextView) {
        this.mAlertDialogMsgTextView = mAlertDialogMsgTextView;
    }

    public void setmAlertDialogTitleTextView(TextView mAlertDialogTitleTextView) {
        this.mAlertDialogTitleTextView = mAlertDialogTitleTextView;
    }

    public void setmSeperatorView(View mSeperatorView) {
        this.mSeperatorView = mSeperatorView;
    }
}
