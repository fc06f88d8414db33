/*
 * Builds a two-button alert dialog whose layout, view IDs, texts, button backgrounds and font
 * sizes are all configured up front and only applied when onCreate inflates the layout. The
 * constructors store the values, and the main constructor first selects the default layout through
 * initLayout(0). initLayout, initDrawable, the listener setters and the font-size setters must
 * therefore run before the dialog is first shown. Only setTitle and setMessage also update views
 * that already exist. Both buttons dismiss the dialog and then call their listener, unless the
 * click-showing flag keeps the dialog open.
 */
package com.sybelio.library.dialogs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sybelio.library.R;
import com.sybelio.library.dialogs.DialogFactory.DialogOnClickListener;
import com.sybelio.logger.YrLogger;
import com.sybelio.utils.Utils;
import com.sybelio.view.dialogs.BaseDialog;
import com.sybelio.view.dialogs.DialogPriority;

public class CustomAlertDialog extends BaseDialog {

    private TextView mAlertDialogTitleTextView;
    private TextView mAlertDialogMsgTextView;
    private Button mPositiveButton;
    private Button mNegativeButton;
    /**
     * Optional view; onCreate checks it for null, so a custom layout may leave it out.
     */
    private View mSeperatorView;

    private String mTitle;
    private String mAlertDialogMsg;
    private boolean mIsCancelable;
    /**
     * Always replaced by the constructor's initLayout(0) call, which picks the default layout
     * resource.
     */
    private int mLayout = 0;
    private String mPositiveText;
    private String mNegativeText;
    private DialogOnClickListener mPositiveListener;
    private DialogOnClickListener mNegativeListener;
    private int mPositiveButtonID;
    private int mNegativeButtonID;
    private int mAlertDialogMsgTextViewID;
    private int mAlertDialogTitleTextViewID;
    private int mSeperatorViewID;
    /**
     * When set, these replace the layout's button backgrounds; when null, the layout's own
     * backgrounds stay.
     */
    private Drawable mPositiveButtonDrawable = null;
    private Drawable mNegativeButtonDrawable = null;

    /**
     * Pixel sizes; 0 means keep the size defined in the layout.
     */
    private int mPosBtnFontSize = 0;
    private int mNegBtnFontSize = 0;
    private int mTitleFontSize = 0;
    private int mMsgFontSize = 0;
    private boolean mGravityBySelf = false;

    /**
     * When true, button clicks run the listener without dismissing the dialog, so the caller
     * decides when it closes.
     */
    private boolean mIsClickShowing = false;

    public CustomAlertDialog(Context context, String title, String alertDialogMsg, DialogOnClickListener positiveListener,
            DialogOnClickListener negativeListener, boolean isCancelable) {
        this(context, title, alertDialogMsg, positiveListener, negativeListener, isCancelable, null, null, DialogPriority.LOW);

    }

    public CustomAlertDialog(Context context, String title, String alertDialogMsg, DialogOnClickListener positiveListener,
            boolean isCancelable) {
        this(context, title, alertDialogMsg, positiveListener, null, isCancelable);

    }

    public CustomAlertDialog(Context context, String title, String alertDialogMsg, boolean isCancelable) {
        this(context, title, alertDialogMsg, null, null, isCancelable);

    }

    public CustomAlertDialog(Context context, String title, String alertDialogMsg, DialogOnClickListener positiveListener,
            DialogOnClickListener negativeListener, boolean isCancelable, String positiveText, String negativeText) {
        this(context, title, alertDialogMsg, positiveListener, negativeListener, isCancelable, positiveText, negativeText,
                DialogPriority.LOW);
    }

    /**
     * Runs initLayout(0) before the fields are stored, so a later initLayout call from the caller
     * still overrides the layout. Empty or null button labels fall back to the library's default
     * string resources.
     */
    public CustomAlertDialog(Context context, String title, String alertDialogMsg, DialogOnClickListener positiveListener,
            DialogOnClickListener negativeListener, boolean isCancelable, String positiveText, String negativeText,
            DialogPriority priority) {
        super(context, priority);
        initLayout(0);
        mTitle = title;
        mAlertDialogMsg = alertDialogMsg;
        if (Utils.isStringEmpty(positiveText)) {
            positiveText = context.getString(R.string.base_pos_button_text);
        }
        if (Utils.isStringEmpty(negativeText)) {
            negativeText = context.getString(R.string.base_neg_button_text);
        }

        mPositiveText = positiveText;
        mNegativeText = negativeText;
        mPositiveListener = positiveListener;
        mNegativeListener = negativeListener;
        mIsCancelable = isCancelable;
    }

    /**
     * Passing 0 selects the default layout. Any other layout must still contain the default view
     * IDs passed below.
     */
    public void initLayout(int layout) {
        initLayout(layout == 0 ? R.layout.base_custom_alert_dialog : layout, R.id.base_custom_alert_dialog_positive_button,
                R.id.base_custom_alert_dialog_negative_button, R.id.base_custom_alert_dialog_msg_text, R.id.base_alert_title_text,
                R.id.base_hori_black_line);
    }

    /**
     * override layout
     * 
     * @param layout
     * @param positiveButtonID
     * @param negativeButtonID
     * @param alertDialogMsgTextViewID
     * @param alertDialogTitleTextViewID
     * @param seperatorViewID
     */
    public void initLayout(int layout, int positiveButtonID, int negativeButtonID, int alertDialogMsgTextViewID,
            int alertDialogTitleTextViewID, int seperatorViewID) {
        mLayout = layout;
        mPositiveButtonID = positiveButtonID;
        mNegativeButtonID = negativeButtonID;
        mAlertDialogMsgTextViewID = alertDialogMsgTextViewID;
        mAlertDialogTitleTextViewID = alertDialogTitleTextViewID;
        mSeperatorViewID = seperatorViewID;
    }

    public void initDrawable(Drawable positiveDrawable, Drawable negativeBackground) {
        mPositiveButtonDrawable = positiveDrawable;
        mNegativeButtonDrawable = negativeBackground;
    }

    public void setPositiveListener(DialogOnClickListener listener) {
        mPositiveListener = listener;
    }

    public void setNegativeListener(DialogOnClickListener listener) {
        mNegativeListener = listener;
    }

    public String getNegativeText() {
        return mNegativeText;
    }

    public void setNegativeText(String str) {
        this.mNegativeText = str;
    }

    public void setPositiveText(String str) {
        this.mPositiveText = str;
    }

    /**
     * Before onCreate the view is null, so only the field changes and onCreate applies it later.
     * After onCreate the view is also updated.
     */
    public void setTitle(String title) {
        this.mTitle = title;
        if (mAlertDialogTitleTextView != null) {
            mAlertDialogTitleTextView.setText(title);
        }
    }

    public void setMessage(String msg) {
        this.mAlertDialogMsg = msg;
        if (mAlertDialogMsgTextView != null)
            mAlertDialogMsgTextView.setText(msg);
    }

    public String getTitle() {
        return mTitle;
    }

    public String getAlertDialogMsg() {
        return mAlertDialogMsg;
    }

    public String getPositiveText() {
        return mPositiveText;
    }

    public DialogOnClickListener getPositiveListener() {
        return mPositiveListener;
    }

    public DialogOnClickListener getNegativeListener() {
        return mNegativeListener;
    }

    /**
     * The layout and views exist only from this point, so every stored setting is applied here in
     * one pass.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        YrLogger.i("dialog factory", "on create custom alert dialog");
        super.onCreate(savedInstanceState);

        // setting layout
        super.setContentView(mLayout);

        // Also sets the platform dialog title with the same text as the layout's title view.
        super.setTitle(mTitle);
        super.setCancelable(mIsCancelable);

        mPositiveButton = (Button) findViewById(mPositiveButtonID);
        mNegativeButton = (Button) findViewById(mNegativeButtonID);

        if (mPositiveButtonDrawable != null) {
            mPositiveButton.setBackgroundDrawable(mPositiveButtonDrawable);
        }
        if (mNegativeButtonDrawable != null) {
            mNegativeButton.setBackgroundDrawable(mNegativeButtonDrawable);
        }

        mAlertDialogMsgTextView = (TextView) findViewById(mAlertDialogMsgTextViewID);
        // An empty message hides the message view, so an empty title or message takes no space in
        // the layout.
        if (Utils.isStringEmpty(mAlertDialogMsg)) {
            mAlertDialogMsgTextView.setVisibility(View.GONE);
        } else {
            mAlertDialogMsgTextView.setText(mAlertDialogMsg);
        }
        // Makes long messages scroll inside the view instead of growing the dialog.
        mAlertDialogMsgTextView.setMovementMethod(ScrollingMovementMethod.getInstance());

        mAlertDialogTitleTextView = (TextView) findViewById(mAlertDialogTitleTextViewID);
        if (Utils.isStringEmpty(mTitle)) {
            mAlertDialogTitleTextView.setVisibility(View.GONE);
        } else {
            mAlertDialogTitleTextView.setText(mTitle);
        }

        mPositiveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The flag is read at click time, so setIsClickShowing takes effect even after the
                // dialog is shown.
                if (!mIsClickShowing) {
                    dismiss();
                }
                if (mPositiveListener != null) {
                    mPositiveListener.onClick();
                }
            }
        });

        // Whether the negative button shows is decided once, here. A listener set through
        // setNegativeListener after creation won't make a hidden button appear.
        if (mNegativeListener == null) {
            mNegativeButton.setVisibility(View.GONE);
        } else {
            mNegativeButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!mIsClickShowing) {
                        dismiss();
                    }
                    if (mNegativeListener != null) {
                        mNegativeListener.onClick();
                    }
                }
            });
        }

        mPositiveButton.setText(mPositiveText);
        // The negative label is set even when the button is hidden, which costs nothing.
        mNegativeButton.setText(mNegativeText);

        // 如果Title或Message为空，则隐藏seperator view
        mSeperatorView = findViewById(mSeperatorViewID);
        // The separator divides the title from the message. With either one missing, for example
        // title "Info" and an empty message, nothing is left to divide, so it is hidden.
        if (mSeperatorView != null) {
            if (Utils.isStringEmpty(mTitle) || Utils.isStringEmpty(mAlertDialogMsg)) {
                mSeperatorView.setVisibility(View.GONE);
            }
        }

        // TypedValue.COMPLEX_UNIT_PX means the stored sizes are raw pixels, not sp. For example,
        // 30 gives 30 px on every screen density.
        if (mPosBtnFontSize != 0) {
            if (mPositiveButton != null) {
                mPositiveButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, mPosBtnFontSize);
            }
        }

        if (mNegBtnFontSize != 0) {
            if (mNegativeButton != null) {
                mNegativeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, mNegBtnFontSize);
            }
        }

        if (mTitleFontSize != 0) {
            if (mAlertDialogTitleTextView != null) {
                mAlertDialogTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleFontSize);
            }
        }

        if (mMsgFontSize != 0) {
            if (mAlertDialogMsgTextView != null) {
                mAlertDialogMsgTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mMsgFontSize);
            }

        }
    }

    public void setPosBtnFontSize(int size) {
        mPosBtnFontSize = size;
    }

    /**
     * Works only after onCreate has found the button. Before that, mPositiveButton is still null.
     */
    public void setPosBtnEnable(boolean enable) {
        mPositiveButton.setEnabled(enable);
    }

    public void setNegBtnFontSize(int size) {
        mNegBtnFontSize = size;
    }

    public void setTitleFontSize(int size) {
        mTitleFontSize = size;
    }

    public void setMsgFontSize(int size) {
        mMsgFontSize = size;
    }

    public void setGravityBySelf(boolean gravity) {
        mGravityBySelf = gravity;
    }

    /**
     * Returns null until onCreate has run.
     */
    public TextView getAlertMessageTextView() {
        return mAlertDialogMsgTextView;
    }

    public boolean isClickShowing() {
        return mIsClickShowing;
    }

    public void setIsClickShowing(boolean isClickShowing) {
        this.mIsClickShowing = isClickShowing;
    }

    /**
     * Only takes effect after onCreate; before that the title view is null and the call does
     * nothing.
     */
    public void setTitleSingleLine(){
        if(mAlertDialogTitleTextView != null){
            mAlertDialogTitleTextView.setSingleLine(true);
            mAlertDialogTitleTextView.setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
