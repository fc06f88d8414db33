/*
 * Shows a dialog for entering an image verification code. onCreate sets the content view from
 * mLayout, which is the default layout unless initLayout changed it, then applies the title and
 * the cancelable flag. It wires an optional close image that dismisses the dialog and an OK button
 * that only calls the positive listener. The positive listener can read the entered code through
 * getEditTextView. setTitle and setRefreshMessage store their value and also update the matching
 * view when it exists.
 */
package com.sybelio.library.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sybelio.library.R;
import com.sybelio.library.views.AutoDownloadImgView;
import com.sybelio.logger.YrLogger;
import com.sybelio.utils.Utils;
import com.sybelio.view.dialogs.BaseDialog;
import com.sybelio.view.dialogs.DialogPriority;

public class CommonImageCodeAlertDialog extends BaseDialog {

    private int mButtonDrawableBg = 0;
    /**
     * onCreate reads this, so initLayout must be called before the dialog is created.
     */
    private int mLayout = R.layout.base_image_code_dialog;
    private String mTitle;
    private int mPosBtnFontSize = 0, mNegBtnFontSize = 0;
    private int mTitleFontSize = 0, mMsgFontSize = 0;
    private View mDilaogBglayout = null;
    private Context mContext;
    /**
     * Passed to setCancelable in onCreate.
     */
    private boolean mIsCancelable;
    private DialogFactory.DialogOnClickListener mPositiveListener;
    private DialogFactory.DialogOnClickListener mNegativeListener;
    private String mInputMsgCodeBtnText;
    private TextView mRefreshView;
    private TextView mTitleView;
    private EditText mEditTextView;
    private Button mInputMsgCodeBtn;
    
    private ImageView mCancelBtn;
    private String mRefreshMsg;
    /**
     * 自定义图形验证码样式
     */
    private AutoDownloadImgView mImageCodeView;

    /**
     * <h3>Description</h3> 创建自定义的Dialog
     */
    public CommonImageCodeAlertDialog(Context context, String title,
            DialogFactory.DialogOnClickListener posListener, DialogFactory.DialogOnClickListener negListener, boolean isCancelable,
            String positive, String negative, DialogPriority dialogPriority) {
        // The priority goes to BaseDialog. Every shorter constructor reaches this one with
        // DialogPriority.LOW.
        super(context, dialogPriority);
        mTitle = title;
        mContext = context;
        if (Utils.isStringEmpty(positive)) {
            context.getString(R.string.base_pos_button_text);
        }
        if (Utils.isStringEmpty(negative)) {
            context.getString(R.string.base_neg_button_text);
        }
        mPositiveListener = posListener;
        mNegativeListener = negListener;
        mIsCancelable = isCancelable;

    }

    public CommonImageCodeAlertDialog(Context context, String title, DialogFactory.DialogOnClickListener posListener,
            DialogFactory.DialogOnClickListener negListener, final boolean isCancelable) {
        // Null is passed for both button texts.
        this(context, title, posListener, negListener, isCancelable, null, null, DialogPriority.LOW);
    }

    public CommonImageCodeAlertDialog(Context context, String title, DialogFactory.DialogOnClickListener posListener,
            final boolean isCancelable) {
        this(context, title, posListener, null, isCancelable);
    }

    public CommonImageCodeAlertDialog(Context context, String title, final boolean isCancelable) {
        this(context, title, null, null, isCancelable);
    }

    public CommonImageCodeAlertDialog(Context context, String title, String alertDialogMsg,
            DialogFactory.DialogOnClickListener posListener, DialogFactory.DialogOnClickListener negListener, final boolean isCancelable,
            String positive, String negative) {
        this(context, title, posListener, negListener, isCancelable, positive, negative, DialogPriority.LOW);
    }

    /**
     * <h3>Description</h3> 自定义layout的Dialog
     * 
     * @param layout
     */
    public void initLayout(int layout) {
        // Passing 0 restores the default layout. Any other value is used as given, and that layout
        // must contain base_image_code_ok, because onCreate uses that button without a null check.
        if (layout == 0) {
            mLayout = R.layout.base_image_code_dialog;
        } else {
            mLayout = layout;
        }
    }

    /**
     * <h3>Description</h3> 动态更改title
     * 
     * @param title
     */
    public void setTitle(String title) {
        mTitle = title;
        // Before the view exists only the stored value changes; onCreate later passes mTitle to
        // the dialog's title.
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }
    
    /**
     * <h3>Description</h3> 动态更改refresh
     * 
     * @param message
     */
    public void setRefreshMessage(String message) {
        mRefreshMsg = message;
        // The message is stored even when no view is available to show it yet.
        if (mRefreshView != null) {
            mRefreshView.setText(message);
        }
    }

    public String getTitle() {
        return mTitle;
    }

    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        YrLogger.i("dialog factory", "on create custom alert dialog");

        super.onCreate(savedInstanceState);

        // 使用自定义的Dialog布局文件
        super.setContentView(mLayout);
        if (mContext != null) {
            mDilaogBglayout = LayoutInflater.from(mContext).inflate(mLayout, null, false);
        }

        // Title
        super.setTitle(mTitle);
        // Cancelable
        super.setCancelable(mIsCancelable);

        mInputMsgCodeBtn = (Button) findViewById(R.id.base_image_code_ok);
        mEditTextView = (EditText) findViewById(R.id.login_input_message_code);
        
        // A nonzero resource replaces the OK button's background, while 0 keeps the one from the
        // layout.
        if (mButtonDrawableBg != 0) {
            mInputMsgCodeBtn.setBackgroundResource(mButtonDrawableBg);
        }
        
        mCancelBtn = (ImageView) findViewById(R.id.base_dialog_close);
        // The close image is optional: a layout without base_dialog_close gets a null here, and no
        // close action is wired.
        if (mCancelBtn != null) {
        	mCancelBtn.setOnClickListener(new View.OnClickListener() {

	            @Override
	            public void onClick(View v) {
	                dismiss();
	            }
            });
		}
        
        
        // Pressing OK does not dismiss the dialog. The positive listener, which receives no
        // arguments, decides what happens next.
        mInputMsgCodeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mPositiveListener != null) {
                    mPositiveListener.onClick();
                }
            }
        });

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * <h3>Description</h3>自定义PosDialog按钮字体
     * 
     * @param size
     */
    public void setPosBtnFontSize(int size) {
        mPosBtnFontSize = size;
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

    /**
     * The code input, for the positive listener to read the entered code from; null before onCreate.
     */
    public EditText getEditTextView() {
        return mEditTextView;
    }
}
