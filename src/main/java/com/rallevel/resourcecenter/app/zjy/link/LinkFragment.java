/*
 * Shows a web link resource in an X5WebView, with a toolbar button that opens the same URL in the
 * system browser after a confirmation dialog. onCreate takes the URL from a BeanResource that is
 * passed under one key, either as a JSON string or as a Parcelable. When the role is 1, a
 * one-second counter runs from each onResume until the next onPause; it restarts from the time
 * stored in Constant for this cell and is saved back there on pause. On destroy the web view is
 * torn down and, only when the title bar is hidden, the accumulated time is reported through
 * PushPresenter.
 */
package com.rallevel.resourcecenter.app.zjy.link;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.google.gson.Gson;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.webview.X5WebView;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.R2;
import com.drabelia.c30Online.screen.bean.BeanResource;
import com.seltavex.compentservice.bean.StuCellBean;
import com.seltavex.compentservice.commonInterface.push.BeanPush;
import com.seltavex.compentservice.commonInterface.push.PushPresenter;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.utils.TcpUtil;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.base.BaseFragment;
import com.seltavex.libraryframework.constant.FinalValue;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.util.concurrent.TimeUnit;

public class LinkFragment extends BaseFragment {


    @BindView(R2.id.link_frame)
    FrameLayout mViewParent;
    @BindView(R2.id.loading_progress)
    ProgressBar mLoading;

    /**
     * mUrl comes from the resource's link URL; a non-empty mTitle overrides the resource title in
     * the toolbar.
     */
    private String mUrl, mTitle;
    private X5WebView mX5WebView;


    /**
     * Defaults to true when the argument is absent; false hides the toolbar and is also required
     * for the study-time report in onDestroy.
     */
    private boolean showTitle;
    //补丁需要的固定数据
    private BeanResource mZjyResource;
    //推送需要的固定数据
    private BeanPush mBeanPush;
    private String mCourseOpenId;
    private String mOpenClassId;

    /**
     * Read from the same BeanResource.TAG key as mZjyResource, but this one can also come from
     * JSON; it supplies only the URL and the title, while mZjyResource feeds the reporting.
     */
    private BeanResource mBeanResource;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default, so showTitle is false, the toolbar is
        // hidden and mUrl is null.
        if (getArguments() == null) {
            return;
        }
        mCourseOpenId = getArguments().getString("ykt_course_open_id");
        mOpenClassId = getArguments().getString("ykt_open_class_id");
        mZjyResource = getArguments().getParcelable(BeanResource.TAG);
        showTitle = getArguments().getBoolean("showTitleBar", true);
        mTitle = getArguments().getString("ykt_course_title");
        // A non-empty string under the key is parsed as JSON; otherwise the same key is read as a
        // Parcelable.
        if (!TextUtils.isEmpty(getArguments().getString(BeanResource.TAG))) {
            mBeanResource = new Gson().fromJson(getArguments().getString(BeanResource.TAG), BeanResource.class);
        } else {
            mBeanResource = getArguments().getParcelable(BeanResource.TAG);
        }
        // mUrl stays null when no resource was given, and the browser button then only dismisses
        // its dialog.
        if (mBeanResource != null) {
            mUrl = mBeanResource.getLinkUrl();
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.res_fragment_link;
    }


    @Override
    public void initTopView(View viewRoot) {
        super.initTopView(viewRoot);

        // With the title bar shown, the resource title is set first, and a non-empty
        // ykt_course_title then replaces it.
        if (showTitle) {
            if (mBeanResource != null) {
                mToolbarTitle.setText(mBeanResource.getTitle());
            }
            if (!TextUtils.isEmpty(mTitle)) {
                mToolbarTitle.setText(mTitle);
            }
        } else {
            mToolbar.setVisibility(View.GONE);
        }

        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText("浏览器");
        // Confirming the dialog fires ACTION_VIEW for mUrl; cancelling only closes it.
        mRightButton.setOnClickListener(v -> {
            new SweetAlertDialog(mContext, 3)
                    .setTitleText("提示")
                    .setContentText("正在跳转至系统浏览器，确认还是取消").setConfirmClickListener(sweetAlertDialog -> {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);

                if (TextUtils.isEmpty(mUrl)) {
                    sweetAlertDialog.dismiss();
                    return;
                }
                // If no app can handle the URL, the ActivityNotFoundException is only logged; the
                // finally block dismisses the dialog in every outcome.
                try {
                    intent.setData(Uri.parse(mUrl));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    sweetAlertDialog.dismiss();
                }
            }).setCancelText("取消").show();

        });
    }


    @Override
    public void initView() {
        // Push data is built only for role 1, and mZjyResource must then be non-null; for other
        // roles mBeanPush stays null, which turns off the timer, the save on pause and the report
        // on destroy.
        if (Constant.getRole() == 1) {
            mBeanPush = new BeanPush(mCourseOpenId, mOpenClassId, mZjyResource.getCellId(),
                    mZjyResource.getCellLogId(), mZjyResource.getStuCellPicCount(),
                    mZjyResource.getStuStudyNewlyPicNum(), mZjyResource.getToken(), "", "", "");
            updateConstantCode();
        }
        initWebView();
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void initWebView() {
        // Settings are applied only when the web view is first created; the clients and loadUrl
        // below run on every call.
        if (null == mX5WebView) {
            mX5WebView = new X5WebView(getActivity(), null);
            mViewParent.addView(mX5WebView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));

            WebSettings settings = mX5WebView.getSettings();
            settings.setAllowFileAccess(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setUseWideViewPort(true);
            settings.setSupportMultipleWindows(false);
            settings.setAppCacheEnabled(false);
            settings.setDomStorageEnabled(true);
            settings.setJavaScriptEnabled(true);
            settings.setGeolocationEnabled(false);
            settings.setAppCacheMaxSize(Long.MAX_VALUE);
            settings.setAppCachePath(getActivity().getDir("appcache", 0).getPath());
            settings.setDatabasePath(getActivity().getDir("databases", 0).getPath());
            settings.setGeolocationDatabasePath(getActivity().getDir("geolocation", 0)
                    .getPath());
            settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        }

        mX5WebView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);

        mX5WebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                // The null checks cover page callbacks that arrive after the bound views were
                // cleared.
                if (mLoading != null)
                    mLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                if (mLoading != null)
                    mLoading.setVisibility(View.GONE);
            }
        });

        mX5WebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                if (mLoading != null)
                    mLoading.setProgress(newProgress);
            }
        });
        // Loads with the shared extra headers from FinalValue; mUrl may be null when no resource
        // was passed.
        mX5WebView.loadUrl(mUrl, FinalValue.extraHeaders);
    }


    /*==========================上报==================================*/
    private void updateConstantCode() {
        TcpUtil.getInstance().TcpUtilConnect();
    }


    private long mStudyTime = 0;

    /**
     * Per-cell record from Constant that holds study time across visits; when it is null, counting
     * continues from the current mStudyTime and nothing is saved on pause.
     */
    private StuCellBean stuCellBean;


    /**
     * Called from every onResume; the interval is bound to PAUSE, so one counter runs per visible
     * period. Starting from the stored value makes the total grow, for example stored 30, then
     * ticks at 0, 1 and 2 seconds before the pause leave 33 to save.
     */
    private void createRecordTime() {
        stuCellBean = Constant.mapGetStu(mZjyResource.getCellId());
        if (mBeanPush != null) {
            if (stuCellBean != null) {
                mStudyTime = stuCellBean.getStudyTime();
            }

            Observable
                    .interval(0, 1, TimeUnit.SECONDS)
                    .take(Integer.MAX_VALUE)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .compose(this.<Long>bindUntilEvent(FragmentEvent.PAUSE))
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            mStudyTime++;
                            KLog.e(mStudyTime);
                        }
                    });
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Writes the counter back under this cell id so the next onResume continues from it.
        if (mBeanPush != null) {
            if (stuCellBean != null) {
                stuCellBean.setStudyTime(mStudyTime);
                Constant.mapStuPut(mZjyResource.getCellId(), stuCellBean);
            }
            KLog.e(mStudyTime);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        createRecordTime();
    }

    @Override
    public void onDestroy() {

        // Teardown errors are caught so that super.onDestroy in finally always runs; the web view
        // is stopped, detached from its client and destroyed before the parent frame is emptied.
        try {
            if (mX5WebView != null) {
                mX5WebView.stopLoading();
                mX5WebView.removeAllViewsInLayout();
                mX5WebView.removeAllViews();
                mX5WebView.setWebViewClient(null);
                CookieSyncManager.getInstance().stopSync();
                mX5WebView.destroy();
                mX5WebView = null;
                mViewParent.removeAllViews();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            super.onDestroy();
        }
        // Reported only when the title bar is hidden, the role is 1 and push data exists; the
        // picture count is reset from the resource and newly studied pictures are sent as 0.
        if (!showTitle && Constant.getRole() == 1 && mBeanPush != null) {
            mBeanPush.setStuCellPicCount(mZjyResource.getStuCellPicCount());
            // The timer already stopped at onPause, so this is the total saved then.
            mBeanPush.setStuCellViewTime(mStudyTime);
            mBeanPush.setStuStudyNewlyPicNum(0);
            String time = null;
            try {
                // On ParseException, time stays null and is still used for the secret key and the
                // answer time.
                time = CommonUtil.dateToStamp();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String secretKey = CommonUtil.getSecretKey(time, mZjyResource.getCellId());
            mBeanPush.setStuId(Constant.getUserId());
            mBeanPush.setAnswerTime(time);
            mBeanPush.setSecretKey(secretKey);
            PushPresenter.newStuProcessCellLog(mBeanPush);
        }

    }
}
