/*
 * Shows one web page with a header bar, a close button, a handwriting layer, a modal overlay and a
 * loading/error panel, and fills in the view and page hooks that AbsBaseWebViewFragment calls.
 * onViewCreated finds and sets up these views, so the other methods rely on it having run. Each
 * load goes through loadFinalUrl, which puts the panel into its loading state; showErrorView then
 * hides the panel on success or turns it into a tap-to-retry error. Recording fragments are added
 * as children, and further pages open as new instances of this class.
 */
package com.sybelio.library.homework;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.sybelio.library.framgent.AbstractJsBridgeWebViewFragment;
import com.sybelio.library.handwrite.view.LinePathView;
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

public class BaseWebViewFragment extends AbsBaseWebViewFragment implements BaseWebViewHeadView.OnClickBackListener {
    protected BaseWebViewHeadView mHeadView;
    protected AutoDownloadImgView mCloseImg;
    private ImageView mModelView;
    private RelativeLayout mParent;
    //当返回错误信息需要刷新控制的viewgroup，目前设置自占位
    private LinearLayout mErrorParentGroup;
    //自占位后添加的view
    private View mErrorInfoView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return LayoutInflater.from(ContextProvider.getApplicationContext()).inflate(R.layout.base_webview_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mHeadView = (BaseWebViewHeadView) view.findViewById(R.id.base_webview_header_layout);
        mHeadView.setImageVisible(View.VISIBLE, View.GONE);
        if (!Utils.isStringEmpty(mCurrentTitle)) {
            mHeadView.setCenterText(mCurrentTitle);
        }

        // The header bar and the close button are alternatives: the header shows only when
        // mShowCloseBt is false.
        if (!mShowCloseBt) {
            mHeadView.setVisibility(View.VISIBLE);
        } else {
            mHeadView.setVisibility(View.GONE);
        }
        mHeadView.setOnClickBackListener(this);
        mCloseImg = (AutoDownloadImgView) view.findViewById(R.id.base_close_img_new);
        mHandWriteView = (LinePathView) view.findViewById(R.id.base_hand_write_view);
        mHandWriteView.setOnDrawFinishListener(this);
        mHandWriteView.setPenColor(0xff6bd5ff);
        mModelView = (ImageView) view.findViewById(R.id.base_modal_view);
        mParent = (RelativeLayout) view.findViewById(R.id.base_webview_root_layout);
        mErrorParentGroup = (LinearLayout) view.findViewById(R.id.base_error_group_id);
        // initErrorView may be overridden to return null; then no panel is added, and the state
        // helpers below leave it alone.
        mErrorInfoView = initErrorView();
        if (mErrorInfoView != null) {
            mErrorParentGroup.addView(mErrorInfoView);
        }
        setClosePos(mCloseBtnPos, mCloseImg, mIsFullScreen);
        // Swallow clicks so the modal layer blocks touches to the page below
        mModelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onBackPressed() {
        // While mView is non-null, a back press only calls onHideCustomView; the inherited back
        // handling runs only once it is null.
        if (mView != null) {
            onHideCustomView();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void bindRecordFrgment(BaseHomeWorkRecordingFragment recordingFragment, HomeworkFromJSVoiceItem homeworkFromJSVoiceItem) {
        // The child fragment manager keeps the recorder and its "record" back stack entry inside
        // this fragment, apart from the activity's stack that BaseWebViewActivity inspects.
        FragmentTransaction homeUserFragmentManager = getChildFragmentManager().beginTransaction();
        homeUserFragmentManager.add(R.id.base_record_layout, recordingFragment, "record").show(recordingFragment);
        homeUserFragmentManager.addToBackStack("record");
        homeUserFragmentManager.commitAllowingStateLoss();
        // homeworkFromJSVoiceItem must not be null. When isModal is true, the overlay covers the
        // page so only the recorder can be touched; hideRecordFrgmentModelView removes it.
        if (homeworkFromJSVoiceItem.isModal()) {
            mModelView.setVisibility(View.VISIBLE);
        } else {
            mModelView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setCloseBtnVisible(boolean visible) {
        mCloseImg.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideRecordFrgmentModelView() {
        mModelView.setVisibility(View.GONE);
        if (mParent.getFocusedChild() != null) {
            mParent.getFocusedChild().clearFocus();
        }
    }

    @Override
    protected BaseWebViewHeadView getCommonHeaderView() {
        return mHeadView;
    }

    @Override
    protected AbstractJsBridgeWebViewFragment choiceFragment(String url) {
        // Every next page, whatever its url, is another BaseWebViewFragment, so it gets the same
        // header, panel and web view setup.
        return new BaseWebViewFragment();
    }

    @Override
    protected int getBindFragmentId() {
        // Zero means no group id was supplied, so pages go into the default container that
        // BaseWebViewActivity also uses for its first fragment.
        if (mFragmentGroupId != 0) {
            return mFragmentGroupId;
        }
        return R.id.base_webview_fragment_group_id;
    }

    @Override
    protected IHydraWebView getWebView(String url) {
        // Each call builds a new web view on the application context. attachActivity then links it
        // to the hosting activity, and the bridge object lets page scripts call back into this
        // fragment.
        CommonBaseWebView webView = new CommonBaseWebView(ContextProvider.getApplicationContext(), null);
        webView.attachActivity(getActivity());
        webView.addJavascriptInterface(new BaseWebJsCallNativeImpl(this));
        return webView;
    }


    @Override
    public void onClickBackListener(int type) {
        // Type 0 is the back button. For type 1 the callback wins when mShowTopBarInfoBtnCallBack
        // is set; otherwise a page opens only if mRightUrl is non-empty. Other types are ignored.
        switch (type){
            case 0:
                onBackPressed();
                break;
            case 1:
                if (mShowTopBarInfoBtnCallBack){
                    showTopBarBtnCallBack();
                }else if (!Utils.isStringEmpty(mRightUrl)){
                    openNextPage();
                }
                break;
        }
    }

    protected View initErrorView(){
        // Inflated with no parent, so the root's layout attributes are ignored and
        // mErrorParentGroup's default layout params apply when it is added.
        return LayoutInflater.from(getActivity()).inflate(R.layout.base_webview_error_info_layout,null,false);
    }

    @Override
    protected void loadFinalUrl(String url) {
       // The panel is put into LOADING before the load starts, including for the retry from the
       // error panel.
       showLoadingView();
        super.loadFinalUrl(url);
    }

    private void showLoadingView(){
        mErrorParentGroup.setVisibility(View.VISIBLE);
        showSelfLoadingView();
    }

    @Override
    protected void showErrorView(boolean isSuccess, String errorMsg) {
        // Hides the group on success and keeps it visible on failure so the error overlay shows;
        // showSelfErrorView then sets the view's state.
        mErrorParentGroup.setVisibility(isSuccess ? View.GONE : View.VISIBLE);
        showSelfErrorView(isSuccess,errorMsg);
    }

    @Override
    protected int getWebViewGroupId() {
        return R.id.base_webview_group_id;
    }

    protected void showSelfLoadingView(){
        if (mErrorInfoView != null && mErrorInfoView instanceof BaseWebViewErrorInfoView){
            BaseWebViewErrorInfoView baseWebViewErrorInfoView = (BaseWebViewErrorInfoView) mErrorInfoView;
            baseWebViewErrorInfoView.setState(BaseWebViewErrorInfoView.ErrorViewState.LOADING);
            baseWebViewErrorInfoView.setLoadingText("正在加载中...");
        }
    }

    protected void showSelfErrorView(boolean isSuccess, String errorMsg){
        if (mErrorInfoView != null && mErrorInfoView instanceof BaseWebViewErrorInfoView){
            BaseWebViewErrorInfoView baseWebViewErrorInfoView = (BaseWebViewErrorInfoView) mErrorInfoView;
            if (isSuccess){
                baseWebViewErrorInfoView.setState(BaseWebViewErrorInfoView.ErrorViewState.SUCCESS);
                // Success removes the retry listener and the white error background, leaving a
                // transparent panel; showErrorView has already hidden its group.
                baseWebViewErrorInfoView.setOnClickListener(null);
                baseWebViewErrorInfoView.setBackgroundResource(android.R.color.transparent);
                baseWebViewErrorInfoView.setVisibility(View.VISIBLE);
            }else {
                // On failure the web view is hidden so the panel shows in its place. With an empty
                // errorMsg the panel's state is not changed, so it stays as it was, for example
                // LOADING.
                mHydrawWebView.setVisibility(View.GONE);
                if (!Utils.isStringEmpty(errorMsg)) {
                    baseWebViewErrorInfoView.setBackgroundColor(Color.WHITE);
                    baseWebViewErrorInfoView.setState(BaseWebViewErrorInfoView.ErrorViewState.ERROR, errorMsg);
                    baseWebViewErrorInfoView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retry reloads through loadFinalUrl, which puts the panel back into
                            // LOADING; a tap does nothing while mCurrentUrl is empty.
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
