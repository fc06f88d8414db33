/*
 * Hosts a homework-answering page, built from a local HTML asset, in an X5 web view and relays
 * between that page and the presenter. setCurrentPage(loading) requests the assignment preview,
 * and on success the data is serialised into homeworkData and the asset is loaded; the page then
 * reads it back through the "stu" bridge and reports each answer through submitQuestion, which
 * forwards it to the presenter. Confirming save or submit stores the op type in state, and
 * uploadFailQues consumes it once to call saveAssignmentInfo, whose success posts an exit event
 * and finishes the activity. After the page reaches full progress, a one-second timer counts study
 * time and shows it in the toolbar title.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.dohomework;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.nineGrid.BigPictureActivity;
import com.prinono.widget.webview.X5WebView;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.app.maindetail.coursedetail.bean.HtmlBean;
import com.rallevel.app_icve.app.maindetail.coursedetail.bean.IcveStuHomework;
import com.rallevel.app_icve.app.maindetail.coursedetail.homework.answersheet.AnswerSheet;
import com.rallevel.app_icve.app.maindetail.coursedetail.homework.answersheet.AnswerSheetFragment;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.webViewClient.WebViewClientByReferer;
import com.seltavex.library_utils.DateTimeFormatUtil;
import com.seltavex.library_utils.JSONUtils;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.NetworkUtils;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.constant.FinalValue;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class DoHomeworkFragment extends BaseMvpFragment<DoHomeworkPresenter> implements DoHomeworkContract.IView {

    public static final String TAG = "DoHomeworkFragment";

    @BindView(R.id.web_view)
    FrameLayout mWebView;

    @BindView(R.id.tv_last)
    TextView mTvLast;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.loading)
    ProgressBar mLoading;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;

    public X5WebView mX5WebView;

    private long mStudyTime = 0L;

    public static final String URL = "file:///android_asset/html/icve_web_homework.html";
    private String homeworkData = "";

    private String assignmentId = "";
    private String title = "";

    private SweetAlertDialog mDialog;
    /**
     * Holds the latest answer the page reported for each question id; a later report for the same
     * id replaces the earlier answer.
     */
    Map<String, String> backupsQuestions = new HashMap<>();  // 用来检测相同id，但选项不同
    /**
     * -1 means the user has not yet confirmed save or submit. Once set, the next call to
     * uploadFailQues sends saveAssignmentInfo once and resets it to -1.
     */
    private int state = -1;  // 0:保存 1:提交

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ykt_exit_page event clears the same AnswerSheet store, so this page both starts and
        // ends with it empty.
        AnswerSheet.clearAnswerSheets();
        // The arguments must be present; a missing key leaves assignmentId null, and that null is
        // what gets passed to every presenter call.
        assignmentId = getArguments().getString("assignmentId");
        title = getArguments().getString("title");
        // Done before the later calls to NetworkUtils.haveInternet and getApplicationContext,
        // which rely on this context.
        NetworkUtils.onInitContext(mContext);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new DoHomeworkPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.icve_web_fragment_do_homework;
    }

    @Override
    public void initView() {
        // Restarts the study counter each time the view is built.
        mStudyTime = 0L;
        initWebView();
    }


    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText(title);

        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText("答题卡");
        mRightButton.setOnClickListener((View v) -> {
            if (isNetworkNormal()) {
                if (!CommonUtil.isNotFastClick()) {
                    return;
                } else {
                    // Asks the page to push its current answer first; the 170 ms delayed message 1
                    // then opens the answer sheet, so the script call runs before the new screen
                    // starts.
                    mX5WebView.loadUrl("javascript:autoSubmitQues()");
                    handler.sendEmptyMessageDelayed(1, 170);
                }
            } else {
                showMessage("网络异常,请检查网络设置！");
            }
        });
    }

    /**
     * description webView初始化
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Settings are applied only when the web view is first created, but the bridge and clients
        // below are attached on every call.
        if (mX5WebView == null) {
            mX5WebView = new X5WebView(mContext, null);
            mWebView.addView(mX5WebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            WebSettings webSettings = mX5WebView.getSettings();
            webSettings.setAllowFileAccess(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setSupportMultipleWindows(false);
            webSettings.setAppCacheEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setGeolocationEnabled(false);
            webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
            webSettings.setAppCachePath(mContext.getDir("appcache", 0).getPath());
            webSettings.setDatabasePath(mContext.getDir("databases", 0).getPath());
            webSettings.setGeolocationDatabasePath(mContext.getDir("geolocation", 0).getPath());
            X5WebView.setWebContentsDebuggingEnabled(false);

            webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        }
        // Exposes the bridge to the page as the global object "stu", through which the asset
        // script fetches data and reports answers.
        mX5WebView.addJavascriptInterface(new JavaScriptInterface(), "stu");
        mX5WebView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mX5WebView.setWebViewClient(new WebViewClientByReferer());
        mX5WebView.setWebChromeClient(new WebChromeClient() {

            // Guards the timer so it is started once per client, even if progress reaches 100 more
            // than once.
            Disposable sDisposable = null;

            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                mLoading.setProgress(newProgress);
                KLog.e(newProgress);

                if (newProgress >= 100) {
                    mLoading.setVisibility(View.INVISIBLE);

                    if (sDisposable != null) {
                        return;
                    }

                    // Ticks every second after a one-second delay and stops when the view is
                    // destroyed. Example: after 65 ticks mStudyTime is 65, totalTime is 65000 ms,
                    // and the formatted time replaces the toolbar title.
                    sDisposable = Observable.interval(1, 1, TimeUnit.SECONDS)
                            .take(Integer.MAX_VALUE)
                            .compose(RxUtils.schedulersTransformer())
                            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                            .compose(RxUtils.exceptionTransformer())
                            .subscribe(new Consumer() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    mStudyTime++;
                                    int totalTime = (int) mStudyTime * 1000;
                                    mToolbarTitle.setText("" + DateTimeFormatUtil.formatTimeLegth(totalTime));
                                }
                            });

                }
            }

            //拦截js中的alert
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // The page sends its status messages through alert(); the text is parsed here, and
                // cancelling the result while returning true keeps any dialog from showing.
                parseHtmlMsg(message);
                result.cancel();
                return true;
            }
        });

        // Consuming the long click stops the web view's own long-press handling.
        mX5WebView.setOnLongClickListener((View v) -> {
            return true;
        });
    }

    /**
     * description 解析来自html的json
     */
    private void parseHtmlMsg(String message) {
        try {
            // Expects JSON with type, flag and content. Types 1 and 2 are handled alike: when flag
            // is false the content is shown through showMessage. Other types are ignored, and
            // parse errors are only logged.
            HtmlBean htmlBean = JSONUtils.fromJson(message, HtmlBean.class);
            if (htmlBean != null) {
                int type = htmlBean.getType();
                switch (type) {
                    case 1:
                        if (!htmlBean.isFlag()) {
                            showMessage(htmlBean.getContent());
                        }
                        break;
                    case 2:
                        if (!htmlBean.isFlag()) {
                            showMessage(htmlBean.getContent());
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getAssignmentPreviewSuccess(IcveStuHomework homework) {
        // Stored before the page loads, because the page reads it through getHomeworkInfo once it
        // has loaded.
        homeworkData = new Gson().toJson(homework.getData());
        mX5WebView.loadUrl(URL, FinalValue.extraHeaders);
    }

    @Override
    public void saveHomeworkQuestionAnswerSuccess(String questionId, String answer, String message) {
        // 每保存一道成功，则检查是否有缓存失败的
        uploadFailQues();
    }

    @Override
    public void saveAssignmentInfoSuccess(String message) {
        // This fragment also handles ykt_exit_page in onEventMainThread, where it clears the
        // answer sheets and finishes.
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("ykt_exit_page");
        EventBus.getDefault().post(messageEvent);
        showMessage(message);
        getActivity().finish();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
        // Any message shown this way also closes the current dialog, including the "please wait"
        // state set on confirm.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        switch (pageType) {
            // Only the loading page type starts a request; every other type is ignored.
            case loading:
                //获取作业情况
                mPresenter.getAssignmentPreview(assignmentId);
                break;
        }
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        if ("movePage".equals(event.getKey())) {
            // The event object's string form becomes the single quoted argument of the page's
            // movePage function.
            mX5WebView.loadUrl("javascript:movePage('" + event.getObj().toString() + "')");
        } else if ("ykt_exit_page".equals(event.getKey())) {
            AnswerSheet.clearAnswerSheets();
            getActivity().finish();
        }
    }

    @OnClick({R.id.tv_last, R.id.tv_submit, R.id.tv_next, R.id.tv_save})
    public void onViewClicked(View view) {
        // 每次点击都检测一次缓存题目

        uploadFailQues();
        switch (view.getId()) {
            case R.id.tv_last:
                mX5WebView.loadUrl("javascript:lastQues()");
                break;
            case R.id.tv_next:
                mX5WebView.loadUrl("javascript:nextQues()");
                break;
            case R.id.tv_save:
                submit(0);
                break;
            case R.id.tv_submit:
                submit(1);
                break;
        }
    }

    /**
     * 判断网络是否通畅
     * 备注：获取网络时,必须开启ACCESS_NETWORK_STATE权限
     */
    private boolean checkInternet() {
        return NetworkUtils.haveInternet();
    }

    /**
     * description 提交作业
     *
     * @param opType 0 保存  1 提交
     */
    private void submit(int opType) {
        // Sent even when offline, before the network check below can return early.
        mX5WebView.loadUrl("javascript:autoSubmitQues()");
        if (!checkInternet()) {
            showMessage("网络异常");
            return;
        }

        String strContent = "";
        if (opType == 0) {
            strContent = "是否保存作业？";
        } else {
            strContent = "确认提交作业吗？";
        }

        // The same dialog instance becomes the waiting indicator after confirm and stays until
        // showMessage dismisses it.
        mDialog = new SweetAlertDialog(mContext, 3);
        mDialog.setTitleText("提示")
                .setContentText(strContent)
                .setConfirmClickListener((SweetAlertDialog sweetAlertDialog) -> {
                    sweetAlertDialog.showCancelButton(false)
                            .showContentText(false)
                            .setTitleText("请稍候……")
                            .changeAlertType(5);
                    // 记录提交状态
                    state = opType;
                    sweetAlertDialog.show();
                    //上传缓存题目
                    uploadFailQues();
                })
                .setCancelText("取消")
                .setCancelClickListener((SweetAlertDialog sweetAlertDialog) -> {
                    sweetAlertDialog.dismiss();
                }).show();
    }


    /**
     * Only message 1, sent by the answer-sheet button, is handled: it opens AnswerSheetFragment in
     * a container activity with the assignmentId.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Bundle args = new Bundle();
                args.putString("assignmentId", assignmentId);
                startContainerActivity(AnswerSheetFragment.class.getCanonicalName(), args);
            }
        }
    };

    /**
     * Study-time snapshot taken in onStop, used by onResume.
     */
    private long stopTime = 0;

    @Override
    public void onStop() {
        super.onStop();
        stopTime = mStudyTime;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 每次切后台时，再切换回来，都需要去更新时间
        if (mStudyTime != 0 && stopTime != 0) {  // 不能让其到起始点
            mStudyTime = stopTime;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending answer-sheet message so it cannot open a screen after destroy.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            mWebView.removeAllViews();
        }
        // Nulling the field lets initWebView build a fresh web view if the view is created again.
        if (mX5WebView != null) {
            mX5WebView.destroyDrawingCache();
            mX5WebView.destroy();
            mX5WebView = null;
        }
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back is always consumed. The page is asked for its answer, and confirming finishes the
        // activity without calling saveAssignmentInfo.
        mX5WebView.loadUrl("javascript:autoSubmitQues()");

        mDialog = new SweetAlertDialog(mContext, 3);
        mDialog.setTitleText("警告").setContentText("尚未保存作业，请确认是否退出？").setConfirmText(getString(R.string.confirm))
                .setCancelText(getString(R.string.cancel))
                .setConfirmClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismiss();
                    getActivity().finish();
                })
                .setCancelClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismiss();
                }).show();
        return true;
    }

    /**
     * description 供js调用的接口
     */
    class JavaScriptInterface {

        /**
         * description 返回作业数据
         */
        @JavascriptInterface
        public String getHomeworkInfo() {
            // Returns whatever getAssignmentPreviewSuccess stored; it stays an empty string until
            // then.
            KLog.e("###########", homeworkData);
            return homeworkData;
        }

        /**
         * description 输出日志
         */
        @JavascriptInterface
        public void log(String msg) {
            KLog.e("###########", msg);
        }

        /**
         * description 提交答案：每做完一道题调用
         */
        @JavascriptInterface
        public void submitQuestion(String questionId, String questionAnswer, int isLast) {
            // 记录上传情况

            if (!backupsQuestions.isEmpty() && backupsQuestions.containsKey(questionId)) {
                backupsQuestions.remove(questionId);
                backupsQuestions.put(questionId, questionAnswer);
            } else {
                backupsQuestions.put(questionId, questionAnswer);
            }

            // Being offline only shows a toast; the upload below is still attempted.
            if (!NetworkUtils.haveInternet()) {
                showMessage("网络异常");
            }

            // 上传答案
            mPresenter.saveHomeworkQuestionAnswer(assignmentId, questionId, questionAnswer);
        }

        /**
         * description 文件预览
         */
        @JavascriptInterface
        public void previewStatement(final String url) {
            if (!TextUtils.isEmpty(url)) {
                // Opens the resource-center route, passing the url under "ykt_url"; an empty url
                // does nothing.
                ARouter.getInstance().build("/resource_center/ResActivity")
                        .withString("ykt_url", url)
                        .navigation();
            }
        }


        /**
         * description 查看图片
         */
        @JavascriptInterface
        public void previewStatementImg(String url) {
            if (!TextUtils.isEmpty(url)) {
                // Builds a one-image list shown from index 0 with rotation turned off.
                ArrayList<String> urls = new ArrayList<>();
                urls.add(url);

                Bundle bundle = new Bundle();
                bundle.putSerializable("images", urls);
                bundle.putInt("current", 0);//哪一张图片
                bundle.putBoolean("isNeedRotate", false);
                startActivity(new Intent(NetworkUtils.getApplicationContext(), BigPictureActivity.class).putExtras(bundle));
            }
        }

        @JavascriptInterface
        public void filePicker() {

        }
    }

    /**
     * description 已选择保存或提交时，保存作业
     */
    private void uploadFailQues() {
        // Consume-once: state is copied and cleared before the presenter call, so later clicks or
        // answer successes do not repeat it. Example: confirming submit sets state to 1, this
        // sends (assignmentId, 1), and state becomes -1 until the next confirm.
        if (state != -1) {
            int opType = state;
            state = -1;
            mPresenter.saveAssignmentInfo(assignmentId, opType);
        }
    }

    /**
     * description 网络检测
     */
    private boolean isNetworkNormal() {
        ConnectivityManager connectivityManager = (ConnectivityManager) NetworkUtils.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when there is no active network; otherwise returns its availability.
        NetworkInfo mNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (mNetworkInfo != null) {
            return mNetworkInfo.isAvailable();
        }
        return false;
    }
}
