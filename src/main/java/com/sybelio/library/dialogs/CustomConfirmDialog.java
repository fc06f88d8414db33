package com.sybelio.library.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sybelio.library.R;
import com.sybelio.library.dialogs.DialogFactory.DialogOnClickListener;
import com.sybelio.view.dialogs.BaseDialog;
import com.sybelio.view.dialogs.DialogPriority;

/**
 * Shows a single-button confirmation dialog with a title and a scrollable message. The
 * constructors only store the values, and the layout is inflated in onCreate. A layout ID of 0
 * falls back to the default confirm layout there. The button cancels the dialog and then calls the
 * optional listener.
 */
public class CustomConfirmDialog extends BaseDialog {
    private Button mPositiveButton;
    private TextView mConfirmDialogMsgTextView;
    private TextView mConfirmTitleView;

    private String mConfirmDialogMsg;
    private String mTitle;
    private boolean mIsCancelable;
    /**
     * May change through setLayoutId until onCreate inflates it; later changes are ignored.
     */
    private int mLayout_id;
    private DialogOnClickListener mConfirmListener;

    public CustomConfirmDialog(Context context, String title, String confirmDialogMsg, boolean isCancelable, int layoutId,
            DialogOnClickListener confirmListener) {
        this(context, title, confirmDialogMsg, isCancelable, layoutId, confirmListener, DialogPriority.LOW);
    }

    public CustomConfirmDialog(Context context, String title, String confirmDialogMsg, boolean isCancelable,
            DialogOnClickListener confirmListener) {
        this(context, title, confirmDialogMsg, isCancelable, R.layout.base_custom_confirm_dialog, confirmListener);
    }

    public CustomConfirmDialog(Context context, String title, String confirmDialogMsg, boolean isCancelable, int layoutId,
            DialogOnClickListener confirmListener, DialogPriority priority) {
        super(context, priority);
        mTitle = title;
        mConfirmDialogMsg = confirmDialogMsg;
        mIsCancelable = isCancelable;
        mLayout_id = layoutId;
        mConfirmListener = confirmListener;
    }

    public void setLayoutId(int layout_id) {
        this.mLayout_id = layout_id;
    }

    /**
     * Non-cancelable with no listener, so the button only closes the dialog.
     */
    public CustomConfirmDialog(Context context, String title, String confirmDialogMsg) {
        this(context, title, confirmDialogMsg, false, R.layout.base_custom_confirm_dialog, null);
    }

    public CustomConfirmDialog(Context context, String title, String confirmDialogMsg, int layoutId,
            DialogOnClickListener confirmListener) {
        this(context, title, confirmDialogMsg, false, layoutId, confirmListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (mLayout_id == 0) {
            mLayout_id = R.layout.base_custom_confirm_dialog;
        }
        super.setContentView(mLayout_id);
        super.setTitle(mTitle);
        super.setCancelable(mIsCancelable);

        // The button ID is fixed, so any custom layout must contain a button with this ID. The
        // message and title views are optional and checked for null.
        mPositiveButton = (Button) findViewById(R.id.base_custom_confirm_dialog_button);
        mPositiveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Uses cancel(), not dismiss(), so any cancel listener registered on the dialog
                // also fires when the button is pressed.
                cancel();
                if (mConfirmListener != null) {
                    mConfirmListener.onClick();
                }
            }
        });

        mConfirmDialogMsgTextView = (TextView) findViewById(R.id.base_custom_confirm_dialog_msg_text);
        if (mConfirmDialogMsgTextView != null) {
            mConfirmDialogMsgTextView.setText(mConfirmDialogMsg);
        }
        if (mConfirmDialogMsgTextView != null) {
            // A line count of exactly 1 centers the message; any other count aligns it left.
            if (mConfirmDialogMsgTextView.getLineCount() == 1) {
                mConfirmDialogMsgTextView.setGravity(Gravity.CENTER);
            } else {
                mConfirmDialogMsgTextView.setGravity(Gravity.LEFT);
            }
        }

        if (mConfirmDialogMsgTextView != null) {
            mConfirmDialogMsgTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        }

        mConfirmTitleView = (TextView) findViewById(R.id.base_confirm_title_text);
        if (mConfirmTitleView != null) {
            mConfirmTitleView.setText(mTitle);
        }
    }
}
