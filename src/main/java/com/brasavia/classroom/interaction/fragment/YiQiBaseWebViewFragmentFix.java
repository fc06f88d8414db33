/*
 * Hosts a web page inside a fragment layout that also holds a header bar, a close image, a
 * handwriting layer, a modal mask and a loading/error overlay group. onCreateView inflates that
 * layout, and onViewCreated looks up the views and routes header clicks to onClickBackListener;
 * every other method here uses those views, so it must run after onViewCreated. loadFinalUrl puts
 * the overlay group into its loading state before the load starts. showErrorView, called with the
 * load result, hides the group on success, or leaves it showing an error that reloads mCurrentUrl
 * when tapped. bindRecordFrgment adds a recording fragment to a child container and switches the
 * modal mask on or off.
 */
package com.brasavia.classroom.interaction.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.brasavia.classroom.lib.R;
import com.sybelio.library.framgent.AbstractJsBridgeWebViewFragment;
import com.sybelio.library.handwrite.view.LinePathView;
import com.sybelio.library.homework.AbsBaseWebViewFragment;
import com.sybelio.library.homework.BaseWebViewFragment;
import com.sybelio.library.homework.bean.HomeworkFromJSVoiceItem;
import com.sybelio.library.homework.record.BaseHomeWorkRecordingFragment;
import com.sybelio.library.homework.view.BaseWebViewErrorInfoView;
import com.sybelio.library.homework.view.BaseWebViewHeadView;
import com.sybelio.library.homework.webview.BaseWebJsCallNativeImpl;
import com.sybelio.library.homework.webview.CommonBaseWebView;
import com.sybelio.library.views.AutoDownloadImgView;
import com.sybelio.utils.ContextProvider;
import com.sybelio.utils.Utils;
import com.sybelio.webkit.hydra.IHydraWebView;

public class YiQiBaseWebViewFragmentFix extends AbsBaseWebViewFragment implements
        BaseWebViewHeadView.OnClickBackListener {

    protected BaseWebViewHeadView mHeadView;
    protected LinePathView mHandWriteView;
    protected AutoDownloadImgView mCloseImg;
    /**
     * Overlay returned by initErrorView. If a subclass returns null, nothing is added to the group
     * and the two showSelf methods do nothing.
     */
    private View mErrorInfoView;
    private LinearLayout mErrorParentGroup;
    //弹出 fragment 是不是覆盖整个页面,就是 蒙板
    private ImageView mModelView;

    /**
     * Root layout, used only to clear focus from its focused child when the recording mask is
     * hidden.
     */
    private RelativeLayout mParent;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the application context, so the inflated views take the application's theme rather
        // than the activity's.
        LayoutInflater mInflate = LayoutInflater.from(ContextProvider.getApplicationContext());
        return mInflate.inflate(R.layout.base_webview_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mHeadView = view.findViewById(R.id.base_webview_header_layout);
        mHeadView.setImageVisible(View.VISIBLE, View.GONE);

        if (!Utils.isStringEmpty(mCurrentTitle)) {
            mHeadView.setCenterText(mCurrentTitle);
        }
        // When a close button is requested the header is hidden. The close image is then
        // positioned by setClosePos below.
        if (!mShowCloseBt) {
            mHeadView.setVisibility(View.VISIBLE);
        } else {
            mHeadView.setVisibility(View.GONE);
        }
        mHeadView.setOnClickBackListener(this);
        mCloseImg = view.findViewById(R.id.base_close_img_new);

        mHandWriteView = view.findViewById(R.id.base_hand_write_view);
        mHandWriteView.setOnDrawFinishListener(this);
        // ARGB value: alpha 0xff is fully opaque, with RGB 6bd5ff.
        mHandWriteView.setPenColor(0xff6bd5ff);
        mModelView = view.findViewById(R.id.base_modal_view);
        mParent = view.findViewById(R.id.base_webview_root_layout);

        mErrorParentGroup = view.findViewById(R.id.base_error_group_id);

        // initErrorView can be overridden. A null result leaves mErrorParentGroup empty.
        mErrorInfoView = initErrorView();
        if (mErrorInfoView != null) {
            mErrorParentGroup.addView(mErrorInfoView);
        }
        setClosePos(mCloseBtnPos, mCloseImg, mIsFullScreen);
        // The empty listener makes the mask clickable, so while it is visible it takes the touches
        // instead of the web view behind it.
        mModelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void setCloseBtnVisible(boolean visible) {
        // mCloseImg is only set in onViewCreated, so this must not be called before the view
        // exists.
        mCloseImg.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected BaseWebViewHeadView getCommonHeaderView() {
        return mHeadView;
    }

    @Override
    protected AbstractJsBridgeWebViewFragment choiceFragment(String url) {
        return new BaseWebViewFragment();
    }

    @Override
    protected int getBindFragmentId() {
        // A nonzero mFragmentGroupId wins. For example, 0 falls back to
        // base_webview_fragment_group_id.
        return mFragmentGroupId != 0 ? mFragmentGroupId : R.id.base_webview_fragment_group_id;
    }

    @Override
    public void onBackPressed() {
        // While mView is set, back only calls onHideCustomView and does not run the base back
        // handling.
        if (mView != null) {
            onHideCustomView();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected IHydraWebView getWebView(String url) {
        // Each call builds a new CommonBaseWebView on the application context and attaches it to
        // the current activity, with BaseWebJsCallNativeImpl bound to this fragment as its
        // JavaScript bridge.
        CommonBaseWebView mWebView = new CommonBaseWebView(ContextProvider.getApplicationContext(), (AttributeSet) null);
        mWebView.attachActivity(getActivity());
        mWebView.addJavascriptInterface(new BaseWebJsCallNativeImpl(this));
        return mWebView;
    }

    @Override
    public void onClickBackListener(int position) {
        // Position 0 acts as back. Position 1 is the right button: it calls showTopBarBtnCallBack
        // when that flag is set, otherwise it opens mRightUrl if that is non-empty. Any other
        // position is ignored.
        switch (position) {
            case 0:
                onBackPressed();
                break;
            case 1:
                if (mShowTopBarInfoBtnCallBack) {
                    showTopBarBtnCallBack();
                } else if (!Utils.isStringEmpty(mRightUrl)) {
                    openNextPage();
                }
                break;
        }
    }

    protected View initErrorView() {
        // Uses the activity context and a null root, so layout parameters come from addView into
        // mErrorParentGroup.
        LayoutInflater mInflate = LayoutInflater.from(getActivity());
        return mInflate.inflate(R.layout.base_webview_error_info_layout, null, false);
    }

    @Override
    protected void loadFinalUrl(String url) {
        // Shows the loading state before the load starts; showErrorView hides the group again once
        // the load succeeds.
        showLoadingView();
        super.loadFinalUrl(url);
    }

    /**
     * Makes the group visible first, so the loading state set next is seen.
     */
    private void showLoadingView() {
        mErrorParentGroup.setVisibility(View.VISIBLE);
        showSelfLoadingView();
    }

    @Override
    protected void showErrorView(boolean isSuccess, String errormsg) {
        // The group is hidden on success and stays visible on failure so the error overlay shows.
        mErrorParentGroup.setVisibility(isSuccess ? View.GONE : View.VISIBLE);
        showSelfErrorView(isSuccess, errormsg);
    }

    @Override
    protected int getWebViewGroupId() {
        return R.id.base_webview_group_id;
    }

    @Override
    public void bindRecordFrgment(BaseHomeWorkRecordingFragment mRecordFrgment, HomeworkFromJSVoiceItem mVoiceItem) {
        // The recording fragment goes into base_record_layout with tag "record" and is added to
        // the back stack, so back pops it. commitAllowingStateLoss lets this run after the state
        // has been saved, but the transaction can then be lost on restore.
        FragmentTransaction mTransaction = getChildFragmentManager().beginTransaction();
        mTransaction.add(R.id.base_record_layout, mRecordFrgment, "record").show(mRecordFrgment);
        mTransaction.addToBackStack("record");
        mTransaction.commitAllowingStateLoss();
        // The voice item decides whether the mask covers the page behind the recording panel.
        if (mVoiceItem.isModal()) {
            mModelView.setVisibility(View.VISIBLE);
        } else {
            mModelView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideRecordFrgmentModelView() {
        mModelView.setVisibility(View.GONE);
        // Clears focus so no child of the root keeps it after the recording mask goes away.
        if (mParent.getFocusedChild() != null) {
            mParent.getFocusedChild().clearFocus();
        }
    }

    protected void showSelfLoadingView() {
        // Only a BaseWebViewErrorInfoView receives state changes. A different overlay view from
        // initErrorView is left as it is.
        if (mErrorInfoView != null && mErrorInfoView instanceof BaseWebViewErrorInfoView) {
            BaseWebViewErrorInfoView mInfoView = (BaseWebViewErrorInfoView) mErrorInfoView;
            mInfoView.setState(BaseWebViewErrorInfoView.ErrorViewState.LOADING);
            mInfoView.setLoadingText("正在加载中...");
        }
    }

    protected void showSelfErrorView(boolean isSuccess, String errormsg) {
        if (mErrorInfoView != null && mErrorInfoView instanceof BaseWebViewErrorInfoView) {
            BaseWebViewErrorInfoView mInfoView = (BaseWebViewErrorInfoView) mErrorInfoView;
            // On success the overlay stays visible but transparent, in SUCCESS state and with no
            // click handler, so the web view shows through.
            if (isSuccess) {
                mInfoView.setState(BaseWebViewErrorInfoView.ErrorViewState.SUCCESS);
                mInfoView.setOnClickListener(null);
                mInfoView.setBackgroundResource(android.R.color.transparent);
                mInfoView.setVisibility(View.VISIBLE);
            } else {
                // On failure the web view is always hidden. With an empty errormsg the overlay
                // keeps its previous state, for example loading, and gets no retry handler.
                mHydrawWebView.setVisibility(View.GONE);
                if (!Utils.isStringEmpty(errormsg)) {
                    mInfoView.setBackgroundColor(Color.WHITE);
                    mInfoView.setState(BaseWebViewErrorInfoView.ErrorViewState.ERROR, errormsg);
                    // 点击错误页重新加载当前地址
                    mInfoView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Retrying goes through loadFinalUrl, so the overlay returns to the
                            // loading state before the reload.
                            if (!Utils.isStringEmpty(mCurrentUrl)) {
                                loadFinalUrl(mCurrentUrl);
                            }
                        }
                    });
                }
            }
        }
    }
}
