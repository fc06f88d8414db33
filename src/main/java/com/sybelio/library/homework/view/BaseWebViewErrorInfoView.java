/*
 * An overlay layout that switches among loading, error and hidden states, using an icon, a text
 * line, a loading view and a button found by id after inflation. setState controls visibility and
 * the enabled flag and records the current state. The other setters change text, colors and images
 * on top of that state. The view must be inflated from XML, because its children are looked up
 * only in onFinishInflate.
 */
package com.sybelio.library.homework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybelio.library.homework.R;
import com.sybelio.utils.Utils;

public class BaseWebViewErrorInfoView extends LinearLayout {

    private ImageView mCustomErrorIcon;

    private TextView mCustomErrorInfo;

    private BaseWebViewLoadingView mLoadingView;

    /**
     * Try-again flag. It starts true and is reset to true on every LOADING. Only setEnableAgain
     * can clear it, and isEnableTryAgain reports it.
     */
    private boolean mEnableTryAgain = true;
    private TextView mCustomErrorBtn;

    public BaseWebViewErrorInfoView(Context context) {
        super(context);
    }

    public BaseWebViewErrorInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This is the only place child views are looked up. A view built in code therefore keeps
        // null fields, and its setters would throw.
        initView();
    }

    private void initView() {
        mCustomErrorIcon = (ImageView) findViewById(R.id.base_webview_error_info_icon);
        mCustomErrorInfo = (TextView) findViewById(R.id.base_webview_error_info_info);
        mLoadingView = (BaseWebViewLoadingView) findViewById(R.id.base_webview_error_info_loading);
        mCustomErrorBtn = (TextView) findViewById(R.id.base_webview_error_info_btn);
    }

    /**
     * An empty title hides the text line instead of leaving blank space.
     */
    public void setLoadingText(String title) {
        if (!Utils.isStringEmpty(title)) {
            mCustomErrorInfo.setText(title);
            mCustomErrorInfo.setVisibility(View.VISIBLE);
        } else {
            mCustomErrorInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Null until setState is first called.
     */
    private ErrorViewState mCurrentState = null;

    public static enum ErrorViewState {
        SUCCESS, ERROR, LOADING, HIDE
    }

    public void setState(ErrorViewState state) {
        setState(state, null);
    }

    /**
     * 带颜色
     *
     * @param color
     */
    public void setChangeBackGroud(int color) {
        // Takes a color resource id and resolves it. setErrorMsg and setErrorInfoTextColor instead
        // take a color value.
        setBackgroundColor(getResources().getColor(color));
    }

    /**
     * 其他错误状态
     *
     * @param state
     * @param errorTitle
     * @param errorMsg
     */
    public void setAllErrorMsg(ErrorViewState state, String errorTitle, String errorMsg) {
        // setState runs first, so a non-empty errorTitle overwrites the errorMsg text it set. With
        // ERROR, "T" and "M", the line shows "T". With an empty title, both the icon and the text
        // are hidden, so "M" is never visible.
        setState(state, errorMsg);
        if (Utils.isStringEmpty(errorTitle)) {
            mCustomErrorIcon.setVisibility(View.GONE);
            mCustomErrorInfo.setVisibility(View.GONE);
        } else {
            mCustomErrorInfo.setVisibility(View.VISIBLE);
            mCustomErrorInfo.setText(errorTitle);
        }
    }

    /**
     * 其他错误状态 颜色和图片
     *
     * @param state           状态
     * @param errorMsg        消息
     * @param isShowErrorTitle
     */
    public void setErrorMsg(ErrorViewState state, boolean isShowErrorTitle,String errorMsg, int titleColor, int drawbleId) {
        setState(state, errorMsg);
        // Text visibility is set after setState, so it overrides the VISIBLE that ERROR applies.
        if (isShowErrorTitle) {
            mCustomErrorInfo.setVisibility(View.VISIBLE);
        } else {
            mCustomErrorInfo.setVisibility(View.GONE);
        }
        setErrorImageView(drawbleId);
        mCustomErrorInfo.setTextColor(titleColor);
    }

    public void setErrorImageView(int drawbleId) {
        mCustomErrorIcon.setImageResource(drawbleId);
    }

    public void setErrorClick(OnClickListener listener) {
        // The listener goes on the whole view. setState disables the view during LOADING and
        // enables it in every other state.
        setOnClickListener(listener);
    }

    public void setErrorInfoTextColor(int color) {
        mCustomErrorInfo.setTextColor(color);
    }

    public void setErrorInfoText(String invalidPermission) {
        mCustomErrorInfo.setText(invalidPermission);
    }

    public void setState(ErrorViewState state, String errorMsg) {
        mCurrentState = state;
        switch (state) {
            case SUCCESS:
            // SUCCESS and HIDE hide the whole view but leave the icon and button visibility
            // unchanged. The next ERROR or LOADING sets them again.
            case HIDE:
                setEnabled(true);
                mLoadingView.setVisibility(View.GONE);
                mCustomErrorInfo.setVisibility(View.GONE);
                setVisibility(View.GONE);
                break;
            case LOADING:
                // The view is disabled while loading, so its click listener does not fire during a
                // load.
                setEnabled(false);
                mEnableTryAgain = true;
                setVisibility(View.VISIBLE);
                mCustomErrorIcon.setVisibility(View.GONE);
                mCustomErrorInfo.setText("正在加载中.......");
                mCustomErrorInfo.setVisibility(View.VISIBLE);
                mLoadingView.setVisibility(View.VISIBLE);
                mCustomErrorBtn.setVisibility(View.GONE);
                break;
            case ERROR:
                setEnabled(true);
                setVisibility(View.VISIBLE);
                mCustomErrorIcon.setVisibility(View.VISIBLE);
                mCustomErrorInfo.setVisibility(View.VISIBLE);
                mLoadingView.setVisibility(View.GONE);
                mCustomErrorBtn.setVisibility(View.VISIBLE);
                // A null errorMsg keeps the text already on the line, which after LOADING is the
                // loading message.
                if (errorMsg != null) {
                    mCustomErrorInfo.setText(errorMsg);
                }
                break;
        }
    }

    public void showTopErrorBtn() {
        // Sets the button to GONE. A later ERROR makes it visible again.
        mCustomErrorBtn.setVisibility(View.GONE);
    }

    public void setCustomErrorBtnText(String string) {
        mCustomErrorBtn.setText(string);
    }

    public void setEnableAgain(boolean enable,String btnText) {
        // Passing true only sets the flag. Passing false also either shows btnText on the button
        // or, when btnText is empty, makes the button INVISIBLE so it still takes up its space.
        mEnableTryAgain = enable;
        if (!enable) {
            if (Utils.isStringEmpty(btnText)) {
                mCustomErrorBtn.setVisibility(View.INVISIBLE);
            }else{
                mCustomErrorBtn.setText(btnText);
                mCustomErrorBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    public boolean isEnableTryAgain() {
        return mEnableTryAgain;
    }


    public ErrorViewState getState() {
        return mCurrentState;
    }
}
